/*
 * Dissects the RAND element into a root field with one binary child, which is read as U128. The
 * two constructors choose different TVDissector settings and root labels, so AP_RAND_INFO is a
 * per-instance field rather than a static one.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class AuthenticationParameterRANDDissector extends AbstractNasDissector {

	private final FieldInfo AP_RAND_INFO;
	private static final FieldInfo RAND_VALUE_INFO = FieldUtility.createInfo("RAND value", "binary");

	public AuthenticationParameterRANDDissector() {
		// The default form uses length 128, IEI 0 and IEI size 0. Its root label is longer than
		// the name handed to the wrapper.
		super(new TVDissector(FieldUtility.createInfo("AuthenticationParameterRAND", "string"), 128, 0, 0));
		AP_RAND_INFO = FieldUtility.createInfo("AuthenticationParameterRAND(UMTSchallengeorGSMchallenge)",
				"string");
	}

	public AuthenticationParameterRANDDissector(String name, int length, int iei, int ieisize) {
		super(new TVDissector(FieldUtility.createInfo(name, "string"), length, iei, ieisize));
		// In this form the wrapper and the root field share the caller's name.
		AP_RAND_INFO = FieldUtility.createInfo(name, "string");
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field AP_RAND = createRootField(data, AP_RAND_INFO);
		AP_RAND.addChild(data.createField(RAND_VALUE_INFO, FieldTypeRegistry.U128));
		return AP_RAND;
	}
}
