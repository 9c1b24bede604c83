package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Cell Reselect Hysterests.
 * 
 * <br>
 * 0	0 dB RXLEV hysteresis for LA re-selection<br>
 * 1	2 dB RXLEV hysteresis for LA re-selection<br>
 * 2	4 dB RXLEV hysteresis for LA re-selection<br>
 * 3	6 dB RXLEV hysteresis for LA re-selection<br>
 * 4	8 dB RXLEV hysteresis for LA re-selection<br>
 * 5	10 dB RXLEV hysteresis for LA re-selection<br>
 * 6	12 dB RXLEV hysteresis for LA re-selection<br>
 * 7	14 dB RXLEV hysteresis for LA re-selection<br>
 * 
 */
class CellReselectHysterestsDecoder extends ValueMapDecoder {

	/**
	 * Values 0..7 cover every 3-bit input; each step is 2 dB, so n maps to 2n dB.
	 */
	public CellReselectHysterestsDecoder() {
		register(0, "0 dB RXLEV hysteresis for LA re-selection");
		register(1, "2 dB RXLEV hysteresis for LA re-selection");
		register(2, "4 dB RXLEV hysteresis for LA re-selection");
		register(3, "6 dB RXLEV hysteresis for LA re-selection");
		register(4, "8 dB RXLEV hysteresis for LA re-selection");
		register(5, "10 dB RXLEV hysteresis for LA re-selection");
		register(6, "12 dB RXLEV hysteresis for LA re-selection");
		register(7, "14 dB RXLEV hysteresis for LA re-selection");
	}
}
