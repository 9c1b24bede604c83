/*
 * Parses a security-protected NAS message with the inherited 5GS NAS dissector. The result is kept
 * only when that parse throws nothing and leaves no data unread. Otherwise the reader rewinds and
 * the whole message is returned as one binary field.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.Nas5gsDissector;

/**
 * 5GS Security-protected NAS Dissector.
 * Falls back to a binary field when the message cannot be fully dissected.
 * 
 */
public class SecurityProtectedNasDissector extends Nas5gsDissector {

	private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("5GSNASMessage");
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// The position is saved before parsing so that a failed attempt can be undone.
		long positionBeforeDissect = data.getCurrentPosition();
		try {
			Field field = super.dissect(layer, parent, context, data);
			// A parse that leaves even one byte unread is discarded, just like one that throws.
			if(data.getRemainingLength() == 0) {
				return field;
			}
		} catch (Exception e) {
			// Ignore
		}
		// Rewinding makes the binary field cover the message from its start, not just the unread
		// tail.
		data.setCurrentPosition(positionBeforeDissect);
		return createBinaryField(data, DATA_FIELD_INFO);
	}
}
