/*
 * Decodes a payload container by reading the carried message type and dispatching to a matching
 * dissector, falling back to a raw binary field. Framing is LV or TLV with a 16-bit length,
 * depending on the constructor.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;
import com.ericsson.jango.protocol.nr.nas.esm.Esm5gsDissectorEnum;

public class PayloadContainerDissector extends AbstractNasDissector {
	private final FieldInfo name;

	public PayloadContainerDissector(FieldInfo name) {
		super(new LVDissector(name, 16));
		this.name = name;
	}

	public PayloadContainerDissector(FieldInfo name, int iei) {
		super(new TLVDissector(name, 16, iei, 8));
		this.name = name;
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent,
									MessageContext context, IDataInfo data) {

		// With fewer than 32 bits left there is no fourth octet to read the type from, so the
		// value is kept as binary.
		if (data.getRemainingLength() < 32) {
			return createBinaryField(data, name);
		}
		byte[] messageTypeData = new byte[1];
		// Reads the fourth octet (bit offset 24) as the message type. A matched dissector is then
		// given the data from its start, not from after the type.
		data.get(messageTypeData, data.getCurrentPosition() + 24, 8);
		int messageType = messageTypeData[0] & 0xFF;
		IDissector payloadContainer = Esm5gsDissectorEnum.getDissector(messageType);
		if (payloadContainer == null) {
			return createBinaryField(data, name);
		}

		return payloadContainer.dissect(layer, parent, context, data);
	}

}
