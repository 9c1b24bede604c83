/*
 * Maps transfer-mode codes 0x0, 0x1 and 0x2 to text labels; no other codes are registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * decode transfer-mode value
 * 
 *
 */
public class TransferModeDecoder extends ValueMapDecoder{
	TransferModeDecoder(){
		register(0x0, "circuit mode");
		register(0x1, "packet mode");
		register(0x2, "Packet-mode");
	}
}
