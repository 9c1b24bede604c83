/*
 * Gives AbstractLcid a macControlElement root and an mcch data field. The payload appears as one
 * opaque child, sized from the parent length or the remaining data.
 */
package com.ericsson.jango.protocol.lte.mac.lcid;

import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.util.FieldUtility;

public class LcidMcch extends AbstractLcid {
	
	private static final FieldInfo FIELD_MAC_CONTROL_ELEMENT = FieldUtility.createInfo("macControlElement");
	private static final FieldInfo FIELD_MAC_CONTROL_MCCH = FieldUtility.createInfo("mcch");

	@Override
	protected FieldInfo getLcidRootField() {
		return FIELD_MAC_CONTROL_ELEMENT;
	}

	@Override
	protected FieldInfo getLcidDataField() {
		return FIELD_MAC_CONTROL_MCCH;
	}

}
