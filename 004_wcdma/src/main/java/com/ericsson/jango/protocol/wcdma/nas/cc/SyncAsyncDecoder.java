/*
 * Maps 0x0 to synchronous and 0x1 to asynchronous for display.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 *
 * Decode sync/async to string.
 * 
 */
class SyncAsyncDecoder extends ValueMapDecoder {

    SyncAsyncDecoder() {
		register(0x0, "synchronous");
        register(0x1, "asynchronous");
	}
}
