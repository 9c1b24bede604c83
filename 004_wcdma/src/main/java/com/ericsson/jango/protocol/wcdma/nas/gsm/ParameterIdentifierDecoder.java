package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for the parameter identifier of QoS.
 * 
 * @see IDecoder
 * 
 * 
 */
public class ParameterIdentifierDecoder extends ValueMapDecoder {

    /**
     * Authorization token.
     */
    public static final int AUTHORIZATION_TOKEN = 0x01;

    /**
     * Flow identifier.
     */
    public static final int FLOW_IDENTIFIER = 0x02;

    /**
     * Packet filter identifier;
     */
    public static final int PACKET_FILTER_IDENTIFIER = 0x03;

    /**
     * Constructor that registers the parameters Identifier and related
     * description.
     */
    public ParameterIdentifierDecoder() {
        // Only codes 1 to 3 are registered; other identifiers get no label from this map.
        register(AUTHORIZATION_TOKEN, "Authorization Token");
        register(FLOW_IDENTIFIER, "Flow Identifier");
        register(PACKET_FILTER_IDENTIFIER, "Packet Filter Identifier");
    }
}
