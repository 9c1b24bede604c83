package com.ericsson.jango.protocol.lte.rlc;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * This decoder decodes the last segment flag of the RLC protocol.
 * 
 * <pre>
 * 0                      Last byte of the AMD PDU segment does not correspond to the last byte of an AMD PDU.
 * 1                      Last byte of the AMD PDU segment corresponds to the last byte of an AMD PDU.
 * </pre>
 * 
 */
public class RlcLastSegmentFlagDecoder extends ValueMapDecoder implements IDecoder {

	/** Creates a new instance of the RlcLastSegmentFlagDecoder class. */
	public RlcLastSegmentFlagDecoder() {
		// The decoded value is a single bit, so only 0 and 1 are registered; any other value falls
		// outside this map.
		register(0, "Last byte of the AMD PDU segment does not correspond to the last byte of an AMD PDU.");
		register(1, "Last byte of the AMD PDU segment corresponds to the last byte of an AMD PDU.");

	}

}
