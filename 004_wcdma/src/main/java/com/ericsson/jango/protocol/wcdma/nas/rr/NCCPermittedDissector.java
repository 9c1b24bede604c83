/*
 * Decodes the NCC permitted element into eight single-bit flags, each labelled by
 * PermittedMonitorDecoder. The constructor that takes an iei passes the superclass a type-value
 * dissector spanning 16 bits with an 8-bit tag. The other two constructors only set the field
 * name; the no-argument one uses NCC_Permitted.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class NCCPermittedDissector extends AbstractNasDissector {

	private final FieldInfo name_info;

	public NCCPermittedDissector() {
		this.name_info = FieldUtility.createInfo("NCC_Permitted");

	} // NCCPermittedDissector()

	public NCCPermittedDissector(String name) {
		this.name_info = FieldUtility.createInfo(name);
	} // NCCPermittedDissector(String)

	public NCCPermittedDissector(String name, int iei) {
		super(new TVDissector(FieldUtility.createInfo(name), 16, iei, 8));
		this.name_info = FieldUtility.createInfo(name);
	} // NCCPermittedDissector(String, int)

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		// The eight flags need 8 bits; with fewer, null is returned before any field is created.
		if (data.getRemainingLength() < 8)
			return null;

		Field NCCP = createRootField(data, this.name_info);

		for (int i = 0; i < 8; i++) {
			// Counting i upward while naming 7 - i labels the first bit read NCC7 and the last
			// NCC0.
			FieldInfo NCC_i_info = FieldUtility.createInfo("NCC"
					+ String.valueOf(7 - i), "string");
			IFieldType NCC_i_type = FieldUtility.createType(1, false);
			NCC_i_type.setDecoder(new PermittedMonitorDecoder());
			NCCP.addChild(data.createField(NCC_i_info, NCC_i_type));
		}

		return NCCP;
	}
}
