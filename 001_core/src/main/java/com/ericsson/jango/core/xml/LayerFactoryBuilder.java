/*
 * Reads a layer definition from XML and builds a LayerFactory named after the layer, adding one
 * dissector per top-level field in document order. The layer's unit sets a length multiplier that
 * is passed to each field's dissector.
 */
package com.ericsson.jango.core.xml;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.stack.LayerFactory;

import java.io.InputStream;

public class LayerFactoryBuilder {

    /**
     * Creates a LayerFactory
     *
     * @param inputStream The source of the XML file
     * @return The LayerFactory
     */
    public LayerFactory create(InputStream inputStream) {
        LayerFactory layerFactory = new LayerFactory();
        XMLLayer xlayer = JacksonXmlAdapter.read(XMLLayer.class, inputStream);

        int lengthModifier;

        // Only "bytes" gives 8, so a field length of 2 becomes 16 bits; any other unit, including
        // the default "bits", keeps lengths unchanged.
        if ("bytes".equals(xlayer.getUnit())) {
            lengthModifier = 8;
        } else {
            lengthModifier = 1;
        }

        layerFactory.setName(xlayer.getName());

        for (XMLField xfield : xlayer.getFields()) {
            IDissector dissector = DissectorBuilder.createDissector(getClass(), xfield, lengthModifier);
            layerFactory.addDissector(dissector);
        }

        return layerFactory;
    }
}
