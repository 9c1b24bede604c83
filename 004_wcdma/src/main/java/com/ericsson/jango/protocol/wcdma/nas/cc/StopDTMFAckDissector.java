/*
 * Decodes STOP DTMF ACKNOWLEDGE purely from the stop-DTMF-ack.cfg.xml header description and
 * returns that field as is.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * Dissector for STOP DTMF ACK
 *
 */
public class StopDTMFAckDissector  extends AbstractDissector{
	/**
	 * Static, so createDissector runs once when the class is loaded and every instance shares the
	 * result.
	 */
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(StopDTMFAckDissector.class,
    		"stop-DTMF-ack.cfg.xml");
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		return field;
	}

}
