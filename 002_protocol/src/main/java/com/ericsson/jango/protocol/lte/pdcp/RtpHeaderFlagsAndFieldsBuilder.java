package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * 
 * This class construct the RTP Header Flags and Fields.
 * 
 */
public class RtpHeaderFlagsAndFieldsBuilder {

    /**
     * The information of a field named <i>r (1) P (1)</i>.
     */
    private static final FieldInfo FIELD_R_P = FieldUtility.createInfo("rtpPaddingBit", "int");

    /**
     * The information of a field named <i>payloadType</i>.
     */
    private static final FieldInfo PT_FIELD = FieldUtility.createInfo("payloadType", "string");

    /**
     * The information of a field named <i>tsStride</i>.
     */
    private static final FieldInfo FIELD_TS_STRIDE = FieldUtility.createInfo("tsStride", "int");

    /**
     * The information of a field named <i>timeStride</i>.
     */
    private static final FieldInfo FIELD_TIME_STRIDE = FieldUtility.createInfo("timeStride", "int");

    /**
     * The type of <i>payloadType</i>.
     */
    private static final IFieldType PT_TYPE = FieldUtility.createType(7, false);
    static {
        // The decoder is set once, while the class is loading, on the shared PT_TYPE, so every
        // payloadType field uses it.
        PT_TYPE.setDecoder(new PtTypesDecoder());
    }

    /**
     * Constant string with value "csrc".
     */
    private static final String CSRC = "csrc";

    /**
     * This class should not be instantiated.
     */
    private RtpHeaderFlagsAndFieldsBuilder() {
    }

    /**
     * Adds the time stride field if the tis flag is 1.
     * 
     * @param tisField
     *            The flag time stride is then decided if parsed or not.
     * @param rtpHeaderFlagsAndFields
     *            The root field the tis field will be added to.
     * @param data
     *            The data to do the dissection on.
     */
    public static void addTisField(final IDataInfo data, final Field rtpHeaderFlagsAndFields, final Field tisField) {
        // As in the ts stride, the first byte is only peeked; calculateFieldLength derives the
        // width and createField reads the whole field.
        if ((int) tisField.getValue(int.class) == 1) {

            final int firstByte = (int) data.peekUInt(0, 8);
            final int fieldTisLength = PdcpDissectorHelper.calculateFieldLength(data, firstByte);
            final IFieldType tisFieldType = FieldUtility.createType(fieldTisLength, false);
            rtpHeaderFlagsAndFields.addChild(data.createField(FIELD_TIME_STRIDE, tisFieldType));
        }
    }

    /**
     * In the method we check if the tss flag is 1 or 0. If the flag is 1 then
     * we do the dissection and add the ts stride to the
     * rtpHeaderFlagsAndFields field.<br/>
     * <p>
     * The bytes to do the dissection on is the data parameter.
     * 
     * @param tssField
     *            This is the flag field for tss.
     * @param rtpHeaderFlagsAndFields
     *            This is the {@link Field} for rtpHeaderFlagsandFields.
     * @param data
     *            This is the bytes that do the dissection on.
     */
    public static void addTssField(final IDataInfo data, final Field rtpHeaderFlagsAndFields, final Field tssField) {
        if ((int) tssField.getValue(int.class) == 1) {
            final int firstByte = (int) data.peekUInt(0, 8);
            final int fieldTssLength = PdcpDissectorHelper.calculateFieldLength(data, firstByte);
            final IFieldType tssFieldType = FieldUtility.createType(fieldTssLength, false);
            rtpHeaderFlagsAndFields.addChild(data.createField(FIELD_TS_STRIDE, tssFieldType));
        }
    }

    /**
     * This method checks the flag in the csrcField; if it is 1 the csrc list
     * in the next bytes is dissected according to its encoding type and added
     * to the root field.
     * 
     * @param csrcField
     *            The field containing the csrc flag.
     * @param data
     *            The bytes to do the dissection on.
     * @param rtpHeaderFlagsAndFields
     *            The root field the csrc list will be added to.
     */
    public static void addCsrcField(final IDataInfo data, final Field rtpHeaderFlagsAndFields, final Field csrcField) {
        if ((int) csrcField.getValue(int.class) == 1) {
            /*
             * Read the encoding type of the csrc list.
             */
            final byte[] csrcBytes = new byte[1];
            // Only bytes[0] is used as the encoding type; a negative byte value reaches default
            // and adds no csrc list.
            data.get(csrcBytes, data.getCurrentPosition(), 2);
            final int etCsrc = csrcBytes[0];
            /*
             * Dissect the csrc list depending on its encoding type.
             */
            switch (etCsrc) {
            case 0:
                PdcpDissectorHelper.encodingType0(data, rtpHeaderFlagsAndFields, CSRC);
                break;
            case 1:
                PdcpDissectorHelper.encodingType1(data, rtpHeaderFlagsAndFields, CSRC);
                break;
            case 2:
                PdcpDissectorHelper.encodingType2(data, rtpHeaderFlagsAndFields, CSRC);
                break;
            case 3:
                PdcpDissectorHelper.encodingType3(data, rtpHeaderFlagsAndFields, CSRC);
                break;
            default:
                break;
            }
        }
    }

    /**
     * Create and add the Fields <i>r (1) P (1)</i> and <i>payloadType</i>. This
     * data are according to the parameter <i>rPtField<i> decided if will be
     * added.
     * 
     * @param data
     *            The bytes to perform the dissection.
     * @param rtpHeaderFlagsAndFields
     *            The field that the methods will add the child.
     * @param rPtField
     *            The value of this field is checking to proceed or not.
     */
    public static void addRptField(final IDataInfo data, final Field rtpHeaderFlagsAndFields, final Field rPtField) {
        // The rtpPaddingBit U1 is read before the 7-bit payloadType, so together they take one
        // byte.
        if (((int) rPtField.getValue(int.class)) == 1) {

            /*
             * Create and add the field <i>r (1) P (1)</i>.
             */

            rtpHeaderFlagsAndFields.addChild(data.createField(FIELD_R_P, FieldTypeRegistry.U1));
            /*
             * And create and add the field <i>payloadType</i>.
             */
            rtpHeaderFlagsAndFields.addChild(data.createField(PT_FIELD, PT_TYPE));
        }
    }
}
