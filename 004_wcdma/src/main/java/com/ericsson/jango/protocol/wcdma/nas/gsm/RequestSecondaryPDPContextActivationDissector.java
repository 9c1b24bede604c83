/*
 * Decodes a Request secondary PDP context activation message. A dissector built from
 * request-secondary-pdp-context-activation.cfg.xml produces the message field. Then eight child
 * dissectors run in insertion order on the same data, and each result is added under that field.
 * Required QoS is decoded by QualityOfServiceDissector, whose subfields depend on the direction
 * held in the message context.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

public class RequestSecondaryPDPContextActivationDissector extends AbstractDissector {
    /**
     * Built per instance from the XML config next to this class; it supplies the field that all
     * child results are attached to.
     */
    private final IDissector dissector = DissectorBuilder.createDissector(RequestSecondaryPDPContextActivationDissector.class,
            "request-secondary-pdp-context-activation.cfg.xml");

    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    public RequestSecondaryPDPContextActivationDissector() {

        // RequiredQoS uses the constructor without an identifier, so its TLV dissector gets 0 and
        // 0 in the slots where the later TLVs get 51, 92 and 123 with 8. Moving an entry changes
        // the order in which elements are read.
        dissectors.add(new QualityOfServiceDissector("RequiredQoS"));
        // LinkedTI is read as a length-value element, with 8 passed to LVDissector, and kept as
        // binary.
        dissectors.add(new LVDissector(FieldUtility.createInfo("LinkedTI", "binary"), 8));
        dissectors.add(new TrafficFlowTemplateDissector("TFT", 54));
        dissectors.add(new ProtocolConfigurationOptionsDissector());
        dissectors.add(new WlanOffloadIndicationDissector(FieldUtility.createInfo("wlanOffloadIndication"), 12));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("NBIFOMcontainer"), 8, 51, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"), 8, 123, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("ExtendedQoS"), 8, 92, 8));
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field reqSecPDPConActField = dissector.dissect(layer, parent, context, data);
        for (final IDissector childDissector : dissectors) {
            // Every child reads from the same data with reqSecPDPConActField as its parent, and
            // its result is added as it comes.
            final Field field = childDissector.dissect(layer, reqSecPDPConActField, context, data);
            reqSecPDPConActField.addChild(field);
        }
        return reqSecPDPConActField;
    }
}
