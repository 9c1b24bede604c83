/*
 * Builds the top-level dissector for the 5GMM service reject message from the
 * service-reject.cfg.xml configuration plus four optional-element dissectors, keyed by IEIs 0x50,
 * 0x5f, 0x78 and 0x6b.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.GprsTimer2Dissector;
import com.ericsson.jango.protocol.lte.common.GprsTimer3Dissector;
import com.ericsson.jango.protocol.nr.nas.common.EAPMessageDissector;

/**
 * Top level dissector for 5GMM service reject message.
 *
 */
public class ServiceRejectDissector extends AbstractListDissector {

    /**
     * Default constructor.
     */
    public ServiceRejectDissector() {
        super("service-reject.cfg.xml");
        addDissector(new PduSessionStatusDissector(FieldUtility.createInfo("PduSessionStatus"), 0x50));
        // t3346 is dissected with the GPRS timer 2 dissector, while t3448 below uses the timer 3
        // one, as in service accept.
        addDissector(new GprsTimer2Dissector("t3346Value", 0x5f));
        addDissector(new EAPMessageDissector(FieldUtility.createInfo("EAPMessage"), 0x78));
        addDissector(new GprsTimer3Dissector("t3448Value", 0x6b));
    }

}
