/*
 * Renders a sign value as text: 0 becomes plus and 1 becomes minus.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AlgebraicSignDecoder extends ValueMapDecoder {

	public AlgebraicSignDecoder() {
		register(0, "+");
		register(1, "-");
	}
}
