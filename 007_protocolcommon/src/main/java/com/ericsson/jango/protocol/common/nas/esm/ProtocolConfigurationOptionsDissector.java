/*
 * Dissects the protocol configuration options element of NAS session management messages into a
 * field tree. A TLV dissector first finds the element, then its value is split into a 3-bit
 * configuration protocol and a run of entries, each with a 16-bit identifier, an 8-bit length and
 * contents. Identifiers above 17 are treated as PPP protocol IDs and go to the PAP, CHAP, IPCP or
 * LCP parsers. The rest are container IDs, whose label decoder depends on the "direction" value in
 * the message context. Most parsers read in sequence from one shared data view, so where each
 * entry stops reading decides where the next identifier is read.
 */
package com.ericsson.jango.protocol.common.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class ProtocolConfigurationOptionsDissector extends AbstractDissector{
    private static final String LENGTH = "length";
    
    /**
     * Minimum contents length in bytes for formatContent to mark a downlink address container as
     * an IP address.
     */
    private static final int IPV4_LENGTH = 4;
    
    /**
     * Finds the options element by IEI and length; dissect runs it first and returns null when it
     * finds nothing.
     */
    private final IDissector TLV_DISSECTOR;
    
    /**
     * Info given to the root field: the plain options name from the no-argument constructor, or
     * whatever info the caller passes to the other one.
     */
    private final FieldInfo PROTOCOL_CONFIGURATION_OPTIONS_INFO;
    
    private static final FieldInfo CONFIGURATION_PROTOCOL_INFO = FieldUtility.createInfo("configurationProtocol", "string");
    /**
     * Unsigned 3-bit type for the configuration protocol; its decoder is attached once in the
     * static block and is shared by every instance.
     */
    private static final IFieldType CONFIGURATION_PROTOCOL_TYPE = FieldUtility.createType(3L, false); 
    private static final FieldInfo PROTOCOL_INFO = FieldUtility.createInfo("protocol");
    /**
     * Per instance rather than static, because PPPAnthFormatContent sets its content type for each
     * PPP entry.
     */
    private final FieldInfo PROTOCOL_IDENTIFIER_INFO = FieldUtility.createInfo("identifier","string");
    private static final FieldInfo CONTAINER_INFO = FieldUtility.createInfo("container");
    
    private static final FieldInfo LENGTH_INFO = FieldUtility.createInfo(LENGTH, "int");
    
    /**
     * Container identifiers that formatContent treats as carrying an address on downlink; the
     * values match the names in the downlink identifier decoder.
     */
    private static final int PCSCFIPV6ADDRESS_CONTAINER_IDENTIFIER = 1;

    private static final int DNS_SERVER_IPV6_ADDRESS_CONTAINER_IDENTIFIER = 3;

    private static final int DSMIPV6_IPV4_HOME_AGENT_ADDRESS_CONTAINER_IDENTIFIER = 9;

    private static final int P_CSCF_IPV4_CONTAINER_IDENTIFIER = 12;

    private static final int DNS_SERVER_IPV4_ADDRESS_CONTAINER_IDENTIFIER = 13;
    
    /**
     * PPP protocol IDs compared in PPPAnthFormatContent; all are above 17, so entries carrying
     * them always reach the PPP branch of dissectInternal.
     */
    private static final int LCP_IDENTIFIER = 49185; //0xC021
    
    private static final int PAP_IDENTIFIER = 49187; //0xC023
    
    private static final int CHAP_IDENTIFIER = 49699; //0xC223
    
    private static final int IPCP_IDENTIFIER = 32801; //0x8021
    
    static
    {
        // Runs once at class load, so the decoder is in place before any instance reads a
        // configuration protocol.
        CONFIGURATION_PROTOCOL_TYPE.setDecoder(new ConfigurationProtocolDecoder());
    }
    
    /**
     * Protocol configuration options as a TLV with IEI 39 and an 8-bit length (TS 24.008 10.5.6.3).
     */
    public ProtocolConfigurationOptionsDissector()
    {
        this(FieldUtility.createInfo("protocolConfigurationOptions", "string"), 8, 39);
    }
    
    /**
     * Optional TLV (or TLV-E with a 16-bit length, e.g. extended protocol configuration options) with an 8-bit IEI;
     * the result is null when the IEI is absent.
     */
    public ProtocolConfigurationOptionsDissector(FieldInfo info, int lengthSizeBits, int iei)
    {
        TLV_DISSECTOR = new TLVDissector(info, lengthSizeBits, iei, 8);
        PROTOCOL_CONFIGURATION_OPTIONS_INFO = info;
    }
    
    /**
     * Returns null when the TLV dissector does not find the element; otherwise returns the root
     * field built from a data view over the TLV found.
     */
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        Field tlvField = TLV_DISSECTOR.dissect(layer, parent, context, data);
        if (tlvField == null)
        {
            return null;
        }
        IDataInfo tlvData = data.create(tlvField);
        
        return dissectInternal(tlvData, context, layer);
    }
    
    private Field dissectInternal(IDataInfo tlvData, MessageContext context, Layer layer)
    {
    	// Read once per element; only the exact string "DL" selects downlink handling, so a
    	// missing or any other value gets the uplink decoder.
    	String direction = context.get("direction");
    		
        Field options = createRootField(tlvData, PROTOCOL_CONFIGURATION_OPTIONS_INFO);
        
        // skip the 5 bits preceding the configuration protocol
        tlvData.movePosition(5L);
        
        // Three bits, which with the five skipped complete the first octet, so the loop below
        // starts on an octet boundary.
        options.addChild(tlvData.createField(CONFIGURATION_PROTOCOL_INFO, CONFIGURATION_PROTOCOL_TYPE));
        
        // Numbers entries from 1 across both kinds, so names run "protocol ID 1", "container ID 2"
        // and so on in reading order.
        int i = 1;
        // Each pass reads one entry; the loop stops when nothing remains in the TLV view.
        while (tlvData.getRemainingLength() > 0)
        {
        	// A fresh type per entry, because the label decoder attached to it below depends on
        	// that entry's kind and on the direction.
        	IFieldType protocolIdentifierType = FieldUtility.createType(16L, false);
            Field identifier = tlvData.createField(PROTOCOL_IDENTIFIER_INFO, protocolIdentifierType);
            // The raw integer drives every branch below; for example 0xC023 (49187) goes to the
            // PAP parser and 13 to a container.
            int identifierValue = (Integer)identifier.getValue(int.class);
           
            Field field = null;
            FieldInfo contentsInfo = FieldUtility.createInfo ("contents");
            IDecoder contentsDecoder = null;
            
            // identifiers above 17 are PPP protocol IDs, the rest are container IDs
            if(identifierValue >17)
            {
            	// Parent field for the entry; the identifier, length and contents are attached to
            	// it as children.
            	field = tlvData.createField(FieldUtility.createInfo("protocol ID " + i), FieldTypeRegistry.U0);
            	i++;
            }
            else
            {
            	field = tlvData.createField(FieldUtility.createInfo("container ID " + i), FieldTypeRegistry.U0);
            	i++;
            }
            field.addChild(identifier);
            field.addChild(tlvData.createField(LENGTH_INFO, FieldTypeRegistry.U8));
            
            
            // Contents length in bytes: it sizes the raw contents of a container and is passed to
            // the PPP parsers; for example 4 gives a 32-bit contents type.
            int length = (Integer) field.getField(LENGTH).getValue(int.class);
            IFieldType contentType = FieldUtility.createType(8L*length, false);
            Field contents;
            // PPP contents are parsed by protocol and their identifier gets protocol names;
            // container contents stay raw and get the direction-specific label decoder.
            if(identifierValue >17)
            {
            	contents = PPPAnthFormatContent(tlvData, context, layer, identifierValue,length);
            	protocolIdentifierType.setDecoder(new ProtocolIdentifierDecoder());
            }
            else
            {
            	// Reads exactly length bytes, so the next identifier starts right after this
            	// entry's contents.
            	contents = tlvData.createField(contentsInfo, contentType);
            	if ("DL".equals(direction))
            	{
            		// Only downlink containers are checked for address contents; uplink contents
            		// keep the plain info.
            		contentsDecoder = formatContent(tlvData, context, layer,
						identifierValue, contentsInfo, contentsDecoder,
						contents, length);
            		protocolIdentifierType.setDecoder(new ProtocolConfigurationOptionsIdentifierDlDecoder());
            	}
            	else
            	{
            		protocolIdentifierType.setDecoder(new ProtocolConfigurationOptionsIdentifierUlDecoder());
            	}
            }
            
            
            field.addChild(contents);
            options.addChild(field);
            
            
            if(contentsDecoder != null){
            	contentType.setDecoder(contentsDecoder);
            }
        }
        
        return options;
    }

	/**
	 * For the five address container identifiers with at least IPV4_LENGTH bytes, marks this
	 * entry's contents info as "binary/ip-address" so the value is shown as an address; a 4-byte
	 * DNS Server IPv4 container qualifies, a 2-byte one does not. The info is created per entry,
	 * so other entries are unaffected. Returns the decoder it was given.
	 */
	private IDecoder formatContent(IDataInfo tlvData, MessageContext context,
			Layer layer, int identifierValue, FieldInfo contentsInfo,
			IDecoder contentsDecoder, Field contents, int length) {
		if ((identifierValue == DNS_SERVER_IPV6_ADDRESS_CONTAINER_IDENTIFIER)
                || (identifierValue == PCSCFIPV6ADDRESS_CONTAINER_IDENTIFIER)
                || (identifierValue == DSMIPV6_IPV4_HOME_AGENT_ADDRESS_CONTAINER_IDENTIFIER)
                || (identifierValue == P_CSCF_IPV4_CONTAINER_IDENTIFIER)
                || (identifierValue ==  DNS_SERVER_IPV4_ADDRESS_CONTAINER_IDENTIFIER)
                || (identifierValue == DNS_SERVER_IPV4_ADDRESS_CONTAINER_IDENTIFIER)) {
            
	        if (length >= IPV4_LENGTH) {
	        	 contentsInfo.setContentType("binary/ip-address");

	        }
		}
		return contentsDecoder;
	}
   
    
    /**
     * Dispatches a PPP entry by protocol identifier and returns the field holding its parsed
     * contents: PAP and IPCP read straight from the shared view, CHAP through a bounded view, and
     * LCP and unknown protocols as length raw bytes. The shared identifier info gets content type
     * "string" here, or "binary" for unknown protocols.
     */
    private Field PPPAnthFormatContent(IDataInfo tlvData, MessageContext context, Layer layer, int identifierValue,int length)
    {
    	Field sub_field = null;
    	PROTOCOL_IDENTIFIER_INFO.setContentType("string");
    	if (identifierValue  == PAP_IDENTIFIER)
    	{
    		sub_field = PAPdissectInternal(tlvData, context, layer, length);
    	}
    	else if (identifierValue == CHAP_IDENTIFIER)
    	{
    		sub_field = CHAPdissectInternal(tlvData, context, layer, length);
    	}
    	else if (identifierValue == IPCP_IDENTIFIER)
    	{
    		sub_field = IPCPdissectInternal(tlvData, context, layer, length);
    	}
    	else if (identifierValue == LCP_IDENTIFIER)
    	{
    		sub_field = LCPdissectInternal(tlvData, context, layer, length);
    	}
			 else
			 {
			 PROTOCOL_IDENTIFIER_INFO.setContentType("binary");
			 sub_field = tlvData.createField(FieldUtility.createInfo("ppp content"),
	    	    			FieldUtility.createType(8*length,false));
			 }
    	
    return sub_field;


    }
    
/**
 * Parses a PAP packet: an 8-bit code, an 8-bit identifier and a 16-bit packet length, then a body
 * chosen by code. Reads advance the shared view directly, and the amount read comes from the
 * packet's own fields. Example request with length 12: Peer-ID-Length 3 gives a 24-bit Peer-Id and
 * Passwd-Length 3 a 24-bit Password, so 4+1+3+1+3 = 12 bytes.
 */
private Field PAPdissectInternal(IDataInfo Data,MessageContext context, Layer layer, int length){ 
	Field papfield = Data.createField(FieldUtility.createInfo("pap content"), FieldTypeRegistry.U0);

	IFieldType PAP_CODE_TYPE = FieldUtility.createType(8L,false);
	FieldInfo PAP_CODE_INFO = FieldUtility.createInfo("code","string");
	PAP_CODE_TYPE.setDecoder(new PAPCodeDecoder());
	Field PAP_CODE = Data.createField(PAP_CODE_INFO, PAP_CODE_TYPE);
	papfield.addChild(PAP_CODE);
	papfield.addChild(Data.createField(FieldUtility.createInfo("Identifier","int"), FieldTypeRegistry.U8));
	Field LENGTH_FIELD = Data.createField(FieldUtility.createInfo("Length-of-PAP-packet","int"), FieldTypeRegistry.U16);
	papfield.addChild(LENGTH_FIELD);
	
	// A body is read only when the packet length exceeds the 4 header bytes; otherwise the header
	// alone is returned.
	if (((Integer)LENGTH_FIELD.getValue(int.class)).intValue()-4 > 0){
		if (((Integer)PAP_CODE.getValue(int.class)).intValue() == 1){//request
			Field PEER_ID_LENGTH_FIELD = Data.createField(FieldUtility.createInfo("Peer-ID-Length","int"), FieldTypeRegistry.U8);
			papfield.addChild(PEER_ID_LENGTH_FIELD); 
			IFieldType PEER_ID_TYPE = FieldUtility.createType(8*(((Integer)PEER_ID_LENGTH_FIELD.getValue(int.class)).intValue()), false);
			Field PEER_ID_FIELD = Data.createField(FieldUtility.createInfo("Peer-Id"), PEER_ID_TYPE);
			papfield.addChild(PEER_ID_FIELD);
			Field PASSWORD_LENGTH_FIELD = Data.createField(FieldUtility.createInfo("Passwd-Length","int"), FieldTypeRegistry.U8);
			papfield.addChild(PASSWORD_LENGTH_FIELD);

			IFieldType PASSWORD_TYPE = FieldUtility.createType(8*(((Integer)PASSWORD_LENGTH_FIELD.getValue(int.class)).intValue()), false);
			Field PASSWORD_FIELD = Data.createField(FieldUtility.createInfo("Password"), PASSWORD_TYPE);
			papfield.addChild(PASSWORD_FIELD);

		}else if ((((Integer)PAP_CODE.getValue(int.class)).intValue() == 2) ||(((Integer)PAP_CODE.getValue(int.class)).intValue() == 3) ){//ack 2 nak 3 
			Field  MSG_LENGTH_FIELD = Data.createField(FieldUtility.createInfo("Msg-Length","int"), FieldTypeRegistry.U8);
			papfield.addChild(MSG_LENGTH_FIELD);
			IFieldType MSG_TYPE =FieldUtility.createType(8*(((Integer)MSG_LENGTH_FIELD.getValue(int.class)).intValue()), false);
			Field MSG_FIELD = Data.createField(FieldUtility.createInfo("Message"), MSG_TYPE);
			papfield.addChild(MSG_FIELD);

		}else{//default
			// Other codes take the rest of the packet as one block of length minus the 4 header
			// bytes; for example 10 gives 48 bits.
			IFieldType MSG_TYPE =FieldUtility.createType(8*(((Integer)LENGTH_FIELD.getValue(int.class)).intValue()-4), false);
			Field MSG_FIELD = Data.createField(FieldUtility.createInfo("pap Message unkown"), MSG_TYPE);
			papfield.addChild(MSG_FIELD);

		}
		
	}
	
	return papfield;
	
}
/**
 * Parses a CHAP packet inside a view bounded to the entry's length bytes, so reads cannot run past
 * the entry. The outer view is advanced by the whole entry before the null check, so the next
 * identifier is read after this entry even when no view can be made, in which case null is
 * returned as the contents.
 */
private Field CHAPdissectInternal(IDataInfo data, MessageContext context, Layer layer, int length)
{
	IDataInfo dataChap = createData(data, length*8);
	data.movePosition(length*8);
	if (dataChap == null)
		return null;

	Field chapField = dataChap.createField(FieldUtility.createInfo("chap content"), FieldTypeRegistry.U0);
	FieldInfo chapCodeInfo = FieldUtility.createInfo("code", "string");
	IFieldType chapCodeType = FieldUtility.createType(8L,false);
	chapCodeType.setDecoder(new CHAPCodeDecoder());
	Field ff = dataChap.createField(chapCodeInfo, chapCodeType);
	chapField.addChild(ff);
	// Kept as an int so the branch below can choose the body layout after the remaining header
	// fields are read.
	int chapCodeValue = (Integer)ff.getValue(int.class);
	
	
	FieldInfo identifierInfo = FieldUtility.createInfo("Identifier", "int");
	IFieldType identifierType = FieldTypeRegistry.U8;
	ff = dataChap.createField(identifierInfo, identifierType);
	chapField.addChild(ff);
	
	FieldInfo lenChapPacketInfo = FieldUtility.createInfo("Length_of_CHAP_packet", "int");
	IFieldType lenChapPacketType = FieldTypeRegistry.U16;
	ff = dataChap.createField(lenChapPacketInfo, lenChapPacketType);
	chapField.addChild(ff);
	
	int lengthFieldValue = (Integer)ff.getValue(int.class);
	// A body exists only when the packet length exceeds the 4 header bytes.
	if ((lengthFieldValue - 4) > 0) 
	{
		// Codes 1 and 2 share one layout: Value-Size, Value, then a name filling the rest. For
		// packet length 10 and Value-Size 4, Value is 32 bits and name is 8*(10-4-4-1) = 8 bits.
		if (chapCodeValue == 1 || chapCodeValue == 2)
		{
			IDataInfo dataChallengeOrResponse = createData(dataChap, ((lengthFieldValue - 4) * 8));
			if (dataChallengeOrResponse !=null)
			{
				// Reading the sub-view does not move dataChap, so dataChap is moved past the body
				// here.
				dataChap.movePosition((long)((lengthFieldValue - 4)*8));
				FieldInfo valueSizeInfo = FieldUtility.createInfo("Value-Size", "int");
				IFieldType valueSizeType = FieldTypeRegistry.U8;
				ff = dataChallengeOrResponse.createField(valueSizeInfo, valueSizeType);
				chapField.addChild(ff);
				
				int valueSizeFieldvalue = (Integer) ff.getValue(int.class);
				// Keeps the name length non-negative, since Value-Size may be at most the body
				// length minus its own byte; otherwise only Value-Size is added.
				if (valueSizeFieldvalue >= 0 && valueSizeFieldvalue <= lengthFieldValue - 4 - 1)
				{
					FieldInfo valueInfo = FieldUtility.createInfo("Value");
					IFieldType valueType = FieldUtility.createType(8L * valueSizeFieldvalue, false);
					ff = dataChallengeOrResponse.createField(valueInfo, valueType);
					chapField.addChild(ff);
					
					FieldInfo nameInfo = FieldUtility.createInfo("name");
					int lenOfNameType = 8 * (lengthFieldValue - 4 - valueSizeFieldvalue - 1);
					IFieldType nameType = FieldUtility.createType(lenOfNameType, false);
					ff = dataChallengeOrResponse.createField(nameInfo,nameType);
					chapField.addChild(ff);
				}
			}
		}
		else if (chapCodeValue == 3 || chapCodeValue == 4)
		{
			FieldInfo messageInfo = FieldUtility.createInfo("message");
			int lenOfMessageType = 8 * (lengthFieldValue - 4);
			// The message is added only when the bounded view still holds the whole body;
			// otherwise only the header fields are returned.
			if (dataChap.getRemainingLength() >= lenOfMessageType)
			{
				IFieldType messageType = FieldUtility.createType(lenOfMessageType, false);
				ff = dataChap.createField(messageInfo, messageType);
				chapField.addChild(ff);
			}
		}
		else 
		{
			FieldInfo unknownMessageInfo = FieldUtility.createInfo("unkonw message");
			int lenOfUnknownMessage = 8 * (lengthFieldValue - 4);
			// Unrecognised codes get the same size check and keep the body as one raw block.
			if (dataChap.getRemainingLength() >= lenOfUnknownMessage)
			{
				IFieldType unknownMessageType = FieldUtility.createType(lenOfUnknownMessage, false);
				ff = dataChap.createField(unknownMessageInfo, unknownMessageType);
				chapField.addChild(ff);
			}
		}
	}
	return chapField;
}


/**
 * Returns a view of length bits starting at the source's current position, or null when fewer bits
 * remain. The source position is left as it is, so callers move it themselves. Callers pass bytes
 * times 8.
 */
private IDataInfo createData(IDataInfo data, int length)
{
	if (data.getRemainingLength() < length)
		return null;
	IDataInfo dataNew = data.create(data.getCurrentPosition(), length);
	return dataNew;
}

/**
 * Parses an IPCP packet: code, identifier and 16-bit packet length, then address options read as
 * fixed 6-byte records. The option type is read only to choose a label and is not added to the
 * tree. Reads advance the shared view directly.
 */
private Field IPCPdissectInternal(IDataInfo Data,MessageContext context ,Layer layer,int length){
	Field ipcpfield = Data.createField(FieldUtility.createInfo("ipcp content"), FieldTypeRegistry.U0);

	IFieldType IPCP_CODE_TYPE = FieldUtility.createType(8L,false);
	FieldInfo IPCP_CODE_INFO = FieldUtility.createInfo("code","string");
	IPCP_CODE_TYPE.setDecoder(new IPCPCodeDecoder());
	Field IPCP_CODE = Data.createField(IPCP_CODE_INFO, IPCP_CODE_TYPE);
	ipcpfield.addChild(IPCP_CODE);
	ipcpfield.addChild(Data.createField(FieldUtility.createInfo("Identifier","int"), FieldTypeRegistry.U8));
	Field LENGTH_FIELD = Data.createField(FieldUtility.createInfo("Length_of_IPCP_packet","int"), FieldTypeRegistry.U16);
	ipcpfield.addChild(LENGTH_FIELD);
	
	// A packet length below 4 also passes this test but leaves byteLeft negative, so the loop does
	// not run.
	if (((Integer)LENGTH_FIELD.getValue(int.class)).intValue()-4 != 0){
		int byteLeft = ((Integer)LENGTH_FIELD.getValue(int.class)).intValue()-4;
		// each option: type byte, length byte (skipped), 4-byte address
	           while(byteLeft > 0 && Data.getRemainingLength() >= 48){
		IFieldType IPCP_ADDR_TYPE = FieldUtility.createType(8L,false);
		FieldInfo IPCP_ADDR_INFO = FieldUtility.createInfo("IPCP addr type","string");
		IPCP_ADDR_TYPE.setDecoder(new IPCPAddressTypeDecoder());
		Field IPCP_OPTION = Data.createField(IPCP_ADDR_INFO, IPCP_ADDR_TYPE);
		if ((((Integer)IPCP_OPTION.getValue(int.class)).intValue()) == 3){//IP address option
			// Skips the option's length byte; every branch reads a 4-byte address next, whatever
			// that byte holds.
			Data.movePosition(8);
			Field IP_ADDRESS_FIELD = Data.createField(FieldUtility.createInfo("IP address","binary/ip-address"), FieldTypeRegistry.U32);
			ipcpfield.addChild(IP_ADDRESS_FIELD);
			byteLeft = byteLeft - 6;
		}else if((((Integer)IPCP_OPTION.getValue(int.class)).intValue()) == 129){
			Data.movePosition(8);
			Field PRI_DNS_SERVER_ADDRESS_FIELD = Data.createField(FieldUtility.createInfo("Primary DNS server address","binary/ip-address"), FieldTypeRegistry.U32);
			ipcpfield.addChild(PRI_DNS_SERVER_ADDRESS_FIELD);
			byteLeft = byteLeft - 6;
		}else if((((Integer)IPCP_OPTION.getValue(int.class)).intValue()) == 130){
			Data.movePosition(8);
			Field SEC_NBNS_SERVER_ADDRESS_FIELD = Data.createField(FieldUtility.createInfo("Primary NBNS server address","binary/ip-address"), FieldTypeRegistry.U32);
			ipcpfield.addChild(SEC_NBNS_SERVER_ADDRESS_FIELD);
			byteLeft = byteLeft - 6;

		}else if((((Integer)IPCP_OPTION.getValue(int.class)).intValue()) == 131){
			Data.movePosition(8);
			Field SEC_DNS_SERVER_ADDRESS_FIELD = Data.createField(FieldUtility.createInfo("Secondary DNS server address","binary/ip-address"), FieldTypeRegistry.U32);
			ipcpfield.addChild(SEC_DNS_SERVER_ADDRESS_FIELD);
			byteLeft = byteLeft - 6;

		}else if((((Integer)IPCP_OPTION.getValue(int.class)).intValue()) == 132){
			Data.movePosition(8);
			Field SEC_NBNS_SERVER_ADDRESS_FIELD = Data.createField(FieldUtility.createInfo("Secondary NBNS server address","binary/ip-address"), FieldTypeRegistry.U32);
			ipcpfield.addChild(SEC_NBNS_SERVER_ADDRESS_FIELD);
			byteLeft = byteLeft - 6;

		}else{//default
			// Unknown option types still take 6 bytes, and their 4-byte value is kept as plain
			// binary.
			Data.movePosition(8);
			Field SEC_NBNS_SERVER_ADDRESS_FIELD = Data.createField(FieldUtility.createInfo("address value","binary"), FieldTypeRegistry.U32);
			ipcpfield.addChild(SEC_NBNS_SERVER_ADDRESS_FIELD);
			byteLeft = byteLeft - 6;

		}
		
		
	}
	}
	
	return ipcpfield;
}

//decode lcp
private Field LCPdissectInternal(IDataInfo Data, MessageContext context,Layer layer, int length) {
	Field LCPfield = Data.createField(FieldUtility.createInfo("lcp content"),
			FieldUtility.createType(8*length, false));
	return LCPfield;
	}
}
