package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Packet filter direction decoder.
 * 
 */
public class PacketFilterDirectionDecoder extends ValueMapDecoder {
	/**
	 * Constructs and will initialize the decoder.
	 */
	public PacketFilterDirectionDecoder() {
		// Two bits give the values 0 to 3, and all four are registered.
		register(0, "pre Rel-7 TFT filter");
		register(1, "downlink only");
		register(2, "uplink only");
		register(3, "bidirectional");
	}
}
