/*
 * Maps a structure code to a text label for display; only 0x0 and 0x3 are registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 *
 * Decode structure value to string.
 * 
 */
class StructureDecoder extends ValueMapDecoder {

    StructureDecoder() {
		register(0x0, "service data unit integrity");
        register(0x3, "unstructured");
	}

}
