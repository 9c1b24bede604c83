package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;

public class DeregistrationAcceptUeOrig extends AbstractListDissector {
    
    /*
Table 8.2.12.1.1: DEREGISTRATION ACCEPT UE originating deregistration message content
Information element             Type/Reference  Presence                Format      Length
  Extended                 protocol discriminator  9.2    mandatory                   M                   V                        1/2
Security                 header type             9.3.1  mandatory                   M                   V                        1/2
Deregistration           accept message identity  9.7     mandatory                   M                   V                        1
*/
    public DeregistrationAcceptUeOrig() {
        // Only the header is present, so the configuration file describes the whole message.
        super("deregistration-accept-ue-orig.cfg.xml");
    }
    
    
}
