package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Parameter identifier decoder.
 * 
 */
public class ParameterIdentifierDecoder extends ValueMapDecoder{

    /** Constant representing AUTHORIZATION_TOKEN for this family of constants. */
    public static final int AUTHORIZATION_TOKEN = 0x1;
    /** Constant representing FLOW_IDENTIFIER for this family of constants. */
    public static final int FLOW_IDENTIFIER = 0x2;
    /** Constant representing PACKET_FILTER_IDENTIFIER for this family of constants. */
    public static final int PACKET_FILTER_IDENTIFIER = 0x3;
	
    /**
     * Constructs and will initialize the decoder.
     */
	public ParameterIdentifierDecoder(){
		// Values other than 1 to 3 have no registered text.
		register( AUTHORIZATION_TOKEN, "Authorization Token" );
		register( FLOW_IDENTIFIER, "Flow Identifier" );
		register( PACKET_FILTER_IDENTIFIER, "Packet Filter Identifier" );
				
	}
}
