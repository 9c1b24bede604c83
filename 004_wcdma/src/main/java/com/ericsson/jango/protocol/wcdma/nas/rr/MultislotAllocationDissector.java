/*
 * Decodes a multislot allocation element in two passes. First, an LV or TLV dissector chosen by
 * the constructor extracts the element as a field. Then dissectInternal reparses only that value
 * as single-bit flags. The value begins with an extension bit followed by seven DA flags, named
 * DA7 down to DA1. When the extension bit is not 1 and enough bits remain, one bit is skipped and
 * seven UA flags follow. A null from the outer dissector is passed straight back as null.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class MultislotAllocationDissector extends AbstractDissector {

	private final FieldInfo name_info;
	private final IDissector DISSECTOR;
	private final FieldInfo EXT_INFO = FieldUtility.createInfo("ext", "int");
	private final IFieldType EXT_TYPE = FieldUtility.createType(1, false);

	public MultislotAllocationDissector(String name) {
		this.name_info = FieldUtility.createInfo(name);
		this.DISSECTOR = new LVDissector(this.name_info, 8);
	} // MultislotAllocationDissector(String)

	public MultislotAllocationDissector(String name, int iei) {
		this.name_info = FieldUtility.createInfo(name);
		this.DISSECTOR = new TLVDissector(this.name_info, 8, iei, 8);
	} // MultislotAllocationDissector(String, int)

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field field = this.DISSECTOR.dissect(layer, parent, context, data);

		if (field == null)
			return null;

		// Wraps the extracted field as new data, so the flag reads below start at the beginning of
		// the element value instead of at the outer message position.
		IDataInfo value = data.create(field);

		return dissectInternal(value, context, layer);
	}

	protected Field dissectInternal(IDataInfo data, MessageContext context,
			Layer layer) {
		Field MA = createRootField(data, this.name_info);

		IFieldType DA_type = FieldUtility.createType(1, false);
		DA_type.setDecoder(new AssignDecoder());
		IFieldType UA_type = FieldUtility.createType(1, false);
		UA_type.setDecoder(new AssignDecoder());

		// Reads the leading extension bit. It steers the UA branch below but is never added to the
		// tree.
		int ext_3 = (Integer) data.createField(this.EXT_INFO, this.EXT_TYPE)
				.getValue(int.class);

		for (int i = 7; i > 0; i--) {
			FieldInfo DA_i = FieldUtility.createInfo("DA" + String.valueOf(i),
					"string");
			MA.addChild(data.createField(DA_i, DA_type));
		}

		// Requiring at least 8 remaining bits covers the skipped bit plus the seven UA flags; for
		// example, with ext 0 and only the first octet present, no UA flags are produced.
		if (ext_3 != 1 && data.getRemainingLength() >= 8) {
			data.movePosition(1);
			for (int i = 7; i > 0; i--) {
				FieldInfo UA_i = FieldUtility.createInfo(
						"UA" + String.valueOf(i), "string");
				MA.addChild(data.createField(UA_i, UA_type));
			}
		}

		return MA;
	}

}
