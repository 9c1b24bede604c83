/*
 * Dissects a bearer capability element into a tree of named bit fields, each with its own decoder.
 * The constructor picks the outer framing, either length-value or tag-length-value with the given
 * identifier. dissect runs that framing, returns null when it finds nothing, and passes a cursor
 * over the value to dissectInternal. dissectInternal reads fields in strict bit order from that
 * one cursor, so each createField or movePosition shifts every later read. The context must hold a
 * String "direction": "UL" and any other value select different decoders or skip bits. The
 * information transfer capability code decides between the data-call octet chain, gated by
 * extension bits, and a list of speech versions.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * BearerCapability Dissector
 *
 */
public class BearerCapabilityDissector extends AbstractDissector{
    
    /**
     * This framing dissector only finds the element's bounds; dissectInternal parses the value
     * afterwards.
     */
    private final IDissector DISSECTOR;
    
    //Radio channel requirment
    private static final FieldInfo RADIO_CHANNEL_REQUIREMENT_INFO = FieldUtility.createInfo("radioChannelRequirment", "string");
    //coding standard
    private static final FieldInfo CODING_STD_INFO = FieldUtility.createInfo("codingStd", "string");
    //transfer mode
    private static final FieldInfo TRANSFER_MODE_INFO = FieldUtility.createInfo("transferMode", "string");
    //information transfer capability
    private static final FieldInfo INFO_TRANSFER_CAPABILITY_INFO = FieldUtility.createInfo("informationTransferCapability", "string");
    //coding
    private static final FieldInfo CODING_INFO = FieldUtility.createInfo("coding", "string");
    //speech version
    private static final FieldInfo SPEECH_VERSION_INFO = FieldUtility.createInfo("speechVersion");
    //speech version indicator
    private static final FieldInfo SPEECH_VERSION_INDICATOR_INFO = FieldUtility.createInfo("speechVersionIndication", "string");

    /**
     * A one-bit extension flag read as an int. Throughout this parser a value of 1 ends the chain
     * of optional octets, and any other value lets the next octet group be read.
     */
    private static final FieldInfo EXT_INFO = FieldUtility.createInfo("ext", "int");
    /**
     * The info and type are static and reused on every read. The decoder-backed types below are
     * built anew on each call.
     */
    private static final IFieldType EXT_TYPE = FieldUtility.createType(1, false);
    
    // Field info of the root field of bearer capability
    private final FieldInfo BEARER_CAPABILITY_INFO;
    
    /**
     * Length-value form: the name labels both the framing field and, as a separate FieldInfo, the
     * root field that dissectInternal returns.
     */
    public BearerCapabilityDissector(String name) {
        DISSECTOR = new LVDissector(FieldUtility.createInfo(name), 8);
        BEARER_CAPABILITY_INFO = FieldUtility.createInfo(name);
    }
    
    /**
     * Tag-length-value form keyed by iei; it builds the root the same way as the length-value
     * constructor.
     */
    public BearerCapabilityDissector(String name, int iei) {
        DISSECTOR = new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8);
        BEARER_CAPABILITY_INFO = FieldUtility.createInfo(name);
    }
            
            
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        
        // Null means the framing did not match, so no bearer capability tree is built.
        Field field = DISSECTOR.dissect(layer, parent, context, data);
        if (field == null) {
            return null;
        }
        
        // The cursor starts at the first bit of the value. The root returned is the one built in
        // dissectInternal, not the framing field.
        IDataInfo valueData = data.create(field);
        return dissectInternal(valueData, context, layer);
    }
    
    protected Field dissectInternal(IDataInfo tlvdata, MessageContext context, Layer layer) {
        // A missing entry makes the first equals call below throw. Any value other than "UL" falls
        // to the downlink handling.
        String direction = (String)context.get("direction");
        Field cap = createRootField(tlvdata, BEARER_CAPABILITY_INFO);  

        // Octet 3 is 1 ext + 2 radio channel + 1 coding standard + 1 transfer mode + 3 capability
        // = 8 bits. Its extension bit is not added as a child; it only gates the speech-version
        // loop at the end.
        int ext_3 = (Integer)(tlvdata.createField(EXT_INFO, EXT_TYPE).getValue(int.class));

        //Radio channel requirment
        IFieldType radioChannelReqType = FieldUtility.createType(2, false);
        // The same 2 bits decode differently for uplink and downlink messages.
        if(direction.equals("UL")) {
            radioChannelReqType.setDecoder(new RadioChannelRequirmentULDecoder());
        }
        else {
            radioChannelReqType.setDecoder(new RadioChannelRequirmentDLDecoder());
        }
        cap.addChild(tlvdata.createField(RADIO_CHANNEL_REQUIREMENT_INFO, radioChannelReqType));

        //Coding standard
        IFieldType codingStdType = FieldUtility.createType(1, false);
        codingStdType.setDecoder(new CodingStdDecoder());
        cap.addChild(tlvdata.createField(CODING_STD_INFO, codingStdType));

        //Transfer mode
        IFieldType transferModeType = FieldUtility.createType(1, false);
        transferModeType.setDecoder(new TransferModeDecoder());
        cap.addChild(tlvdata.createField(TRANSFER_MODE_INFO, transferModeType));

        //Information transfer capability
        IFieldType infoTransferCapType = FieldUtility.createType(3, false);
        infoTransferCapType.setDecoder(new InfomationTransferCapabilityDecoder());
        Field infoTransferCap = tlvdata.createField(INFO_TRANSFER_CAPABILITY_INFO, infoTransferCapType);
        cap.addChild(infoTransferCap);
        
        // select is the raw 3-bit capability code. 0 and 6 lead to the speech-version list; any
        // other value, such as 2, leads to the data-call octets.
        int select = (Integer)infoTransferCap.getValue(int.class);
        
        if((select!=0) && (select!=6)){            
            // Skips the extension bit of the next octet, which is not stored. Then 1 + 1 + 2 + 1 +
            // 1 + 1 + 1 = 8 bits make one full octet.
            tlvdata.movePosition(1);
            
            //Compress
            IFieldType compType = FieldUtility.createType(1, false);
            compType.setDecoder(new CompressDecoder());
            Field comp = tlvdata.createField(FieldUtility.createInfo("compress", "string"), compType);
            cap.addChild(comp);
            
            //Structure
            IFieldType struType = FieldUtility.createType(2, false);
            struType.setDecoder(new StructureDecoder());
            Field stru = tlvdata.createField(FieldUtility.createInfo("structure", "string"), struType);
            cap.addChild(stru);
            
            //Duplex Mode
            IFieldType duplType = FieldUtility.createType(1, false);
            duplType.setDecoder(new DuplexModeDecoder());
            Field dupl = tlvdata.createField(FieldUtility.createInfo("dupl. mode", "string"), duplType);
            cap.addChild(dupl);
            
            //Configuration
            IFieldType confType = FieldUtility.createType(1, false);
            confType.setDecoder(new ConfigurationDecoder());
            Field conf = tlvdata.createField(FieldUtility.createInfo("configuration", "string"), confType);
            cap.addChild(conf);
            
            //NIRR
            IFieldType nirrType = FieldUtility.createType(1, false);
            nirrType.setDecoder(new NIRRDecoder());
            Field nirr = tlvdata.createField(FieldUtility.createInfo("NIRR", "string"), nirrType);
            cap.addChild(nirr);
            
            //Establi
            IFieldType establiType = FieldUtility.createType(1, false);
            establiType.setDecoder(new EstablishmentDecoder());
            Field establi = tlvdata.createField(FieldUtility.createInfo("establi.", "string"), establiType);
            cap.addChild(establi);
            
            //Next extension
            int ext_5 = (Integer)(tlvdata.createField(EXT_INFO, EXT_TYPE).getValue(int.class));
            
            //Access ID
            IFieldType accIDType = FieldUtility.createType(2, false);
            // The octet that starts with the ext_5 bit is 1 + 2 access ID + 2 rate adaption + 3
            // signalling protocol = 8 bits.
            accIDType.setDecoder(new AccessIDDecoder());
            Field accID = tlvdata.createField(FieldUtility.createInfo("accessID", "string"), accIDType);
            cap.addChild(accID);
            
            //Rate adaption
            IFieldType rateAdapType = FieldUtility.createType(2, false);
            rateAdapType.setDecoder(new RateAdaptionDecoder());
            Field rateAdap = tlvdata.createField(FieldUtility.createInfo("rateAdaption", "string"), rateAdapType);
            cap.addChild(rateAdap);
            
            //Signalling acc protocol
            IFieldType sigAccProtoType = FieldUtility.createType(3, false);
            sigAccProtoType.setDecoder(new SignallingAccProDecoder());
            Field sigAcc = tlvdata.createField(FieldUtility.createInfo("signalling access protocol", "string"), sigAccProtoType);
            cap.addChild(sigAcc);
            
            // The optional octet group is read only while data remains and ext_5 is not 1. An
            // ext_5 of 1 goes straight to the layer 1 octet.
            if(tlvdata.hasRemainingData() && (ext_5 != 1)){
            
                // Only capability code 5 has these fields decoded; any other code skips exactly
                // one 8-bit octet.
                if(select == 5){
                    int ext_5a = (Integer)(tlvdata.createField(EXT_INFO, EXT_TYPE).getValue(int.class));
                    
                    //Other ITC
                    IFieldType otherITCType = FieldUtility.createType(2, false);
                    otherITCType.setDecoder(new OtherITCDecoder());
                    Field otherITC = tlvdata.createField(FieldUtility.createInfo("otherITC", "string"), otherITCType);
                    cap.addChild(otherITC);
                    
                    //Other rate adaption
                    IFieldType otherRateAdaptType = FieldUtility.createType(2, false);
                    otherRateAdaptType.setDecoder(new OtherRateAdaptionDecoder());
                    Field otherRateAdapt = tlvdata.createField(FieldUtility.createInfo("otherRateAdaption", "string"), otherRateAdaptType);
                    cap.addChild(otherRateAdapt);
                    
                    // Skips the 3 spare bits that finish the first octet of this block: 1 extension
                    // bit plus 2+2 bits already read.
                    tlvdata.movePosition(3);
                    // The second octet of this block follows only when the first one's extension bit is not 1.
                    if(ext_5a != 1){
                    // Skips the extension bit of the second octet.
                    tlvdata.movePosition(1);
                    //Rate adaption hdr/no hdr
                    IFieldType hdrNohdrType = FieldUtility.createType(1, false);
                    hdrNohdrType.setDecoder(new RateAdaptionHeardNoheaderDecoder());
                    Field hdrNohdr = tlvdata.createField(FieldUtility.createInfo("Rate adaption header/no header","string"), hdrNohdrType);
                    cap.addChild(hdrNohdr);
                    
                    //Multiple frame establish
                    IFieldType multFramType = FieldUtility.createType(1, false);
                    multFramType.setDecoder(new MultipleFrameEstablishmentDecoder());
                    Field multFram = tlvdata.createField(FieldUtility.createInfo("Multiple frame establishment support in data link", "string"), multFramType);
                    cap.addChild(multFram);
                    
                    //Mode
                    IFieldType modeType = FieldUtility.createType(1, false);
                    modeType.setDecoder(new ModeDecoder());
                    Field mode = tlvdata.createField(FieldUtility.createInfo("mode", "string"), modeType);
                    cap.addChild(mode);
                    
                    //LLI
                    IFieldType lliType = FieldUtility.createType(1, false);
                    lliType.setDecoder(new LogicalLinkIdentifierDecoder());
                    Field lli = tlvdata.createField(FieldUtility.createInfo("LLI", "string"), lliType);
                    cap.addChild(lli);
                    
                    //Assignor/Assignee
                    IFieldType assigType = FieldUtility.createType(1, false);
                    assigType.setDecoder(new AssignorAssigneeDecoder());
                    Field assig = tlvdata.createField(FieldUtility.createInfo("Assignor/Assignee", "string"), assigType);
                    cap.addChild(assig);
                    
                    //In band/Out of band
                    IFieldType inbNegType = FieldUtility.createType(1, false);
                    inbNegType.setDecoder(new InbNegDecoder());
                    Field inbNeg = tlvdata.createField(FieldUtility.createInfo("In band/Out of band negotiation", "string"), inbNegType);
                    cap.addChild(inbNeg);
                    // Skips the last bit of the second octet: 1 ext + 6 one-bit fields + 1 = 8.
                    tlvdata.movePosition(1);
                    }
                }
                else{
                    // Keeps the cursor octet-aligned for non-5 codes by skipping the 8 bits
                    // unread.
                    tlvdata.movePosition(8);
                }
            }
            
            //Next extension
            int ext_6 = (Integer)(tlvdata.createField(EXT_INFO, EXT_TYPE).getValue(int.class));
            
            //Layer 1 ID
            IFieldType lay1IDType = FieldUtility.createType(2, false);
            // The layer 1 octet follows ext_6 and is read without checking remaining data: 1 ext +
            // 2 + 4 + 1 = 8 bits.
            lay1IDType.setDecoder(new Layer1IDDecoder());
            Field lay1ID = tlvdata.createField(FieldUtility.createInfo("Layer 1 identity","string"), lay1IDType);
            cap.addChild(lay1ID);
            
            //User info layer1 proto
            IFieldType userInfoProtoType = FieldUtility.createType(4, false);
            userInfoProtoType.setDecoder(new UserInfoLayer1ProtoDecoder());
            Field userInfoProto = tlvdata.createField(FieldUtility.createInfo("User information layer 1 protocol", "string"), userInfoProtoType);
            cap.addChild(userInfoProto);
            
            //Sync/Async
            IFieldType syncType = FieldUtility.createType(1, false);
            syncType.setDecoder(new SyncAsyncDecoder());
            Field sync = tlvdata.createField(FieldUtility.createInfo("Synchronous/asynchronous", "string"), syncType);
            cap.addChild(sync);
            
            // Each block from here reads a fresh extension bit into ext_6. It runs only while data
            // remains and the previous extension bit is not 1, so an extension bit of 1 stops
            // every later gated block. This block is 1 + 1 + 1 + 1 + 4 = 8 bits.
            if(tlvdata.hasRemainingData() && (ext_6 != 1)){
                //Next extension
                ext_6 = (Integer)(tlvdata.createField(EXT_INFO, EXT_TYPE).getValue(int.class));
                
                //Number of stop bits
                IFieldType nubStopBitsType = FieldUtility.createType(1, false);
                nubStopBitsType.setDecoder(new NumberofStopBitsDecoder());
                Field nubStopBits = tlvdata.createField(FieldUtility.createInfo("Number of Stop Bits", "string"), nubStopBitsType);
                cap.addChild(nubStopBits);
                
                //Negotiation
                IFieldType negotiationType = FieldUtility.createType(1, false);
                negotiationType.setDecoder(new NegotiationDecoder());
                Field negotiation = tlvdata.createField(FieldUtility.createInfo("Negotiation", "string"), negotiationType);
                cap.addChild(negotiation);
                
                //Number of data bits
                IFieldType numDataBitsType = FieldUtility.createType(1, false);
                numDataBitsType.setDecoder(new NumDataBitsDecoder());
                Field numDataBits = tlvdata.createField(FieldUtility.createInfo("Number of data bits","string"), numDataBitsType);
                cap.addChild(numDataBits);
                
                //User rate
                IFieldType userRateType = FieldUtility.createType(4, false);
                userRateType.setDecoder(new UserRateDecoder());
                Field userRate = tlvdata.createField(FieldUtility.createInfo("user rate","string"), userRateType);
                cap.addChild(userRate);
                
             }
            
            // Intermediate rate octet: 1 ext + 2 + 1 + 1 + 3 parity = 8 bits.
            if(tlvdata.hasRemainingData() && (ext_6 != 1)){
                //Next extension
                ext_6 = (Integer)(tlvdata.createField(EXT_INFO, EXT_TYPE).getValue(int.class));
                
                //intermedRate
                IFieldType inteRateType = FieldUtility.createType(2, false);
                inteRateType.setDecoder(new IntemedRateDecoder());
                Field inteRate = tlvdata.createField(FieldUtility.createInfo("intemedRate","string"), inteRateType);
                cap.addChild(inteRate);
                
                //NIC on TX
                IFieldType NIC_TXType = FieldUtility.createType(1, false);
                NIC_TXType.setDecoder(new NIConTXDecoder());
                Field NIC_TX = tlvdata.createField(FieldUtility.createInfo("NIC on TX","string"), NIC_TXType);
                cap.addChild(NIC_TX);
                
                //NIC on RX
                IFieldType NIC_RXType = FieldUtility.createType(1, false);
                NIC_RXType.setDecoder(new NIConRXDecoder());
                Field NIC_RX = tlvdata.createField(FieldUtility.createInfo("NIC on RX","string"), NIC_RXType);
                cap.addChild(NIC_RX);
                
                //Parity
                IFieldType parityType = FieldUtility.createType(3, false);
                parityType.setDecoder(new ParityDecoder());
                Field parity = tlvdata.createField(FieldUtility.createInfo("parity", "string"), parityType);
                cap.addChild(parity);
            }
            
            // Connection element octet: 1 ext + 2 + 5 modem type = 8 bits.
            if(tlvdata.hasRemainingData() && (ext_6 != 1)){
                //Next extension
                ext_6 = (Integer)(tlvdata.createField(EXT_INFO, EXT_TYPE).getValue(int.class));
                
                //Connection element
                IFieldType CEType = FieldUtility.createType(2, false);
                CEType.setDecoder(new ConnectionElementDecoder());
                Field CE = tlvdata.createField(FieldUtility.createInfo("connectionElement","string"), CEType);
                cap.addChild(CE);
                
                //Mode type
                IFieldType MTType = FieldUtility.createType(5, false);
                MTType.setDecoder(new ModemTypeDecoder());
                Field MT = tlvdata.createField(FieldUtility.createInfo("modeType","string"), MTType);
                cap.addChild(MT);
            }
            
            // Fixed network user rate octet: 1 ext + 2 + 5 = 8 bits.
            if(tlvdata.hasRemainingData() && (ext_6 != 1)){
                //Next extension
                ext_6 = (Integer)(tlvdata.createField(EXT_INFO, EXT_TYPE).getValue(int.class));
                
                //Other Mode type
                IFieldType OMTType = FieldUtility.createType(2, false);
                OMTType.setDecoder(new OtherModemTypeDecoder());
                Field OMT = tlvdata.createField(FieldUtility.createInfo("otherModeType","string"), OMTType);
                cap.addChild(OMT);

                //Fixed Network User Rate
                IFieldType FNURType = FieldUtility.createType(5, false);
                FNURType.setDecoder(new FixedNetUserRateDecoder());
                Field FNUR = tlvdata.createField(FieldUtility.createInfo("Fixed network user rate","string"), FNURType);
                cap.addChild(FNUR);
            }
            
            if(tlvdata.hasRemainingData() && (ext_6 != 1)){
                //Next extension
                ext_6 = (Integer)(tlvdata.createField(EXT_INFO, EXT_TYPE).getValue(int.class));
                
                // Uplink decodes 4 + 3 bits after the extension bit. Downlink skips the same 7
                // bits, so both paths advance 8 bits.
                if(direction.equals("UL")) {
                    //Acceptable Channel Codings
                    IFieldType ACCType = FieldUtility.createType(4, false);
                    ACCType.setDecoder(new AccepChannCodingDecoder()); 
                    Field ACC = tlvdata.createField(FieldUtility.createInfo("Acceptable Channel Codings","string"), ACCType);
                    cap.addChild(ACC);
    
                    //Maximum number of traffic channels
                    IFieldType MNoTCType = FieldUtility.createType(3, false);
                    MNoTCType.setDecoder(new MaxNumofTraffChannDecoder());
                    Field MNoTC = tlvdata.createField(FieldUtility.createInfo("Maximum number of traffic channels","string"), MNoTCType);
                    cap.addChild(MNoTC);
                }
                else {
                    tlvdata.movePosition(7);
                }
            }
            
            // UIMI octet: 1 ext + 3 UIMI + 4 air interface bits = 8. Downlink skips the 4 bits
            // instead of decoding them.
            if(tlvdata.hasRemainingData() && (ext_6 != 1)){
                //Next extension    
                ext_6 = (Integer)(tlvdata.createField(EXT_INFO, EXT_TYPE).getValue(int.class));
                
                //UIMI
                IFieldType UIMIType = FieldUtility.createType(3, false);
                UIMIType.setDecoder(new UIMIDecoder());
                Field UIMI = tlvdata.createField(FieldUtility.createInfo("UIMI","string"), UIMIType);
                cap.addChild(UIMI);
                
                if(direction.equals("UL")) {
                    //Wanted Air Interf User Rate
                    IFieldType airInterfaceType = FieldUtility.createType(4, false);
                    airInterfaceType.setDecoder(new WantedAirInterfTraffChannDecoder());
                    Field airInterface = tlvdata.createField(FieldUtility.createInfo("Wanted air interface user rate","string"), airInterfaceType);
                    cap.addChild(airInterface);
                }
                else {
                    tlvdata.movePosition(4);
                }
            }
            
            // Last extension-gated octet: 1 ext + 3 codings (decoded only for uplink, skipped
            // otherwise) + 2 asymmetry + 2 trailing bits = 8.
            if(tlvdata.hasRemainingData() && (ext_6 != 1)){
                //Next extension    
                ext_6 = (Integer)(tlvdata.createField(EXT_INFO, EXT_TYPE).getValue(int.class));
                
                if(direction.equals("UL")) {
                    //Acceptable Channel codings extended
                    IFieldType ACCEType = FieldUtility.createType(3, false);
                    ACCEType.setDecoder(new AcceptChannelCodingsExtDecoder());
                    Field ACCE = tlvdata.createField(FieldUtility.createInfo("Acceptable Channel codings extended","string"), ACCEType);
                    cap.addChild(ACCE);
                }
                else {
                    tlvdata.movePosition(3);
                }
                    

                //Asymmetry Indication
                IFieldType AIType = FieldUtility.createType(2, false);
                AIType.setDecoder(new AsymmetryIndiDecoder());
                Field AI = tlvdata.createField(FieldUtility.createInfo("Asymmetry Indicotion","string"), AIType);
                cap.addChild(AI);
                
                // Skips the 2 bits that finish the asymmetry octet.
                tlvdata.movePosition(2);
            }
            
            // The layer 2 octet depends only on remaining data, not on ext_6, so it is read even
            // after a chain ended with extension 1. It is 1 skipped bit + 2 + 5 = 8 bits.
            if(tlvdata.hasRemainingData()){
                
                tlvdata.movePosition(1);
                //Layer 2 ID
                IFieldType lay2IDType = FieldUtility.createType(2, false);
                lay2IDType.setDecoder(new Layer2IDDecoder());
                Field lay2ID = tlvdata.createField(FieldUtility.createInfo("Layer 2 ID","string"), lay2IDType);
                cap.addChild(lay2ID);
                
                //User info Layer2 proto
                IFieldType UIlay2protoType = FieldUtility.createType(5, false);
                UIlay2protoType.setDecoder(new UserInfoLayer2ProtoDecoder());
                Field UIlay2proto = tlvdata.createField(FieldUtility.createInfo("User Information Layer 2 protocol","string"), UIlay2protoType);
                cap.addChild(UIlay2proto);
            }
        }
        
        //Information transfer capability 0 or 6: list of speech versions
        else{
            // Each pass reads one speech-version octet, and the last ext_3 read decides whether
            // the loop continues. If octet 3's extension bit is 1, no entries are added. With
            // ext_3 = 0 and later extension bits 0 then 1, exactly two entries are added.
            while(tlvdata.hasRemainingData() && (ext_3 != 1)) {
                // This field is the parent of the octet's children; nothing is read into it
                // directly here.
                Field speechVersion = tlvdata.createField(SPEECH_VERSION_INFO, FieldTypeRegistry.U0);
                
                //Next extension if it is set
                ext_3 = (Integer)(tlvdata.createField(EXT_INFO, EXT_TYPE).getValue(int.class));
                
                //Coding
                IFieldType codingType = FieldUtility.createType(1, false);
                codingType.setDecoder(new CodingDecoder());
                Field coding = tlvdata.createField(CODING_INFO, codingType);
                speechVersion.addChild(coding);

                //Spare bits
                tlvdata.movePosition(2);
                
                // Coding 0 decodes the low 4 bits as a speech version indication. Any other coding
                // skips them so the next pass starts on an octet boundary.
                if((Integer)coding.getValue(int.class)==0){
                    //Speech version indication
                    IFieldType speechVerIndType = FieldUtility.createType(4, false);
                    speechVerIndType.setDecoder(new SpeechVersionIndicationDecoder());
                    Field speechVerInd = tlvdata.createField(SPEECH_VERSION_INDICATOR_INFO, speechVerIndType);      
                    speechVersion.addChild(speechVerInd);
                }
                else{
                    tlvdata.movePosition(4);
                }

                // The entry is attached after its children are filled, so entries keep the order
                // of the octets.
                cap.addChild(speechVersion);
            }
        }

        // Once the framing has matched, the root is returned on every path, holding whatever
        // children were read.
        return cap;
    }
}
