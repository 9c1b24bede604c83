/*
 * Dissects a named element without looking inside its value, through a dissector picked by the
 * constructor. The one-argument form reads an 8-bit length and then the value. The two-argument
 * form also expects the given iei as its tag, with a width of 8 for both the tag and the length.
 * dissect returns that dissector's field unchanged.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class FrequencyListDissector extends AbstractDissector {

	private final FieldInfo name_info;
	private final IDissector DISSECTOR;
	
	public FrequencyListDissector(String name) {
		this.name_info = FieldUtility.createInfo(name);
		this.DISSECTOR = new LVDissector(this.name_info, 8);
	} //FrequencyListDissector(String)
	
	public FrequencyListDissector(String name, int iei) {
		this.name_info = FieldUtility.createInfo(name);
		this.DISSECTOR = new TLVDissector(this.name_info, 8, iei, 8);
	} //FrequencyListDissector(String, int)

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		return this.DISSECTOR.dissect(layer, parent, context, data);
	}

}
