/*
 * Supplies the shared ASN.1 decoder with XNAP message lookup by name, using XnapMessage, and
 * selects the aligned encoding variant.
 */
package com.ericsson.jango.protocol.lte.asn1.xnap.v15_2_0;

import com.ericsson.jango.protocol.common.asn1.AbstractObjectiveDecoder;
import com.objsys.asn1j.runtime.Asn1Type;

public class XnapObjectiveDecoder extends AbstractObjectiveDecoder {
	
	protected Asn1Type getMessage(String message) {
		return XnapMessage.getMessage(message);
	}

	protected boolean getAligned() {
		return true;
	}

}
