/*
 * Maps a DRX length coefficient code to text. Only codes 6 to 9 name a specific coefficient, while
 * 0 to 5 and 10 to 15 share the not-specified text.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class DRXLengthCoefficientOrS1DrxValueDecoder extends ValueMapDecoder {

	public DRXLengthCoefficientOrS1DrxValueDecoder() {

		register(0x00, "For Iu mode, coefficient not specified by the MS;\r\n" + "\tFor S1 mode, DRX value not specified by the MS.");
		registerInterval(1, 5, "For Iu mode, coefficient not specified by the MS;\r\n"
				+ "\tFor S1 mode, DRX value not specified by the MS.");
		// T doubles with each step from 6 to 9: 32, 64, 128, 256.
		register(6, "CN Specific DRX cycle length coefficient 6 and T = 32");
		register(7, "CN Specific DRX cycle length coefficient 7 and T = 64");
		register(8, "CN Specific DRX cycle length coefficient 8 and T = 128");
		register(9, "CN Specific DRX cycle length coefficient 9 and T = 256");
		registerInterval(10, 15, "For Iu mode, coefficient not specified by the MS;\r\n" + "\tFor S1 mode, DRX value not specified by the MS.");

	}

}
