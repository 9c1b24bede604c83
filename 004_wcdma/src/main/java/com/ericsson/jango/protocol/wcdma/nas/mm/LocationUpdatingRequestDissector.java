/*
 * Decodes a location updating request message: the header from its XML config is read first, then
 * four element dissectors run in this order over the same data, for classmark, additional update
 * parameters, device properties and network feature support. Each result is attached under the
 * header field, named LUREQ here, which is then returned.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileStationClassmark2Dissector;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Location-updating-request.cfg.xml:Location updating request message content
 */

public class LocationUpdatingRequestDissector extends AbstractDissector {

    private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
            LocationUpdatingRequestDissector.class, "Location-updating-request.cfg.xml");
    private final List<IDissector> DISSECTORS = new ArrayList<>();

    public LocationUpdatingRequestDissector() {
        DISSECTORS.add(new MobileStationClassmark2Dissector("MobilestationclassmarkforUMTS", 51));
        DISSECTORS.add(new AdditionalUpdateParametersDissector("Additionalupdateparameters", 8, 12, 4));
        DISSECTORS.add(new DevicePropertiesDissector());
        // MSNetworkFeatureSupportDissector reads a four-bit value, three skipped bits and one
        // extended periodic timers bit, after checking that at least one unit of data remains.
        DISSECTORS.add(new MSNetworkFeatureSupportDissector("MSnetworkfeaturesupport", 8, 14, 4));

    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field LUREQ = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        for (IDissector childDissector : DISSECTORS) {
            Field field = childDissector.dissect(layer, LUREQ, context, data);
            LUREQ.addChild(field);
        }
        return LUREQ;
    }

}
