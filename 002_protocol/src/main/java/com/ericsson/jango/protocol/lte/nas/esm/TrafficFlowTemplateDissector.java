/*
 * Parses a traffic flow template element into a field tree. An outer wrapper with an 8-bit length,
 * and optionally a tag, is read first. The body is then parsed bit by bit from a view built from
 * that wrapper field. Its first byte holds a 3-bit operation code, an E bit and a 4-bit packet
 * filter count. The operation code decides whether full packet filters, identifiers only, or no
 * filters follow, and a set E bit makes the rest of the body a parameter list. Each full filter's
 * contents are parsed component by component from their own length-bounded view.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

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
 * Dissects "Traffic Flow Template" field.
 *
 */
public class TrafficFlowTemplateDissector extends AbstractDissector {

	/**
	 * Shared name for two fields: the address mask field and the TOS mask field.
	 */
	private static final String MASK = "mask";

	private static final String TFT_OPERATION_CODE = "tftOperationCode";
	private static final String E_BIT = "eBit";
	private static final String NO_PACKET_FILTERS = "numberOfPacketFilters";
	private static final String PACKET_FILTER_CONTENTS_LENGTH = "contentLength";
	private static final String TYPE = "type";
	private static final String IDENTIFIER = "identifier";
	private static final String LENGTH = "length";

	private static final FieldInfo TRAFFIC_FLOW_TEMPLATE_INFO = FieldUtility.createInfo("trafficFlowTemplate");
	private static final FieldInfo TFT_OPERATION_CODE_INFO = FieldUtility.createInfo(TFT_OPERATION_CODE, "string");
	/**
	 * The widths passed to createType are in bits. The value decoders for these static types are
	 * attached in the static block below.
	 */
	private static final IFieldType TFT_OPERATION_CODE_TYPE = FieldUtility.createType(3L, false);
	private static final FieldInfo E_BIT_INFO = FieldUtility.createInfo(E_BIT, "string");
	private static final IFieldType E_BIT_TYPE = FieldUtility.createType(1L, false);
	private static final FieldInfo NO_PACKET_FILTERS_INFO = FieldUtility.createInfo(NO_PACKET_FILTERS, "int");

	private static final FieldInfo PACKET_FILTER_LIST_INFO = FieldUtility.createInfo("packetFilterList");

	private static final FieldInfo PACKET_FILTER_INFO = FieldUtility.createInfo("packetFilter");
	private static final FieldInfo PACKET_FILTER_IDENTIFIER_INFO = FieldUtility.createInfo(IDENTIFIER, "int");
	private static final FieldInfo PACKET_FILTER_DIRECTION_INFO = FieldUtility.createInfo("direction", "string");
	/**
	 * The direction is 2 bits wide. Together with 2 skipped bits and the 4-bit identifier, it
	 * fills the first byte of a full packet filter.
	 */
	private static final IFieldType PACKET_FILTER_DIRECTION_TYPE = FieldUtility.createType(2L, false);
	private static final FieldInfo PACKET_FILTER_EVALUATION_PRECEDENCE_INFO = FieldUtility.createInfo("evaluationPrecedence", "int");
	private static final FieldInfo PACKET_FILTER_CONTENTS_LENGTH_INFO = FieldUtility.createInfo(PACKET_FILTER_CONTENTS_LENGTH, "int");

	private static final FieldInfo PACKET_FILTER_CONTENTS_INFO = FieldUtility.createInfo("contents");

	private static final FieldInfo COMPONENT_INFO = FieldUtility.createInfo("component");

	private static final FieldInfo PACKET_FILTER_COMPONENT_TYPE_INFO = FieldUtility.createInfo(TYPE, "string");
	private static final IFieldType PACKET_FILTER_COMPONENT_TYPE_TYPE = FieldUtility.createType(8L, false);

	private static final FieldInfo ADDRESS_INFO = FieldUtility.createInfo("address", "binary/ip-address");
	private static final FieldInfo ADDRESS_MASK_INFO = FieldUtility.createInfo(MASK, "binary/ip-address");
	/**
	 * The 128-bit type is used for both the IPv6 address and the IPv6 mask.
	 */
	private static final IFieldType ADDRESS_IPV6_TYPE = FieldUtility.createType(128L, false);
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
	private static final FieldInfo PARAMETER_IDENTIFIER_INFO = FieldUtility.createInfo(IDENTIFIER, "string");
	private static final IFieldType PARAMETER_IDENTIFIER_TYPE = FieldUtility.createType(8L, false);
	private static final FieldInfo LENGTH_INFO = FieldUtility.createInfo(LENGTH, "int");

	private static final FieldInfo AUTHORIZATION_TOKEN_INFO = FieldUtility.createInfo("authorizationToken");
	private static final FieldInfo MEDIA_COMPONENT_NUMBER_INFO = FieldUtility.createInfo("mediaComponentNumber", "int");
	private static final FieldInfo IP_FLOW_NUMBER_INFO = FieldUtility.createInfo("ipFlowNumber", "int");

	/**
	 * Reads the outer length, or tag and length, wrapper. Which kind is used depends on the
	 * constructor called.
	 */
	private final IDissector dissector;
	/**
	 * Name of the root field that holds the parsed body; it comes from the constructor argument.
	 */
	private final FieldInfo name;

	static {
		// Decoders are set on static types, so all instances share them and they are in place
		// before any dissect call.
		TFT_OPERATION_CODE_TYPE.setDecoder(new TftOperationCodeDecoder());
		E_BIT_TYPE.setDecoder(new EBitDecoder());
		PACKET_FILTER_DIRECTION_TYPE.setDecoder(new PacketFilterDirectionDecoder());
		PACKET_FILTER_COMPONENT_TYPE_TYPE.setDecoder(new PacketFilterComponentTypeDecoder());
		PARAMETER_IDENTIFIER_TYPE.setDecoder(new ParameterIdentifierDecoder());
	}

	/**
	 * Untagged form, where only an 8-bit length precedes the body.
	 */
	public TrafficFlowTemplateDissector(String name) {
		this.dissector = new LVDissector(TRAFFIC_FLOW_TEMPLATE_INFO, 8);
		this.name = FieldUtility.createInfo(name);
	}

	/**
	 * Tagged form, where the wrapper is read by a TLVDissector given iei and 8-bit tag and length
	 * widths.
	 */
	public TrafficFlowTemplateDissector(String name, int iei) {
		this.dissector = new TLVDissector(TRAFFIC_FLOW_TEMPLATE_INFO, 8, iei, 8);
		this.name = FieldUtility.createInfo(name);
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field tlv = this.dissector.dissect(layer, parent, context, data);
		// If the wrapper dissector returns null, this method returns null and parses no body.
		if (tlv == null) {
			return null;
		}
		
		// The body view is built from the wrapper field, and the parameter loop stops when this
		// view's remaining length reaches zero.
		IDataInfo tlvData = data.create(tlv);
		return internalDissect(tlvData);
	}

	private Field internalDissect(IDataInfo tlvData) {
		Field tft = createRootField(tlvData, this.name);

		// The order matters. These three fields take 3, 1 and 4 bits of the first byte, and the
		// switch below reads the already-parsed operation code back.
		tft.addChild(tlvData.createField(TFT_OPERATION_CODE_INFO, TFT_OPERATION_CODE_TYPE));
		tft.addChild(tlvData.createField(E_BIT_INFO, E_BIT_TYPE));
		tft.addChild(tlvData.createField(NO_PACKET_FILTERS_INFO, FieldTypeRegistry.U4));

		// Codes 1, 3 and 4 carry full packet filters and code 5 carries identifiers only. Any
		// other code adds no filter list, even when the count is non-zero.
		switch ((int)tft.getField(TFT_OPERATION_CODE).getValue(int.class)) {
			case 1: 
			case 3:
			case 4:
				dissectPacketFilterListTypeB(tft, tlvData); 
				break;
			case 5:
				dissectPacketFilterListTypeA(tft, tlvData);
				break;
			default:
				break;
		}

		// When the E bit is set, the parameter list consumes whatever remains of the body.
		if ((boolean)tft.getField(E_BIT).getValue(boolean.class)) {
			dissectParametersList(tft, tlvData);
		}

		return tft;
	}

	/**
	 * Identifier-only list. Each entry is one byte of 4 skipped bits and a 4-bit identifier,
	 * repeated count times, so a count of 0 gives an empty list.
	 */
	private void dissectPacketFilterListTypeA(Field tft, IDataInfo tlvData) {
		Field list = tlvData.createField(PACKET_FILTER_LIST_INFO, FieldTypeRegistry.U0);
		int noPacketFilters = getNoPacketFilters(tft);
		for (int i = 0; i < noPacketFilters; i++) {
			Field filter = tlvData.createField(PACKET_FILTER_INFO, FieldTypeRegistry.U0);
			
			tlvData.movePosition(4L);
			filter.addChild(tlvData.createField(PACKET_FILTER_IDENTIFIER_INFO, FieldTypeRegistry.U4));
			
			list.addChild(filter);
		}
		tft.addChild(list);
	}

	/**
	 * Full filter list, repeated count times. Each filter is a flag byte, an 8-bit precedence, an
	 * 8-bit contents length, then the contents.
	 */
	private void dissectPacketFilterListTypeB(Field tft, IDataInfo tlvData) {
		Field list = tlvData.createField(PACKET_FILTER_LIST_INFO, FieldTypeRegistry.U0);
		int noPacketFilters = getNoPacketFilters(tft);
		for (int i = 0; i < noPacketFilters; i++) {
			Field filter = tlvData.createField(PACKET_FILTER_INFO, FieldTypeRegistry.U0);
			
			// Skips 2 bits so that direction and identifier fill the rest of the first byte.
			tlvData.movePosition(2L);
			filter.addChild(tlvData.createField(PACKET_FILTER_DIRECTION_INFO, PACKET_FILTER_DIRECTION_TYPE));
			filter.addChild(tlvData.createField(PACKET_FILTER_IDENTIFIER_INFO, FieldTypeRegistry.U4));
			filter.addChild(tlvData.createField(PACKET_FILTER_EVALUATION_PRECEDENCE_INFO, FieldTypeRegistry.U8));
			filter.addChild(tlvData.createField(PACKET_FILTER_CONTENTS_LENGTH_INFO, FieldTypeRegistry.U8));
			// The contents length is in bytes. For example, a value of 9 gives a 72-bit view,
			// which is exactly one IPv4 component: 8-bit type, 32-bit address and 32-bit mask.
			int contentsLength = (int) filter.getField(PACKET_FILTER_CONTENTS_LENGTH).getValue(int.class);
			// Create new data info that covers only contents
			IDataInfo contentsData = tlvData.create(((long) contentsLength) * 8, true);
			filter.addChild(dissectPacketFilterContents(contentsData));
			
			list.addChild(filter);
		}
		tft.addChild(list);
	}

	/**
	 * Keeps reading components until the contents view has no bits left. Each pass reads at least
	 * the 8-bit component type.
	 */
	private Field dissectPacketFilterContents(IDataInfo contentsData) {
		Field contents = contentsData.createField(PACKET_FILTER_CONTENTS_INFO, FieldTypeRegistry.U0);
		while (contentsData.getRemainingLength() > 0) {
			contents.addChild(dissectPacketFilterComponent(contentsData));
		}
		return contents;
	}

	/**
	 * Reads the 8-bit type, then a body whose layout depends on that type. For a type value not
	 * listed below, only the type field is added.
	 */
	private Field dissectPacketFilterComponent(IDataInfo contentsData) {
		Field component = contentsData.createField(COMPONENT_INFO, FieldTypeRegistry.U0);
		component.addChild(contentsData.createField(PACKET_FILTER_COMPONENT_TYPE_INFO, PACKET_FILTER_COMPONENT_TYPE_TYPE));

		switch ((int)(component.getField(TYPE).getValue(int.class))) {
			case 0x10: // IPv4
			case 0x11: // IPv4 local
				component.addChild(contentsData.createField(ADDRESS_INFO, FieldTypeRegistry.U32));
				component.addChild(contentsData.createField(ADDRESS_MASK_INFO, FieldTypeRegistry.U32));
				break;
			case 0x20: // IPv6
				component.addChild(contentsData.createField(ADDRESS_INFO, ADDRESS_IPV6_TYPE));
				component.addChild(contentsData.createField(ADDRESS_MASK_INFO, ADDRESS_IPV6_TYPE));
				break;
			case 0x21: // IPv6 remote address/prefix length
			case 0x23: // IPv6 local address/prefix length
				component.addChild(contentsData.createField(ADDRESS_INFO, ADDRESS_IPV6_TYPE));
				component.addChild(contentsData.createField(PREFIX_LENGTH_INFO, FieldTypeRegistry.U8));
				break;
			case 0x30: //Protocol Identifier/Next Header type
				component.addChild(contentsData.createField(VALUE_INFO, FieldTypeRegistry.U8));
				break;
			case 0x40: //Single Local Port type
			case 0x50: //Single Remote Port type
				component.addChild(contentsData.createField(PORT_NUMBER_INFO, FieldTypeRegistry.U16));
				break;
			case 0x60: 
				component.addChild(contentsData.createField(IPSEC_SECURITY_PARAMETER_INDEX_INFO, FieldTypeRegistry.U32));
				break;
			case 0x41: 
			case 0x51: 
				component.addChild(contentsData.createField(PORT_RANGE_LOW_LIMIT_INFO, FieldTypeRegistry.U16));
				component.addChild(contentsData.createField(PORT_RANGE_HIGH_LIMIT_INFO, FieldTypeRegistry.U16));
				break;
			case 0x70: //TOS range type
				component.addChild(contentsData.createField(VALUE_INFO, FieldTypeRegistry.U8));
				component.addChild(contentsData.createField(MASK_INFO, FieldTypeRegistry.U8));
				break;
			case 0x80: 
				// Skips 4 bits so the 20-bit flow label fills the remaining 3 bytes: 4 + 20 = 24
				// bits.
				contentsData.movePosition(4L);
				component.addChild(contentsData.createField(IPV6_FLOW_LABEL, FieldTypeRegistry.U20));
				break;
		}
		return component;
	}

	private int getNoPacketFilters(Field tft) {
		// The count comes from the already-parsed 4-bit field, so it is between 0 and 15.
		return (int) tft.getField(NO_PACKET_FILTERS).getValue(int.class);
	}

	/**
	 * Each parameter is an 8-bit identifier and an 8-bit length followed by a value chosen by
	 * identifier. For an identifier not listed, only those two bytes are read.
	 */
	private void dissectParametersList(Field tft, IDataInfo tlvData) {
		Field list = tlvData.createField(PARAMETER_LIST_INFO, FieldTypeRegistry.U0);
		while (tlvData.getRemainingLength() > 0) {
			Field parameter = tlvData.createField(PARAMETER_INFO, FieldTypeRegistry.U0);
			parameter.addChild(tlvData.createField(PARAMETER_IDENTIFIER_INFO, PARAMETER_IDENTIFIER_TYPE));
			parameter.addChild(tlvData.createField(LENGTH_INFO, FieldTypeRegistry.U8));
			switch ((int)(parameter.getField(IDENTIFIER).getValue(int.class))) {
				case 0x01: {
					int length = (int) parameter.getField(LENGTH).getValue(int.class);
					// The length is in bytes, so a length of 4 gives a 32-bit token field.
					parameter.addChild(tlvData.createField(AUTHORIZATION_TOKEN_INFO, FieldUtility.createType(length * 8L, false)));
					break;
				}
				case 0x02: 
					// Reads two 16-bit numbers, 4 bytes in all, without consulting the length
					// field.
					parameter.addChild(tlvData.createField(MEDIA_COMPONENT_NUMBER_INFO, FieldTypeRegistry.U16));
					parameter.addChild(tlvData.createField(IP_FLOW_NUMBER_INFO, FieldTypeRegistry.U16));
					break;
				case 0x03: 
					// Here the length counts identifier bytes. Each byte is 4 skipped bits and a
					// 4-bit packet filter identifier, so a length of 3 yields three identifier
					// fields.
					int length = (int) parameter.getField(LENGTH).getValue(int.class);
					for (int i = 0; i < length; i++) {
						tlvData.movePosition(4L);
						parameter.addChild(tlvData.createField(PACKET_FILTER_IDENTIFIER_INFO, FieldTypeRegistry.U4));
					}
					break;
			}
			list.addChild(parameter);
		}
		tft.addChild(list);
	}
}
