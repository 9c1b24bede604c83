/*
 * Gives AbstractLcid a macSdu root and a data field. The payload appears as one opaque child,
 * sized from the parent length or the remaining data.
 */
package com.ericsson.jango.protocol.lte.mac.lcid;

import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.util.FieldUtility;

public class LcidIdentity extends AbstractLcid {
	
	private static final FieldInfo FIELD_MAC_SDU_ELEMENT = FieldUtility.createInfo("macSdu");
	private static final FieldInfo FIELD_MAC_CONTROL_IDENTITY = FieldUtility.createInfo("data");

	@Override
	protected FieldInfo getLcidRootField() {
		return FIELD_MAC_SDU_ELEMENT;
	}

	@Override
	protected FieldInfo getLcidDataField() {
		return FIELD_MAC_CONTROL_IDENTITY;
	}

}
