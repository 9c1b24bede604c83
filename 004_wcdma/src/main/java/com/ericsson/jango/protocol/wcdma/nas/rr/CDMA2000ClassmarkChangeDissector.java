/*
 * Decodes a CDMA2000 CLASSMARK CHANGE message by returning what one header dissector produces.
 * DissectorBuilder builds that dissector once from the named XML configuration, and every instance
 * shares it.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * CDMA2000 CLASSMARK CHANGE message content
 * 
 */
public class CDMA2000ClassmarkChangeDissector extends AbstractDissector {

	private final static IDissector HEADER_DISSECTOR = DissectorBuilder
			.createDissector(CDMA2000ClassmarkChangeDissector.class,
					"cdma2000-classmark-change.cfg.xml");

	/**
	 * The constructor of the class.
	 */
	public CDMA2000ClassmarkChangeDissector() {
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {

		// No child fields are added here, so the whole message layout comes from the XML
		// configuration.
		return HEADER_DISSECTOR.dissect(layer, parent, context, data);
	}
}
