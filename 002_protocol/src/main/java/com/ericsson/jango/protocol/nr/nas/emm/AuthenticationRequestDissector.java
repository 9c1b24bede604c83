/*
 * Builds the authentication request dissector from its configuration file plus four element
 * dissectors, added in a fixed order.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.common.EAPMessageDissector;

public class AuthenticationRequestDissector extends AbstractListDissector {
    
    public AuthenticationRequestDissector() {
        super("authentication-request.cfg.xml");
        // ABBA is added with no IEI, so it takes the untagged LV constructor; it is the only
        // element here without a tag.
        addDissector(new AbbaDissector(FieldUtility.createInfo("ABBA")));
        // RAND is matched on tag 0x21, AUTN on 0x20 and the EAP message on 0x78.
        addDissector(new AuthenticationParameterRANDDissector(FieldUtility.createInfo("AuthenticationParameterRAND"), 0x21));
        addDissector(new AuthenticationParameterAUTNDissector(FieldUtility.createInfo("AuthenticationParameterAUTN"), 0x20));
        addDissector(new EAPMessageDissector(FieldUtility.createInfo("EAPMessage"), 0x78));
    
    }


}
