/*
 * Sets up security mode complete parsing from its XML resource. The IMEISV is read by the mobile
 * identity dissector under 0x77, and a NAS message container follows under 0x71.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Security mode complete information dissector.
 * 
 */
public class SecurityModeCompleteDissector extends AbstractListDissector {
	public SecurityModeCompleteDissector() {
		super("security-mode-complete.cfg.xml");
		addDissector(new MobileIdentity5GSDissector(FieldUtility.createInfo("IMEISV"), 0x77));
		addDissector(new NasMessageContainerDissector(FieldUtility.createInfo("NASMessageContainer"), 0x71));
	}
}
