package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Entry point for NAS ESM messages; it picks the message dissector from the message type octet, or
 * falls back to raw bytes.
 */
public class EsmDissector extends AbstractDissector {
	private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("NASMessage");

	@Override
	public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
		return dissectNasMessage(layer, parent, context, data);
	}

	/**
	 * Determine the NAS messageType and subsequently call the dissector for the correct message type
	 *
	 * @param layer
	 *            - relevant {@code Layer}
	 * @param parent
	 *            - parent of current {@code Field}
	 * @param context
	 *            - current {@code MessageContext}
	 * @param data
	 *            - the data to dissect
	 * @return the dissected field, or a binary field if the message type is unknown or the data is too short
	 */
	private Field dissectNasMessage(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {

		// Lengths are in bits: 24 bits covers the three header octets, the last of which is the
		// message type.
		if (data.getRemainingLength() < 24) {
			return createBinaryField(data);
		}

		final byte[] data_value = new byte[1];
		// Peeks the third octet, at a bit offset of 16 from the current position, without moving
		// the position, so the chosen dissector still sees the whole header.
		data.get(data_value, data.getCurrentPosition() + 16, 8);
		// Masking turns the signed byte into 0..255 so it matches the unsigned type codes in the
		// enum, for example byte -63 becomes 0xC1.
		final int messageType = data_value[0] & 0xff;
		final IDissector dissector = EsmDissectorEnum.getDissector(messageType);

		// Unknown types, and types whose dissector failed to instantiate, are kept as an opaque
		// field instead of failing.
		if (dissector == null) {
			return createBinaryField(data);
		}
		return dissector.dissect(layer, parent, context, data);
	}

	/**
	 * Takes everything that remains as one unsigned field, so nothing further is dissected after
	 * this point.
	 */
	private Field createBinaryField(final IDataInfo data) {
		final IFieldType fieldType = FieldUtility.createType(data.getRemainingLength(), false);
		return data.createField(DATA_FIELD_INFO, fieldType);
	}
}
