package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.util.FieldUtility;

public class DeregistrationRequestUeOrig extends AbstractListDissector {
    
    /* 
Table 8.2.11.1.1: DEREGISTRATION REQUEST UE originating deregistration message content
Information element             Type/Reference  Presence                Format      Length
  Extended                 protocol discriminator  9.2    mandatory                    M                   V                    1/2
Security                 header type             9.3.1  mandatory                    M                   V                    1/2
Deregistration request message identity  9.7  mandatory                  M     V    1
Deregistration          type                   9.11.3.20     mandatory      M   V   1/2
5GS mobile identity         9.11.3.4       mandatory  M                     LV            5-n
*/
    public DeregistrationRequestUeOrig() {
        super("deregistration-request-ue-orig.cfg.xml");
        // The mobile identity is mandatory and untagged (LV), so no IEI is given.
        addDissector(new MobileIdentity5GSDissector(FieldUtility.createInfo("5GSMobileIdentity")));
        
    }
    
    
}
