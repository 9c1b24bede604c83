/*
 * Dissects a PDN connectivity request message. The base class loads the mandatory layout from
 * pdn-connectivity-request.cfg.xml, and the constructor then appends seven dissectors for optional
 * elements in a fixed order: transfer flag, access point name, protocol configuration options,
 * device properties, NBIFOM container, header compression configuration and extended protocol
 * configuration options.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;
import com.ericsson.jango.protocol.common.nas.AccessPointNameDissector;

/**
 * Dissector for the PDN connectivity request message.
 * 
 */
public class PDNConnectivityRequestDissector extends AbstractListDissector {

	/**
	 * Constructs and will initialize all the dissectors.
	 */
	public PDNConnectivityRequestDissector() {
		super("pdn-connectivity-request.cfg.xml");
		
		//ESM information transfer flag
		TVDissector esmInformationTransferFlag = new TVDissector(FieldUtility.createInfo("ESMInformationTransferFlag"), 8, 0xd, 4);
		// The transfer flag and device properties are both TVDissectors built with 8 and 4. They
		// differ only in the value in the IEI position, 0xd versus 0xc.
		addDissector(esmInformationTransferFlag);

		//access point name
		AccessPointNameDissector accessPointNameDissector = new AccessPointNameDissector(FieldUtility.createInfo("accessPointName", "string"), 40);
		addDissector(accessPointNameDissector);

		// protocol configuration options, 0x27
		ProtocolConfigurationOptionsDissector protocolConfigurationOptionsDissector = new ProtocolConfigurationOptionsDissector(FieldUtility.createInfo("protocolConfigurationOptions"), 8, 0x27);
		addDissector(protocolConfigurationOptionsDissector);

        // device properties, 0xC
        TVDissector devicePropertiesDissector = new TVDissector(FieldUtility.createInfo("deviceProperties"), 8, 0xc, 4);
        addDissector(devicePropertiesDissector);

		addDissector(new NbifomContainerOptionsDissector(FieldUtility.createInfo("NbifomContainerOptions"), 0x33));

		// Header compression configuration uses this package's own dissector class, built from a
		// name and the code 0x66.
		addDissector(new HeaderCompressionConfigurationDissector(FieldUtility.createInfo("headerCompressionConfiguration"), 0x66));
		
		//extended protocol configuration options, 0x7b
		TLVDissector extendedProtocolConfigurationDissector = new TLVDissector(FieldUtility.createInfo("extendedProtocolConfigurationOptions"), 16, 0x7b, 8);
		addDissector(extendedProtocolConfigurationDissector);
	}

}
