/*
 * Maps supplementary service operation codes to their operation names, covering 26 sparse values
 * from 10 to 126.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class OperationCodeDecoder extends ValueMapDecoder {

	public OperationCodeDecoder() {
		register(10, "registerSS");
		register(11, "eraseSS");
		register(12, "activateSS");
		register(13, "deactivateSS");
		register(14, "interrogateSS");
		register(16, "notifySS");
		register(17, "registerPassword");
		register(18, "getPassword");
		register(19, "processUnstructuredSS-Data");
		register(38, "forwardCheckSS-Indication");
		register(59, "processUnstructuredSS-Request");
		register(60, "unstructuredSS-Request");
		register(61, "unstructuredSS-Notify");
		register(77, "eraseCCEntry");
		register(117, "callDeflection");
		register(118, "userUserService");
		register(119, "accessRegisterCCEntry");
		register(120, "forwardCUG-Info");
		register(121, "splitMPTY");
		register(122, "retrieveMPTY");
		register(123, "holdMPTY");
		register(124, "buildMPTY");
		register(125, "forwardChargeAdvice");
		register(126, "explicitCT");
		// Codes 115 and 116 are registered after 126, out of numeric order. Every code in the list
		// is distinct.
		register(116, "lcs-LocationNotification");
		register(115, "lcs-MOLR");
	}

}
