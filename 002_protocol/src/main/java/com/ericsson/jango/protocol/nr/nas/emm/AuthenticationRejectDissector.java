package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.common.EAPMessageDissector;

public class AuthenticationRejectDissector extends AbstractListDissector {
    
    /*
Information element Type/Reference Presence Format Length
Extended protocol discriminator 9.2 mandatory M V 1/2
Security header type 9.3.1 mandatory M V 1/2
Authentication reject message identity 9.7 mandatory M V 1
EAP message 9.11.2.2 optional O TLV-E 7-1503
*/
    
    public AuthenticationRejectDissector() {
        super("authentication-reject.cfg.xml");
        
        // IEI 0x78 marks the optional EAP message, which uses the TLV-E format with a two-octet
        // length.
        addDissector(new EAPMessageDissector(FieldUtility.createInfo("EAPMessage"), 0x78));
    
    }
    
    
}
