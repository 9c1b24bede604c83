/*
 * Maps the UE's usage setting bit to text: 0 is voice centric and 1 is data centric.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class UesUsageSettingDecoder extends ValueMapDecoder {
	public UesUsageSettingDecoder() {
		register(0, "Voice centric");
		register(1, "Data centric");
	}
}
