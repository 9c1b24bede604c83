/*
 * Builds the package-private top-level dissector for the 5GMM UL NAS transport message. The
 * ul-nas-transport.cfg.xml configuration goes to the superclass, then the constructor registers
 * the payload container followed by the optional elements, each keyed by its IEI.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.nas.AccessPointNameDissector;

/**
 * UL NAS TRANSPORT message unit dissector, being a specification of the abstract {@link AbstractListDissector} super
 * class.
 *
 */
class UlNasTransportDissector extends AbstractListDissector {

    /**
     * UlNasTransportDissector constructor, setting the name of the file defining the field definitions to use.
     */
    UlNasTransportDissector() {
        super("ul-nas-transport.cfg.xml");

        // The payload container is the only element here with no IEI, using the length-value form
        // with 16 as its second argument.
        addDissector(new LVDissector(FieldUtility.createInfo("payloadContainer"), 16));
        addDissector(new TVDissector(FieldUtility.createInfo("PduSessionID"), 16, 0x12, 8));
        addDissector(new TVDissector(FieldUtility.createInfo("oldPduSessionID"), 16, 0x59, 8));
        // Request type, MA PDU session information and release assistance indication pass 4 as the
        // last TVDissector argument, while the two PDU session ID elements pass 8.
        addDissector(new TVDissector(FieldUtility.createInfo("requestType"), 8, 0x08, 4));
        addDissector(new NssaiDissector(FieldUtility.createInfo("sNSSAI"), 0x22));
        // DNN is created with the "string" info type and reuses the access point name dissector
        // under IEI 0x25.
        addDissector(new AccessPointNameDissector(FieldUtility.createInfo("DNN", "string"), 0x25));
        addDissector(new TLVDissector(FieldUtility.createInfo("additionalInformation"), 8, 0x24, 8));
        addDissector(new TVDissector(FieldUtility.createInfo("MAPduSessionInformation"), 8, 0x0A, 4));
        addDissector(new TVDissector(FieldUtility.createInfo("releaseAssistanceIndication"), 8, 0x0F, 4));
    }
}
