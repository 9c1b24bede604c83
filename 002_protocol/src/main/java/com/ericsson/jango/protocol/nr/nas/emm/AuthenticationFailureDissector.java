package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.util.FieldUtility;

public class AuthenticationFailureDissector extends AbstractListDissector {
    
    /*
Information element            Type/Reference                   Presence  	   Format  Length
Extended protocol discriminator 9.2 mandatory                      M       V    1/2
Security header type            9.3.1     mandatory                M       V    1/2
Authentication failure message type 9.7 mandatory                 M       V      1
5GMM cause                      9.11.3.2            O             TV      2
Authentication failure parameter		                  O             TLV     16
    
    */
    
    public AuthenticationFailureDissector() {
        // The mandatory header fields come from the configuration file; the optional element below
        // is added after them.
        super("authentication-failure.cfg.xml");
        // IEI 0x30 marks the optional authentication failure parameter, which is carried as TLV.
        addDissector(new AutenticationFailureParameterDissector(FieldUtility.createInfo("authenticationFailureParameter"), 0x30));
    }
    
    
}
