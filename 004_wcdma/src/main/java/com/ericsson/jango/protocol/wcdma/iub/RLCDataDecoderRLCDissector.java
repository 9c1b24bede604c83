/*
 * Dissects an RLC PDU into a field tree, with the layout chosen by a mode string given at
 * construction. dissect returns an empty root when fewer than 16 units remain; otherwise it reads
 * a 7-bit LSN for "UM", one binary field for "TM", or hands "AM" to dissectRLCAM. dissectRLCAM
 * uses the first bit to tell data PDUs (LSN, polling bit, HE, payload) from control PDUs, whose
 * 3-bit type is followed by super-fields parsed by dissectSuFi. All three methods share the
 * IDataInfo cursor: createField consumes the bits it covers, while get only peeks, so each peek is
 * followed by an explicit movePosition.
 */
package com.ericsson.jango.protocol.wcdma.iub;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.mac.RLCPduTypeDecoder;
import com.ericsson.jango.protocol.wcdma.mac.RLCSuFiDecoder;

public class RLCDataDecoderRLCDissector extends AbstractDissector {

    private final static FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("RLCMessage");
    /**
     * Compared against "UM", "AM" and "TM"; any other value leaves the root field without
     * children.
     */
    private String rlcmode;
    /**
     * Appended to the root field name, so index 2 gives "RLC_Message2".
     */
    private int RlcDataIndex;

    public RLCDataDecoderRLCDissector(final String RLCMode, final int RlcDataIndex) {
        rlcmode = RLCMode;
        this.RlcDataIndex = RlcDataIndex;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Field dissect(
        final Layer layer,
        final Field parent,
        final MessageContext context,
        final IDataInfo data) {

        FieldInfo name = FieldUtility.createInfo("RLC_Message" + RlcDataIndex);
        Field rootField = createRootField(data, name);

        // Under 16 remaining units, no header is parsed and the bare root is returned.
        if (data.getRemainingLength() < 16) {
            return rootField;
        }
        if (rlcmode.equals("UM")) {

            final FieldInfo UM_LSN_INFO = FieldUtility.createInfo("UM Data PDU, LSN", "int");
            final IFieldType UM_LSN_TYPE = FieldUtility.createType(7, false);
            rootField.addChild(data.createField(UM_LSN_INFO, UM_LSN_TYPE)); //UM LSN

            // Steps over the single bit after the 7-bit LSN without making a field for it, so the
            // header spans 8 bits.
            data.movePosition(1);
        }
        else if (rlcmode.equals("AM")) {
            rootField = dissectRLCAM(layer, rootField, context, data);
        }
        else if (rlcmode.equals("TM")) {

            final FieldInfo TM_INFO = FieldUtility.createInfo("Data PDU", "binary");
            // Uses the full data length, not the remaining length, as the field size.
            final IFieldType TM_TYPE = FieldUtility.createType(data.getLength(), false);
            rootField.addChild(data.createField(TM_INFO, TM_TYPE));
        }

        return rootField;
    }

    /**
     * Parses an AM PDU starting from the first bit of the data, and returns the same root it was
     * given after adding children.
     */
    public Field dissectRLCAM(
        final Layer layer,
        Field rootField,
        final MessageContext context,
        final IDataInfo data) {

        final FieldInfo Data_INFO = FieldUtility.createInfo("Data", "binary");
        final IFieldType Data_TYPE = FieldUtility.createType(data.getLength(), false);
        // Building the payload field consumes the whole length, so the cursor must be rewound
        // before the header bits can be read.
        final Field dataField = data.createField(Data_INFO, Data_TYPE);

        data.movePosition(-data.getLength());
        final byte[] datapdu = new byte[1];
        // Peeks the first bit; 1 selects the data PDU branch, anything else the control PDU
        // branch.
        data.get(datapdu, data.getCurrentPosition(), 1);
        data.movePosition(1);

        if (datapdu[0] == 1) {
            final FieldInfo AM_LSN_INFO = FieldUtility.createInfo("AM Data PDU, LSN", "int");
            final IFieldType AM_LSN_TYPE = FieldUtility.createType(12, false);
            // The 12-bit LSN follows the first bit, so the polling bit read next sits 13 bits into
            // the PDU.
            rootField.addChild(data.createField(AM_LSN_INFO, AM_LSN_TYPE));//AM Data PDU
            final byte[] pollingbit = new byte[1];
            data.get(pollingbit, data.getCurrentPosition(), 1);
            data.movePosition(1);
            // Both branches read the same 2-bit HE field and differ only in the label, which
            // records the polling bit.
            if (pollingbit[0] == 1) {
                final FieldInfo HE_INFO = FieldUtility.createInfo("P HE", "int");
                final IFieldType HE_TYPE = FieldUtility.createType(2, false);
                rootField.addChild(data.createField(HE_INFO, HE_TYPE));//HE
            }
            else {
                final FieldInfo HE_INFO = FieldUtility.createInfo("HE", "int");
                final IFieldType HE_TYPE = FieldUtility.createType(2, false);
                rootField.addChild(data.createField(HE_INFO, HE_TYPE));//HE
            }

            // The payload field built before the rewind is attached last, so it covers the whole
            // PDU, header bits included.
            rootField.addChild(dataField);

        }
        else {
            final byte[] pdutype = new byte[1];
            // Peeks the 3-bit PDU type without moving; the field created below is what consumes
            // those bits.
            data.get(pdutype, data.getCurrentPosition(), 3);
            // Types 0 to 2 are shown through RLCPduTypeDecoder; larger values are kept as a plain
            // int labelled invalid.
            if (pdutype[0] <= (byte) 2) {
                final FieldInfo RLCPDUTYPE_INFO = FieldUtility.createInfo("Control PDU,PDU Type", "string");
                final IFieldType RLCPDUTYPE_TYPE = FieldUtility.createType(3, false);
                RLCPDUTYPE_TYPE.setDecoder(new RLCPduTypeDecoder());
                rootField.addChild(data.createField(RLCPDUTYPE_INFO, RLCPDUTYPE_TYPE));
            }
            else {
                final FieldInfo RLCPDUTYPE_INFO = FieldUtility.createInfo("Control PDU,Invalid PDU Type", "int");
                final IFieldType RLCPDUTYPE_TYPE = FieldUtility.createType(3, false);
                rootField.addChild(data.createField(RLCPDUTYPE_INFO, RLCPDUTYPE_TYPE));
            }
            if (data.getRemainingLength() > 0) {
                dissectSuFi(layer, rootField, context, data);
            }
        }

        return rootField;
    }

    /**
     * Reads 4-bit super-field types in a loop until fewer than 4 bits remain or a type 0 is met.
     * Each case consumes that type's bits and attaches a field whose decoder holds the readable
     * text.
     */
    public Field dissectSuFi(
        final Layer layer,
        Field rootField,
        final MessageContext context,
        final IDataInfo data) {

        while (data.getRemainingLength() >= 4) {
            final byte[] sufi = new byte[1];
            data.get(sufi, data.getCurrentPosition(), 4);
            data.movePosition(4);

            FieldInfo SUFI_INFO = FieldUtility.createInfo("SuFi", "string");
            Field tmp1 = null;
            IFieldType SUFI_TYPE = null;

            int listlength = 0;

            switch (sufi[0]) {

                case (byte) 4:
                    SUFI_TYPE = FieldUtility.createType(4, false);
                    tmp1 = data.createField(SUFI_INFO, SUFI_TYPE);
                    // A 4-bit length L gives (L+1)*8 bitmap bits, so L=1 means 16 bits.
                    int bitmaplength = ((int) tmp1.getValue(int.class) + 1) * 2 * 4;//in bits

                    SUFI_TYPE = FieldUtility.createType(12, false);
                    tmp1 = data.createField(SUFI_INFO, SUFI_TYPE);

                    // The 12-bit FSN is the sequence number of the first bitmap bit.
                    int FSN = (int) tmp1.getValue(int.class);
                    String bitmapstr = "";

                    for (int i = 0; i < bitmaplength; i++) {
                        final byte[] ok = new byte[1];
                        data.get(ok, data.getCurrentPosition(), 1);
                        data.movePosition(1);

                        // Numbers wrap at 4096, so an FSN of 4095 labels bits (4095) and then (0).
                        bitmapstr = bitmapstr + "(" + Integer.toString((FSN++) % 4096) + ")";
                        bitmapstr = bitmapstr + (ok[0] == 1 ? "OK" : "NOK");
                    }
                    // The text is carried by the FSN field's decoder, and that FSN field is the
                    // one added to the root.
                    SUFI_TYPE.setDecoder(new RLCSuFiDecoder(4, bitmapstr));
                    rootField.addChild(tmp1);
                    break;

                case (byte) 3:
                    SUFI_TYPE = FieldUtility.createType(4, false);
                    tmp1 = data.createField(SUFI_INFO, SUFI_TYPE);
                    listlength = (int) tmp1.getValue(int.class);
                    // A count of 0 only sets the decoder text; no field is added to the root for
                    // this super-field.
                    if (listlength == 0) {
                        SUFI_TYPE.setDecoder(new RLCSuFiDecoder(3, "(Unknown list length)"));
                    }
                    else {
                        String list = "";
                        // Each pair is a 12-bit SN and a 4-bit L and covers SN to SN+L, so SN 10
                        // with L 2 adds (10)(11)(12).
                        for (int i = 1; i <= listlength; i++) {
                            SUFI_TYPE = FieldUtility.createType(12, false);
                            tmp1 = data.createField(SUFI_INFO, SUFI_TYPE);
                            final byte[] L = new byte[1];
                            data.get(L, data.getCurrentPosition(), 4);
                            data.movePosition(4);
                            for (int j = 0; j <= L[0]; j++) {
                                list =
                                    list + "(" + Integer.toString((int) tmp1.getValue(int.class) + j) + ")";
                            }
                        }

                        // Only the last SN field is attached, and its decoder carries the text for
                        // every pair.
                        SUFI_TYPE.setDecoder(new RLCSuFiDecoder(3, list));
                        rootField.addChild(tmp1);
                    }
                    break;

                case (byte) 1:
                case (byte) 2:
                    SUFI_TYPE = FieldUtility.createType(12, false);
                    tmp1 = data.createField(SUFI_INFO, SUFI_TYPE);
                    SUFI_TYPE.setDecoder(new RLCSuFiDecoder(sufi[0], Integer
                        .toString((int) tmp1.getValue(int.class))));
                    rootField.addChild(tmp1);
                    break;

                case (byte) 0:
                    SUFI_TYPE = FieldUtility.createType(0, false);
                    tmp1 = data.createField(SUFI_INFO, SUFI_TYPE);
                    SUFI_TYPE.setDecoder(new RLCSuFiDecoder(sufi[0], null));
                    rootField.addChild(tmp1);
                    // Type 0 ends parsing at once, even if bits remain.
                    return rootField;

                case (byte) 5:
                    SUFI_TYPE = FieldUtility.createType(4, false);
                    tmp1 = data.createField(SUFI_INFO, SUFI_TYPE);

                    listlength = (int) tmp1.getValue(int.class);

                    SUFI_TYPE = FieldUtility.createType(12, false);
                    tmp1 = data.createField(SUFI_INFO, SUFI_TYPE);
                    // The 4-bit count is the number of 4-bit codewords that follow this 12-bit SN.
                    int firstSN = (int) tmp1.getValue(int.class);
                    String cwprint = "";
                    int index = 0;
                    Field CW = null;
                    for (int i = 0; i < listlength; i++) {

                        final byte[] cw = new byte[1];
                        data.get(cw, data.getCurrentPosition(), 4);
                        data.movePosition(4);
                        // index counts codewords read since the last number boundary or burst
                        // indicator.
                        index = index + 1;
                        if (cw[0] == 1) {
                            cwprint = cwprint + "Burst indicator";
                            index = 0;
                            continue;
                        }

                        // An odd codeword other than 1 ends a number; stepping back 4*index bits
                        // and reading them as one field joins the codewords. For example,
                        // codewords 2 then 3 give index 2, so one 8-bit field covers both and the
                        // cursor ends where it was.
                        if (cw[0] % 2 != 0)//Last burst has to be identified
                        {
                            data.movePosition(-4 * index);
                            SUFI_TYPE = FieldUtility.createType(4 * index, false);
                            CW = data.createField(SUFI_INFO, SUFI_TYPE);
                            cwprint = cwprint + "(" + Integer.toString((int) CW.getValue(int.class)) + ")";
                            index = 0;
                        }

                    }
                    SUFI_TYPE.setDecoder(new RLCSuFiDecoder(5, cwprint));
                    // Only the field of the last completed number is attached, with the decoder
                    // holding every number read.
                    rootField.addChild(CW);
                    break;

                case (byte) 6:
                    SUFI_TYPE = FieldUtility.createType(4, false);
                    tmp1 = data.createField(SUFI_INFO, SUFI_TYPE);
                    int mrwLength = (int) tmp1.getValue(int.class);
                    String mrwprint = "";
                    Field SNMrw = null;
                    if (mrwLength == 0) {
                        // A length of 0 is handled as one 12-bit SN.
                        mrwLength = 1;
                    }
                    for (int i = 0; i < mrwLength; i++) {
                        SUFI_TYPE = FieldUtility.createType(12, false);
                        SNMrw = data.createField(SUFI_INFO, SUFI_TYPE);
                        final String mrw = Integer.toString((int) SNMrw.getValue(int.class));
                        mrwprint = mrwprint + "(" + mrw + ")";
                    }
                    SUFI_TYPE.setDecoder(new RLCSuFiDecoder(6, mrwprint));
                    rootField.addChild(SNMrw);
                    // The trailing 4 reserved bits are consumed so the next type is read at the
                    // right place, but they are not attached.
                    SUFI_TYPE = FieldUtility.createType(4, false);//Reserved
                    tmp1 = data.createField(SUFI_INFO, SUFI_TYPE);
                    tmp1.getValue(int.class);
                    break;

                case (byte) 7:
                    SUFI_TYPE = FieldUtility.createType(4, false);
                    // The 4-bit value is read and not attached; only the following 12-bit field is
                    // added, and its decoder has type 7 and no text.
                    Field fieldmrw = data.createField(SUFI_INFO, SUFI_TYPE);
                    final int mrw = (int) fieldmrw.getValue(int.class);
                    SUFI_TYPE = FieldUtility.createType(12, false);
                    Field fieldsnck = data.createField(SUFI_INFO, SUFI_TYPE);
                    int snck = (int) fieldsnck.getValue(int.class);
                    SUFI_TYPE.setDecoder(new RLCSuFiDecoder(7, null));
                    rootField.addChild(fieldsnck);
                    break;

                case (byte) 8:
                    final String pollsn = "POLL SN ";
                    SUFI_TYPE = FieldUtility.createType(12, false);
                    final Field psn = data.createField(SUFI_INFO, SUFI_TYPE);
                    // The decoder text combines the prefix with the 12-bit value, giving for
                    // example "POLL SN 37".
                    SUFI_TYPE.setDecoder(new RLCSuFiDecoder(8, pollsn
                        + Integer.toString((int) psn.getValue(int.class))));
                    rootField.addChild(psn);
                    break;

                default:
                    // Unlisted types take no bits beyond their 4-bit type and do not stop the
                    // loop.
                    SUFI_TYPE = FieldUtility.createType(0, false);
                    SUFI_TYPE.setDecoder(new RLCSuFiDecoder(sufi[0], null));
                    rootField.addChild(data.createField(SUFI_INFO, SUFI_TYPE));
            }

        }

        return rootField;

    }
}
