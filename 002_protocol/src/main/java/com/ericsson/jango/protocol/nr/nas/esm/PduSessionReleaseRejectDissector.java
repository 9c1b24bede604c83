/*
 * Dissects the PDU session release reject from release-reject.cfg.xml. The only optional element
 * registered in code is extended protocol configuration options with tag 0x7b.
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

/**
 * PDU session release reject message dissector
 */
public class PduSessionReleaseRejectDissector extends AbstractListDissector {
    public PduSessionReleaseRejectDissector(){

        super("release-reject.cfg.xml");
        addDissector(new ProtocolConfigurationOptionsDissector(createInfo("extendedProtocolConfigurationOptions"),0x10,0x7b));


    }
}
