/*
 * Maps the one-bit address extension flag to text saying whether address digits follow.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class TpDaExtBitDecoder extends ValueMapDecoder {
	public TpDaExtBitDecoder() {
		register(0, "Address-Value is absent");
		register(1, "Address-Value is present");
	}
}
