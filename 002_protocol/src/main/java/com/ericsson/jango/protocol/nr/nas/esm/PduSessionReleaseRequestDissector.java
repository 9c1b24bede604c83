/*
 * Dissects the PDU session release request from release-request.cfg.xml. It adds an optional 5GSM
 * cause (tag 0x59) and extended protocol configuration options (tag 0x7b).
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

/**
 * PDU session release request message dissector
 */
public class PduSessionReleaseRequestDissector extends AbstractListDissector {
    public PduSessionReleaseRequestDissector(){

        super("release-request.cfg.xml");
        // The cause element is two octets: tag 0x59, then the cause code.
        addDissector(new SMcause5GDissector(createInfo("5GSMCause"),0x59));
        addDissector(new ProtocolConfigurationOptionsDissector(createInfo("extendedProtocolConfigurationOptions"),0x10,0x7b));


    }


}
