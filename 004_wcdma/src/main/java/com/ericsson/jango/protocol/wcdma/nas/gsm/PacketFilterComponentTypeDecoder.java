package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Implementation of ValueMapDecoder for decoding the Component type of Packet
 * Filter.
 * 
 * @see ValueMapDecoder
 * 
 * 
 */
public class PacketFilterComponentTypeDecoder extends ValueMapDecoder {

    /**
     * IPv4 remote address type.
     */
    public static final int IPV4_REMOTE_ADDRESS_TYPE = 0x10;

    /**
     * IPv6 remote address type.
     */
    public static final int IPV6_REMOTE_ADDRESS_TYPE = 0x20;

    /**
     * Protocol identifier/Next header type.
     */
    public static final int PROTOCOL_IDENTIFIER_OR_NEXT_HEADER_TYPE = 0x30;

    /**
     * Single local port type.
     */
    public static final int SINGLE_LOCAL_PORT_TYPE = 0x40;

    /**
     * Local port range type.
     */
    public static final int LOCAL_PORT_RANGE_TYPE = 0x41;

    /**
     * Single remote port type.
     */
    public static final int SINGLE_REMOVE_PORT_TYPE = 0x50;

    /**
     * Remote port range type.
     */
    public static final int REMOTE_PORT_RANGE_TYPE = 0x51;

    /**
     * Security parameter index type.
     */
    public static final int SECURITY_PARAMETER_INDEX_TYPE = 0x60;

    /**
     * Type of service/Traffic class type.
     */
    public static final int TYPE_OF_SERVICE_OR_TRAFFIC_CLASS_TYPE = 0x70;

    /**
     * Flow label type.
     */
    public static final int FLOW_LABEL_TYPE = 0x80;

    /**
     * Constructor that registers the values and description to the decoder.
     */
    public PacketFilterComponentTypeDecoder() {
        // Each code maps to its label; a code not registered here is left to ValueMapDecoder's own
        // handling of unknown values.
        register(IPV4_REMOTE_ADDRESS_TYPE, "IPv4 remote address type");
        register(IPV6_REMOTE_ADDRESS_TYPE, "IPv6 remote address type");
        register(PROTOCOL_IDENTIFIER_OR_NEXT_HEADER_TYPE,
            "Protocol identifier/Next header type");
        register(SINGLE_LOCAL_PORT_TYPE, "Single local port type");
        // Local and remote ports each use base codes 0x40 and 0x50, with the range variant one
        // above, at 0x41 and 0x51.
        register(LOCAL_PORT_RANGE_TYPE, "Local port range type");
        // The constant name reads REMOVE but it is registered with the label for single remote
        // port.
        register(SINGLE_REMOVE_PORT_TYPE, "Single remote port type");
        register(REMOTE_PORT_RANGE_TYPE, "Remote port range type");
        register(SECURITY_PARAMETER_INDEX_TYPE, "Security parameter index type");
        register(TYPE_OF_SERVICE_OR_TRAFFIC_CLASS_TYPE,
            "Type of service/Traffic class type");
        register(FLOW_LABEL_TYPE, "Flow label type");
    }
}
