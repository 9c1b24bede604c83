/*
 * Dissects a Notification message by the field list read from notification.cfg.xml.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;

public class NotificationDissector extends AbstractListDissector {

    public NotificationDissector() {
        super("notification.cfg.xml");
    }

}
