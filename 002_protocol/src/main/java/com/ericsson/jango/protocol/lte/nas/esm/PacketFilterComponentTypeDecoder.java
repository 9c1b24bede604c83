/*
 * Maps packet filter component type codes to display names and publishes each code as a constant,
 * so other code can compare a decoded type against it. The codes 0x41 and 0x51 are the range forms
 * placed next to the single port codes 0x40 and 0x50.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Packet filter component type decoder.
 * 
 */
public class PacketFilterComponentTypeDecoder extends ValueMapDecoder {
	public static final int IPV4_REMOTE_ADDRESS_TYPE = 0x10;
	public static final int IPV6_REMOTE_ADDRESS_TYPE = 0x20;
	public static final int PROTOCOL_IDENTIFIER_OR_NEXT_HEADER_TYPE = 0x30;
	public static final int SINGLE_LOCAL_PORT_TYPE = 0x40;
	public static final int LOCAL_PORT_RANGE_TYPE = 0x41;
	/**
	 * SINGLE_REMOVE_PORT_TYPE is the code registered below with the text Single remote port type.
	 */
	public static final int SINGLE_REMOVE_PORT_TYPE = 0x50;
	public static final int REMOTE_PORT_RANGE_TYPE = 0x51;
	public static final int SECURITY_PARAMETER_INDEX_TYPE = 0x60;
	public static final int TYPE_OF_SERVICE_OR_TRAFFIC_CLASS_TYPE = 0x70;
	public static final int FLOW_LABEL_TYPE = 0x80;

	/**
	 * Constructs and will initialize the decoder.
	 */
	public PacketFilterComponentTypeDecoder() {
		// Each of the ten constants is registered once, so each code looks up exactly one name.
		register(IPV4_REMOTE_ADDRESS_TYPE, "IPv4 remote address type");
		register(IPV6_REMOTE_ADDRESS_TYPE, "IPv6 remote address type");
		register(PROTOCOL_IDENTIFIER_OR_NEXT_HEADER_TYPE, "Protocol identifier/Next header type");
		register(SINGLE_LOCAL_PORT_TYPE, "Single local port type");
		register(LOCAL_PORT_RANGE_TYPE, "Local port range type");
		register(SINGLE_REMOVE_PORT_TYPE, "Single remote port type");
		register(REMOTE_PORT_RANGE_TYPE, "Remote port range type");
		register(SECURITY_PARAMETER_INDEX_TYPE, "Security parameter index type");
		register(TYPE_OF_SERVICE_OR_TRAFFIC_CLASS_TYPE, "Type of service/Traffic class type");
		register(FLOW_LABEL_TYPE, "Flow label type");
	}
}
