/*
 * Dissects a Notification response using the notification-response.cfg.xml list, with a PDU
 * session status element of IEI 0x50 added after it.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.util.FieldUtility;

public class NotificationResponseDissector extends AbstractListDissector {

    public NotificationResponseDissector() {
        super("notification-response.cfg.xml");
        addDissector(new PduSessionStatusDissector(FieldUtility.createInfo("PduSessionStatus"), 0x50));
    }

}
