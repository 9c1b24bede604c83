/*
 * Describes the UE security capability element with the same base class and framing choice as the
 * network capability dissector. It registers the E, UEA and UIA groups and then the GEA1 to GEA7
 * flags, with spares between them. The order of the registration calls sets the field order.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractUECapabilityDissector;

public class UESecurityCapabilityDissector extends AbstractUECapabilityDissector {

	public UESecurityCapabilityDissector(FieldInfo name) {
		super(name, new LVDissector(name, 8));
	}

	public UESecurityCapabilityDissector(FieldInfo name, int iei) {
		super(name, new TLVDissector(name, 8, iei, 8));
	}

	@Override
	protected boolean addDataField() {
		// Answers the base class's addDataField query with false, where the network capability
		// dissector answers true.
		return false;
	}

	@Override
	protected void initialize() {
		addEFieldInfos();
		addUeaFieldInfos();
		// A spare takes the slot between the UEA and UIA groups, which the network capability
		// layout fills with UCS2.
		addFieldInfo(FieldUtility.createInfo("spare1", "int"));
		addUiaFieldInfos();
		addFieldInfo(FieldUtility.createInfo("spare2", "int"));
		// GEA1 through GEA7 are registered last, after spare2.
		addFieldInfo(FieldUtility.createInfo("GEA1", "int"));
		addFieldInfo(FieldUtility.createInfo("GEA2", "int"));
		addFieldInfo(FieldUtility.createInfo("GEA3", "int"));
		addFieldInfo(FieldUtility.createInfo("GEA4", "int"));
		addFieldInfo(FieldUtility.createInfo("GEA5", "int"));
		addFieldInfo(FieldUtility.createInfo("GEA6", "int"));
		addFieldInfo(FieldUtility.createInfo("GEA7", "int"));
	}
}
