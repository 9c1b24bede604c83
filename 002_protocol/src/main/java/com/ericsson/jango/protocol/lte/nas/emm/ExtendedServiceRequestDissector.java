/*
 * Dissects an extended service request in two stages. A dissector built from
 * extended-service-request.cfg.xml produces the mandatory part and the field that is returned.
 * After it, four more dissectors run in list order: m-TMSI as length-value, CSFB response, EPS
 * bearer context status, and device properties. Each adds its result as a child of that field.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

public class ExtendedServiceRequestDissector extends AbstractDissector {

    /**
     * The mandatory layout comes from the XML config, not from code. Changing the mandatory fields
     * means editing that file.
     */
    private final IDissector dissector = DissectorBuilder.createDissector(ExtendedServiceRequestDissector.class,
            "extended-service-request.cfg.xml");
    /**
     * The list is filled in the constructor and only read in dissect. Its order is the order in
     * which the extra elements are read from the data.
     */
    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    public ExtendedServiceRequestDissector() {
        dissectors.add(new LVDissector(FieldUtility.createInfo("m-TMSI", "int"), 8));
        // The hex arguments are the tags handed to each TV or TLV dissector, and each call creates
        // a field named by its info.
        dissectors.add(new TVDissector(FieldUtility.createInfo("CSFBResponse"), 8, 0xb, 4));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("EPSBearerContextStatus"), 8, 0x57, 8));
        dissectors.add(new TVDissector(FieldUtility.createInfo("deviceProperties"), 8, 0xd, 4));
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext state, IDataInfo data) {
        //Build the mandatory chain of information
        final Field extendedServiceRequestField = dissector.dissect(layer, parent, state, data);

        //Add information to field optionals
        for (IDissector childDissector : dissectors) {
            // Each child dissector gets the mandatory field as parent and the same data object,
            // after the mandatory part has been dissected.
            final Field field = childDissector.dissect(layer, extendedServiceRequestField, state, data);
            extendedServiceRequestField.addChild(field);
        }

        return extendedServiceRequestField;
    }
}
