/*
 * Parses a CC Alerting message. The fixed header is built from the "alerting.cfg.xml"
 * configuration. Then four optional elements are tried on the same data object in a fixed order:
 * facility, progress indicator, user-user and SS version. Each result is attached as a child of
 * the header field.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class AlertingDissector extends AbstractDissector {

	/**
	 * Built once, when the class is first initialised, from a configuration resource found
	 * relative to this class.
	 */
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(AlertingDissector.class, "alerting.cfg.xml");
	private static final IDissector FACILITY_DISSECTOR = new FacilityDissector("facility", 0x1c);
	private static final IDissector PROGRESS_INDICATOR_DISSECTOR = new ProgressIndicatorDissector("progressIndicator", 0x1e);
	private static final IDissector USER_USER_DISSECOTOR = new UseruserDissector("user-user", 0x7e);
	private static final IDissector SS_VERSION_DISSECTOR = new SSVersionIndicatorDissector("SsVersion", 0x7f);


	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field alerting = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		// Every optional dissector gets the outer `parent`, not the header field. The header field
		// becomes their parent only when `addChild` is called.
		alerting.addChild(FACILITY_DISSECTOR
				.dissect(layer, parent, context, data));
		alerting.addChild(PROGRESS_INDICATOR_DISSECTOR.dissect(layer, parent,
				context, data));
		alerting.addChild(USER_USER_DISSECOTOR.dissect(layer, parent, context,
				data));
		alerting.addChild(SS_VERSION_DISSECTOR.dissect(layer, parent, context,
				data));
		return alerting ;
	}
	
}
