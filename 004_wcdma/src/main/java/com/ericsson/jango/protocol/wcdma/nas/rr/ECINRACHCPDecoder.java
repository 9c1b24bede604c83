/*
 * Maps 0 and 1 to whether emergency calls are allowed in the cell for all mobile stations or only
 * for those in classes 11 to 15.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class ECINRACHCPDecoder extends ValueMapDecoder {

	public ECINRACHCPDecoder() {
		register(0x0, "Emergency call allowed in the cell to all MSs");
		register(0x1, "Emergency call not allowed in the cell except for the MSs that belong to one of the classes between 11 to 15");

	}
}
