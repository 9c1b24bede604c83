/*
 * Dissects an identity request message using the field list read from identity-request.cfg.xml.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;

public class IdentityRequestDissector extends AbstractListDissector {

    public IdentityRequestDissector() {
        super("identity-request.cfg.xml");
    }
}
