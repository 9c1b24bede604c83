/*
 * Dissects an identity response using the field list from identity-response.cfg.xml, and adds a
 * 5GS mobile identity dissector so that element is decoded as well.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.util.FieldUtility;

public class IdentityResponseDissector extends AbstractListDissector {

    public IdentityResponseDissector() {
        super("identity-response.cfg.xml");
        addDissector(new MobileIdentity5GSDissector(FieldUtility.createInfo("5GSMobileIdentity")));
    }
}
