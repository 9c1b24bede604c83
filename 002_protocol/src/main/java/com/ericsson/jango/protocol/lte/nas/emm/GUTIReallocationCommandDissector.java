/*
 * Dissects a GUTI reallocation command. The base layout is loaded from
 * guti-reallocation-command.cfg.xml, then three more dissectors are registered: GUTI identity, TAI
 * list with tag 0x54, and DCN ID with tag 0x65.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.util.FieldUtility;

public class GUTIReallocationCommandDissector extends AbstractListDissector{

    public GUTIReallocationCommandDissector() {
        super("guti-reallocation-command.cfg.xml");

        // addDissector is called in message order, and each call appends another element dissector
        // after the configured layout.
        addDissector(new EPSMobileIdentityDissector("GUTI"));
        addDissector(new TLVDissector(FieldUtility.createInfo("TAIList"), 8, 0x54, 8));
        addDissector(new TLVDissector(FieldUtility.createInfo("dcnId"), 8, 0x65, 8));
    }
}
