package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Static class containing the logic of dissecting rohc packet extensions.
 */

public final class RohcPacketExtensionHelper {

    /** Private constructor to hide the implicit public one. */
    private RohcPacketExtensionHelper() {
        // Do nothing
    }

    /**
     * The information of a field named "sn".
     */
    private static final FieldInfo FIELD_SN = FieldUtility.createInfo("sn", "int");

    /**
     * The information of a grouping field named "innerIpHeaderFields".
     */
    private static final FieldInfo INNER_IP_HEADER_FIELDS = FieldUtility.createInfo("innerIpHeaderFields", "string");

    /**
     * The information of a grouping field named "outerIpHeaderFields".
     */
    private static final FieldInfo OUTER_IP_HEADER_FIELDS = FieldUtility.createInfo("outerIpHeaderFields", "string");

    /**
     * The information of a field named "protocol/nextHeader".
     */
    private static final FieldInfo PROTOCOL_NEXT_HEADER = FieldUtility.createInfo("protocol/nextHeader", "int");

    /**
     * The information of a field named "cl".
     */
    private static final FieldInfo FIELD_CL = FieldUtility.createInfo("cl", "int");

    /**
     * The information of a field named "aSeq".
     */
    private static final FieldInfo FIELD_A_SEQ = FieldUtility.createInfo("aSeq", "int");

    /**
     * The information of a field named "eSeq".
     */
    private static final FieldInfo FIELD_E_SEQ = FieldUtility.createInfo("eSeq", "int");

    /**
     * The information of a field named "qSeq".
     */
    private static final FieldInfo FIELD_G_SEQ = FieldUtility.createInfo("qSeq", "int");

    /**
     * The information of a field named "compressedAhSequanceNumber".
     */
    private static final FieldInfo FIELD_AH_SEQUENCE_NUMBER = FieldUtility
            .createInfo("compressedAhSequanceNumber", "int");

    /**
     * The information of a field named "compressedEspSequanceNumber".
     */
    private static final FieldInfo FIELD_ESP_SEQUENCE_NUMBER = FieldUtility.createInfo(
            "compressedEspSequanceNumber", "int");

    /**
     * The information of a field named "compressedGreSequanceNumber".
     */
    private static final FieldInfo FIELD_GRE_SEQUENCE_NUMBER = FieldUtility.createInfo(
            "compressedGreSequanceNumber", "int");

    /**
     * Constant string with value "generic".
     */
    private static final String GENERIC = "generic";

    /**
     * The information of a field named "timeToLive/hopLimit".
     */
    private static final FieldInfo TIME_TO_LIVE_HOP_LIMIT = FieldUtility.createInfo("timeToLive/hopLimit", "int");

    /**
     * The information of a field named "typeOfService/trafficClass".
     */
    private static final FieldInfo TYPE_OF_SERCIVE_TRAFFIC_CLASS = FieldUtility.createInfo(
            "typeOfService/trafficClass", "int");

    /**
     * The information of a field named "ts".
     */
    private static final FieldInfo FIELD_TS = FieldUtility.createInfo("ts", "int");

    /**
     * The information of a field named "ipId".
     */
    private static final FieldInfo FIELD_IP_ID = FieldUtility.createInfo("ipId", "int");

    /**
     * Method that dissects the sn field. The method create the field and the
     * type. If the s field has the value 1 it will dissect and add the field
     * sn.
     * 
     * @param data
     *            The data to do the dissect on.
     * @param extensionField
     *            The field to add the sn field to.
     * @param snField
     *            The s field.
     */
    public static void addSnField(final IDataInfo data, final Field extensionField, final Field snField) {
        /*
         * If s is set to 1 then add field sn. The sn is an 8 bit field.
         */
        if ((int) snField.getValue(int.class) == 1) {
            // Only an s value of exactly 1 adds sn; any other value reads nothing and leaves the
            // read position unchanged.
            final Field fieldSn = data.createField(FIELD_SN, FieldTypeRegistry.U8);

            extensionField.addChild(fieldSn);
        }
    }

    /**
     * Method that dissects the fields outerIpHeaderFields. IP2 is parsed, and
     * if that is 1 then it goes on and adds the fields.
     * 
     * <pre>
     *      ||5.7.5.5 ROHC Packet Extension 0 
     *      ||2:UO-1 Packet with 16 Bits SN and with an Outer IP Header Extension 
     *      sn(8) || Outer IP Header (IP2(1) I2(1)Tos2(1)Ttl2(1)Pr2(1) Ipx2(1) NBO2(1) RND2(1)) Ext. Hdr || RTP Tss || RTP R (1) P(1) PT(7) || DATA 
     * </pre>
     * 
     * @param data
     *            The data to do the dissect on.
     * @param extensionField
     *            The field to add the outer IP header fields to.
     * @param ip2Field
     *            The ip2 field if it needs to be decoded or not.
     * @param i2Field
     *            The i2 field.
     * @param tos2Field
     *            The tos2 field.
     * @param ttl2Field
     *            The ttl2 field.
     * @param pr2Field
     *            The pr2 field.
     * @param ipx2Field
     *            The ipx2 field.
     * @param nbo2Field
     *            The nbo2 field.
     * @param rnd2Field
     *            The rnd2 field.
     */
    public static void addOuterHeaderField(final IDataInfo data, final Field extensionField, final Field ip2Field,
            final Field i2Field, final Field tos2Field, final Field ttl2Field, final Field pr2Field,
            final Field ipx2Field, final Field nbo2Field, final Field rnd2Field) {

        /*
         * If IP2 is 1 the field outerheaderfield exist.
         */
        if (ip2Field != null && (int) ip2Field.getValue(int.class) == 1) {
            // The U0 group field consumes no bits, so the sub-fields below are read straight after
            // the flags that precede the group.
            final Field outerIpHeaderFieldsField = data.createField(OUTER_IP_HEADER_FIELDS, FieldTypeRegistry.U0);

            // add typeofservice
            addTypeOfServiceTrafficClass(outerIpHeaderFieldsField, data, tos2Field);
            // add timetolive
            addTimeToLiveHopLimit(outerIpHeaderFieldsField, data, ttl2Field);
            // add protocolnextheader
            addProtocolNextHeader(outerIpHeaderFieldsField, data, pr2Field);
            // addIpExtensionHeaders
            addIpExtensionHeaders(outerIpHeaderFieldsField, data, ipx2Field);
            // addIpid
            addIpId(outerIpHeaderFieldsField, data, i2Field, nbo2Field, rnd2Field);

            // The group is attached only after all its children are read, so a parent with IP2 at
            // 0 gets no empty group.
            extensionField.addChild(outerIpHeaderFieldsField);
        }
    }

    /**
     * Method which dissects the field 'InnerIpHeaderField'. IP is parsed, and
     * if that is 1 then it goes on and adds the fields.
     * 
     * <pre>
     *      ||5.7.5.5 ROHC Packet Extension 2 
     *      ||2: UOR-2 Packet with 16 Bits SN and with an Inner IP Header Extension
     *      || Inner IP Header (IP(1)Tos(1)Ttl(1)Pr(1)IPx(1)) Ext. Hdr || RTP Tss || RTP R (1) P(1) PT(7) || DATA 
     * </pre>
     * 
     * @param data
     *            The data to do the dissect on.
     * @param extensionField
     *            The field to add the inner IP header fields to.
     * @param ipField
     *            The ip field if it needs to be decoded or not.
     * @param tosField
     *            The tos field.
     * @param ttlField
     *            The ttl field.
     * @param prField
     *            The pr field.
     * @param ipxField
     *            The ipx field.
     */
    public static void addInnerIpHeaderField(final IDataInfo data, final Field extensionField, final Field ipField,
            final Field tosField, final Field ttlField, final Field prField, final Field ipxField) {
        /*
         * If 'IP' is 1 the field 'InnerIpHeaderField' exist.
         */

        if ((int) ipField.getValue(int.class) == 1) {
            // Same ordering rule as for the outer header, but this group has no IP-ID, because the
            // inner flags carry no i, nbo or rnd.
            final Field innerIpHeaderFieldsField = data.createField(INNER_IP_HEADER_FIELDS, FieldTypeRegistry.U0);

            // add typeofservice
            addTypeOfServiceTrafficClass(innerIpHeaderFieldsField, data, tosField);
            // add timetolive
            addTimeToLiveHopLimit(innerIpHeaderFieldsField, data, ttlField);
            // add protocolnextheader
            addProtocolNextHeader(innerIpHeaderFieldsField, data, prField);
            // addIpExtensionHeaders
            addIpExtensionHeaders(innerIpHeaderFieldsField, data, ipxField);

            // The group is added to the extension only when IP is 1; ipField must be non-null
            // here, unlike ip2Field in the outer variant.
            extensionField.addChild(innerIpHeaderFieldsField);
        }
    }

    /**
     * Method that dissects the field ts. In this method it check if the
     * profile by the header is 2 then the ts_field will not be parsed.
     * 
     * <pre>
     *      ||5.7.5.5 ROHC Packet Extension 0 
     *      ||0:R-0 Packet with 6 bits SN and Minimum SN and without an Extension header
     *      ||00|6 bits SN || RTP R (1) P(1) PT(7) || DATA 
     *      ||0:R-0 Packet with 6 bits SN and no SN LSBs in this packet
     *      || 01|Tss(8) || RTP R (1) P(1) PT(7) || DATA 
     * </pre>
     * 
     * @param data
     *            The data to do the dissect on.
     * @param profile
     *            The profile; for profile 2 the ts field is not dissected.
     * @param extensionField
     *            The field to add the ts field to.
     * @param rTsField
     *            The RTP Ts field.
     */
    public static void addTimeStrideField(final IDataInfo data, final int profile, final Field extensionField,
            final Field rTsField) {
        /*
         * If the profile is 2 then there will be no dissect on the field ts.
         */
        if (profile != 2 && (int) rTsField.getValue(int.class) == 1) {
            // The first byte is peeked, not consumed, so calculateFieldLength can choose the width
            // from its prefix bits and createField then reads the full field, prefix included.
            final int firstByte = (int) data.peekUInt(0, 8);
            final int fieldTsLength = PdcpDissectorHelper.calculateFieldLength(data, firstByte);
            final IFieldType tsFieldType = FieldUtility.createType(fieldTsLength, false);
            // Profile 2 never reaches this line, so for that profile no ts field is added, even
            // when the flag is 1.
            extensionField.addChild(data.createField(FIELD_TS, tsFieldType));
        }
    }

    /**
     * Method to dissect the field Ip-id. Here the parsed 'i' field is checked
     * to be 1 or not. If 1 the check of 'rnd' is checked and after that the
     * check on 'nbo'. Depending on the values of 'rnd' and 'nbo' it is decoded
     * or if only 'i' is 1 then the Id is decoded.
     * 
     * <pre>
     *      ||5.11.4 0.8 origin: section 6.12
     *      ||5.7.5.5 ROHC Packet Extension 0 
     *      ||5.3.4.3 UO-1-RTP packet
     *      sn(8) || Inner IP Header (IP(0) I(1)Tos(0)Ttl(0)Pr(0)IPx(0)||Ext. Hdr.|| 
     *      Ip2(0) I2(0)Tos2(0)Ttl2(0)Pr2(0) Ipx2(0) NBO2(0) RND2(0)) 
     *      | Ip-ID | Tss | R (1) P(1) PT(7) | Data
     * </pre>
     * 
     * @param root
     *            The field to add the ip-id field to.
     * @param data
     *            The data to do the dissect on.
     * @param iField
     *            The i field, here the ip-id is extracted.
     * @param nboField
     *            The nbo field.
     * @param rndField
     *            The rnd field.
     */
    public static void addIpId(final Field root, final IDataInfo data, final Field iField, final Field nboField,
            final Field rndField) {
        /*
         * If I is 1 then read the Id.
         */
        if ((int) iField.getValue(int.class) == 1) {
            // When either rnd or nbo is absent, as in the inner header path, the ID is read as a
            // plain U16.
            if (rndField != null && nboField != null) {
                /*
                 * If RND is 1 then just read the Id.
                 */
                if ((int) rndField.getValue(int.class) == 1) {
                    // With RND at 1 the byte order is not checked, so the nbo value is ignored.
                    root.addChild(data.createField(FIELD_IP_ID, FieldTypeRegistry.U16));
                } else if ((int) nboField.getValue(int.class) == 1) {
                    /*
                     * If NBO is 1 the read the Id.
                     */
                    root.addChild(data.createField(FIELD_IP_ID, FieldTypeRegistry.U16));
                } else {
                    /*
                     * If NBO is 0 read the Id in reverse order.
                     */
                    // The two wire bytes are swapped, so for wire bytes 0x12 0x34 the field
                    // decodes as 0x3412.
                    final byte[] wireBytes = data.get(data.getCurrentPosition(), 16);
                    final byte[] nboByteArray = {wireBytes[1], wireBytes[0]};
                    // The swapped bytes are read from a separate DataInfo, so the original data's
                    // position has not moved yet and must be advanced below.
                    final IDataInfo nboDataInfo = new DataInfo(nboByteArray);
                    root.addChild(nboDataInfo.createField(FIELD_IP_ID, FieldTypeRegistry.U16));
                    /*
                     * The Id was read into a new data info, so skip it in the
                     * original data.
                     */
                    data.movePosition(16);
                }
            } else {
                root.addChild(data.createField(FIELD_IP_ID, FieldTypeRegistry.U16));
            }

        }
    }

    /**
     * Method responsible for dissecting 'ipExtensionHeaders'.
     * <p>
     * The:'ipxField' data is extracted and depending on its value(1 or 0) the
     * extraction is it held, the value of the 'clField' data is extracted and
     * depends on the value ,the data are parsed.
     * <p>
     * <pre>
     * ||  ROHC RFC 3095 5.8 - (b) "Control Extension, Extended Variant" - "W.  EXTENSION HEADER FOR IP"
     *     ||  0 <-> in the packet type section 5.7 ||
     *     |   || 0 0 0 0(control extension variant) 
     *     |  Self descrebing extension field :||E0000011 ||
     *     Extension fields:  | Evendor | 15 bits Emodel|| 
     *     Extension fields :  aSeq(1) eSeq(1) qSeq(1) 1 || ah spi || ah seq# ||esp spi || esp seq# ||gre seq# || 
     *     -> other (not applicable) || 
     *     -> Extension Header (ESP, AH, or GRE)
     * </pre>
     * 
     * The method will create and add new field depending on the value of
     * 'Ipx field'. All flag fields have the same type U1. The other data are
     * extracted directly with value 0 or 1, with the exception of 'clField'.
     * 
     * @param data
     * 
     *            The bytes to perform the decode on.
     * 
     * 
     * 
     * @param root
     * 
     *            The field that the method will add.
     * @param ipxField
     *            {@link Field}
     */
    private static void addIpExtensionHeaders(final Field root, final IDataInfo data, final Field ipxField) {
        // The four U1 flags cl, aSeq, eSeq and qSeq are read in this order, followed by four
        // skipped bits, making one byte in total.
        if ((int) ipxField.getValue(int.class) == 1) {
            /*
             * Create all the fields for the Generic EXTENSION HEADER' and add
             * into their parent 'IP' (the call is decided if the value is 1 or
             * 0).
             */
            final Field clField = data.createField(FIELD_CL, FieldTypeRegistry.U1);
            root.addChild(clField);

            final Field aSeqField = data.createField(FIELD_A_SEQ, FieldTypeRegistry.U1);
            root.addChild(aSeqField);

            final Field eSeqField = data.createField(FIELD_E_SEQ, FieldTypeRegistry.U1);
            root.addChild(eSeqField);

            final Field gSeqField = data.createField(FIELD_G_SEQ, FieldTypeRegistry.U1);
            root.addChild(gSeqField);

            // This skips the low four bits of the flag byte, so the sequence numbers start on the
            // next byte boundary.
            data.movePosition(4);

            // The AH, ESP and GRE sequence numbers follow in that fixed order, and each is present
            // only if its flag is 1.
            if ((int) aSeqField.getValue(int.class) == 1) {
                final IFieldType lstOfSequanceNumberType = FieldUtility.createType(sequenceNumbersLength(data), false);
                root.addChild(data.createField(FIELD_AH_SEQUENCE_NUMBER, lstOfSequanceNumberType));
            }

            if ((int) eSeqField.getValue(int.class) == 1) {
                final IFieldType lstOfSequanceNumberType = FieldUtility.createType(sequenceNumbersLength(data), false);
                root.addChild(data.createField(FIELD_ESP_SEQUENCE_NUMBER, lstOfSequanceNumberType));
            }

            if ((int) gSeqField.getValue(int.class) == 1) {
                final IFieldType lstOfSequanceNumberType = FieldUtility.createType(sequenceNumbersLength(data), false);
                root.addChild(data.createField(FIELD_GRE_SEQUENCE_NUMBER, lstOfSequanceNumberType));
            }

            // The encoding-type byte is read with get at the current position; which bits land in
            // bytes[0] depends on the meaning of get's third argument.
            if ((int) clField.getValue(int.class) == 1) {
                final byte[] bytes = new byte[1];
                data.get(bytes, data.getCurrentPosition(), 2);
                // The byte is sign-extended, so a negative value never matches cases 0 to 3 and
                // falls through to default.
                final int etField = bytes[0];

                switch (etField) {
                case 0:
                    PdcpDissectorHelper.encodingType0(data, root, GENERIC);
                    break;
                case 1:
                    PdcpDissectorHelper.encodingType1(data, root, GENERIC);
                    break;
                case 2:
                    PdcpDissectorHelper.encodingType2(data, root, GENERIC);
                    break;
                case 3:
                    PdcpDissectorHelper.encodingType3(data, root, GENERIC);
                    break;
                // An unknown type adds nothing and does not advance the position, so any later
                // fields are read from the same offset.
                default:
                    /*
                     * Unknown encoding type, nothing to dissect.
                     */
                    break;
                }

            }
        }
    }

    /**
     * This method decided how many bits the lstOfSequanceNumberType will have.
     * It is decide depending the rohc type packet. If it is uo-0 the length is
     * 7bit long, otherwise the length is 31bit.
     * 
     * 
     * 
     * @param data
     *            The data to get the bits of.
     * @return int The number of bit for the lstOfSequanceNumberType.
     */
    private static int sequenceNumbersLength(final IDataInfo data) {
        // The first byte is peeked before the one-byte move, so the UO-0 check sees the byte that
        // is about to be skipped.
        final int firstByte = (int) data.peekUInt(0, 8);
        int lstOfSequenceNumberLength;

        if (IsRohcPacketsChecker.isRohcUo0Packet(firstByte)) {
            // Both branches skip exactly one byte; only the returned width differs, 7 bits or 31
            // bits.
            data.movePosition(1);
            lstOfSequenceNumberLength = 7;
        } else {
            data.movePosition(1);
            lstOfSequenceNumberLength = 31;
        }
        return lstOfSequenceNumberLength;
    }

    /**
     * Method that dissects the field protocolNextHeader depending on if the
     * prField is 1. If 1 the field will be dissected.
     * 
     * <pre>
     * |||| Protocol(next header) ||8
     * </pre>
     * 
     * @param root
     *            The field to add the protocolNextHeader.
     * @param data
     *            The data to perform the dissection on.
     * @param prField
     *            The field informing if the field will be dissected.
     */
    private static void addProtocolNextHeader(final Field root, final IDataInfo data, final Field prField) {
        /*
         * Pr is PROTOCOL then the single field protocol will be dissect. The
         * field pr is first decided if it is 1 then the dissect starts*/
        if ((int) prField.getValue(int.class) == 1) {
            // The field is read only when pr is 1, so the position moves 8 bits only when the
            // field is present.
            root.addChild(data.createField(PROTOCOL_NEXT_HEADER, FieldTypeRegistry.U8));
        }
    }

    /**
     * Method that dissects the field Type Of Service(Traffic Class). In this
     * method there will be also a check if the tos field is true or not,
     * depending on it then the field will be dissected.
     * 
     * <pre>
     *      |||| Type of Service (Traffic Class) ||8
     * </pre>
     * 
     * @param tosField
     *            The field informing if the field will be dissected.
     * @param data
     *            The data to perform the dissection on.
     * @param root
     *            The field to add TypeOfServiceTrafficClass.
     */
    private static void addTypeOfServiceTrafficClass(final Field root, final IDataInfo data, final Field tosField) {
        /*
         * TOS is TypeOfService then the single field typeofservice will be
         * dissect. The field tos is first decided if it is 1 then the dissect
         * starts
         */
        if ((int) tosField.getValue(int.class) == 1) {
            /*
             * The field TYPE_OF_SERCIVE_TRAFFIC_CLASS with name
             * typeOfService/trafficClass.
             */
            root.addChild(data.createField(TYPE_OF_SERCIVE_TRAFFIC_CLASS, FieldTypeRegistry.U8));
        }
    }

    /**
     * Method another field is checked for True or False (1 or 0) If True, the
     * dissection proceeds in reading the timeToLive field.
     * 
     * <pre>
     *    ||*********************************************** || 
     *    ||5.7.5.5 ROHC Packet Extension 0 
     *    || 5.3.4.3 UO-1-RTP packet 
     *    ||*********************************************** || 
     *    || sn(8) || Inner IP Header (IP(0) I(1)Tos(0)Ttl(0)Pr(0)IPx(0)||Ext Hdr ||
     *    || Ip2(0)I2(0)Tos2(0)Ttl2(0)Pr2(0)Ipx2(0)NBO2(0)RND2(0)) 
     *    || Ip-ID | Tss | R (1) P(1) PT(7) | Data 
     *    || *********************************************** ||
     *    || time-to-live (8) || *********************************************** ||
     *    || 
     * </pre>
     * 
     * @param root
     *            The field to add TimeToLiveHopLimit
     * @param data
     *            The data to perform the dissection on.
     * @param ttlField
     *            {@link Field}
     */
    private static void addTimeToLiveHopLimit(final Field root, final IDataInfo data, final Field ttlField) {
        /*
         * TTL is TimeToLive then the single field timetolive will be dissect.
         * The field ttl is first decided if it is 1 then the dissect starts.
         */
        if ((int) ttlField.getValue(int.class) == 1) {
            /*
             * The field TIME_TO_LIVE_HOP_LIMIT with name timeToLive/hopLimit.
             */
            root.addChild(data.createField(TIME_TO_LIVE_HOP_LIMIT, FieldTypeRegistry.U8));
        }
    }
}
