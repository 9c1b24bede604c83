/*
 * Fills a RIM container field using its own BaseRimContainer. The IEI and length are always added;
 * application identity (0x4B), sequence number (0x4C) and protocol version (0x55) follow, each
 * only when getIeiValue reports that tag at its turn. The checks run in this fixed order, and the
 * same parent that was passed in is returned.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

public class RanInformationAckRimContainer extends AbstractDissector {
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
		
		if(baseRimContainer.getIeiValue(data) == 0x55) {
			parent.addChild(baseRimContainer.decodeRimProtocolVersionNumber(data));
		}
	
		return parent;
	}

}
