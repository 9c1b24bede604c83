/*
 * Dissects the PDU session modification reject from modification-reject.cfg.xml. It registers four
 * optional elements by tag: the back-off timer (0x37), two re-attempt indicators (0x61, 0x1d) and
 * extended protocol configuration options (0x7b).
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;
import com.ericsson.jango.protocol.lte.common.GprsTimer3Dissector;

/**
 * PDU session modification reject message dissector
 */
public class PduSessionModificationRejectDissector extends AbstractListDissector {

    public PduSessionModificationRejectDissector(){

        super("modification-reject.cfg.xml");
        // The timer uses its own dissector keyed by tag 0x37 instead of a plain TLV, so its
        // contents are broken down further.
        addDissector(new GprsTimer3Dissector("gprsTimer3", 0x37));
        // Both indicators are TLVs with an 8-bit tag and an 8-bit length field.
        addDissector(new TLVDissector(createInfo("5gSMCongestionReattemptIndicator"), 0x08,  0x61, 0x8));
        addDissector(new ProtocolConfigurationOptionsDissector(createInfo("extendedProtocolConfigurationOptions"),0x10,0x7b));
        addDissector(new TLVDissector(createInfo("reattemptIndicator"), 0x08, 0x1d, 0x8));

    }

}
