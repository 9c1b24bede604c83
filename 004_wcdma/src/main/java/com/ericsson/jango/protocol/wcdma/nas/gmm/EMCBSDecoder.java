/*
 * Maps 0 and 1 to text on emergency bearer services support; the second label embeds a carriage
 * return and line feed.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class EMCBSDecoder extends ValueMapDecoder {
	public EMCBSDecoder() {
		register(0, "Emergency bearer services in Iu mode and A/Gb mode not supported");
		register(1, "Emergency bearer services supported in Iu mode, but not supported in\r\n"
				+ "A/Gb mode");
	}
}
