package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.NasDissector;

/**
 * NAS dissector for security protected NAS messages. If the message cannot be
 * dissected completely, the data is returned as a binary field instead.
 */
public class SecurityProtectedNasDissector extends NasDissector {
	/**
	 * Name of the binary fallback field that holds the whole message when full dissection fails.
	 */
	private static final FieldInfo DATA_FIELD_INFO = FieldUtility
			.createInfo("NASMessage");

	@Override
	public Field dissect(final Layer layer, final Field parent,
			final MessageContext context, final IDataInfo data) {
		// Saved so the fallback can start again from the first byte of the message.
		final long positionBeforeDissect = data.getCurrentPosition();
		try {
			Field field = super.dissect(layer, parent, context, data);
			// A parse that leaves bytes unread counts as a failure and falls back to binary, just
			// like a thrown exception.
			if (data.getRemainingLength() == 0) {
				return field;
			}
		} catch (Exception e) {
		}
		data.setCurrentPosition(positionBeforeDissect);
		return createBinaryField(data, DATA_FIELD_INFO);
	}
}
