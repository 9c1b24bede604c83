/*
 * Entry point for supplementary service NAS messages. It peeks the second octet, keeps its low six
 * bits as the message type, and hands the whole message to the dissector that SsDissectorEnum
 * registers for that type. When fewer than 16 bits remain or the type has no dissector, it emits
 * one raw NASMessage field covering all remaining bits instead.
 */
package com.ericsson.jango.protocol.wcdma.nas.ss;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class SsDissector extends AbstractDissector {

	private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("NASMessage");

	private Field dissectNasMessage(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// dissect nas message header 2+6 bit

		if (data.getRemainingLength() < 16) {
			// The two header octets are needed before the type can be read, so shorter input
			// becomes one raw field.
			return createBinaryField(data);
		}

		// get the message type
		byte[] messageTypeData = new byte[1];
		// Peeks at an offset of 8 bits without consuming anything, so the chosen dissector still
		// starts at the first header octet.
		data.get(messageTypeData, data.getCurrentPosition() + 8, 8);
		// Only the low six bits form the type; both 0x3b and 0x7b give 0x3b, the register message.
		int messageType = messageTypeData[0] & 0x3f;
		// handle message
		IDissector dissector = SsDissectorEnum.getDissector(messageType);
		if (dissector == null) {
			return createBinaryField(data);
		}
		return dissector.dissect(layer, parent, context, data);
	}

	private Field createBinaryField(IDataInfo data) {
		// The width is every remaining bit, so this field consumes the rest of the data.
		IFieldType fieldType = FieldUtility.createType(data.getRemainingLength(), false);
		return data.createField(DATA_FIELD_INFO, fieldType);
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		return dissectNasMessage(layer, parent, context, data);
	}
}
