/*
 * Describes the Security Mode Command message for AbstractListDissector, with its base layout
 * taken from security-mode-command.cfg.xml. The constructor then registers dissectors in this
 * order: a replayed UE security capability, then tagged items for the IMEISV request, the replayed
 * UE nonce, the MME nonce and the MME hash.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.util.FieldUtility;

public class SecurityModeCommandDissector extends AbstractListDissector {

	public SecurityModeCommandDissector() {
		super("security-mode-command.cfg.xml");

		addDissector(new UESecurityCapabilityDissector(FieldUtility
				.createInfo("replayedUESecurityCapabilities")));
		// Tag (1/2), Value (1/2)
		addDissector(new TVDissector(FieldUtility.createInfo("IMEISVRequest"),
				8, 0xC, 4));
		addDissector(new TVDissector(FieldUtility
				.createInfo("replayedNonceUE"), 40, 0x55, 8));
		addDissector(new TVDissector(FieldUtility.createInfo("nonceMME"), 40,
				0x56, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("hashMME"), 8,
				0x4F, 8));
	}
}
