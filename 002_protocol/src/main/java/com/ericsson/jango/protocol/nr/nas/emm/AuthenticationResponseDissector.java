package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.common.EAPMessageDissector;

public class AuthenticationResponseDissector extends AbstractListDissector {
    
    /*
										
Information element             	Type/Reference         	Presence	Format	Length
Extended protocol discriminator		9.2			mandatory		M		V 	1/2
Security header type			9.3.1			mandatory		M		V 	1/2
Authentication response message identity	9.7			mandatory		M		V 	1				
Authentication response parameter	9.11.3.18		optional		O		TLV 	18				
EAP message				9.11.2.2		optional		O		TLV-E 	7-1503				

*/
    
    public AuthenticationResponseDissector() {
        super("authentication-response.cfg.xml");
        // The authentication response parameter is a plain TLV with IEI 0x2d and an 8-bit length;
        // its contents are not decoded further.
        addDissector(new TLVDissector(FieldUtility.createInfo("authenticationResponseParameter"), 8, 0x2d, 8));
        addDissector(new EAPMessageDissector(FieldUtility.createInfo("EAPMessage"), 0x78));
   
    }
    
    
}
