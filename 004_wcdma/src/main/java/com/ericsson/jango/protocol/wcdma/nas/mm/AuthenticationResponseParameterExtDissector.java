/*
 * Dissects the extension of the Authentication Response parameter as a tag-length-value element.
 * It produces a root field with one binary child that holds the continuation of RES.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class AuthenticationResponseParameterExtDissector extends AbstractNasDissector {
	
	private static final FieldInfo ARP_EXT_INFO = FieldUtility.createInfo("AuthenticationResponseParameter(extension)", "string");
	private static final FieldInfo EXT_VALUE_INFO = FieldUtility.createInfo("RES continued", "binary");

	/**
	 * With no argument the IEI is 33; the other constructor takes the IEI from the caller. Both
	 * use sizes of 8.
	 */
	public AuthenticationResponseParameterExtDissector() {
		super(new TLVDissector(ARP_EXT_INFO, 8, 33, 8));
	}

	public AuthenticationResponseParameterExtDissector(int iei) {
		super(new TLVDissector(ARP_EXT_INFO, 8, iei, 8));
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field AP_EXT = createRootField(data, ARP_EXT_INFO);
		// The type is sized from the remaining length when dissection runs, so the child takes
		// everything left in data at this point.
		IFieldType EXT_VALUE_TYPE = FieldUtility.createType(data.getRemainingLength(), false);
		AP_EXT.addChild(data.createField(EXT_VALUE_INFO, EXT_VALUE_TYPE));
		return AP_EXT;
	}
}
