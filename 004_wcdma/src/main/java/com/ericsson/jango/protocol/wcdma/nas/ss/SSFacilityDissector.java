/*
 * Dissects a supplementary service facility message in two steps. A header dissector built from
 * ss-facility.cfg.xml reads the leading fields. A FacilityDissector then continues from where the
 * header stopped, and its result is attached under the header's root field.
 */
package com.ericsson.jango.protocol.wcdma.nas.ss;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.cc.FacilityDissector;

public class SSFacilityDissector extends AbstractDissector {

	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(SSFacilityDissector.class,
			"ss-facility.cfg.xml");

	private static final IDissector FACILITY_DISSECTOR = new FacilityDissector("facility");

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// Both dissectors read the same data in turn, so this call must come first for the
		// facility part to start after the header.
		Field facility = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		facility.addChild(FACILITY_DISSECTOR.dissect(layer, parent, context, data));
		return facility;
	}
}
