/*
 * Gives AbstractLcid a macControlElement root and a ccch data field. A CCCH element therefore
 * appears as one opaque child, sized from the parent length or the remaining data.
 */
package com.ericsson.jango.protocol.lte.mac.lcid;

import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.util.FieldUtility;

public class LcidCcch extends AbstractLcid {
	
	private static final FieldInfo FIELD_MAC_CONTROL_ELEMENT = FieldUtility.createInfo("macControlElement");
	private static final FieldInfo FIELD_MAC_CONTROL_CCCH = FieldUtility.createInfo("ccch");

	@Override
	protected FieldInfo getLcidRootField() {
		return FIELD_MAC_CONTROL_ELEMENT;
	}

	@Override
	protected FieldInfo getLcidDataField() {
		return FIELD_MAC_CONTROL_CCCH;
	}

}
