/*
 * Dissects the PDU session release command from release-command.cfg.xml. It adds optional elements
 * by tag: timer 3 (0x37), an EAP message (0x78), the congestion re-attempt indicator (0x61),
 * extended protocol configuration options (0x7b) and the access type (0xd).
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;
import com.ericsson.jango.protocol.lte.common.GprsTimer3Dissector;
import com.ericsson.jango.protocol.nr.nas.common.EAPMessageDissector;

public class PduSessionReleaseCommandDissector extends AbstractListDissector {

    public PduSessionReleaseCommandDissector(){

        super("release-command.cfg.xml");
        addDissector(new GprsTimer3Dissector("gprsTimer3", 0x37));
        addDissector(new EAPMessageDissector(createInfo("eapMessage"),0x78));
        addDissector(new TLVDissector(createInfo("smCongestionReAttemptIndicator5g"),0x08,0x61,0x8));
        addDissector(new ProtocolConfigurationOptionsDissector(createInfo("extendedProtocolConfigurationOptions"),0x10,0x7b));
        // The access type takes a single octet: an 8-bit unit with a 4-bit tag, so 0xd fills the
        // upper nibble and the value the lower nibble.
        addDissector(new TVDissector(createInfo("accessType"),0x8,0x0d,4));

    }

}
