/*
 * Decodes a call state element into a coding standard and a call state value, each rendered as
 * text by its own decoder.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class CallStateDissector extends AbstractNasDissector {
	private final FieldInfo info;

	public CallStateDissector(String name) {
		info = FieldUtility.createInfo(name);
	}

	/*
	 * need to check whether it is a tv or not
	 */
	public CallStateDissector(String name, int iei) {
		// With an IEI, the element is wrapped in a TVDissector labelled callState; the name-only
		// constructor passes nothing to the superclass.
		super(new TVDissector(FieldUtility.createInfo("callState"), 16, iei, 8));
		info = FieldUtility.createInfo(name);
	}

	@Override
    protected Field dissectInternal(Layer layer, Field parent,
                                    MessageContext context, IDataInfo data) {
		Field type = createRootField(data, info);

		// The two widths, 2 and 6, add up to 8, one octet. The coding standard is read first, then
		// the call state value from the remaining six units.
		IFieldType CS = FieldUtility.createType(2, false);
		CS.setDecoder(new CodingStandardDecoder());

		IFieldType CSV = FieldUtility.createType(6, false);
		CSV.setDecoder(new CallStateValueDecoder());

		type.addChild(data.createField(
		        FieldUtility.createInfo("codingStandard", "string"), CS));
		type.addChild(data.createField(
		        FieldUtility.createInfo("callStateValue", "string"), CSV));

		return type;
	}

}
