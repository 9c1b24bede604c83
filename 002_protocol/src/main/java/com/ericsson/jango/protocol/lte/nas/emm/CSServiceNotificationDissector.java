/*
 * Dissects a CS service notification. The XML-configured dissector produces the message field,
 * then four element dissectors run in list order with that field as parent, and each result is
 * added as a child.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

public class CSServiceNotificationDissector extends AbstractDissector {

    private final IDissector csNotificationDissector = DissectorBuilder.createDissector(CSServiceNotificationDissector.class,
            "cs-service-notification.cfg.xml");
    private final List<IDissector> dissectors = new ArrayList<IDissector>();

    public CSServiceNotificationDissector() {
        // The iei numbers run from 0x60 to 0x63 in list order; the two TLV entries pass 8 as their
        // second argument and the two TV entries pass 16.
        dissectors.add(new TLVDissector(FieldUtility.createInfo("CLI"), 8, 0x60, 8));
        dissectors.add(new TVDissector(FieldUtility.createInfo("SSCode"), 16, 0x61, 8));
        dissectors.add(new TVDissector(FieldUtility.createInfo("LCSIndicator"), 16, 0x62, 8));
        dissectors.add(new TLVDissector(FieldUtility.createInfo("LCSClientIdentity"), 8, 0x63, 8));
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field csNotificationField = csNotificationDissector.dissect(layer, parent, context, data);
        // A new element must be added to the list in the constructor at the position where its
        // child should appear, since results are attached in loop order.
        for (IDissector dissector : dissectors) {
            Field field = dissector.dissect(layer, csNotificationField, context, data);
            csNotificationField.addChild(field);
        }
        return csNotificationField;
    }

}
