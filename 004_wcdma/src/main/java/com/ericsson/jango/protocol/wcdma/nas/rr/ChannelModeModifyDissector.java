/*
 * Builds a channel mode modify message tree. The XML-configured header dissector produces the root
 * field. A channel description dissector and then a channel mode dissector run against the same
 * data object, and their fields are added as children in that order.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

//Channel mode modify
public class ChannelModeModifyDissector extends AbstractDissector {
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder
			.createDissector(ChannelModeModifyDissector.class,
					"channel-mode-modify.cfg.xml");
	private static final IDissector CHANNEL_DES_DISSECTOR =new ChannelDescription2Dissector("channelDescription");
	private static final IDissector CHANNEL_MODE_DISSECTOR = new ChannelModeDissector("channelMode");
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		// The header runs first because its returned field is the root that both later children
		// are added to.
		Field CM = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		CM.addChild(CHANNEL_DES_DISSECTOR.dissect(layer, parent, context, data));
		// Each child dissector gets the caller's parent, not CM, as its parent argument; addChild
		// is what links it under CM.
		CM.addChild(CHANNEL_MODE_DISSECTOR.dissect(layer, parent, context, data));
		return CM;
	}

}
