/*
 * Fills a RIM container field using its own BaseRimContainer, with the IEI and length first.
 * Application identity (0x4B) and protocol version (0x55) are added only when getIeiValue reports
 * their tags. The cause and the PDU in error are decoded with no tag check, so they are added
 * whatever getIeiValue reports.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

public class RanInformationErrorRimContainer extends AbstractDissector {
	
	private BaseRimContainer baseRimContainer = new BaseRimContainer();

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		parent.addChild(baseRimContainer.decodeIEI(data));
		
		parent.addChild(baseRimContainer.decodeLength(data));
		
		if(baseRimContainer.getIeiValue(data) == 0x4B) {
			parent.addChild(baseRimContainer.decodeRimApplicationIdentity(data));
		}
		
		parent.addChild(baseRimContainer.decodeRimCause(data));
		
		if(baseRimContainer.getIeiValue(data) == 0x55) {
			parent.addChild(baseRimContainer.decodeRimProtocolVersionNumber(data));
		}
		
		parent.addChild(baseRimContainer.decodeRimPduInError(data));
		
		return parent;
	}

}
