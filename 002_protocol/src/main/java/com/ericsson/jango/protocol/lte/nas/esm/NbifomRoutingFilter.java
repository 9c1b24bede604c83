/*
 * Reads one routing filter from a caller's data. A 32-bit flag word comes first, and every later
 * read depends on its bits. Each component whose bit is set is then read straight after it, in a
 * fixed order. Bits 24 to 31 select the address, prefix-length, IPSec index and protocol
 * components. Bits 16 to 21 select the port, type-of-service and flow-label components, and the
 * other bits select nothing. The filter therefore spans the flag word plus the widths of the set
 * components, and the caller's next read starts right after the last one.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * Dissects one routing filter: a 32-bit flag word followed by each filter component it flags.
 */
public class NbifomRoutingFilter extends AbstractNasDissector {

	// Flag Info
	private static final FieldInfo FLAG_INFO = FieldUtility.createInfo("FlagInfo");
	/**
	 * The flag word is 32 bits, matching the 32-bit int masks that dissectInternal tests against
	 * it.
	 */
	private static final IFieldType FLAG_TYPE = FieldUtility.createType(32, false);

	private static final FieldInfo A_SOURCE_IPV4_ADDRESS_INFO = FieldUtility.createInfo("SourceIPv4Address",
			"binary/ip-address");
	/**
	 * IPv4 addresses take 32 bits, and the C and D components take 128 bits; all four are typed as
	 * binary/ip-address.
	 */
	private static final IFieldType A_SOURCE_IPV4_ADDRESS_TYPE = FieldUtility.createType(32, false);

	private static final FieldInfo B_DESTINATION_IPV4_ADDRESS_INFO = FieldUtility.createInfo("DestinationIPv4Address",
			"binary/ip-address");
	private static final IFieldType B_DESTINATION_IPV4_ADDRESS_TYPE = FieldUtility.createType(32, false);

	private static final FieldInfo C_SOURCE_IPV6_ADDRESS_INFO = FieldUtility.createInfo("SourceIPv4Address",
			"binary/ip-address");
	private static final IFieldType C_SOURCE_IPV6_ADDRESS_TYPE = FieldUtility.createType(128, false);

	private static final FieldInfo D_DESTINATION_IPV6_ADDRESS_INFO = FieldUtility.createInfo("DestinationIPv4Address",
			"binary/ip-address");
	private static final IFieldType D_DESTINATION_IPV6_ADDRESS_TYPE = FieldUtility.createType(128, false);

	private static final FieldInfo E_SOURCE_ADDRESS_PREFIX_LENGTH_INFO = FieldUtility
			.createInfo("SourceAddressPrefixLength");
	/**
	 * Prefix lengths, protocol/next header and type of service are single octets each.
	 */
	private static final IFieldType E_SOURCE_ADDRESS_PREFIX_LENGTH_TYPE = FieldUtility.createType(8, false);

	private static final FieldInfo F_DESTINATION_ADDRESS_PREFIX_LENGTH_INFO = FieldUtility
			.createInfo("DestinationAddressPrefixLength");
	private static final IFieldType F_DESTINATION_ADDRESS_PREFIX_LENGTH_TYPE = FieldUtility.createType(8, false);

	private static final FieldInfo G_IP_SEC_SECURITY_PARAMETER_INDEX_INFO = FieldUtility
			.createInfo("IPSecSecurityParameterIndex");
	/**
	 * The IPSec security parameter index is a full 32-bit value.
	 */
	private static final IFieldType G_IP_SEC_SECURITY_PARAMETER_INDEX_TYPE = FieldUtility.createType(32, false);

	private static final FieldInfo H_PROTOCOL_TYPE_NEXT_HEADER_INFO = FieldUtility
			.createInfo("ProtocolTypeNextHeader");
	private static final IFieldType H_PROTOCOL_TYPE_NEXT_HEADER_TYPE = FieldUtility.createType(8, false);

	private static final FieldInfo I_START_SOURCE_PORT_RANGE_INFO = FieldUtility.createInfo("StartSourcePortRange");
	/**
	 * Port range components are read as 16 bits each.
	 */
	private static final IFieldType I_START_SOURCE_PORT_RANG_TYPE = FieldUtility.createType(16, false);

	private static final FieldInfo J_END_SOURCE_PORT_RANG_INFO = FieldUtility.createInfo("EndSourcePortRange");
	private static final IFieldType J_END_SOURCE_PORT_RANG_TYPE = FieldUtility.createType(16, false);

	private static final FieldInfo K_START_DESTINATION_PORT_RANG_INFO = FieldUtility
			.createInfo("StartDestinationPortRange");
	private static final IFieldType K_START_DESTINATION_PORT_RANG_TYPE = FieldUtility.createType(16, false);

	private static final FieldInfo L_END_DESTINATION_PORT_RANGINFO_INFO = FieldUtility
			.createInfo("EndDestinationPortRange");
	private static final IFieldType L_ND_DESTINATION_PORT_RANGINFO_TYPE = FieldUtility.createType(16, false);

	private static final FieldInfo M_TYPE_OF_SERVICE_INFO = FieldUtility.createInfo("TypeOfService");
	private static final IFieldType M_TYPE_OF_SERVICE_TYPE = FieldUtility.createType(8, false);
	
	private static final FieldInfo N_FLOW_LABEL_INFO = FieldUtility.createInfo("FlowLabel");
	/**
	 * The flow label is read as a full 32 bits.
	 */
	private static final IFieldType N_FLOW_LABEL_TYPE = FieldUtility.createType(32, false);

	// Root Field
	private final FieldInfo fieldInfo;

	/**
	 * fieldInfo only names the root field; NbifomRoutingRules builds a new instance for each rule.
	 */
	public NbifomRoutingFilter(FieldInfo fieldInfo) {
		this.fieldInfo = fieldInfo;
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

		// Flag Info
		Field parentInfo = createRootField(data, fieldInfo);
		// The flag word must be read before any component, because its bits decide which
		// components follow and so where the filter ends.
		Field flagInfo = data.createField(FLAG_INFO, FLAG_TYPE);
		parentInfo.addChild(flagInfo);

		int flagValue = (Integer) flagInfo.getValue(int.class);

		// A to H are the bits of the top octet, A the lowest at bit 24 and H the highest at bit
		// 31.
		int A = 0x01000000;
		int B = 0x02000000;
		int C = 0x04000000;
		int D = 0x08000000;
		int E = 0x10000000;
		int F = 0x20000000;
		int G = 0x40000000;
		// H is 0x80000000, the int sign bit, so (flagValue & H) is negative when set; that is why
		// every test compares with != 0 and not > 0.
		int H = 0x80000000;

		int I = 0x00010000;
		int J = 0x00020000;
		int K = 0x00040000;
		int L = 0x00080000;
		int M = 0x00100000;
		int N = 0x00200000;

		// Each set flag has its component read in turn, in A-to-N order. With A and B both set,
		// the source IPv4 address is taken, then the destination IPv4 address.
		if ((flagValue & A) != 0) {
			// Source IPv4 address
			Field sourceIPv4Address = data.createField(A_SOURCE_IPV4_ADDRESS_INFO, A_SOURCE_IPV4_ADDRESS_TYPE);
			parentInfo.addChild(sourceIPv4Address);
		}
		if ((flagValue & B) != 0) {
			// Destination IPv4 address
			Field sourceIPv4Address = data.createField(B_DESTINATION_IPV4_ADDRESS_INFO,
					B_DESTINATION_IPV4_ADDRESS_TYPE);
			parentInfo.addChild(sourceIPv4Address);
		}
		// IPv6 components come after both IPv4 ones, so a word with A and C set reads 32 bits and
		// then 128 bits.
		if ((flagValue & C) != 0) {
			// Source IPv6 address
			Field sourceIPv4Address = data.createField(C_SOURCE_IPV6_ADDRESS_INFO, C_SOURCE_IPV6_ADDRESS_TYPE);
			parentInfo.addChild(sourceIPv4Address);
		}
		if ((flagValue & D) != 0) {
			// Destination IPv6 address
			Field sourceIPv4Address = data.createField(D_DESTINATION_IPV6_ADDRESS_INFO,
					D_DESTINATION_IPV6_ADDRESS_TYPE);
			parentInfo.addChild(sourceIPv4Address);
		}
		if ((flagValue & E) != 0) {
			// Source address prefix length
			Field sourceAddressPrefixLength = data.createField(E_SOURCE_ADDRESS_PREFIX_LENGTH_INFO,
					E_SOURCE_ADDRESS_PREFIX_LENGTH_TYPE);
			parentInfo.addChild(sourceAddressPrefixLength);
		}
		if ((flagValue & F) != 0) {
			// Destination address prefix length
			Field destinationAddressPrefixLength = data.createField(F_DESTINATION_ADDRESS_PREFIX_LENGTH_INFO,
					F_DESTINATION_ADDRESS_PREFIX_LENGTH_TYPE);
			parentInfo.addChild(destinationAddressPrefixLength);
		}
		if ((flagValue & G) != 0) {
			// IPSec security parameter index
			Field ipSecSecurityParameterIndex = data.createField(G_IP_SEC_SECURITY_PARAMETER_INDEX_INFO,
					G_IP_SEC_SECURITY_PARAMETER_INDEX_TYPE);
			parentInfo.addChild(ipSecSecurityParameterIndex);
		}
		if ((flagValue & H) != 0) {
			// Protocol type/Next Header
			Field protocolTypeNextHeader = data.createField(H_PROTOCOL_TYPE_NEXT_HEADER_INFO,
					H_PROTOCOL_TYPE_NEXT_HEADER_TYPE);
			parentInfo.addChild(protocolTypeNextHeader);
		}
		if ((flagValue & I) != 0) {
			//Start source port range
			Field startSourcePortRange = data.createField(I_START_SOURCE_PORT_RANGE_INFO,
					I_START_SOURCE_PORT_RANG_TYPE);
			parentInfo.addChild(startSourcePortRange);
		}
		if ((flagValue & J) != 0) {
			//End source port range
			Field endSourcePortRange = data.createField(J_END_SOURCE_PORT_RANG_INFO, J_END_SOURCE_PORT_RANG_TYPE);
			parentInfo.addChild(endSourcePortRange);
		}
		if ((flagValue & K) != 0) {
			//Start destination port range
			Field startDestinationPortRange = data.createField(K_START_DESTINATION_PORT_RANG_INFO,
					K_START_DESTINATION_PORT_RANG_TYPE);
			parentInfo.addChild(startDestinationPortRange);
		}
		if ((flagValue & L) != 0) {
			//End destination port range
			Field endDestinationPortRange = data.createField(L_END_DESTINATION_PORT_RANGINFO_INFO,
					L_ND_DESTINATION_PORT_RANGINFO_TYPE);
			parentInfo.addChild(endDestinationPortRange);
		}
		if ((flagValue & M) != 0) {
			//Type of service
			Field typeOfService = data.createField(M_TYPE_OF_SERVICE_INFO, M_TYPE_OF_SERVICE_TYPE);
			parentInfo.addChild(typeOfService);
		}
		// The flow label is the last component read, so with N set it always ends the filter.
		if ((flagValue & N) != 0) {
			//Flow label
			Field flowLabel = data.createField(N_FLOW_LABEL_INFO,
					N_FLOW_LABEL_TYPE);
			parentInfo.addChild(flowLabel);
		}

		// For example, flag word 0x03010000 sets A, B and I, so 32 + 32 + 16 = 80 bits follow the
		// flag, 112 in all; a flag word of 0 yields only the flag field.
		return parentInfo;
	}

}
