/*
 * Parses a notification response message. A header dissector built from the
 * notification-response.cfg.xml resource runs first. The mobile station classmark 2, mobile
 * identity and group or broadcast call reference dissectors then run in that fixed order on the
 * same data, each starting where the previous one stopped. Their fields become children of the
 * header field, which is returned.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.DescriptiveGroupOrBroadcastCallReferenceDissector;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileIdentityDissector;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileStationClassmark2Dissector;

public class NotificationResponseDissector extends AbstractDissector {
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder
			.createDissector(NotificationResponseDissector.class,
					"notification-response.cfg.xml");
	private static final IDissector MOBILE_STATION_CLASSMARK_DISSECTOR = new MobileStationClassmark2Dissector(
			"mobileStationClassMark");
	private static final IDissector MOBILE_IDENTITY_DISSECTOR = new MobileIdentityDissector();
	private static final IDissector GROUP_BROADCAST_CALL_REF_DISSECTOR = new DescriptiveGroupOrBroadcastCallReferenceDissector(
			"group/broadcastCallReference");
	
	public NotificationResponseDissector() {

	}
	
	@Override
	public Field dissect(Layer layer, Field parent, 
			MessageContext context, IDataInfo data) {
		
		// The header must be read first because the later dissectors continue from the position it
		// leaves. They receive the original parent, not the header field, which only gathers their
		// results.
		Field NR = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		NR.addChild(MOBILE_STATION_CLASSMARK_DISSECTOR.dissect(layer, parent, context,
				data));
		NR.addChild(MOBILE_IDENTITY_DISSECTOR.dissect(layer, parent, context,
				data));
		NR.addChild(GROUP_BROADCAST_CALL_REF_DISSECTOR.dissect(layer, parent, context,
				data));
		return NR;
	}
}
