/*
 * Holds the RLC field descriptors used across the RLC dissectors and decodes the variable part
 * that follows a fixed header. When length indicators are present, it reads extension/LI pairs
 * into a subHeader field, pads an odd count, then cuts one data field per LI and a final data
 * field for whatever is left. Without length indicators, the whole remainder becomes one data
 * field.
 */
package com.ericsson.jango.protocol.lte.rlc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for RLC dissectors.
 * 
 */
public final class RlcDissectorHelper {

    private RlcDissectorHelper() {
    }

    public static final FieldInfo FIELD_SUB_HEADER = FieldUtility
            .createInfo("subHeader");
    public static final FieldInfo FIELD_FRAMING_INFO = FieldUtility
            .createInfo("framingInfo", "string");
    /**
     * Framing info is created with width 2 and labelled by RlcFramingInfoDecoder.
     */
    public static final IFieldType TYPE_FRAMING_INFO = FieldUtility
            .createType(2, false);
    static {
        TYPE_FRAMING_INFO.setDecoder(new RlcFramingInfoDecoder());
    }
    public static final FieldInfo FIELD_EXTENSION = FieldUtility.createInfo(
            "extension", "int");
    public static final FieldInfo FIELD_SEQUENCE_NUMBER = FieldUtility
            .createInfo("sequenceNumber", "int");
    public static final FieldInfo FIELD_LENGTH_INDICATOR = FieldUtility
            .createInfo("lengthIndicator", "int");
    public static final FieldInfo FIELD_PADDING = FieldUtility
            .createInfo("padding");
    public static final FieldInfo FIELD_DATA = FieldUtility.createInfo("data");

    /**
     * From 3GPP TS 36.322 Figures: 6.2.1.1.2 and 6.2.1.2.2 The header includes
     * a sub-header (optional), useful fields (all mandatory) and include
     * padding to align on working unit (optional).
     */
    public static void createSubheadersAndData(IDataInfo data, Field root,
            boolean containsLi) {
        if (containsLi) {
            boolean extensionFieldset = true;
            int oddEvenK = 0;
            List<Field> lengthIndicators = new ArrayList<Field>();
            // subHeader is created before the loop so that every pair read below is attached under
            // it.
            Field subHeader = data.createField(FIELD_SUB_HEADER,
                    FieldTypeRegistry.U0);
            // The loop stops at the first extension that is not 1, or once fewer than 12 remain,
            // so a partial pair is never read. The pair whose extension ends the chain is still
            // read.
            while (extensionFieldset && data.getRemainingLength() >= 12) {
                // Sub header
                Field extensionSub = data.createField(
                        RlcDissectorHelper.FIELD_EXTENSION,
                        FieldTypeRegistry.U1);
                subHeader.addChild(extensionSub);
                extensionFieldset = ((Integer) extensionSub.getValue(int.class)) == 1;

                Field lengthIndicator = data.createField(
                        RlcDissectorHelper.FIELD_LENGTH_INDICATOR,
                        FieldTypeRegistry.U11);
                subHeader.addChild(lengthIndicator);
                lengthIndicators.add(lengthIndicator);
                ++oddEvenK;
            }
            // Example: oddEvenK 3 gives 3 % 2 = 1 and adds the padding field, while 2 adds
            // nothing.
            if (oddEvenK % 2 != 0) {
                // Odd number of length indicators: pad the sub header to a byte boundary
                subHeader.addChild(data.createField(
                        RlcDissectorHelper.FIELD_PADDING, FieldTypeRegistry.U4));
            }
            root.addChild(subHeader);

            // Data
            for (Field lengthIndicatorField : lengthIndicators) {
                // The LI value is multiplied by 8 to compare it against getRemainingLength, and
                // the long operand keeps the product out of int overflow. Example: LI 5 gives 40.
                long length = (Integer) lengthIndicatorField.getValue(int.class) * (long) 8;
                if (data.getRemainingLength() < length) {
                    // If an LI asks for more than remains, decoding stops here and both the later
                    // LI data fields and the trailing data field are skipped.
                    return;
                }
                root.addChild(data.createField(FIELD_DATA,
                        FieldUtility.createType(length, false)));
            }
            // The last SDU segment has no LI and takes all remaining bits.
            if (data.getRemainingLength() > 0) {
                root.addChild(data.createField(FIELD_DATA,
                        FieldUtility.createType(data.getRemainingLength(), false)));
            }
        } else {
            // An empty remainder produces no data field at all.
            if (data.getRemainingLength() > 0)
            {
                root.addChild(data.createField(FIELD_DATA,
                        FieldUtility.createType(data.getRemainingLength(), false)));
            }
        }
    }

}
