/*
 * Dissects a 5GMM status message using the field list read from mm-status-5g.cfg.xml.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;

public class MMStatus5GDissector extends AbstractListDissector {

    public MMStatus5GDissector() {
        super("mm-status-5g.cfg.xml");
    }
}
