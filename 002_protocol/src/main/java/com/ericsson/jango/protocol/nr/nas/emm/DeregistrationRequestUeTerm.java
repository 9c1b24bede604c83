package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.GprsTimer2Dissector;

public class DeregistrationRequestUeTerm extends AbstractListDissector {
    
    /*
Table 8.2.11.1.2: DEREGISTRATION REQUEST UE terminated deregistration message content
Information element             Type/Reference  Presence                Format      Length
Extended                 protocol discriminator  9.2    mandatory                    M                   V                    1/2
Security                 header type             9.3.1  mandatory                    M                   V                    1/2
Deregistration request message identity  9.7  mandatory                  M     V    1
Deregistration            type                   9.11.3.20     mandatory                    M             V                    1/2
5GMM                        cause                  9.11.3.2       optional                     O             TV                   2
  T3346                    value                  9.11.2.3      optional                     O             TLV                  3
*/
    public DeregistrationRequestUeTerm() {
        super("deregistration-request-ue-term.cfg.xml");
        // The 5GMM cause is optional, TV with IEI 0x58.
        addDissector(new MMCause5GDissector(FieldUtility.createInfo("5GMMCause"), 0x58));
        // T3346 is a GPRS timer 2 element with IEI 0x5F.
        addDissector(new GprsTimer2Dissector("t3346Value", 0x5F));
        
    }
    
    
}
