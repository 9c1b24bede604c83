/*
 * Builds the top-level dissector for the 5GMM service accept message. The superclass gets the
 * service-accept.cfg.xml configuration, then the constructor registers one dissector per optional
 * element, keyed by IEIs 0x50, 0x26, 0x72, 0x78 and 0x6b.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.GprsTimer3Dissector;
import com.ericsson.jango.protocol.nr.nas.common.EAPMessageDissector;

/**
 * Top level dissector for 5GMM service accept message.
 *
 */
public class ServiceAcceptDissector extends AbstractListDissector {

    /**
     * Default constructor.
     */
    public ServiceAcceptDissector() {
        super("service-accept.cfg.xml");
        addDissector(new PduSessionStatusDissector(FieldUtility.createInfo("PduSessionStatus"), 0x50));
        addDissector(new TLVDissector(FieldUtility.createInfo("PduSessionReactivationResult"), 8, 0x26, 8));
        // Uses the same generic TLV form as the reactivation result above, but passes 16 instead
        // of 8 as its second argument.
        addDissector(new TLVDissector(FieldUtility.createInfo("PduSessionReactivationResultErrorCause"), 16, 0x72, 8));
        addDissector(new EAPMessageDissector(FieldUtility.createInfo("EAPMessage"), 0x78));
        addDissector(new GprsTimer3Dissector("t3448Value", 0x6b));
    }

}
