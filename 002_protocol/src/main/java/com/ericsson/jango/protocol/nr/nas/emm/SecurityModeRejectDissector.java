/*
 * Sets up security mode reject parsing from its XML resource alone, with no optional entries.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;

/**
 * Security mode reject dissector.
 * 
 */
public class SecurityModeRejectDissector extends AbstractListDissector {
	public SecurityModeRejectDissector() {
		super("security-mode-reject.cfg.xml");
	}
}
