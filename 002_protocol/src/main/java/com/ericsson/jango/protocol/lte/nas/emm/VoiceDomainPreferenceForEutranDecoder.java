/*
 * Maps the two-bit voice domain preference for E-UTRAN to text. The four values 0 to 3 cover CS
 * only, IMS PS only, and each of the two with the other as secondary.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class VoiceDomainPreferenceForEutranDecoder extends ValueMapDecoder {
	public VoiceDomainPreferenceForEutranDecoder() {
		register(0, "CS Voice only");
		register(1, "IMS PS Voice only");
		register(2, "CS voice preferred, IMS PS Voice as secondary");
		register(3, "IMS PS voice preferred, CS Voice as secondary");
	}
}
