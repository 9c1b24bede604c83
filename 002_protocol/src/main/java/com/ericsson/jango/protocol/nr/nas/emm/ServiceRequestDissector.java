/*
 * Builds the top-level dissector for the 5GMM service request message: the service-request.cfg.xml
 * configuration goes to the superclass, then the 5GS mobile identity dissector and four IEI-keyed
 * elements (0x40, 0x50, 0x25, 0x71) are registered.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Top level dissection for 5GMM service request message.
 *
 */
public class ServiceRequestDissector extends AbstractListDissector {

    /**
     * Default constructor.
     */
    public ServiceRequestDissector() {
        super("service-request.cfg.xml");
        // The mobile identity dissector is the only one here given no IEI argument.
        addDissector(new MobileIdentity5GSDissector(FieldUtility.createInfo("5GSMobileIdentity")));
        addDissector(new TLVDissector(FieldUtility.createInfo("uplinkDataStatus"), 8, 0x40, 8));
        addDissector(new PduSessionStatusDissector(FieldUtility.createInfo("PduSessionStatus"), 0x50));
        addDissector(new TLVDissector(FieldUtility.createInfo("allowedPduSessionStatus"), 8, 0x25, 8));
        addDissector(new NasMessageContainerDissector(FieldUtility.createInfo("NASMessageContainer"), 0x71));
    }

}
