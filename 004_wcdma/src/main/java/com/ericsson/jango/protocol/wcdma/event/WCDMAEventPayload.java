/*
 * Finds payloads embedded in a dissected WCDMA event layer and returns each as a new data view for
 * further dissection. For each top-level field with children, it first takes the measurement-data
 * of any of four listed measurement types. It then takes the EVENT_PARAM_MESSAGE_CONTENTS of each
 * child event. The protocol for these contents comes from the event name, or from the context's
 * protocol and pdu type. The list keeps this order.
 */
package com.ericsson.jango.protocol.wcdma.event;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.protocol.wcdma.asn1.rrcutran.RrcUtranSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * {@link com.ericsson.jango.core.payload.IPayload Payload} implementation for WCDMAEvent messages.
 */
public class WCDMAEventPayload implements IMultiPayload {

    private static final String L3MESSAGE_CONTENTS = "EVENT_PARAM_MESSAGE_CONTENTS";

    private static final String MEASUREMENT_DATA = "measurement-data";

    /**
     * Child field names checked for measurement-data; filled once in the constructor.
     */
    private final List<String> measurementTypes = new ArrayList<>();

    public WCDMAEventPayload() {
        measurementTypes.add("ROAM_INTERNAL_MEAS_TRANSPORT_CHANNEL_BER");
        measurementTypes.add("ROAM_INTERNAL_MEAS_TRANSPORT_CHANNEL_BLER");
        measurementTypes.add("ROAM_INTERNAL_MEAS_RLC_BUFFER_INFORMATION");
        measurementTypes.add("ROAM_INTERNAL_MEAS_EUL_HARQ_TRANSMISSION");
    }

    @Override
    public List<IDataInfo> process(Layer layer, MessageContext context, IDataInfo dataInfo) {
        List<IDataInfo> dataInfos = new ArrayList<>();

        for (IField field : layer.getFields()) {
            if (field.hasChildren()) {
                // look for a measurement data field inside the measurement type field
                for (String measurementType : measurementTypes) {
                    IField measurementTypeField = field.getField(measurementType);
                    if (Objects.nonNull(measurementTypeField)) {
                        if (measurementTypeField.hasChildren()) {
                            IField measurementData = measurementTypeField.getField(MEASUREMENT_DATA);
                            if (Objects.nonNull(measurementData)) {
                                // One top-level field can contribute both measurement data here
                                // and message contents below, giving several list entries.
                                IDataInfo measurementDataInfo = dataInfo.create(layer, measurementData.getBytes());
                                measurementDataInfo.setMessageInfo(new MessageInfo("MEASUREMENTDATA", MEASUREMENT_DATA));
                                dataInfos.add(measurementDataInfo);
                            }
                        }
                    }
                }
                for (IField eventField : field.getChildren()) {
                    if (eventField.hasChildren()) {
                        IField l3MessageContents = eventField.getField(L3MESSAGE_CONTENTS);
                        if (Objects.nonNull(l3MessageContents)) {
                            String interProtocol = context.get("protocol");
                            // This event name is always routed to Sib11NcellInfo, whatever the
                            // context's protocol. Other events use the context's protocol, which
                            // is refined by pdu type when it is RRCUtran.
                            if ("INTERNAL_SIB11_NCELL_INFO".equals(eventField.getName())) {
                                interProtocol = "Sib11NcellInfo";
                            } else if ("RRCUtran".equals(interProtocol)) {
                                // create a selector instance before looking up the message name by pdu type
                                new RrcUtranSelector();
                                interProtocol = getRrcUtranMessageName(context.get("pduType"), interProtocol);
                            }
                            IDataInfo asnDataInfo = dataInfo.create(layer, l3MessageContents.getBytes());
                            asnDataInfo.setMessageInfo(new MessageInfo(interProtocol, L3MESSAGE_CONTENTS));
                            dataInfos.add(asnDataInfo);
                        }
                    }
                }
            }
        }

        // Returns null rather than an empty list when no field yielded data.
        return !dataInfos.isEmpty() ? dataInfos : null;
    }

    // looks up the RRC UTRAN message name for a pdu type, keeping the given name when the pdu type is unknown
    private static String getRrcUtranMessageName(String pduType, String defaultName) {
        try {
            // A null or non-numeric pduType throws NumberFormatException and falls back to
            // defaultName. So does an index such as "-1" or one past the end of RRCUtranMessages,
            // while "0" returns the first entry.
            int index = Integer.parseInt(pduType);
            if (index >= 0 && index < RrcUtranSelector.RRCUtranMessages.length) {
                return RrcUtranSelector.RRCUtranMessages[index];
            }
        } catch (NumberFormatException e) {
            // not a numeric pdu type
        }
        return defaultName;
    }
}
