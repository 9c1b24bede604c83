/*
 * Dissects a common-channel Iub data frame into a field tree. It reads a fixed header from the bit
 * stream, then fields specific to FACH or RACH, then transport blocks. The number and size of
 * those blocks come from IubConstants tables, keyed by RAB type index, the maximum bit rate for
 * the direction, and the TFI. On uplink, a CRC indicator byte marks each block OK or NOK. OK
 * blocks go to a new IubMacDissector, and NOK blocks get "Data not reliable" markers. The context
 * must hold "w_rabType" as an integer string and "direction" as "DL" or "UL".
 */
package com.ericsson.jango.protocol.wcdma.iub;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.ArrayList;
import java.util.List;

public class CCHDataFrameDissector extends AbstractDissector {
    /**
     * Chooses the branch, "FACH" or "RACH"; any other value skips both, so numberOfBlocks stays 0
     * and no block is dissected.
     */
    private String bitRate;

    /**
     * Zero means block count and size come from the tables; any other value takes the TFI as the
     * count with fixed 664-bit blocks, and on downlink allows up to 16 blocks.
     */
    private int isMBMS;

    /**
     * Inner key for FACH table lookups, and the rate handed to the MAC dissector for downlink
     * blocks.
     */
    private String maxBitRateDL = null;

    /**
     * Inner key for RACH table lookups, and the rate handed to the MAC dissector for uplink
     * blocks.
     */
    private String maxBitRateUL = null;

    private static final FieldInfo CCH_DATAFRAME_INFO = FieldUtility.createInfo("CCH_Dataframe");

    private static final FieldInfo CRC_INFO = FieldUtility.createInfo("CRC");

    private static final IFieldType CRC_TYPE = FieldUtility.createType(7, false);

    private static final FieldInfo FT_INFO = FieldUtility.createInfo("FT", "string");

    private static final FieldInfo CFN_INFO = FieldUtility.createInfo("CFN", "int");

    private static final IFieldType CFN_TYPE = FieldUtility.createType(8, false);

    private static final FieldInfo TFI_INFO = FieldUtility.createInfo("tfi");

    private static final IFieldType TFI_TYPE = FieldUtility.createType(5, false);

    public CCHDataFrameDissector(String bitRate, int isMBMS, String maxBitRateDL, String maxBitRateUL) {
        this.bitRate = bitRate;
        this.isMBMS = isMBMS;
        this.maxBitRateDL = maxBitRateDL;
        this.maxBitRateUL = maxBitRateUL;
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        String rabIndex = context.get("w_rabType");
        String ULDL = context.get("direction");
        // Integer.valueOf throws NumberFormatException when "w_rabType" is absent or not numeric,
        // so the frame cannot be dissected without it.
        int rabIndex_int = Integer.valueOf(rabIndex);
        int numberOfBlocks = 0;
        int bitSize = 0;
        int tfi = 0;
        int i = 0;

        // create rootField
        Field field = createRootField(data, CCH_DATAFRAME_INFO);

        // RABUserType
        String rabUserType = IubConstants.rbUserType.get(rabIndex);
        // The user type is looked up with the string form of the RAB index, while the block tables
        // below use the parsed int.
        Field rabUserTYPE_field = FieldUtility.createStringField("rabUserType", rabUserType);
        field.addChild(rabUserTYPE_field);

        // parsing real fields
        IFieldType FT_type = FieldUtility.createType(1, false);
        FT_type.setDecoder(new FrameTypeDecoder());
        data.createField(CRC_INFO, CRC_TYPE);
        data.createField(FT_INFO, FT_type);
        Field CFN = data.createField(CFN_INFO, CFN_TYPE);
        // Skips ahead before the 5-bit TFI; the TFI read next indexes every block-count lookup
        // below.
        data.movePosition(3);
        Field tfi_field = data.createField(TFI_INFO, TFI_TYPE);
        tfi = (Integer) tfi_field.getValue(int.class);

        // Becomes 1 only when a block count was actually found (table hit or MBMS); it is reported
        // as the "tfiOK" child.
        int tfiOK = 0;

        // Thirteen defaults, each with two spaces to match the comparison further down exactly;
        // downlink frames carry no CRCi, so their blocks keep these and are treated as OK.
        String[] tbOK = { "CRC  OK", "CRC  OK", "CRC  OK", "CRC  OK", "CRC  OK", "CRC  OK", "CRC  OK", "CRC  OK",
                "CRC  OK", "CRC  OK", "CRC  OK", "CRC  OK", "CRC  OK" };

        Field transmitPowerLevel_field = null;
        Field propagationDelay_field = null;
        Field rxTimingDeviation_field = null;
        Field receivedSynchULTimingDeviation_field = null;

        List<Field> TB_list = null;
        Field CRCi_field = null;
        Field IEFlags_field = null;
        Field cellPortionID_field = null;

        if (bitRate.equals("FACH")) {
            // transmitPowerLevel
            FieldInfo transmitPowerLevel_info = FieldUtility.createInfo("transmitPowerLevel");
            IFieldType transmitPowerLevel_type = FieldUtility.createType(8, false);
            transmitPowerLevel_field = data.createField(transmitPowerLevel_info, transmitPowerLevel_type);

            if (isMBMS == 0) {

                // numberOfBlocks = table[rab][maxBitRateDL][tfi] only when all three levels exist
                // and tfi is inside the array; e.g. with an array of length 3 and tfi 3 the count
                // is 0 and tfiOK stays 0.
                if (IubConstants.numberOfBlocks.get(rabIndex_int) != null) {
                    if (IubConstants.numberOfBlocks.get(rabIndex_int).get(maxBitRateDL) != null) {
                        if (IubConstants.numberOfBlocks.get(rabIndex_int).get(maxBitRateDL).length > tfi) {
                            numberOfBlocks = IubConstants.numberOfBlocks.get(rabIndex_int).get(maxBitRateDL)[tfi];
                            tfiOK = 1;
                        } else {
                            numberOfBlocks = 0;
                        }
                    } else {
                        numberOfBlocks = 0;
                    }
                } else {
                    numberOfBlocks = 0;
                }

                if (IubConstants.blockSize.get(rabIndex_int) != null) {
                    if (IubConstants.blockSize.get(rabIndex_int).get(maxBitRateDL) != null) {
                        // Block sizes are stored as strings, so a non-numeric entry makes parseInt
                        // throw.
                        bitSize = Integer.parseInt(IubConstants.blockSize.get(rabIndex_int).get(maxBitRateDL));
                    } else {
                        bitSize = 0;
                    }
                } else {
                    bitSize = 0;
                }

            } else {
                // For MBMS the TFI value itself is the block count, e.g. tfi 4 gives four 664-bit
                // blocks.
                numberOfBlocks = tfi;
                tfiOK = 1;
                bitSize = 664;
            }

        } else if (bitRate.equals("RACH")) {
            // propagationDelay
            FieldInfo propagationDelay_info = FieldUtility.createInfo("propagationDelay");
            IFieldType propagationDelay_type = FieldUtility.createType(8, false);
            // rxTimingDeviation
            FieldInfo rxTimingDeviation_info = FieldUtility.createInfo("rxTimingDeviation");
            IFieldType rxTimingDeviation_type = FieldUtility.createType(8, false);
            // receivedSynchULTimingDeviation
            FieldInfo receivedSynchULTimingDeviation_info = FieldUtility.createInfo("receivedSynchULTimingDeviation");
            IFieldType receivedSynchULTimingDeviation_type = FieldUtility.createType(8, false);

            // The three 8-bit RACH fields are read in this order, straight after the header.
            propagationDelay_field = data.createField(propagationDelay_info, propagationDelay_type);
            rxTimingDeviation_field = data.createField(rxTimingDeviation_info, rxTimingDeviation_type);
            receivedSynchULTimingDeviation_field = data.createField(receivedSynchULTimingDeviation_info,
                    receivedSynchULTimingDeviation_type);

            if (IubConstants.numberOfBlocks.get(rabIndex_int) != null) {
                if (IubConstants.numberOfBlocks.get(rabIndex_int).get(maxBitRateUL) != null) {
                    if (IubConstants.numberOfBlocks.get(rabIndex_int).get(maxBitRateUL).length > tfi) {
                        numberOfBlocks = IubConstants.numberOfBlocks.get(rabIndex_int).get(maxBitRateUL)[tfi];
                        tfiOK = 1;
                    } else {
                        numberOfBlocks = 0;
                    }
                } else {
                    numberOfBlocks = 0;
                }
            } else {
                numberOfBlocks = 0;
            }
            // RACH block size depends only on the TFI: 0 gives 168 bits, 1 gives 360; any other
            // TFI leaves bitSize 0.
            if (tfi == 0) {
                bitSize = 168;
            } else if (tfi == 1) {
                bitSize = 360;
            }
        }

        TB_list = new ArrayList<Field>();
        if (ULDL.equals("DL")) {
            if (isMBMS == 0) {
                // TB1-TB2
                for (i = 0; i < (numberOfBlocks > 2 ? 2 : numberOfBlocks); i++) {
                    FieldInfo TB_i_info = FieldUtility.createInfo("TB" + String.valueOf(i + 1));
                    IFieldType TB_i_type = FieldUtility.createType((bitSize > data.getRemainingLength()) ? data
                            .getRemainingLength() : bitSize, false);
                    TB_list.add(data.createField(TB_i_info, TB_i_type));
                }
            } else {
                // TB
                for (i = 0; i < (numberOfBlocks > 16 ? 16 : numberOfBlocks); i++) {
                    FieldInfo TB_i_info = FieldUtility.createInfo("TB" + String.valueOf(i + 1));
                    IFieldType TB_i_type = FieldUtility.createType((bitSize > data.getRemainingLength()) ? data
                            .getRemainingLength() : bitSize, false);
                    TB_list.add(data.createField(TB_i_info, TB_i_type));
                }
            }
        } else if (ULDL.equals("UL")) {

            // considering today UL, we have only one TB
            if (numberOfBlocks > 0) {
                FieldInfo TB_1_info = FieldUtility.createInfo("TB1");
                IFieldType TB_1_type = FieldUtility.createType((bitSize > data.getRemainingLength()) ? data
                        .getRemainingLength() : bitSize, false);
                TB_list.add(data.createField(TB_1_info, TB_1_type));
            }

            // CRCi is read only when a full octet remains; otherwise it stays null and no
            // per-block CRC status is derived.
            if (data.getRemainingLength() >= 8) {// CRCi
                FieldInfo CRCi_info = FieldUtility.createInfo("CRCi");
                IFieldType CRCi_type = FieldUtility.createType(8, false);
                CRCi_field = data.createField(CRCi_info, CRCi_type);
            }

            // IEFlags and cellPortionID are read as a pair, and only when at least 16 bits remain.
            if (data.getRemainingLength() >= 16) {// IEFlags and cellPortionID
                // IEFlags
                FieldInfo IEFlags_info = FieldUtility.createInfo("IEFlags");
                IFieldType IEFlags_type = FieldUtility.createType(8, false);
                // cellPortionID
                FieldInfo cellPortionID_info = FieldUtility.createInfo("cellPortionID");
                IFieldType cellPortionID_type = FieldUtility.createType(8, false);

                IEFlags_field = data.createField(IEFlags_info, IEFlags_type);
                cellPortionID_field = data.createField(cellPortionID_info, cellPortionID_type);
            }

        }

        // Children are attached in this order: CFN, tfi, tfiOK, then each block with its status
        // and MAC output, cellPortionID, and CRCi last.
        field.addChild(CFN);
        if (tfi_field != null) {
            field.addChild(tfi_field);
        }

        field.addChild(FieldUtility.createStringField("tfiOK", String.valueOf(tfiOK)));

        // Replaces the 13 downlink defaults with one status slot per block, filled from the
        // indicator bits below.
        if (ULDL.equals("UL") && CRCi_field != null) {
            byte[] CRCi_bytes = CRCi_field.getBytes();
            if (numberOfBlocks > 0) {
                tbOK = new String[numberOfBlocks];
            }

            if (numberOfBlocks > 0) {
                for (i = 0; i < numberOfBlocks; i++) {

                    // one CRC indicator bit per TB, most significant bit first
                    if (i < 8) {
                        // Example with CRCi 0x40 and two blocks: TB1 sees bit 7 clear, so it is
                        // OK; after the shift the byte is 0x80, so TB2 is NOK.
                        if ((CRCi_bytes[0] & 0x80) == 128) {
                            tbOK[i] = "CRC NOK";
                        } else {
                            tbOK[i] = "CRC  OK";
                        }
                        // Shifting left moves the next TB's indicator into bit 7, so TB1 reads the
                        // top bit of byte 0, TB8 the lowest, and TB9 onward read byte 1. The shift
                        // works on the copy that getBytes returned, not on the CRCi field.
                        CRCi_bytes[0] = (byte) (CRCi_bytes[0] << 1);
                    } else {
                        if ((CRCi_bytes[1] & 0x80) == 128) {
                            tbOK[i] = "CRC NOK";
                        } else {
                            tbOK[i] = "CRC  OK";
                        }
                        CRCi_bytes[1] = (byte) (CRCi_bytes[1] << 1);
                    }
                }
            }
        }

        if (numberOfBlocks > 0) {
            // Bounded by both the count and the blocks actually read: uplink with numberOfBlocks 3
            // still handles only TB1.
            for (i = 0; i < numberOfBlocks && i < TB_list.size(); i++) {
                if (TB_list.get(i) != null) {
                    field.addChild(TB_list.get(i));
                    // On downlink tbOK has 13 entries, so MBMS blocks 14 to 16 are attached with
                    // no status and no MAC dissection.
                    if (i < tbOK.length && tbOK[i] != null) {
                        field.addChild(FieldUtility.createStringField("tbOK" + String.valueOf(i + 1), tbOK[i]));
                        if (tbOK[i].equals("CRC  OK")) {
                            // A fresh IubMacDissector is built per block, given the bit rate for
                            // the frame's direction. It receives a data view created from that
                            // block's field rather than the whole frame.
                            IDissector dissector = null;
                            if (ULDL.equals("DL")) {
                                dissector = new IubMacDissector(rabIndex, "CCH", maxBitRateDL, -1);
                            } else {
                                dissector = new IubMacDissector(rabIndex, "CCH", maxBitRateUL, -1);
                            }
                            dissector.dissect(layer, field, context, data.create(TB_list.get(i)));
                        } else if (tbOK[i].equals("CRC NOK")) {
                            // Failed blocks get these two markers instead of MAC and RLC parsing.
                            field.addChild(FieldUtility.createStringField("MAC", "Data not reliable"));
                            field.addChild(FieldUtility.createStringField("RLC", "Data not reliable"));
                        }
                    }
                }
            }
        }

        if (cellPortionID_field != null) {
            field.addChild(cellPortionID_field);
        }

        // CRCi is attached last for every uplink frame, after cellPortionID.
        if (ULDL.equals("UL")) {
            field.addChild(CRCi_field);
        }

        // Returns the root field that holds all the children added above.
        return field;
    }
}
