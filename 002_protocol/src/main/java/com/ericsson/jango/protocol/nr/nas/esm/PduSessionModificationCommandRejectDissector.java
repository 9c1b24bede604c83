/*
 * Dissects the PDU session modification command reject. The layout comes from
 * modification-command-reject.cfg.xml, and the only optional element handled in code is the
 * extended protocol configuration options with tag 0x7b.
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

/**
 * PDU session modification command reject message dissector
 */
public class PduSessionModificationCommandRejectDissector extends AbstractListDissector {

    public PduSessionModificationCommandRejectDissector(){

        super("modification-command-reject.cfg.xml");
        addDissector(new ProtocolConfigurationOptionsDissector(createInfo("extendedProtocolConfigurationOptions"),0x10,0x7b));


    }

}
