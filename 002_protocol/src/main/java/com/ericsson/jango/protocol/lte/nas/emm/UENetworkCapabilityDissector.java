/*
 * Describes the UE network capability element as an ordered list of named integer fields on top of
 * the shared UE capability base class. The constructor picks the framing: a length-value dissector
 * when no tag is given, or a tag-length-value dissector keyed by the supplied IEI. initialize
 * registers the field descriptions in sequence: the E, UEA and UIA groups come from base-class
 * helpers, and the rest are added inline. The order of the calls is the order the base class
 * receives them, so inserting or moving a name changes the sequence of every later field.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractUECapabilityDissector;

public class UENetworkCapabilityDissector extends AbstractUECapabilityDissector {

	public UENetworkCapabilityDissector(FieldInfo name) {
		// Untagged form, for use where the element's position in the message already identifies
		// it.
		super(name, new LVDissector(name, 8));
	}

	public UENetworkCapabilityDissector(FieldInfo name, int iei) {
		// Tagged form: the iei is handed to the TLV dissector so the element is matched by its
		// identifier.
		super(name, new TLVDissector(name, 8, iei, 8));
	}

	@Override
	protected boolean addDataField() {
		// Answers the base class's addDataField query with true, unlike the security capability
		// dissector, which answers false.
		return true;
	}

	@Override
	protected void initialize() {
		addEFieldInfos();
		// UCS2 sits between the UEA and UIA groups here, where the security capability layout puts
		// spare1 instead.
		addUeaFieldInfos();
		addFieldInfo(FieldUtility.createInfo("UCS2", "int"));
		addUiaFieldInfos();
		// The spare entries hold their place in the sequence so that the flags after them keep
		// their positions.
		addFieldInfo(FieldUtility.createInfo("spare1", "int"));
		addFieldInfo(FieldUtility.createInfo("spare2", "int"));
		addFieldInfo(FieldUtility.createInfo("H.245-ASH", "int"));
		addFieldInfo(FieldUtility.createInfo("ACC-CSFB", "int"));
		addFieldInfo(FieldUtility.createInfo("LPP", "int"));
		addFieldInfo(FieldUtility.createInfo("LCS", "int"));
		addFieldInfo(FieldUtility.createInfo("1xSRVCC", "int"));
		addFieldInfo(FieldUtility.createInfo("NF", "int"));
		addFieldInfo(FieldUtility.createInfo("ePCO", "int"));
		addFieldInfo(FieldUtility.createInfo("HC-CPClot", "int"));
		addFieldInfo(FieldUtility.createInfo("ERw/oPDN", "int"));
		addFieldInfo(FieldUtility.createInfo("S1-UData", "int"));
		addFieldInfo(FieldUtility.createInfo("UPCIoT", "int"));
		addFieldInfo(FieldUtility.createInfo("CPCIoT", "int"));
		addFieldInfo(FieldUtility.createInfo("ProSe-relay", "int"));
		addFieldInfo(FieldUtility.createInfo("ProSe-dc", "int"));
		addFieldInfo(FieldUtility.createInfo("15Bearers", "int"));
		addFieldInfo(FieldUtility.createInfo("SGC", "int"));
		addFieldInfo(FieldUtility.createInfo("N1mode", "int"));
		addFieldInfo(FieldUtility.createInfo("DCNR", "int"));
		addFieldInfo(FieldUtility.createInfo("CPBackoff", "int"));
		addFieldInfo(FieldUtility.createInfo("RestrictEC", "int"));
		addFieldInfo(FieldUtility.createInfo("V2XPC5", "int"));
		addFieldInfo(FieldUtility.createInfo("multipleDRB", "int"));
	}
}
