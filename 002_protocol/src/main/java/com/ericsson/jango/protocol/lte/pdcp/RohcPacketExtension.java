package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Helper class that decodes the extension part of a ROHC packet.
 */
public final class RohcPacketExtension {
    private static final String CSRC = "csrc";
    /** The Constant to be used for field "s".*/
    private static final FieldInfo FIELD_S = FieldUtility.createInfo("s", "int");
    /** The Constant to be used for field "rTs".*/
    private static final FieldInfo FIELD_R_TS = FieldUtility.createInfo("rTs", "int");
    /** The Constant to be used for field "tsc".*/
    private static final FieldInfo FIELD_TSC = FieldUtility.createInfo("tsc", "int");
    /** The Constant to be used for field "i".*/
    private static final FieldInfo FIELD_I = FieldUtility.createInfo("i", "int");
    /** The Constant to be used for field "ip".*/
    private static final FieldInfo FIELD_IP = FieldUtility.createInfo("ip", "int");
    /** The Constant to be used for field "rtp".*/
    private static final FieldInfo FIELD_RTP = FieldUtility.createInfo("rtp", "int");
    /** The Constant to be used for field "tos".*/
    private static final FieldInfo FIELD_TOS = FieldUtility.createInfo("tos", "int");
    /** The Constant to be used for field "ttl".*/
    private static final FieldInfo FIELD_TTL = FieldUtility.createInfo("ttl", "int");
    /** The Constant to be used for field "df".*/
    private static final FieldInfo FIELD_DF = FieldUtility.createInfo("df", "int");
    /** The Constant to be used for field "pr".*/
    private static final FieldInfo FIELD_PR = FieldUtility.createInfo("pr", "int");
    /** The Constant to be used for field "ipx".*/
    private static final FieldInfo FIELD_IPX = FieldUtility.createInfo("ipx", "int");
    /** The Constant to be used for field "nbo".*/
    private static final FieldInfo FIELD_NBO = FieldUtility.createInfo("nbo", "int");
    /** The Constant to be used for field "rnd".*/
    private static final FieldInfo FIELD_RND = FieldUtility.createInfo("rnd", "int");
    /** The Constant to be used for field "tos2".*/
    private static final FieldInfo FIELD_TOS2 = FieldUtility.createInfo("tos2", "int");
    /** The Constant to be used for field "ttl2".*/
    private static final FieldInfo FIELD_TTL2 = FieldUtility.createInfo("ttl2", "int");
    /** The Constant to be used for field "df2".*/
    private static final FieldInfo FIELD_DF2 = FieldUtility.createInfo("df2", "int");
    /** The Constant to be used for field "pr2".*/
    private static final FieldInfo FIELD_PR2 = FieldUtility.createInfo("pr2", "int");
    /** The Constant to be used for field "ipx2".*/
    private static final FieldInfo FIELD_IPX2 = FieldUtility.createInfo("ipx2", "int");
    /** The Constant to be used for field "nbo2".*/
    private static final FieldInfo FIELD_NBO2 = FieldUtility.createInfo("nbo2", "int");
    /** The Constant to be used for field "rnd2".*/
    private static final FieldInfo FIELD_RND2 = FieldUtility.createInfo("rnd2", "int");
    /** The Constant to be used for field "i2".*/
    private static final FieldInfo FIELD_I2 = FieldUtility.createInfo("i2", "int");
    /** The Constant to be used for field "innerIpHeaderFlags".*/
    private static final FieldInfo INNER_IP_HEADER_FLAGS = FieldUtility.createInfo("innerIpHeaderFlags", "string");
    /** The Constant to be used for field "outerIpHeaderFlags".*/
    private static final FieldInfo OUTER_IP_HEADER_FLAGS = FieldUtility.createInfo("outerIpHeaderFlags", "string");
    /** The Constant to be used for field "rtpHeaderFlagsAndFields".*/
    private static final FieldInfo RTP_HEADER_FLAGS_AND_FIELDS = FieldUtility.createInfo(
            "rtpHeaderFlagsAndFields", "string");
    /** The Constant to be used for field "rPt".*/
    private static final FieldInfo FIELD_RTP_PT = FieldUtility.createInfo("rPt", "int");
    /** The Constant to be used for field  "extensionType0".*/
    private static final FieldInfo EXTENSION_0 = FieldUtility.createInfo("extensionType0", "string");
    /** The Constant to be used for field  "extensionType1".*/
    private static final FieldInfo EXTENSION_1 = FieldUtility.createInfo("extensionType1", "string");
    /** The Constant to be used for field  "extensionType2".*/
    private static final FieldInfo EXTENSION_2 = FieldUtility.createInfo("extensionType2", "string");
    /** The Constant to be used for field  "extensionType3".*/
    private static final FieldInfo EXTENSION_3 = FieldUtility.createInfo("extensionType3", "string");
    /** The Constant to be used for field "sn".*/
    private static final FieldInfo FIELD_SN = FieldUtility.createInfo("sn", "int");
    /** The Constant to be used for field "ts".*/
    private static final FieldInfo FIELD_TS = FieldUtility.createInfo("ts", "int");
    /** The Constant to be used for field "m".*/
    private static final FieldInfo FIELD_M = FieldUtility.createInfo("m", "int");
    /** The Constant to be used for field "ipId".*/
    private static final FieldInfo FIELD_IP_ID = FieldUtility.createInfo("ipId", "int");
    /** The Constant to be used for field "mode".*/
    private static final FieldInfo MODE_FIELD = FieldUtility.createInfo("mode", "string");
    /** The Constant to be used for the type  "mode".*/
    private static final IFieldType MODE_TYPE = FieldUtility.createType(2, false);
    /** The Constant to be used for field "ip2".*/
    private static final FieldInfo FIELD_IP2 = FieldUtility.createInfo("ip2", "int");
    /** The Constant to be used for field "rtpExtensionBit".*/
    private static final FieldInfo FIELD_R_X = FieldUtility.createInfo("rtpExtensionBit", "int");
    /** The Constant to be used for field "csrc".*/
    private static final FieldInfo FIELD_CSRC = FieldUtility.createInfo(CSRC, "int");
    /** The Constant to be used for field "tss".*/
    private static final FieldInfo FIELD_TSS = FieldUtility.createInfo("tss", "int");
    /** The Constant to be used for field "tis".*/
    private static final FieldInfo FIELD_TIS = FieldUtility.createInfo("tis", "int");
    /** The Constant to be used for field "reserved".*/
    private static final FieldInfo FIELD_RESERVED = FieldUtility.createInfo("reserved", "int");

    static {
        // Attaching the decoder in the static initializer means every field created with
        // MODE_TYPE, in either extension 3 branch, is decoded by RohcModeDecoder.
        MODE_TYPE.setDecoder(new RohcModeDecoder());
    }

    /** Private constructor for util class. */
    private RohcPacketExtension() {
        // Private constructor.
    }

    /**
     * Decodes the extension found at the current position and adds it to the root.
     *
     * @param root
     *            the root
     * @param data
     *            the data
     * @param tField
     *            the t field
     * @param profile
     *            the profile
     */
    public static void extension(final Field root, final IDataInfo data, final int tField,
            final int profile) {
        // decode Extension Type Field
        final int extension = (int) data.peekUInt(0, 8);
        // The extension type is the top two bits of the first byte; for example 0x5A & 0xC0 = 0x40
        // selects extension type 1. The peek does not consume input, so each branch must skip
        // those two bits itself.
        if ((extension & 0xc0) == 0x00) {
            // extensionType 0
            final Field extensionField = data.createField(EXTENSION_0, FieldTypeRegistry.U0);
            // Skip the two type bits just peeked; the fields below are read from the bit after
            // them. Extension 0 is 2 + 3 + 3 = 8 bits in all.
            data.movePosition(2);
            extensionField.addChild(data.createField(FIELD_SN, FieldTypeRegistry.U3));
            // With t = 1 the 3 low bits are a timestamp.
            if (tField == 1) {
                extensionField.addChild(data.createField(FIELD_TS, FieldTypeRegistry.U3));
            } else if (tField != 0 && profile != 2) {
                extensionField.addChild(data.createField(FIELD_TS, FieldTypeRegistry.U3));
            } else {
                extensionField.addChild(data.createField(FIELD_IP_ID, FieldTypeRegistry.U3));
            }
            root.addChild(extensionField);
        } else if ((extension & 0xc0) == 0x40) {
            // extensionType 1
            final Field extensionField = data.createField(EXTENSION_1, FieldTypeRegistry.U0);
            // Extension 1 is 16 bits in every case: 2 type bits, 3 SN bits, then 11 bits split as
            // shown below.
            data.movePosition(2);
            extensionField.addChild(data.createField(FIELD_SN, FieldTypeRegistry.U3));
            // Profile 2 uses all 11 remaining bits for the IP-ID.
            if (profile == 2) {
                extensionField.addChild(data.createField(FIELD_IP_ID, FieldTypeRegistry.U11));
            } else {
                // With t = 1 the timestamp comes first (3 bits), then the IP-ID (8 bits); with t =
                // 0 the order and widths are swapped.
                if (tField == 1) {
                    extensionField.addChild(data.createField(FIELD_TS, FieldTypeRegistry.U3));
                    extensionField.addChild(data.createField(FIELD_IP_ID, FieldTypeRegistry.U8));
                } else if (tField == 0) {
                    // Extension type 1 while t=0
                    extensionField.addChild(data.createField(FIELD_IP_ID, FieldTypeRegistry.U3));
                    extensionField.addChild(data.createField(FIELD_TS, FieldTypeRegistry.U8));
                } else {
                    // Any other tField value gives all 11 bits to the timestamp.
                    extensionField.addChild(data.createField(FIELD_TS, FieldTypeRegistry.U11));
                }
            }
            root.addChild(extensionField);
        } else if ((extension & 0xc0) == 0x80) {
            // extensionType 2
            final Field extensionField = data.createField(EXTENSION_2, FieldTypeRegistry.U0);
            // Extension 2 is 24 bits: 2 type bits, 3 SN bits, then 19 bits, either as one 19-bit
            // field or split 11 + 8.
            data.movePosition(2);
            extensionField.addChild(data.createField(FIELD_SN, FieldTypeRegistry.U3));

            // 19-bit unsigned type for the wide ipId / ts fields
            final IFieldType u19 = FieldUtility.createType(19, false);

            if (profile == 2) {
                extensionField.addChild(data.createField(FIELD_IP_ID, u19));
            } else {
                if (tField == 1) {
                    // t = 1
                    extensionField.addChild(data.createField(FIELD_TS, FieldTypeRegistry.U11));
                    extensionField.addChild(data.createField(FIELD_IP_ID, FieldTypeRegistry.U8));
                } else if (tField == 0) {
                    // t = 0
                    extensionField.addChild(data.createField(FIELD_IP_ID, FieldTypeRegistry.U11));
                    extensionField.addChild(data.createField(FIELD_TS, FieldTypeRegistry.U8));
                } else {
                    extensionField.addChild(data.createField(FIELD_TS, u19));
                }
            }
            root.addChild(extensionField);
        } else if ((extension & 0xc0) == 0xc0) {
            // extensionType 3
            final Field extensionField = data.createField(EXTENSION_3, FieldTypeRegistry.U0);
            data.movePosition(2);
            // The S flag is read first in both profiles; it later decides whether addSnField reads
            // an SN byte.
            final Field sField = data.createField(FIELD_S, FieldTypeRegistry.U1);
            extensionField.addChild(sField);
            // flags read for every profile
            Field iField = null;
            Field ipField = null;
            Field ip2Field = null;
            // flags read only outside profile 2
            Field rTsField = null;
            Field tscField = null;
            Field rtpField = null;
            // decode Extension 3
            if (profile == 2) {
                final Field modeField = data.createField(MODE_FIELD, MODE_TYPE);
                extensionField.addChild(modeField);
                iField = data.createField(FIELD_I, FieldTypeRegistry.U1);
                extensionField.addChild(iField);
                ipField = data.createField(FIELD_IP, FieldTypeRegistry.U1);
                extensionField.addChild(ipField);
                ip2Field = data.createField(FIELD_IP2, FieldTypeRegistry.U1);
                extensionField.addChild(ip2Field);
            } else {
                rTsField = data.createField(FIELD_R_TS, FieldTypeRegistry.U1);
                extensionField.addChild(rTsField);
                tscField = data.createField(FIELD_TSC, FieldTypeRegistry.U1);
                extensionField.addChild(tscField);
                iField = data.createField(FIELD_I, FieldTypeRegistry.U1);
                extensionField.addChild(iField);

                ipField = data.createField(FIELD_IP, FieldTypeRegistry.U1);
                extensionField.addChild(ipField);

                rtpField = data.createField(FIELD_RTP, FieldTypeRegistry.U1);
                extensionField.addChild(rtpField);
            }
            // decode innerIpFlags
            Field tosField = null;
            Field ttlField = null;
            Field prField = null;
            Field ipxField = null;
            Field nboField = null;
            Field rndField = null;
            // ipField is set by both branches above, so it is never null here. When ip = 1, an
            // 8-bit block of inner IP header flags follows.
            if ((Integer) ipField.getValue(int.class) == 1) {
                final Field innerIpHeaderFlagsField = data.createField(INNER_IP_HEADER_FLAGS,
                        FieldTypeRegistry.U0);
                tosField = data.createField(FIELD_TOS, FieldTypeRegistry.U1);
                innerIpHeaderFlagsField.addChild(tosField);
                ttlField = data.createField(FIELD_TTL, FieldTypeRegistry.U1);
                innerIpHeaderFlagsField.addChild(ttlField);
                innerIpHeaderFlagsField.addChild(data.createField(FIELD_DF, FieldTypeRegistry.U1));
                prField = data.createField(FIELD_PR, FieldTypeRegistry.U1);
                innerIpHeaderFlagsField.addChild(prField);
                ipxField = data.createField(FIELD_IPX, FieldTypeRegistry.U1);
                innerIpHeaderFlagsField.addChild(ipxField);
                nboField = data.createField(FIELD_NBO, FieldTypeRegistry.U1);
                innerIpHeaderFlagsField.addChild(nboField);
                rndField = data.createField(FIELD_RND, FieldTypeRegistry.U1);
                innerIpHeaderFlagsField.addChild(rndField);

                // The last bit of the inner flags. In profile 2 it is the reserved bit, and the
                // ip2 flag read earlier is kept for the outer-flags test. In other profiles it is
                // the ip2 flag and replaces ip2Field.
                final Field lastInnerFlagField = addIp2OrReservedBit(data, profile);
                innerIpHeaderFlagsField.addChild(lastInnerFlagField);
                if (profile != 2) {
                    ip2Field = lastInnerFlagField;
                }
                extensionField.addChild(innerIpHeaderFlagsField);
            }

            // decode outerIpFlags
            Field i2Field = null;
            Field tos2Field = null;
            Field ttl2Field = null;
            Field pr2Field = null;
            Field ipx2Field = null;
            Field nbo2Field = null;
            Field rnd2Field = null;
            // ip2Field is null only outside profile 2 when ip = 0. In that case there is no ip2
            // flag and no outer flags are read.
            if (ip2Field != null && (Integer) ip2Field.getValue(int.class) == 1) {
                // When the flag is 1, an 8-bit block of outer IP header flags follows, ending with
                // I2.
                final Field outerIpHeaderFlagsField = data.createField(OUTER_IP_HEADER_FLAGS,
                        FieldTypeRegistry.U0);
                tos2Field = data.createField(FIELD_TOS2, FieldTypeRegistry.U1);
                outerIpHeaderFlagsField.addChild(tos2Field);
                ttl2Field = data.createField(FIELD_TTL2, FieldTypeRegistry.U1);
                outerIpHeaderFlagsField.addChild(ttl2Field);
                outerIpHeaderFlagsField.addChild(data.createField(FIELD_DF2, FieldTypeRegistry.U1));
                pr2Field = data.createField(FIELD_PR2, FieldTypeRegistry.U1);
                outerIpHeaderFlagsField.addChild(pr2Field);
                ipx2Field = data.createField(FIELD_IPX2, FieldTypeRegistry.U1);
                outerIpHeaderFlagsField.addChild(ipx2Field);
                nbo2Field = data.createField(FIELD_NBO2, FieldTypeRegistry.U1);
                outerIpHeaderFlagsField.addChild(nbo2Field);
                rnd2Field = data.createField(FIELD_RND2, FieldTypeRegistry.U1);
                outerIpHeaderFlagsField.addChild(rnd2Field);
                i2Field = data.createField(FIELD_I2, FieldTypeRegistry.U1);
                outerIpHeaderFlagsField.addChild(i2Field);
                extensionField.addChild(outerIpHeaderFlagsField);
            }

            // The helper calls must stay in this order because each one consumes the value bytes
            // announced by the flags above: SN, timestamp stride, inner IP fields, IP-ID, outer IP
            // fields.
            RohcPacketExtensionHelper.addSnField(data, extensionField, sField);
            // rTsField is null in profile 2; the helper also receives the profile.
            RohcPacketExtensionHelper.addTimeStrideField(data, profile, extensionField, rTsField);
            // tosField and the other inner flags are null when ip = 0.
            RohcPacketExtensionHelper.addInnerIpHeaderField(data, extensionField, ipField, tosField, ttlField,
                    prField, ipxField);

            // iField is always set; nboField and rndField are null when no inner flags were read.
            RohcPacketExtensionHelper.addIpId(extensionField, data, iField, nboField, rndField);
            // addOuterIpHeaderField
            RohcPacketExtensionHelper.addOuterHeaderField(data, extensionField, ip2Field, i2Field, tos2Field,
                    ttl2Field, pr2Field, ipx2Field, nbo2Field, rnd2Field);
            // Add RTP flags and values
            if (profile != 2 && (Integer) rtpField.getValue(int.class) == 1) {
                // The RTP block starts with an 8-bit flag group: mode (2 bits), R-PT, M, R-X,
                // CSRC, TSS and TIS (1 bit each).
                final Field rtpHeaderFlagsAndFields = data.createField(
                        RTP_HEADER_FLAGS_AND_FIELDS, FieldTypeRegistry.U0);
                final Field modeField = data.createField(MODE_FIELD, MODE_TYPE);
                rtpHeaderFlagsAndFields.addChild(modeField);
                final Field rPtField = data.createField(FIELD_RTP_PT, FieldTypeRegistry.U1);
                rtpHeaderFlagsAndFields.addChild(rPtField);
                final Field mField = data.createField(FIELD_M, FieldTypeRegistry.U1);
                rtpHeaderFlagsAndFields.addChild(mField);
                final Field rXField = data.createField(FIELD_R_X, FieldTypeRegistry.U1);
                rtpHeaderFlagsAndFields.addChild(rXField);
                final Field csrcField = data.createField(FIELD_CSRC, FieldTypeRegistry.U1);
                rtpHeaderFlagsAndFields.addChild(csrcField);
                final Field tssField = data.createField(FIELD_TSS, FieldTypeRegistry.U1);
                rtpHeaderFlagsAndFields.addChild(tssField);
                final Field tisField = data.createField(FIELD_TIS, FieldTypeRegistry.U1);
                rtpHeaderFlagsAndFields.addChild(tisField);
                // The value fields follow the flags in the order R-PT, CSRC, TSS, TIS. Each
                // builder receives its flag field so it can decide whether to read anything.
                RtpHeaderFlagsAndFieldsBuilder.addRptField(data, rtpHeaderFlagsAndFields, rPtField);
                RtpHeaderFlagsAndFieldsBuilder
                        .addCsrcField(data, rtpHeaderFlagsAndFields, csrcField);
                RtpHeaderFlagsAndFieldsBuilder.addTssField(data, rtpHeaderFlagsAndFields, tssField);
                RtpHeaderFlagsAndFieldsBuilder.addTisField(data, rtpHeaderFlagsAndFields, tisField);
                extensionField.addChild(rtpHeaderFlagsAndFields);
            }
            // Only the four two-bit patterns exist, so one of these branches always runs and one
            // extension field is added per call.
            root.addChild(extensionField);
        }
    }

    /**
     * Adds the ip2 or reserved.
     *
     * @param data
     *            the data
     * @param profile
     *            the profile
     * @return the field
     */
    private static Field addIp2OrReservedBit(final IDataInfo data, final int profile) {
        Field ip2Field = null;
        // In profile 2 the eighth bit of the inner IP flags is labelled reserved rather than ip2.
        if (profile == 2) {
            ip2Field = data.createField(FIELD_RESERVED, FieldTypeRegistry.U1);
        } else {
            ip2Field = data.createField(FIELD_IP2, FieldTypeRegistry.U1);
        }
        return ip2Field;
    }
}
