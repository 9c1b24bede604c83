/*
 * Decodes a location updating accept message: a header dissector built from an XML config reads
 * the start of the message, then seven element dissectors run in list order, each given the header
 * as parent and the same data, and each result is added under the header. The list is filled once
 * in the constructor, so the order of the add calls fixes the order in which elements are tried.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimer3Dissector;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileIdentityDissector;

import java.util.ArrayList;
import java.util.List;

/**
 * Parse Location-Updating-Accept message
 * 
 */
public class LocationUpdatingAcceptDissector extends AbstractDissector {
    /**
     * An instance field despite the constant-style name; the Field it returns is the parent of
     * every element decoded afterwards.
     */
    private final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
            LocationUpdatingAcceptDissector.class, "Location-updating-accept.cfg.xml");
    private final List<IDissector> DISSECTORS = new ArrayList<>();

    public LocationUpdatingAcceptDissector() {
        DISSECTORS.add(new MobileIdentityDissector(23));
        // Same argument shape as the TVDissector built by MSNetworkFeatureSupportDissector, whose
        // constructor names these arguments lengthsize, iei and ieilength.
        DISSECTORS.add(new TVDissector(FieldUtility.createInfo("FollowonProceed"), 8, 161, 8));
        DISSECTORS.add(new TVDissector(FieldUtility.createInfo("CTSPermission"), 8, 162, 8));
        DISSECTORS.add(new PLMNListDissector("EquivalentPLMNs", 74));
        DISSECTORS.add(new TLVDissector(FieldUtility.createInfo("emergencyNumberList"), 8, 52, 8));
        DISSECTORS.add(new GprsTimer3Dissector("PerMST3212", 53));
        DISSECTORS.add(new TVDissector(FieldUtility.createInfo("non3gppNWProvidedPolicy"), 8, 14, 4));
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field header = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        for (IDissector childDissector : DISSECTORS) {
            Field field = childDissector.dissect(layer, header, context, data);
            header.addChild(field);
        }
        return header;
    }
}
