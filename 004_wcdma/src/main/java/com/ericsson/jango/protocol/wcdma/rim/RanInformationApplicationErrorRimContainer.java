/*
 * Fills a RIM container field using its own BaseRimContainer. The IEI and length are always added.
 * Each optional element is added only when getIeiValue, asked afresh before every check, reports
 * its tag, in this order: application identity 0x4B, sequence number 0x4C, PDU indications 0x4F,
 * protocol version 0x55 and application error 0x56. The parent passed in is filled and returned.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

public class RanInformationApplicationErrorRimContainer extends AbstractDissector {
	private BaseRimContainer baseRimContainer = new BaseRimContainer();

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		parent.addChild(baseRimContainer.decodeIEI(data));
		
		parent.addChild(baseRimContainer.decodeLength(data));
		
		if(baseRimContainer.getIeiValue(data) == 0x4B) {
			parent.addChild(baseRimContainer.decodeRimApplicationIdentity(data));
		}
		
		if(baseRimContainer.getIeiValue(data) == 0x4C) {
			parent.addChild(baseRimContainer.decodeRimSequenceNumber(data));
		}
		
		if(baseRimContainer.getIeiValue(data) == 0x4F) {
			parent.addChild(baseRimContainer.decodeRimPduIndication(data));
		}
		
		if(baseRimContainer.getIeiValue(data) == 0x55) {
			parent.addChild(baseRimContainer.decodeRimProtocolVersionNumber(data));
		}
		
		if(baseRimContainer.getIeiValue(data) == 0x56) {
			parent.addChild(baseRimContainer.decodeApplicationErrer(data));
		}
		
		return parent;
	}
}
