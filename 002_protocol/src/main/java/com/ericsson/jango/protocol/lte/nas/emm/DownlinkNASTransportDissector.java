/*
 * Dissects a downlink NAS transport message by delegating every call to one dissector built from
 * downlink-nas-transport.cfg.xml in the constructor; the field it returns is passed back
 * unchanged, and this class adds no fields of its own.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class DownlinkNASTransportDissector extends AbstractDissector {

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		return dissector.dissect(layer, parent, context, data);
	}

	public DownlinkNASTransportDissector() {
		super();
		dissector = DissectorBuilder.createDissector(DownlinkNASTransportDissector.class,
				"downlink-nas-transport.cfg.xml");
	}

	private final IDissector dissector;
}
