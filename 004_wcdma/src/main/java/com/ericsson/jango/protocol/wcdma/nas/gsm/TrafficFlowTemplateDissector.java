/*
 * Parses a traffic flow template element into a field tree. An LV or TLV dissector, chosen by
 * constructor, first finds the element. Parsing then goes on over a data view built from it: a
 * header with operation code, E bit and filter count, then a packet filter list whose form depends
 * on the operation code, then a parameter list when the E bit is set. Decoders for the coded
 * subfields are attached once, to static field types, when the class loads.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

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
 * Dissector for the traffic flow template (TFT) information element as defined in TS 24.008.
 * Returns null when the underlying LV/TLV dissector finds no element.
 */
public class TrafficFlowTemplateDissector extends AbstractDissector {
	
	/**
	 * MASK names both the address mask and the type of service mask, so either is found by the
	 * same name.
	 */
	private static final String MASK = "mask";

	/**
	 * These names are used with getField to read back values just parsed, so each must match the
	 * name in the corresponding FieldInfo.
	 */
	private static final String TFT_OPERATION_CODE = "tftOperationCode" ;
	
	private static final String E_BIT = "eBit";
	
	private static final String NO_PACKET_FILTERS = "numberOfPacketFilters";
	
	/**
	 * The literal must equal the one in PACKET_FILTER_CONTENTS_LENGTH_INFO, because the filter
	 * content length is looked up by this name.
	 */
	private static final String PACKET_FILTER_CONTENTS_LENGTH = "contentLength";
	
	private static final String TYPE = "type";
	
	private static final String IDENTIFIER = "identifier";
	
	private static final String LENGTH = "length";

	private static final FieldInfo TRAFFIC_FLOW_TEMPLATE_INFO = FieldUtility.createInfo("trafficFlowTemplate");
	
	private static final FieldInfo TFT_OPERATION_CODE_INFO = FieldUtility.createInfo(TFT_OPERATION_CODE, "string");
	/**
	 * The three-bit operation code, the one-bit E bit and the four-bit filter count read below
	 * make up one eight-bit header.
	 */
	private static final IFieldType TFT_OPERATION_CODE_TYPE = FieldUtility.createType(3, false);
	
	private static final FieldInfo E_BIT_INFO = FieldUtility.createInfo(E_BIT, "string");
	private static final IFieldType E_BIT_TYPE = FieldUtility.createType(1, false);
	
	private static final FieldInfo NO_PACKET_FILTERS_INFO = FieldUtility.createInfo(NO_PACKET_FILTERS, "int");

	private static final FieldInfo PACKET_FILTER_LIST_INFO = FieldUtility.createInfo("packetFilterList");
	private static final FieldInfo PACKET_FILTER_INFO = FieldUtility.createInfo("packetFilter");
	private static final FieldInfo PACKET_FILTER_IDENTIFIER_INFO = FieldUtility.createInfo(IDENTIFIER, "int");
	
	private static final FieldInfo PACKET_FILTER_DIRECTION_INFO = FieldUtility.createInfo("direction", "string");
	/**
	 * Two bits give the packet filter direction; two bits before it in each full filter are
	 * skipped.
	 */
	private static final IFieldType PACKET_FILTER_DIRECTION_TYPE = FieldUtility.createType(2, false);
	
	private static final FieldInfo PACKET_FILTER_EVALUATION_PRECEDENCE_INFO = FieldUtility.createInfo("evaluationPrecedence", "int");
	
	private static final FieldInfo PACKET_FILTER_CONTENTS_LENGTH_INFO = FieldUtility.createInfo("contentLength", "int");
	private static final FieldInfo PACKET_FILTER_CONTENTS_INFO = FieldUtility.createInfo("contents");

	private static final FieldInfo COMPONENT_INFO = FieldUtility.createInfo("component");
	
	private static final FieldInfo PACKET_FILTER_COMPONENT_TYPE_INFO = FieldUtility.createInfo(TYPE, "string");
	private static final IFieldType PACKET_FILTER_COMPONENT_TYPE_TYPE = FieldUtility.createType(8, false);
	
	private static final FieldInfo ADDRESS_INFO = FieldUtility.createInfo("address", "binary/ip-address");
	private static final FieldInfo ADDRESS_MASK_INFO = FieldUtility.createInfo(MASK, "binary/ip-address");
	/**
	 * IPv6 addresses and masks take 128 bits; IPv4 ones reuse U32.
	 */
	private static final IFieldType ADDRESS_IPV6_TYPE = FieldUtility.createType(128, false);
	private static final FieldInfo PREFIX_LENGTH_INFO = FieldUtility.createInfo("prefixLength", "int");
	
	private static final FieldInfo VALUE_INFO = FieldUtility.createInfo("value", "int");
	
	private static final FieldInfo PORT_NUMBER_INFO = FieldUtility.createInfo("portNumber", "int");
	
	private static final FieldInfo PORT_RANGE_LOW_LIMIT_INFO = FieldUtility.createInfo("portRangeLowLimit", "int");
	private static final FieldInfo PORT_RANGE_HIGH_LIMIT_INFO = FieldUtility.createInfo("portRangeHighLimit", "int");
	
	private static final FieldInfo IPSEC_SECURITY_PARAMETER_INDEX_INFO = FieldUtility.createInfo("ipsecSecurityParameterIndex", "int");
	
	private static final FieldInfo MASK_INFO = FieldUtility.createInfo(MASK);
	
	private static final FieldInfo IPV6_FLOW_LABEL = FieldUtility.createInfo("ipv6FlowLabel");
	
	private static final FieldInfo PARAMETER_LIST_INFO = FieldUtility.createInfo("parameterList");
	private static final FieldInfo PARAMETER_INFO = FieldUtility.createInfo("parameter");
	/**
	 * Parameter identifiers are 8 bits and decoded to text, while their numeric value drives the
	 * switch in dissectParametersList.
	 */
	private static final FieldInfo PARAMETER_IDENTIFIER_INFO = FieldUtility.createInfo(IDENTIFIER, "string");
	private static final IFieldType PARAMETER_IDENTIFIER_TYPE = FieldUtility.createType(8, false);
	private static final FieldInfo LENGTH_INFO = FieldUtility.createInfo(LENGTH, "int");
	
	private static final FieldInfo AUTHORIZATION_TOKEN_INFO = FieldUtility.createInfo("authorizationToken");
	
	private static final FieldInfo MEDIA_COMPONENT_NUMBER_INFO = FieldUtility.createInfo("mediaComponentNumber", "int");
	private static final FieldInfo IP_FLOW_NUMBER_INFO = FieldUtility.createInfo("ipFlowNumber", "int");
	
	static {
		// Runs once when the class loads, so every instance shares these decoders.
		TFT_OPERATION_CODE_TYPE.setDecoder(new TftOperationCodeDecoder());
		
		E_BIT_TYPE.setDecoder(new EBitDecoder());
		
		PACKET_FILTER_DIRECTION_TYPE.setDecoder(new PacketFilterDirectionDecoder());
		
		PACKET_FILTER_COMPONENT_TYPE_TYPE.setDecoder(new PacketFilterComponentTypeDecoder());

		PARAMETER_IDENTIFIER_TYPE.setDecoder(new ParameterIdentifierDecoder());
	}
	
	/**
	 * This dissector locates the element; its result is the field from which the data view for
	 * internalDissect is built.
	 */
	private final IDissector dissector;
	
	private final FieldInfo name;
	
	/** Note: the created dissector does not make checks for message type.
	 * 
	 * @param name name of the root field
	 */
	public TrafficFlowTemplateDissector(String name) {
		// The LV form has no tag, so this dissector does not check for an identifier before the
		// length.
		this.dissector = new LVDissector(TRAFFIC_FLOW_TEMPLATE_INFO, 8);
		this.name = FieldUtility.createInfo(name);
	}

	public TrafficFlowTemplateDissector(String name, int iei) {
		// The TLV form matches the given iei before reading the length.
		this.dissector = new TLVDissector(TRAFFIC_FLOW_TEMPLATE_INFO, 8, iei, 8);
		this.name = FieldUtility.createInfo(name);
	}

	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field tlv = dissector.dissect(layer, parent, context, data);
		
		if (null == tlv) {
			return null;
		}
		
		// Parsing goes on over a data view built from the element field, and the remaining-length
		// checks in the loops below refer to that view.
		IDataInfo tlvData = data.create(tlv);
		
		return internalDissect(tlvData);
	}

	private Field internalDissect(IDataInfo tlvData) {
		Field tft = createRootField(tlvData, name);
		
		tft.addChild(tlvData.createField(TFT_OPERATION_CODE_INFO, TFT_OPERATION_CODE_TYPE));
		tft.addChild(tlvData.createField(E_BIT_INFO, E_BIT_TYPE));
		tft.addChild(tlvData.createField(NO_PACKET_FILTERS_INFO, FieldTypeRegistry.U4));
		
		// Codes 1, 3 and 4 carry full packet filters and code 5 carries identifiers only. Codes 0,
		// 2, 6 and 7 carry no list, though the count is still read. For example, header octet 0x21
		// gives code 1, E bit 0 and count 1, so one full filter is parsed.
		switch ((Integer)tft.getField(TFT_OPERATION_CODE).getValue(int.class)) {
		case TftOperationCodeDecoder.CREATE_NEW_TFT:
		case TftOperationCodeDecoder.ADD_PACKET_FILTERS_IN_EXISTING_TFT:
		case TftOperationCodeDecoder.REPLACE_PACKET_FILTERS_IN_EXISTING_TFT:
			dissectPacketFilterListTypeB(tft, tlvData);
			break;
		case TftOperationCodeDecoder.DELETE_PACKET_FILTERS_FROM_EXISTING_TFT:
			dissectPacketFilterListTypeA(tft, tlvData);
			break;
		}
		
		// When the E bit is set, the parameter list takes all octets left in the view.
		if ((Boolean)tft.getField(E_BIT).getValue(boolean.class)) {
			dissectParametersList(tft, tlvData);
		}
		
		return tft;
	}

	/**
	 * Each entry is one octet: four skipped bits, then a four-bit identifier. With count 2, octets
	 * 0x03 0x05 give identifiers 3 and 5.
	 */
	private void dissectPacketFilterListTypeA(Field tft, IDataInfo tlvData) {
		// U0 gives a zero-width container field at the current position; only its children consume
		// data.
		Field list = tlvData.createField(PACKET_FILTER_LIST_INFO, FieldTypeRegistry.U0);

		int noPacketFilters = getNoPacketFilters(tft);
		
		// The loop count comes from the four-bit header field, so at most 15 entries are read,
		// whatever data remains.
		for (int i = 0; i < noPacketFilters; i++) {
			Field filter = tlvData.createField(PACKET_FILTER_INFO, FieldTypeRegistry.U0);
			
			tlvData.movePosition(4);
			filter.addChild(tlvData.createField(PACKET_FILTER_IDENTIFIER_INFO, FieldTypeRegistry.U4));
			
			list.addChild(filter);
		}
		
		tft.addChild(list);
	}

	private void dissectPacketFilterListTypeB(Field tft, IDataInfo tlvData) {
		Field list = tlvData.createField(PACKET_FILTER_LIST_INFO, FieldTypeRegistry.U0);

		int noPacketFilters = getNoPacketFilters(tft);
		
		for (int i = 0; i < noPacketFilters; i++) {
			Field filter = tlvData.createField(PACKET_FILTER_INFO, FieldTypeRegistry.U0);
			
			// The two bits skipped here, with the two-bit direction and four-bit identifier, fill
			// the filter's first octet; precedence and content length each take one more.
			tlvData.movePosition(2);
			
			filter.addChild(tlvData.createField(PACKET_FILTER_DIRECTION_INFO, PACKET_FILTER_DIRECTION_TYPE));
			filter.addChild(tlvData.createField(PACKET_FILTER_IDENTIFIER_INFO, FieldTypeRegistry.U4));
			filter.addChild(tlvData.createField(PACKET_FILTER_EVALUATION_PRECEDENCE_INFO, FieldTypeRegistry.U8));
			filter.addChild(tlvData.createField(PACKET_FILTER_CONTENTS_LENGTH_INFO, FieldTypeRegistry.U8));
			// The content length counts octets, so a value of 9 gives a 72-bit contents view.
			int contentsLength = ((Integer)filter.getField(PACKET_FILTER_CONTENTS_LENGTH).getValue(int.class)).intValue();
			// The next filter is read from tlvData after this, so this call must leave tlvData
			// positioned after these contents.
			IDataInfo contentsData = tlvData.create(contentsLength * 8L, true);
			filter.addChild(dissectPacketFilterContents(contentsData));
			
			list.addChild(filter);
		}
		
		tft.addChild(list);
	}
	
	private Field dissectPacketFilterContents(IDataInfo contentsData) {
		Field contents = contentsData.createField(PACKET_FILTER_CONTENTS_INFO, FieldTypeRegistry.U0);
		
		// Components are read until the contents view is used up. A component type not listed in
		// the switch consumes only its type octet, so the next octet is read as a new type.
		while (contentsData.getRemainingLength() > 0) {
			contents.addChild(dissectPacketFilterComponent(contentsData));
		}
		
		return contents;
	}
	
	private Field dissectPacketFilterComponent(IDataInfo contentsData) {
		Field component = contentsData.createField(COMPONENT_INFO, FieldTypeRegistry.U0);

		component.addChild(contentsData.createField(PACKET_FILTER_COMPONENT_TYPE_INFO, PACKET_FILTER_COMPONENT_TYPE_TYPE));
		// Value sizes after the type octet: 16 and 17 take 4+4 octets, 32 takes 16+16, 33 and 35
		// take 16+1, 48 takes 1, 64 and 80 take 2, 65 and 81 take 2+2, 96 takes 4, 112 takes 1+1.
		// For 128, four bits are skipped before a 20-bit label, which fills three octets.
		switch ((Integer)component.getField(TYPE).getValue(int.class)) {
		
		case 16: //IPv4 address and mask
		case 17: //IPv4 local address and mask
			component.addChild(contentsData.createField(ADDRESS_INFO, FieldTypeRegistry.U32));
			component.addChild(contentsData.createField(ADDRESS_MASK_INFO, FieldTypeRegistry.U32));
			break;

		case 32: //IPv6 address and mask
			component.addChild(contentsData.createField(ADDRESS_INFO, ADDRESS_IPV6_TYPE));
			component.addChild(contentsData.createField(ADDRESS_MASK_INFO, ADDRESS_IPV6_TYPE));
			break;

		case 33: //IPv6 remote address and prefix length
		case 35: //IPv6 local address and prefix length
			component.addChild(contentsData.createField(ADDRESS_INFO, ADDRESS_IPV6_TYPE));
			component.addChild(contentsData.createField(PREFIX_LENGTH_INFO, FieldTypeRegistry.U8));
			break;

		case 48: //protocol identifier / next header
			component.addChild(contentsData.createField(VALUE_INFO, FieldTypeRegistry.U8));
			break;
		
		case 64:
		case 80: //single port
			component.addChild(contentsData.createField(PORT_NUMBER_INFO, FieldTypeRegistry.U16));
			break;
			
		case 65:
		case 81: //port range
			component.addChild(contentsData.createField(PORT_RANGE_LOW_LIMIT_INFO, FieldTypeRegistry.U16));
			component.addChild(contentsData.createField(PORT_RANGE_HIGH_LIMIT_INFO, FieldTypeRegistry.U16));
			break;
			
		case 96: //security parameter index
			// The security parameter index is read as a 32-bit value.
			component.addChild(contentsData.createField(IPSEC_SECURITY_PARAMETER_INDEX_INFO, FieldTypeRegistry.U32));
			break;
			
		case 112: //type of service / traffic class and mask
			component.addChild(contentsData.createField(VALUE_INFO, FieldTypeRegistry.U8));
			component.addChild(contentsData.createField(MASK_INFO, FieldTypeRegistry.U8));
			break;

		case 128: //flow label
			contentsData.movePosition(4);
			component.addChild(contentsData.createField(IPV6_FLOW_LABEL, FieldTypeRegistry.U20));
			break;
		}
		
		return component;
	}
	
	private int getNoPacketFilters(Field tft) {
		// The count is the value of the four-bit header field, from 0 to 15.
		return ((Integer)tft.getField(NO_PACKET_FILTERS).getValue(int.class)).intValue();
	}

	/**
	 * Each parameter starts with an identifier octet and a length octet. Identifier 2 reads two
	 * 16-bit values whatever the length says. An unlisted identifier reads nothing more, so its
	 * contents are read as the next parameter.
	 */
	private void dissectParametersList(Field tft, IDataInfo tlvData) {
		Field list = tlvData.createField(PARAMETER_LIST_INFO, FieldTypeRegistry.U0);
		
		while (tlvData.getRemainingLength() > 0) {
			Field parameter = tlvData.createField(PARAMETER_INFO, FieldTypeRegistry.U0);
			parameter.addChild(tlvData.createField(PARAMETER_IDENTIFIER_INFO, PARAMETER_IDENTIFIER_TYPE));
			parameter.addChild(tlvData.createField(LENGTH_INFO, FieldTypeRegistry.U8));
			
			switch ((Integer)parameter.getField(IDENTIFIER).getValue(int.class)) {
			case 1: //authorization token
				int length = ((Integer)parameter.getField(LENGTH).getValue(int.class)).intValue();
				// The token field's width is built per parameter from its length: length 5 gives a
				// 40-bit field.
				parameter.addChild(tlvData.createField(AUTHORIZATION_TOKEN_INFO, FieldUtility.createType(length * 8L, false)));
				break;
			case 2: //flow identifier
				parameter.addChild(tlvData.createField(MEDIA_COMPONENT_NUMBER_INFO, FieldTypeRegistry.U16));
				parameter.addChild(tlvData.createField(IP_FLOW_NUMBER_INFO, FieldTypeRegistry.U16));
				break;
			case 3: //packet filter identifier
				// Each packet filter identifier takes one octet, four skipped bits and a four-bit
				// value, so the length equals the number of identifiers.
				length = ((Integer)parameter.getField(LENGTH).getValue(int.class)).intValue();
				for (int i = 0; i < length; i++) {
					tlvData.movePosition(4);
					parameter.addChild(tlvData.createField(PACKET_FILTER_IDENTIFIER_INFO, FieldTypeRegistry.U4));
				}
				break;
			}
			
			list.addChild(parameter);
		}
		
		tft.addChild(list);
	}
	
}
