/*
 * Dissects a list of PLMN identities. A length-value wrapper reads the element, or a
 * tag-length-value wrapper when an iei is given. Its value field is then opened as data of its
 * own, and PlmnIdDissector24p runs over it repeatedly until nothing is left. Each identity becomes
 * a child of a root field named after the list.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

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
import com.ericsson.jango.protocol.lte.common.plmnid.PlmnIdDissector24p;

public class PLMNListDissector extends AbstractDissector {

	private final static IDissector PLMN_ID_DISSECTOR = new PlmnIdDissector24p();
	private final FieldInfo name;

	private final IDissector dissector;

	public PLMNListDissector(final String name) {
		this.name = FieldUtility.createInfo(name);
		this.dissector = new LVDissector(FieldUtility.createInfo(name), 8);
	}

	public PLMNListDissector(final String name, final int iei) {
		this.name = FieldUtility.createInfo(name);
		dissector = new TLVDissector(this.name, 8, iei, 8);
	}

	@Override
	public Field dissect(final Layer layer, final Field parent,
			final MessageContext context, final IDataInfo data) {
		final Field valueField = dissector.dissect(layer, parent, context, data);
		// Without a value field there is nothing to list, so null is passed back to the caller.
		if (valueField == null) {
			return null;
		}
		final IDataInfo valueDataInfo = data.create(valueField);
		final Field plmnListField = createRootField(valueDataInfo, name);
		// dissect PLMN IDs
		while (!valueDataInfo.isEmpty()) {
			plmnListField.addChild(PLMN_ID_DISSECTOR.dissect(layer, parent,
					context, valueDataInfo));
		}
		return plmnListField;
	}
}
