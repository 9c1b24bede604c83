/*
 * Dissects an uplink NAS transport message entirely through a dissector built from an XML
 * configuration file. dissect hands every argument straight to it and returns its result.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class UplinkNASTransportDissector extends AbstractDissector {

	/**
	 * Built once per instance from the configuration file, which is looked up relative to this
	 * class.
	 */
	private final IDissector dissector = DissectorBuilder.createDissector(UplinkNASTransportDissector.class, "uplink-nas-transport.cfg.xml");
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// No fields are added here, so the message layout lives only in the XML configuration.
		return this.dissector.dissect(layer, parent, context, data);
	}

}
