/*
 * Maps voice domain preference codes 0 to 3 to text: CS only, IMS only, and each of the two
 * preferred-with-secondary mixes.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class VoiceDomainPreferenceForEutranDecoder extends ValueMapDecoder{
	public VoiceDomainPreferenceForEutranDecoder()
	{
		this.register(0, "CS Voice only");
		this.register(1, "IMS PS Voice only");
		this.register(2, "CS voice preferred, IMS PS Voice as secondary");
		this.register(3, "IMS PS voice preferred, CS Voice as secondary");
	}


}
