/*
 * Dissects an Activate Secondary PDP Context Request. The configured dissector creates the message
 * field, and ten element dissectors then run in the order they were added. Each receives the
 * message field as parent, and its result is appended as a child. The list is built once per
 * instance in the constructor, and dissect only reads it, so repeated calls use the same
 * dissectors in the same order. Compared with the primary request, this list carries a linked TI
 * and a traffic flow template instead of a PDP address and access point name.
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
import com.ericsson.jango.protocol.wcdma.nas.mm.DevicePropertiesDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

import java.util.ArrayList;
import java.util.List;

public class ActivateSecondaryPDPContextRequestDissector extends AbstractDissector {

    private final IDissector dissector;
    private final List<IDissector> dissectors = new ArrayList<>();

    public ActivateSecondaryPDPContextRequestDissector() {
        // read configuration file location for static dissection structure based
        // on the class
        this.dissector = DissectorBuilder.createDissector(ActivateSecondaryPDPContextRequestDissector.class,
                "activate-secondary-pdp-context-request.cfg.xml");

        // add plugged in dissectors
        dissectors.add(new NetworkServiceAccessPointIdentifierDissector("RequestedNSAPI", 8, 0, 0));
        dissectors.add(new LLCServiceAccessPointIdentifierDissector("RequestedLLCSAPI", 8, 0, 0));
        dissectors.add(new QualityOfServiceDissector("RequiredQoS"));
        // LinkedTI is the only length-value element here; it is created with the "binary" type and
        // the argument 8.
        dissectors.add(new LVDissector(FieldUtility.createInfo("LinkedTI", "binary"), 8));
        // The traffic flow template dissector is given the name "TFT" and the value 0x36.
        dissectors.add(new TrafficFlowTemplateDissector("TFT", 0x36));
        dissectors.add(new ProtocolConfigurationOptionsDissector());
        dissectors.add(new DevicePropertiesDissector(12));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("NBIFOMcontainer"), 8, 0x33, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("Extendedprotocolconfigurationoptions"), 8, 0x7B, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("ExtendedQoS"), 8, 0x5C, 8));
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        // The field from the configured structure is created before the loop because every element
        // dissector needs it as parent.
        Field ActSecPDPConReqField = this.dissector.dissect(layer, parent, context, data);
        for (IDissector iDissector : dissectors) {
            Field field = iDissector.dissect(layer, ActSecPDPConReqField, context, data);
            // Children are appended in list order, so the resulting field tree mirrors the order
            // of the add calls in the constructor.
            ActSecPDPConReqField.addChild(field);

        }
        return ActSecPDPConReqField;

    }
}

/*
 * Activate Secondary PDP Context Request message content
 */
