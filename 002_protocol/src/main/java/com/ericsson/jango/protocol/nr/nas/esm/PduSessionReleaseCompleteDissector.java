/*
 * Dissects the PDU session release complete message from release-complete.cfg.xml. It adds an
 * optional 5GSM cause (tag 0x59) and extended protocol configuration options (tag 0x7b).
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;

/**
 * PDU session release Complete message dissector
 */
public class PduSessionReleaseCompleteDissector extends AbstractListDissector {
public PduSessionReleaseCompleteDissector(){

    super("release-complete.cfg.xml");
    // This element has a 16-bit TV layout: the tag octet 0x59, then the cause octet.
    addDissector(new SMcause5GDissector(createInfo("5GSMCause"),0x59));
    addDissector(new ProtocolConfigurationOptionsDissector(createInfo("extendedProtocolConfigurationOptions"),0x10,0x7b));
}
}
