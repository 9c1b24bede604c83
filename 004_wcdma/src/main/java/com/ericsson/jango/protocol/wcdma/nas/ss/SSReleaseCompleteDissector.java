/*
 * Dissects a supplementary service release complete message. A header dissector built from
 * ss-release-complete.cfg.xml reads the leading fields. Then a CauseDissector and a
 * FacilityDissector, each with its own numeric argument, read the rest in that order. Their
 * results are attached under the header's root field, and the three calls share one data position,
 * so their order matters.
 */
package com.ericsson.jango.protocol.wcdma.nas.ss;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.cc.CauseDissector;
import com.ericsson.jango.protocol.wcdma.nas.cc.FacilityDissector;

public class SSReleaseCompleteDissector extends AbstractDissector {

	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
			SSReleaseCompleteDissector.class, "ss-release-complete.cfg.xml");

	private static final IDissector CAUSE_DISSECTOR = new CauseDissector("cause", 0x8);
	private static final IDissector FACILITY_DISSECTOR = new FacilityDissector("facility", 0x1c);

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field complete = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		complete.addChild(CAUSE_DISSECTOR.dissect(layer, parent, context, data));
		complete.addChild(FACILITY_DISSECTOR.dissect(layer, parent, context, data));
		return complete;
	}
}
