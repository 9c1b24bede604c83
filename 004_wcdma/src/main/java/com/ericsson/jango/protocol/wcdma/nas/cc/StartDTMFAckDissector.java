/*
 * Decodes START DTMF ACKNOWLEDGE. Header fields come from start-DTMF-ack.cfg.xml, then the keypad
 * facility dissector runs on the same data and its result becomes a child of the header field.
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
 * Dissector for Start DTMF Acknowledge
 *
 */
public class StartDTMFAckDissector extends AbstractDissector {
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(StartDTMFAckDissector.class,
    		"start-DTMF-ack.cfg.xml");
	/**
	 * Static, so one instance is shared by every StartDTMFAckDissector.
	 */
	private static final IDissector KEYPAD_FACILITY_DISSECTOR = new KeypadFacilityDissector();
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		field.addChild(KEYPAD_FACILITY_DISSECTOR.dissect(layer, parent, context, data));

		return field;
	}
}
