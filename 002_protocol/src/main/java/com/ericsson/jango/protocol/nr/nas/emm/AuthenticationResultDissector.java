package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.common.EAPMessageDissector;

public class AuthenticationResultDissector extends AbstractListDissector {
    
    /*
Information element Type/Reference Presence Format Length

Extended protocol discriminator 9.2 mandatory M V 1/2
Security header type 9.3.1 mandatory M V 1/2
Authentication result message identity 9.7 mandatory M V 1
ngKSI 9.11.3.32 mandatory M V 1/2
EAP message 9.11.2.2 mandatory M LV-E 9-1503
ABBA 9.11.3.10 mandatory M LV 4-n

*/
    public AuthenticationResultDissector() {
        super("authentication-result.cfg.xml");
        // The EAP message is mandatory here, so it is read in its untagged LV-E form.
        addDissector(new EAPMessageDissector(FieldUtility.createInfo("EAPMessage")));
        // ABBA is tagged here with 0x38, unlike in the request, where it is untagged.
        addDissector(new AbbaDissector(FieldUtility.createInfo("ABBA"), 0x38));
    }

}
