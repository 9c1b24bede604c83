/*
 * Reads the group channel description element through one shared TLV dissector whose tag must be
 * 0x74. The tag and length widths are both 8, and dissect returns that dissector's field
 * unchanged.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class GroupChannelDescriptionDissector extends AbstractDissector {

	private static final IDissector TLV_DISSECTOR = 
			new TLVDissector(FieldUtility.createInfo("groupChannelDescription"), 8, 0x74, 8);
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		return TLV_DISSECTOR.dissect(layer, parent, context, data);
	}

}
