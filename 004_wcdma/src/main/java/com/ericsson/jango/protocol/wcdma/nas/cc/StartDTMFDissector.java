/*
 * Decodes START DTMF with the same shape as the acknowledgement: a header from start-DTMF.cfg.xml,
 * then a keypad facility child read from the same data.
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
 * Dissector for Start DTMF
 *
 */
public class StartDTMFDissector extends AbstractDissector {

	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(StartDTMFDissector.class,
            "start-DTMF.cfg.xml");
	private static final IDissector KEYPAD_FACILITY_DISSECTOR = new KeypadFacilityDissector();
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		// Both dissectors receive the outer parent and data; only this attachment ties the keypad
		// field to the header field.
		field.addChild(KEYPAD_FACILITY_DISSECTOR.dissect(layer, parent, context, data));
		return field;
	}
}
