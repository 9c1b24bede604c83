package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;

public class ConfigurationUpdateCompleteDissector extends AbstractListDissector {
	
    /*
Information element                                                  Type/Reference      Presence    Format      Length
Extended protocol discriminator                                        9.2                 mandatory       M         V        1 / 2
Security header type                                                   9.3.1               mandatory       M         V        1 / 2
Configuration update complete message identity                         9.7                 mandatory       M         V        1
	 Table 8.2.20.2.1: CONFIGURATION UPDATE COMPLETE message content
*/
    public ConfigurationUpdateCompleteDissector() {
        super("configuration-update-complete.cfg.xml");
    }
    
    
}
