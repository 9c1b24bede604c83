/*
 * Decodes a notify message. A header dissector loaded from notify.cfg.xml reads the leading part.
 * Then a notification indicator dissector, built with the name-only constructor, reads the
 * indicator. The indicator is attached as the header field's only child.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class NotifyDissector extends AbstractDissector {

	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(NotifyDissector.class,
			"notify.cfg.xml"); //$NON-NLS-1$

	private static final IDissector NOTIFICATION_INDICATOR_DISSECTOR = new NotificationIndicatorDissector(
			"notificationIndicator"); //$NON-NLS-1$

	public NotifyDissector() {}

	/**
	 * @see IDissector#dissect(Layer, Field, MessageContext, IDataInfo)
	 */
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// Both dissectors read the same data in sequence, so the header must be read before the
		// indicator.
		Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		field.addChild(NOTIFICATION_INDICATOR_DISSECTOR.dissect(layer, parent, context, data));
		return field;
	}

}
