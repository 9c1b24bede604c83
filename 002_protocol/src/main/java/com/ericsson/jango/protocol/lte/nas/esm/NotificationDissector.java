/*
 * Dissects a notification message in two steps. A dissector built from notification.cfg.xml reads
 * the part that file describes, then a shared length-value dissector reads the notification
 * indicator and attaches it under the returned root.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class NotificationDissector extends AbstractDissector {
	private static final IDissector INDICATOR_DISSECTOR = new LVDissector(FieldUtility.createInfo("notificationIndicator"), 8);
	private final IDissector dissector = DissectorBuilder.createDissector(NotificationDissector.class, "notification.cfg.xml");
    /**
     * {@inheritDoc}
     */
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field attachRejectField = dissector.dissect(layer, parent, context, data);
		// Runs after the XML part, so the indicator is read from the data that follows it. The
		// root is both the parent passed in and the field that receives the child.
		attachRejectField.addChild(INDICATOR_DISSECTOR.dissect(layer, attachRejectField, context, data));
		return attachRejectField;
	}
}
