/*
 * Sets up security mode command parsing from its XML resource plus seven entries: replayed UE
 * security capabilities, IMEISV request, EPS NAS algorithms, additional security information, EAP
 * message, ABBA and replayed S1 UE security capabilities.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.common.EAPMessageDissector;

/**
 * Security mode command message dissector.
 * 
 */
public class SecurityModeCommandDissector extends AbstractListDissector {
	public SecurityModeCommandDissector() {
		super("security-mode-command.cfg.xml");
		// This entry is built without an identifier, unlike the registration request's capability
		// entry under 0x2E.
		addDissector(new UESecurityCapabilityDissector(FieldUtility.createInfo("replayedUESecurityCapabilities")));
		addDissector(new TVDissector(FieldUtility.createInfo("IMEISVRequest"), 8, 0x0e, 4));
		// This TV entry passes 16 rather than 8 as its second argument, unlike the IMEISV request
		// entry above.
		addDissector(new TVDissector(FieldUtility.createInfo("EPSNASSecurityAlgorithms"), 16, 0x57, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("Additional5GSecurityInformation"), 8, 0x36, 8));
		addDissector(new EAPMessageDissector(FieldUtility.createInfo("EAPMessage"), 0x78));
		addDissector(new TLVDissector(FieldUtility.createInfo("ABBA"), 8, 0x38, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("replayedS1UESecurityCapabilities"), 8, 0x19, 8));	
	}
}
