package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

/**
 * Shows each of the 16 NSAPI bits in the two status octets as its own one-bit child, numbered 0 to
 * 7 in the first octet and 8 to 15 in the second.
 */
public class PDPContextStatusDissector extends AbstractNasDissector {
	private final IFieldType NSAPI_TYPE = FieldUtility.createType(1, false);
	private final IDecoder NSAPI_DECODER = new NSAPIDecoder();

	private final FieldInfo name;
	
	public PDPContextStatusDissector(String name, int iei) {
		super(new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8));
		this.name = FieldUtility.createInfo(name);
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {

		// create root field
		Field PDPConStatusField = createRootField(data, name);

		// create fields for the first 8 bits
		for (int i = 0; i < 8; i++) { // from the LSB (i = 0)

			// Bits are read MSB first, so NSAPI i (counted from the LSB) sits at offset 7 - i;
			// e.g. i = 0 skips 7 bits to reach the last bit.
			data.movePosition(8 - i - 1);

			// create field: NSAPI
			FieldInfo NSAPI_INFO = FieldUtility.createInfo("NSAPI " + i,
					"string");
			Field field = data.createField(NSAPI_INFO, NSAPI_TYPE);
			field.getType().setDecoder(NSAPI_DECODER);
			PDPConStatusField.addChild(field);

			// reset the data pointer
			data.movePosition(i);
			data.movePosition(-8);
		}

		// move to the 2nd byte
		data.movePosition(8);

		// fields for the 2nd byte <8,9,10,11,12,13,14,15>
		for (int i = 8; i < 16; i++) { // from the LSB (i = 8)
			// Same offset rule as the first octet, using the bit's index within the second octet.
			data.movePosition(8 - (i - 8) - 1);

			// create field: NSAPI
			FieldInfo NSAPI_INFO = FieldUtility.createInfo("NSAPI " + i,
					"string");
			Field field = data.createField(NSAPI_INFO, NSAPI_TYPE);
			field.getType().setDecoder(NSAPI_DECODER);
			PDPConStatusField.addChild(field);

			// reset the data pointer
			data.movePosition(i - 8);
			data.movePosition(-8);
		}

		// move to the next byte
		data.movePosition(8);

		return PDPConStatusField;
	}

}
