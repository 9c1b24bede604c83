/*
 * Dissects a configuration-change acknowledge message with one dissector that DissectorBuilder
 * builds from an XML description, and returns its result unchanged.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class ConfigurationChangeAcknowledgeDissector extends AbstractDissector {
	/**
	 * Created once when the class loads and shared by every instance and call; its only inputs are
	 * this class and the XML file name.
	 */
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder
			.createDissector(
					ConfigurationChangeAcknowledgeDissector.class,
					"configuration-change-acknowledge.cfg.xml");

	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field CC = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		return CC;
	}
}
