/*
 * Fills a RIM container field for a request using its own BaseRimContainer. The IEI and length are
 * always added. Each optional element is then added only when getIeiValue, asked afresh before
 * every check, reports its tag. The parent passed in is filled and returned.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

public class RanInformationRequestRimContainer extends AbstractDissector{
	private BaseRimContainer baseRimContainer = new BaseRimContainer();

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		parent.addChild(baseRimContainer.decodeIEI(data));
		
		parent.addChild(baseRimContainer.decodeLength(data));
		
		// rim-application-identity
		if(baseRimContainer.getIeiValue(data) == 0x4B) {
			parent.addChild(baseRimContainer.decodeRimApplicationIdentity(data));
		}
		
		// rim-sequence-number
		if(baseRimContainer.getIeiValue(data) == 0x4C) {
			parent.addChild(baseRimContainer.decodeRimSequenceNumber(data));
		}
		
		// rim-pdu-indications
		if(baseRimContainer.getIeiValue(data) == 0x4F) {
			parent.addChild(baseRimContainer.decodeRimPduIndication(data));
		}
		
		// rim-protocol-version-number
		if(baseRimContainer.getIeiValue(data) == 0x55) {
			parent.addChild(baseRimContainer.decodeRimProtocolVersionNumber(data));
		}
		
		// rim-application-request-container
		if(baseRimContainer.getIeiValue(data) == 0x4D) {
			// The 0x4D check comes after the 0x55 check, so the request container is looked for
			// only after every earlier optional tag has been tested.
			parent.addChild(baseRimContainer.decodeRimApplicationRequestContainer(data));
		}

		return parent;
	}

}
