/*
 * Dissects the Authentication Response parameter as a type-value element. The constructor forwards
 * the name, length size, IEI and IEI size to TVDissector. dissectInternal then builds a root field
 * with one binary SRES or RES child, read as U32. The root field uses the fixed ARP label,
 * whatever name is passed in. The value width is fixed and is not taken from the data.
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

public class AuthenticationResponseParameterDissector extends AbstractNasDissector {
	
		private static final FieldInfo ARP_INFO = FieldUtility.createInfo("AuthenticationResponseParameter", "string");
		private static final FieldInfo VALUE_INFO = FieldUtility.createInfo("SRES or RES", "binary");

	public AuthenticationResponseParameterDissector(String name, int lengthsize, int iei, int ieilength) {
		super(new TVDissector(FieldUtility.createInfo(name), lengthsize, iei, ieilength));
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field ARP = createRootField(data, ARP_INFO);
		ARP.addChild(data.createField(VALUE_INFO, FieldTypeRegistry.U32));
		return ARP;
	}
}
