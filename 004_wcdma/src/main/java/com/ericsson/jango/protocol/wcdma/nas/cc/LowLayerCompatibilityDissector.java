/*
 * Decodes the low layer compatibility element. A TLV dissector finds the element, then
 * dissectInternal walks its value bit by bit in wire order and adds one named child per sub-field
 * under a single root field. Most octets open with an extension bit that is read but not added to
 * the tree. A value other than 1 lets the next optional octet of the same group be read, so each
 * group is a chain that stops at the first extension bit of 1 or when the value runs out. The
 * layer 2 and layer 3 groups start whenever data remains after the layer 1 group, and most
 * sub-fields get a decoder on their type that turns raw bits into text.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Keeps no per-message state in fields: everything read from a message lives in local variables of
 * dissectInternal, and the two instance fields are set once in a constructor.
 */
public class LowLayerCompatibilityDissector extends AbstractDissector {

    /**
     * Names both the element found by the TLV dissector and the root built in dissectInternal, so
     * the two carry the same name.
     */
    private final FieldInfo LOWER_CAPABILITY_INFO;

    /**
     * Built per instance because it needs this instance's field info; it yields the element whose
     * value dissectInternal decodes.
     */
    private final IDissector TLV_DISSECTOR;

    /**
     * Paired with the 1-bit EXT_TYPE for every extension bit. Those reads only move the position
     * and keep the int value; their Field is never added to the root.
     */
    private static final FieldInfo EXT_INFO = FieldUtility.createInfo(
            "ext", "int");

    private static final IFieldType EXT_TYPE = FieldUtility.createType(1, false);

    private static final FieldInfo CODING_STANDARD_INFO = FieldUtility.createInfo(
            "codingStandard", "string");

    private static final FieldInfo INFO_TRANSFER_CAP_INFO = FieldUtility.createInfo(
            "infomationTransferCapability", "string");

    private static final FieldInfo NEGOTIATION_INDICATOR_INFO = FieldUtility
            .createInfo("negotiationIndicator", "string");

    private static final FieldInfo TRANSER_MODE_INFO = FieldUtility.createInfo(
            "transferMode", "string");

    private static final FieldInfo INFOMATION_TRANSFER_RATE_INFO = FieldUtility
            .createInfo("informationTransferRate", "string");

    /**
     * The identity infos are created without a type string, and their types get no decoder.
     */
    private static final FieldInfo LAYER1_ID_INFO = FieldUtility.createInfo(
            "layer1Identity");

    private static final FieldInfo USER_INFOMATION_LAYER1_PROTOCOL_INFO = FieldUtility
            .createInfo("userInformationLayer1Protocol", "string");

    private static final FieldInfo LAYER2_ID_INFO = FieldUtility.createInfo(
            "layer2Identity");

    private static final FieldInfo USER_SPEC_LAYER2_PRO_INFO = FieldUtility
            .createInfo("userSpecifiedLayer2ProtocolInfo");

    /**
     * 7 bits is the rest of an octet after its extension bit; the window size type has the same
     * width.
     */
    private static final IFieldType USER_SPEC_LAYER2_PRO_TYPE = FieldUtility
            .createType(7, false);

    private static final FieldInfo WINDOW_SIZE_INFO = FieldUtility.createInfo(
            "windowSize", "int");

    private static final IFieldType WINDOW_SIZE_TYPE = FieldUtility.createType(7,
            false);

    private static final FieldInfo LAYER3_ID_INFO = FieldUtility.createInfo(
            "layer3Identity");

    private static final FieldInfo USER_INFOMATION_LAYER3_PROTOCOL_INFO = FieldUtility
            .createInfo("userInformationLayer3Protocol", "string");

    /**
     * Uses the fixed root name LowLayerCompatibility.
     */
    public LowLayerCompatibilityDissector() {
    	LOWER_CAPABILITY_INFO = FieldUtility.createInfo(
        		"LowLayerCompatibility", "string");
    	// The three numbers go to TLVDissector as they are. Both constructors pass the same ones,
    	// so instances differ only in the field name.
    	TLV_DISSECTOR = new TLVDissector(LOWER_CAPABILITY_INFO, 8, 124, 8);
	}
    
    /**
     * Same as the default constructor, but the caller chooses the name of the root field.
     */
    public LowLayerCompatibilityDissector(String name) {
    	LOWER_CAPABILITY_INFO = FieldUtility.createInfo(
        		name, "string");
    	TLV_DISSECTOR = new TLVDissector(LOWER_CAPABILITY_INFO, 8, 124, 8);
	}

    /**
     * Returns null when the TLV dissector finds nothing, and the TLV field when its value is
     * empty. Otherwise it returns the decoded root, which replaces the TLV field rather than
     * sitting under it.
     */
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context,
            IDataInfo data) {
        Field field = TLV_DISSECTOR.dissect(layer, parent, context, data);
        if (field == null) {
            return null;
        }
        // A data view over this field's value; dissectInternal reads only from it, so its
        // hasRemainingData checks mark the end of the element.
        IDataInfo valueData = data.create(field);
        // A zero-length value has no first octet to read, so the TLV field itself is returned.
        if (!valueData.hasRemainingData()) {
            return field;
        }
        return dissectInternal(valueData,context,layer);
    }
    
    /**
     * Reads the value in order. Each createField call consumes its width in bits and movePosition
     * skips bits that are not shown. The call order is the wire layout, so adding, dropping or
     * reordering a read shifts every later field.
     */
    protected Field dissectInternal(IDataInfo value, MessageContext context, Layer layer) {
        // The unlabelled read after the root consumes the first octet's extension bit. Its value
        // decides whether the negotiation indicator octet follows.
        Field root = createRootField(value, LOWER_CAPABILITY_INFO);

        // first octet
        int extValue = (Integer) value.createField(EXT_INFO, EXT_TYPE).getValue(int.class);

        //coding standard + information transfer capability
        IFieldType codingStandard_type = FieldUtility.createType(2, false);
        codingStandard_type.setDecoder(new CodingStandardinLLCDecoder());
        root.addChild(value.createField(CODING_STANDARD_INFO,codingStandard_type));

        // The extension bit, 2 bits and these 5 bits fill the first 8 bits.
        IFieldType ITC_type = FieldUtility.createType(5, false);
        ITC_type.setDecoder(new InformationTransferCapabilityDecoder());
        root.addChild(value.createField(INFO_TRANSFER_CAP_INFO,ITC_type));

        //negotiation indicator 
        if(value.hasRemainingData() && extValue != 1){
            // Read only while the first octet's extension bit is not 1. Its own extension bit is
            // skipped, 1 bit is read and 6 skipped: 1 + 1 + 6 = 8 bits.
            value.movePosition(1);
            IFieldType NI_type = FieldUtility.createType(1, false);
            NI_type.setDecoder(new NegotiationIndicatorDecodeer());
            root.addChild(value.createField(NEGOTIATION_INDICATOR_INFO,NI_type));
            value.movePosition(6);
        }

        // transfer mode + information transfer rate
        value.movePosition(1);
        // The skip above consumes this octet's extension bit without checking it, so the octet is
        // read even when nothing gates it: 1 + 2 + 5 = 8 bits.
        IFieldType TM_type = FieldUtility.createType(2, false);
        TM_type.setDecoder(new TransferModeDecoder());
        root.addChild(value.createField(TRANSER_MODE_INFO,TM_type));

        IFieldType ITR_type = FieldUtility.createType(5, false);
        ITR_type.setDecoder(new InformationTransferRateDecoder());
        // Kept as a Field because its raw int value decides whether the rate multiplier octet
        // follows.
        Field ITR = value.createField(INFOMATION_TRANSFER_RATE_INFO,ITR_type);
        root.addChild(ITR);

        //rate multipler + (+)
        if((Integer)ITR.getValue(int.class)==24){
            // Only a raw transfer rate value of 24 adds this octet: its first bit is skipped and
            // the other 7 hold the multiplier. No extension bit is consulted here.
            value.movePosition(1);
            IFieldType RM_type = FieldUtility.createType(7, false);
            FieldInfo RM_INFO = FieldUtility.createInfo(
                    "rateMultiplier");
            root.addChild(value.createField(RM_INFO,RM_type));

        }


        //(from here back to 3.7.1 layer1 identity + user information layer 1 protocol)
        // layer 1 identity
        int extValue5 = (Integer) value.createField(EXT_INFO, EXT_TYPE).getValue(int.class);

        // The extension bit just read goes into extValue5. Each later layer 1 block both checks
        // and overwrites it, so the chain stops at the first octet whose extension bit is 1. Once
        // one block is skipped, every later layer 1 block is skipped too, because extValue5 and
        // the remaining data stay unchanged.
        IFieldType L1I_type = FieldUtility.createType(2, false);
        root.addChild(value.createField(LAYER1_ID_INFO,L1I_type)); 

        //user information layer 1 protocol

        IFieldType UIL1P_type = FieldUtility.createType(5, false);
        UIL1P_type.setDecoder(new UserInformationLayer1ProtocolDecoder());
        // Kept because its raw value chooses the layout of the octet after the user rate octet.
        Field UIL1P = value.createField(USER_INFOMATION_LAYER1_PROTOCOL_INFO,UIL1P_type); 
        root.addChild(UIL1P);



        //Sync/Async + Negotiation + User Rate
        if(value.hasRemainingData() && extValue5 != 1){
            // Extension, sync/async, negotiation and user rate: 1 + 1 + 1 + 5 = 8 bits.
            extValue5 = (Integer) value.createField(EXT_INFO, EXT_TYPE).getValue(int.class);

            //sync/async
            IFieldType  SA_type= FieldUtility.createType(1, false);
            SA_type.setDecoder(new SynAsynchronousDecoder());
            root.addChild(value.createField(FieldUtility.createInfo("Synch./Asynch", "string"),SA_type));

            //negotiation
            IFieldType Negot_type= FieldUtility.createType(1, false);
            Negot_type.setDecoder(new NegotiationinLLCDecoder());
            root.addChild(value.createField(FieldUtility.createInfo("Negot.", "string"),Negot_type));

            //User Rate
            IFieldType UR_type= FieldUtility.createType(5, false);
            UR_type.setDecoder(new UserRateDecoderinLLC());
            root.addChild(value.createField(FieldUtility.createInfo("userRate", "string"),UR_type));

        }

        // intermediate rate + network independent clock + etc.
        if(value.hasRemainingData() && extValue5!=1){
            // Each branch consumes exactly 7 bits after this extension bit, so the next block
            // starts on an octet boundary. Value 1 reads 2 + 1 + 1 + 1 + 1 = 6 bits and skips 1;
            // value 8 reads six 1-bit fields and skips 1.
            extValue5 = (Integer) value.createField(EXT_INFO, EXT_TYPE).getValue(int.class);

            // The sub-fields depend on the layer 1 protocol value: 1 and 8 have their own layouts,
            // and any other value reads only the extension bit and skips the remaining 7 bits of
            // the octet.
            if((Integer)UIL1P.getValue(int.class) == 1){

                //intermediate rate
                IFieldType IR_type = FieldUtility.createType(2, false);
                IR_type.setDecoder(new IntermediateRateDecoder());
                root.addChild(value.createField(FieldUtility.createInfo("intermediateRate", "string"),IR_type));

                //Network independent clock on Transmission (NIC on Tx) 
                IFieldType NIC_TX_type = FieldUtility.createType(1, false);
                NIC_TX_type.setDecoder(new NIConTransmissionDecoder());
                root.addChild(value.createField(FieldUtility.createInfo("networkIndependentClockonTransmit", "string"),NIC_TX_type));

                //Network independent clock on Reception (NIC on Rx)
                IFieldType NIC_RX_type = FieldUtility.createType(1, false);
                NIC_RX_type.setDecoder(new NIConReceptionDecoder());
                root.addChild(value.createField(FieldUtility.createInfo("networkIndependentClockonReceive", "string"),NIC_RX_type));


                //Flow control on Transmission (Flow Control on Tx) 
                IFieldType flow_TX_type = FieldUtility.createType(1, false);
                flow_TX_type.setDecoder(new FlowControlonTransmissionDecoder());
                root.addChild(value.createField(FieldUtility.createInfo("flowControlonTransmit", "string"),flow_TX_type));

                //Flow control on Reception (Flow Control on Rx)
                IFieldType flow_RX_type = FieldUtility.createType(1, false);
                flow_RX_type.setDecoder(new FlowControlonReceptionDecoder());
                root.addChild(value.createField(FieldUtility.createInfo("flowControlonReceive", "string"),flow_RX_type));  



                value.movePosition(1);
            }else if((Integer)UIL1P.getValue(int.class) == 8){

                //Rate adaption header/no header
                IFieldType HDR_type = FieldUtility.createType(1, false);
                HDR_type.setDecoder(new RateAdaptionHeaderNoheaderDecoder());
                root.addChild(value.createField(FieldUtility.createInfo("header/noheader", "string"),HDR_type));

                //Multiple frame establishment support in data link
                IFieldType MUL_type = FieldUtility.createType(1, false);
                MUL_type.setDecoder(new MultipleFrameEstablishmentSupportDecoder());
                root.addChild(value.createField(FieldUtility.createInfo("multipleFrameEstablishment", "string"),MUL_type));

                //Mode of operation(S5b)
                IFieldType  mode_oct5b_type= FieldUtility.createType(1, false);
                mode_oct5b_type.setDecoder(new ModeofOperation5bDecoder());
                root.addChild(value.createField(FieldUtility.createInfo("modeOfOperation", "string"),mode_oct5b_type));

                //Logical link identifier negotiation
                IFieldType  negot_LLI_type= FieldUtility.createType(1, false);
                negot_LLI_type.setDecoder(new LogicalLinkIdentifierNegotiationDecoder());
                root.addChild(value.createField(FieldUtility.createInfo("logicalLinkIdentifierNegotiation", "string"),negot_LLI_type));

                //Assignor/Assignee
                IFieldType assig_type = FieldUtility.createType(1, false);
                assig_type.setDecoder(new AssignorAssigneeDecoder());
                root.addChild(value.createField(FieldUtility.createInfo("Assignor/Assignee", "string"),assig_type));

                //In-band/Out-band negotiation
                IFieldType inband_negot_type = FieldUtility.createType(1, false);
                inband_negot_type.setDecoder(new InbandOutbandNegotiationDecoder());
                root.addChild(value.createField(FieldUtility.createInfo("inband/outbandNegotiation", "string"),inband_negot_type));

                value.movePosition(1);
            }else{
                value.movePosition(7);
            }
        }

        //number ofstop bits + numer of data bits + parity information
        if(value.hasRemainingData() && extValue5!=1){
            // Extension, stop bits, data bits and parity: 1 + 2 + 2 + 3 = 8 bits.
            extValue5 = (Integer) value.createField(EXT_INFO, EXT_TYPE).getValue(int.class);

            //Number of Stop Bits
            IFieldType NSB_type = FieldUtility.createType(2, false);
            NSB_type.setDecoder(new NumberofStopBitsinLLCDecoder());
            root.addChild(value.createField(FieldUtility.createInfo("numberOfStopBits", "string"),NSB_type));

            //Number of Data Bits (Excluding parity bit if present)
            IFieldType NDB_type = FieldUtility.createType(2, false);
            NDB_type.setDecoder(new NumberofDataBitsExcludingParityBitDecoder());
            root.addChild(value.createField(FieldUtility.createInfo("numberOfDataBits", "string"),NDB_type));

            //Parity Information
            IFieldType parity_type = FieldUtility.createType(3, false);
            parity_type.setDecoder(new ParityInformationDecoder());
            root.addChild(value.createField(FieldUtility.createInfo("parity", "string"),parity_type));


        }


        //duplex mode + modem type
        if(value.hasRemainingData() && extValue5!=1){
            // Extension, duplex and modem type: 1 + 1 + 6 = 8 bits. The 6-bit modem type tops out
            // at 63, where the decoder's last interval ends.
            extValue5 = (Integer) value.createField(EXT_INFO, EXT_TYPE).getValue(int.class);

            //Duplex mode
            IFieldType duplex_mode_type = FieldUtility.createType(1, false);
            duplex_mode_type.setDecoder(new DuplexModeDecoder());
            root.addChild(value.createField(FieldUtility.createInfo("duplexMode", "string"),duplex_mode_type));

            //modem type
            IFieldType mode_type_type = FieldUtility.createType(6, false);
            mode_type_type.setDecoder(new ModemTypeDecoderinLLCDecoder());
            root.addChild(value.createField(FieldUtility.createInfo("modemType", "string"),mode_type_type));
        }




        //backword to 3.7.2 ((-) + user information layer 2 protocol)
        if (value.hasRemainingData()) {
            // Read whenever any data remains, whatever extValue5 ended as. The next octet is taken
            // as the layer 2 octet, and its 2 identity bits are added but not compared with
            // anything.
            int extValue6 = (Integer) value.createField(EXT_INFO, EXT_TYPE)
                    .getValue(int.class);

            // layer 2 identity
            IFieldType L2I_type = FieldUtility.createType(2, false);
            root.addChild(value.createField(LAYER2_ID_INFO,L2I_type)); 

            //user information layer 2 protocol
            IFieldType UIL2P_type = FieldUtility.createType(5, false);
            UIL2P_type.setDecoder(new UserInformationLayer2ProtocolDecoder());
            root.addChild(value.createField(FieldUtility.createInfo("userInformationLayer2Protocol", "string"),UIL2P_type)); 

            // extValue6 chains up to two more octets, each an extension bit plus 7 bits, the same
            // way extValue5 does for layer 1.
            if(value.hasRemainingData() && extValue6 != 1){
                //User specified layer 2 protocol information
                extValue6 = (Integer) value.createField(EXT_INFO, EXT_TYPE).getValue(int.class);
                root.addChild(value.createField(USER_SPEC_LAYER2_PRO_INFO,USER_SPEC_LAYER2_PRO_TYPE));


                //window size
                if(value.hasRemainingData() && extValue6 != 1){
                    extValue6 = (Integer) value.createField(EXT_INFO, EXT_TYPE).getValue(int.class);
                    root.addChild(value.createField(WINDOW_SIZE_INFO,WINDOW_SIZE_TYPE));

                }

            }       
        }

        //backword to 3.7.3 ((-)+ user information layer 3 protocol)
        if (value.hasRemainingData()) {
            // Like the layer 2 group, read whenever data remains; extValue7 then chains the
            // optional layer 3 octets below.
            int extValue7 = (Integer) value.createField(EXT_INFO, EXT_TYPE)
                    .getValue(int.class);

            // layer 3 identity
            IFieldType L3I_type = FieldUtility.createType(2, false);
            root.addChild(value.createField(LAYER3_ID_INFO,L3I_type)); 

            //user information layer 3 protocol
            IFieldType UIL3P_type = FieldUtility.createType(5, false);
            UIL3P_type.setDecoder(new UserInformationLayer3ProtocolDecoder());
            root.addChild(value.createField(USER_INFOMATION_LAYER3_PROTOCOL_INFO,UIL3P_type)); 

            //optional layer 3 protocol information
            if(value.hasMessageInfo() && extValue7 != 1){

                // Extension bit plus 7 bits of optional layer 3 protocol information.
                extValue7 = (Integer) value.createField(EXT_INFO, EXT_TYPE).getValue(int.class);
                root.addChild(value.createField(
                        FieldUtility.createInfo("optionalLayer3ProtocolInfo"),
                        FieldUtility.createType(7, false)));

                //default packet size
                if(value.hasMessageInfo() && extValue7 != 1){

                    extValue7 = (Integer) value.createField(EXT_INFO, EXT_TYPE).getValue(int.class);
                    // After the extension bit, 3 bits are skipped and the low 4 bits hold the
                    // packet size: 1 + 3 + 4 = 8.
                    value.movePosition(3);
                    root.addChild(value.createField(
                            FieldUtility.createInfo("defaultPacketSize","int"),
                            FieldUtility.createType(4, false)));

                    //packet window size
                    if(value.hasMessageInfo() && extValue7 != 1){

                        // Extension bit plus a 7-bit packet window size. This is the last octet
                        // read, whatever its extension bit says.
                        extValue7 = (Integer) value.createField(EXT_INFO, EXT_TYPE).getValue(int.class);
                        root.addChild(value.createField(
                                FieldUtility.createInfo("packetWindowSize","int"),
                                FieldUtility.createType(7, false)));
                    }
                }

            }
        }

        // Bits left after the layer 3 group are not read; the root is returned without them.
        return root;
    }
}
