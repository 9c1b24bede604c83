/*
 * Dissects the 5GSM status message entirely from sm-status-5g.cfg.xml, with no sub-dissectors
 * registered in code.
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import com.ericsson.jango.core.dissect.AbstractListDissector;

public class SmStatus5gDissector extends AbstractListDissector {
    public SmStatus5gDissector(){
        super("sm-status-5g.cfg.xml");
    }
}
