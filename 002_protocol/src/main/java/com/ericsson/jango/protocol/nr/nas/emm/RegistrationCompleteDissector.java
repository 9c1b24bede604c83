/*
 * Sets up registration complete parsing from its XML resource with a single optional entry, an SOR
 * transport container under identifier 0x73.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Registration complete information dissector.
 * 
 */
public class RegistrationCompleteDissector extends AbstractListDissector {
	public RegistrationCompleteDissector() {
		super("registration-complete.cfg.xml");
		addDissector(new SorTransportContainerDissector(FieldUtility.createInfo("SORTransportContainer"), 0x73));
	}
}
