/*
 * Decodes an RLC acknowledged-mode PDU into an amdPdu field tree. The first field read decides the
 * branch. Data PDUs read the fixed header and the optional segment fields, then hand off to
 * RlcDissectorHelper for length indicators and payload. Control PDUs read the type and
 * acknowledgement number, then a chain of NACK entries driven by extension fields, then padding.
 * Every read advances the same IDataInfo, so the order of the calls here is the order in which
 * fields are taken from the data.
 */
package com.ericsson.jango.protocol.lte.rlc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * The dissect for AMD PDU (see 3GPP TS 36.322 section 6.2.1.2)
 * 
 */
public class AmdPduDissector extends AbstractDissector {

    private static final FieldInfo FIELD_AMD_HEADER = FieldUtility
            .createInfo("amdPdu");

    private static final FieldInfo FIELD_DATA_CONTROL = FieldUtility
            .createInfo("dataControl", "int");

    // flag values for acknowledged mode
    private static final FieldInfo FIELD_RESEGMENTATION_FLAG = FieldUtility
            .createInfo("resegmentationFlag", "int");

    private static final FieldInfo FIELD_POLLING = FieldUtility.createInfo(
            "polling", "string");

    /**
     * Polling is given its own type with RlcPollingDecoder so it shows as a label. Java class
     * initialization runs this static block before any dissect call.
     */
    private static final IFieldType TYPE_POLLING = FieldUtility.createType(1,
            false);
    static {
        TYPE_POLLING.setDecoder(new RlcPollingDecoder());
    }

    private static final FieldInfo FIELD_LAST_SEGMENT_FLAG = FieldUtility
            .createInfo("lastSegmentFlag", "string");

    /**
     * The last segment flag gets its own type so that RlcLastSegmentFlagDecoder can label its
     * value.
     */
    private static final IFieldType TYPE_LAST_SEGMENT_FLAG = FieldUtility
            .createType(1, false);
    static {
        TYPE_LAST_SEGMENT_FLAG.setDecoder(new RlcLastSegmentFlagDecoder());
    }

    private static final FieldInfo FIELD_SEGMENT_OFFSET = FieldUtility
            .createInfo("segmentOffset", "int");

    // AMD PDU control information

    private static final FieldInfo FIELD_CONTROL_PDU_TYPE = FieldUtility
            .createInfo("controlPduType", "string");

    /**
     * The control PDU type is created with width 3 and is decoded through
     * RlcControlPduTypeDecoder.
     */
    private static final IFieldType TYPE_CONTROL_PDU_TYPE = FieldUtility
            .createType(3, false);

    static {
        TYPE_CONTROL_PDU_TYPE.setDecoder(new RlcControlPduTypeDecoder());
    }

    private static final FieldInfo FIELD_ACKNOWLEDGEMENT_SN = FieldUtility
            .createInfo("acknowledgementSn", "int");

    private static final FieldInfo FIELD_EXTENSION_1 = FieldUtility
            .createInfo("extension1", "int");

    private static final FieldInfo FIELD_NACK_SN = FieldUtility.createInfo(
            "nackSn", "int");

    private static final FieldInfo FIELD_EXTENSION_2 = FieldUtility
            .createInfo("extension2", "int");

    private static final FieldInfo FIELD_SO_START = FieldUtility.createInfo(
            "soStart", "int");

    private static final FieldInfo FIELD_SO_END = FieldUtility.createInfo(
            "soEnd", "int");

    @Override
    public com.ericsson.jango.core.message.Field dissect(Layer layer,
            com.ericsson.jango.core.message.Field parent,
            MessageContext context, IDataInfo data) {
        com.ericsson.jango.core.message.Field root = createRootField(data,
                FIELD_AMD_HEADER);

        // First bit is always dataControl.
        // 0 = control PDU
        // 1 = data PDU
        com.ericsson.jango.core.message.Field dataControl = data
                .createField(FIELD_DATA_CONTROL, FieldTypeRegistry.U1);
        root.addChild(dataControl);

        // Only a value of exactly 1 selects the data branch; 0 and any other value go to the
        // control branch.
        boolean isDataPdu = (Integer) dataControl.getValue(int.class) == 1;
        if (isDataPdu) {

            com.ericsson.jango.core.message.Field resegmentationFlag = data
                    .createField(FIELD_RESEGMENTATION_FLAG,
                            FieldTypeRegistry.U1);
            root.addChild(resegmentationFlag);

            com.ericsson.jango.core.message.Field polling = data.createField(
                    FIELD_POLLING, TYPE_POLLING);
            root.addChild(polling);

            root.addChild(data.createField(RlcDissectorHelper.FIELD_FRAMING_INFO,
                    RlcDissectorHelper.TYPE_FRAMING_INFO));

            com.ericsson.jango.core.message.Field extension = data.createField(
                    RlcDissectorHelper.FIELD_EXTENSION, FieldTypeRegistry.U1);
            root.addChild(extension);

            root.addChild(data.createField(RlcDissectorHelper.FIELD_SEQUENCE_NUMBER,
                    FieldTypeRegistry.U10));

            // Any nonzero resegmentation flag marks a PDU segment, but extension must be exactly 1
            // for length indicators to follow.
            boolean isAmdPduSegment = (Integer) resegmentationFlag
                    .getValue(int.class) != 0;
            boolean containsLi = (Integer) extension.getValue(int.class) == 1;

            // Both flags are captured before this call because the fields read next depend on
            // them, and the sequence number has already been consumed.
            pduOrPduSegment(data, root, isAmdPduSegment, containsLi);

        } else {
            // Packet type = control PDU
            root.addChild(data.createField(FIELD_CONTROL_PDU_TYPE,
                    TYPE_CONTROL_PDU_TYPE));

            root.addChild(data.createField(FIELD_ACKNOWLEDGEMENT_SN,
                    FieldTypeRegistry.U10));

            // Extension 1
            boolean extensionFieldset = true;
            com.ericsson.jango.core.message.Field extension1 = data
                    .createField(FIELD_EXTENSION_1, FieldTypeRegistry.U1);
            root.addChild(extension1);

            // When the first extension1 is not 1, no NACK entries are read and decoding goes
            // straight to padding.
            if ((Integer) extension1.getValue(int.class) == 1) {
                // Each pass reads a NACK SN, the next extension1, extension2 and, if that is set,
                // the SO pair. The loop ends after the first pass whose extension1 is not 1.
                // Example: header extension1 is 1 and the in-loop values are 1 then 0, so two NACK
                // entries are read.
                while (extensionFieldset) {
                    root.addChild(data.createField(FIELD_NACK_SN,
                            FieldTypeRegistry.U10));
                    extension1 = data.createField(FIELD_EXTENSION_1,
                            FieldTypeRegistry.U1);
                    root.addChild(extension1);
                    extensionFieldset = ((Integer) extension1
                            .getValue(int.class) == 1);

                    // Extension 2 and SOstart, SOend
                    com.ericsson.jango.core.message.Field extension2 = data
                            .createField(FIELD_EXTENSION_2,
                                    FieldTypeRegistry.U1);
                    root.addChild(extension2);
                    // The SO fields belong to the NACK entry just read, so the check runs inside
                    // the loop once per entry.
                    checkSObits(data, root, extension2);
                }
            }

            // Only the control branch pads; in the data branch any remaining data is taken by the
            // helper's data fields.
            addPadding(data, root);

        }
        return root;
    }

    /**
     * From 3GPP TS 36.322 section 6.2.1.2: - A PDU is a AMD PDU without
     * segmentation Information. - A PDU segment is a segment of an AMD PDU.
     */
    private void pduOrPduSegment(IDataInfo data,
            com.ericsson.jango.core.message.Field root, boolean isAmdPduSegment,
            boolean containsLi) {
        // Segment fields sit between the fixed header and the length indicators, so they must be
        // read before the helper is called.
        if (isAmdPduSegment) {
            // Packet type = PDU segment
            root.addChild(data.createField(FIELD_LAST_SEGMENT_FLAG,
                    TYPE_LAST_SEGMENT_FLAG));
            root.addChild(data.createField(FIELD_SEGMENT_OFFSET,
                    FieldTypeRegistry.U15));
        }
        // Packet type = PDU
        RlcDissectorHelper.createSubheadersAndData(data, root, containsLi);
    }

    /**
     * When root's length is not a multiple of 8, all remaining data becomes one padding field.
     * Example: a length of 15 gives 15 % 8 = 7, so everything left is padding. An aligned root
     * adds nothing and leaves any remainder unread.
     */
    private void addPadding(IDataInfo data,
            com.ericsson.jango.core.message.Field root) {
        // If it's not byte aligned we add padding
        if (root.getLength() % 8 != 0)
            root.addChild(data.createField(RlcDissectorHelper.FIELD_PADDING,
                    FieldUtility.createType(data.getRemainingLength(), false)));
    }

    /**
     * Adds soStart and soEnd only when extension2 is exactly 1; otherwise this NACK entry has no
     * segment offsets.
     */
    private void checkSObits(IDataInfo data,
            com.ericsson.jango.core.message.Field root,
            com.ericsson.jango.core.message.Field extension2) {
        if ((Integer) extension2.getValue(int.class) == 1) {
            root.addChild(data.createField(FIELD_SO_START,
                    FieldTypeRegistry.U15));
            root.addChild(data.createField(FIELD_SO_END, FieldTypeRegistry.U15));
        }
    }
}
