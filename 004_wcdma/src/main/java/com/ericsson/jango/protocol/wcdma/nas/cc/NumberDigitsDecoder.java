package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Same 4-bit digit map as NumOfDigitsDecoder; the text for 15 holds a line break and tabs.
 */
public class NumberDigitsDecoder extends ValueMapDecoder {

	NumberDigitsDecoder() {
		register(0, "0"); //$NON-NLS-1$
		register(1, "1"); //$NON-NLS-1$
		register(2, "2"); //$NON-NLS-1$
		register(3, "3"); //$NON-NLS-1$
		register(4, "4"); //$NON-NLS-1$
		register(5, "5"); //$NON-NLS-1$
		register(6, "6"); //$NON-NLS-1$
		register(7, "7"); //$NON-NLS-1$
		register(8, "8"); //$NON-NLS-1$
		register(9, "9"); //$NON-NLS-1$
		register(10, "*"); //$NON-NLS-1$
		register(11, "#"); //$NON-NLS-1$
		register(12, "a"); //$NON-NLS-1$
		register(13, "b"); //$NON-NLS-1$
		register(14, "c"); //$NON-NLS-1$
		register(15, "used as an endmark in the case of an odd number of\r\n\t\tnumber digits"); //$NON-NLS-1$
	}

}
