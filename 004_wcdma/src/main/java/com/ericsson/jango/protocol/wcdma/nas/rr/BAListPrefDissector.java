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

/**
 * Dissector for BA List Pref.
 * 
 */
public class BAListPrefDissector extends AbstractDissector {

	/**
	 * Field name shared by the LV and TLV forms.
	 */
	private final FieldInfo name_info;

	private final IDissector DISSECTOR;

	/**
	 * The constructor of the class.
	 * 
	 * @param name
	 *            The name to be used for the dissector fields.
	 */
	public BAListPrefDissector(String name) {
		name_info = FieldUtility.createInfo(name);
		// Without an IEI the element is read as LV with an 8-bit length.
		DISSECTOR = new LVDissector(name_info, 8);
	}

	/**
	 * The constructor of the class.
	 * 
	 * @param name
	 *            The name to be used for the dissector fields.
	 * @param iei
	 *            The TLV IEI.
	 */
	public BAListPrefDissector(String name, int iei) {
		name_info = FieldUtility.createInfo(name);
		// TLV with 8 bits IEI and 8 bits length
		DISSECTOR = new TLVDissector(name_info, 8, iei, 8);
	}

	/**
	 * Returns the raw LV/TLV field as it is; its contents are not broken down further.
	 */
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {

		Field field = DISSECTOR.dissect(layer, parent, context, data);

		return field;
	}

}
