/*
 * Maps the flag value 0 or 1 to text saying whether RoHC profile 0x0103 (ESP/IP) is supported.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class P0x103Decoder extends ValueMapDecoder{

	 public P0x103Decoder () {
	        register(0x00, "RoHC profile 0x0103 (ESP/IP) is not supported");
	        register(0x01, "RoHC profile 0x0103 (ESP/IP) is supported");
	 }
}
