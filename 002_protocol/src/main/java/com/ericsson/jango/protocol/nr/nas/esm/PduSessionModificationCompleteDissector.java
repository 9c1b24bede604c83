/*
 * Dissects the PDU session modification complete message from modification-complete.cfg.xml plus
 * two optional elements: extended protocol configuration options (tag 0x7b) and the port
 * management information container (tag 0x74).
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

/**
 * PDU session modification Complete message dissector
 */
public class PduSessionModificationCompleteDissector extends AbstractListDissector {
    public PduSessionModificationCompleteDissector(){

        super("modification-complete.cfg.xml");
        addDissector(new ProtocolConfigurationOptionsDissector(createInfo("extendedProtocolConfigurationOptions"),0x10,0x7b));
        // A 16-bit length field (0x10) follows the 8-bit tag, so the container length can go up to
        // 65535 octets rather than 255.
        addDissector(new TLVDissector(createInfo("portManagementInformationContainer"),0x10,0x74,0x8));
    }
}
