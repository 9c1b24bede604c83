/*
 * Dissects a PDN connectivity reject message. The base class loads the mandatory layout from
 * pdn-connectivity-reject.cfg.xml, and the constructor then appends five dissectors for optional
 * elements, built with the codes 0x27, 0x37, 0x6b, 0x33 and 0x7b.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

public class PDNConnectivityRejectDissector extends AbstractListDissector {

	/**
	 * Constructs and will initialize all the dissectors.
	 */
	public PDNConnectivityRejectDissector() {
		super("pdn-connectivity-reject.cfg.xml");

		ProtocolConfigurationOptionsDissector protocolConfigurationOptionsDissector = new ProtocolConfigurationOptionsDissector(FieldUtility.createInfo("protocolConfigurationOptions"), 8, 0x27);
		addDissector(protocolConfigurationOptionsDissector);
		// T3396Value and extendedProtocolConfigurationOptions both use the TLVDissector class.
		// Apart from their codes, they differ only in the second argument, 8 versus 16.
		addDissector(new TLVDissector(FieldUtility.createInfo("T3396Value"), 8, 0x37, 8));
		addDissector(new ReAttemptIndicatorDissector(FieldUtility.createInfo("reattemptIndicator"), 0x6b));
		addDissector(new NbifomContainerOptionsDissector(FieldUtility.createInfo("NbifomContainerOptions"), 0x33));
		addDissector(new TLVDissector(FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 16, 0x7b, 8));
	}
}
