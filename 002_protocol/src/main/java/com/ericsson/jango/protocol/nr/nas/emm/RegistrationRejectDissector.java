/*
 * Sets up registration reject parsing from its XML resource plus four optional entries: two GPRS
 * timer 2 values, an EAP message and a rejected NSSAI.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.GprsTimer2Dissector;
import com.ericsson.jango.protocol.nr.nas.common.EAPMessageDissector;

/**
 * Registration reject information dissector.
 * 
 */
public class RegistrationRejectDissector extends AbstractListDissector {
	public RegistrationRejectDissector() {
		super("registration-reject.cfg.xml");
		addDissector(new GprsTimer2Dissector("t3346Value", 0x5F));
		addDissector(new GprsTimer2Dissector("t3502Value", 0x16));
		addDissector(new EAPMessageDissector(FieldUtility.createInfo("EAPMessage"), 0x78));
		// Rejected NSSAI is registered here under 0x69, while the accept message registers it
		// under 0x11.
		addDissector(new NssaiDissector(FieldUtility.createInfo("rejectedNSSAI"), 0x69));
	}
}
