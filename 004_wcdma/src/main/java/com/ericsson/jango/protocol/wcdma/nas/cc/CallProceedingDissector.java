/*
 * Builds the tree for a call proceeding message. A header dissector loaded from
 * call-proceeding.cfg.xml creates the returned field, and six element dissectors then run in a
 * fixed order over the same data, with each result added as a child. The dissectors are static and
 * shared by every instance.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class CallProceedingDissector extends AbstractDissector {
	private static final IDissector HEADER_DISSECTOR;

	private static final IDissector REPEAT_INDICATOR_DISSECTOR = new RepeatIndicatorDissector();
	private static final IDissector BEARER_CAPABILITY1_DISSECTOR = new BearerCapabilityDissector(
	    "bearerCapability1", 0x04);
	/**
	 * Same construction as the first bearer capability dissector apart from the name, so it only
	 * picks up what is left once that one has run.
	 */
	private static final IDissector BEARER_CAPABILITY2_DISSECTOR = new BearerCapabilityDissector(
	    "bearerCapability2", 0x04);
	private static final IDissector FACILITY_DISSECTOR = new FacilityDissector(
	    "facility", 0x1c);
	private static final IDissector PROGRESS_INDICATOR_DISSECTOR = new ProgressIndicatorDissector(
	    "progressIndicator", 0x1e);
	private static final IDissector PRIORITY_GRRANTED_DISSECTOR = new PriorityGrantedDissector();

	static {
		HEADER_DISSECTOR = DissectorBuilder.createDissector(
		    CallProceedingDissector.class, "call-proceeding.cfg.xml");
	}

	@Override
    public Field dissect(Layer layer, Field parent, MessageContext context,
                         IDataInfo data) {
		Field call_proceeding = HEADER_DISSECTOR.dissect(layer, parent,
		    context, data);

		// Children are dissected with the caller's parent, not call_proceeding, as their parent
		// argument, and are attached here afterwards.
		call_proceeding.addChild(REPEAT_INDICATOR_DISSECTOR.dissect(layer,
		    parent, context, data));
		call_proceeding.addChild(BEARER_CAPABILITY1_DISSECTOR.dissect(layer,
		    parent, context, data));
		call_proceeding.addChild(BEARER_CAPABILITY2_DISSECTOR.dissect(layer,
		    parent, context, data));
		call_proceeding.addChild(FACILITY_DISSECTOR.dissect(layer, parent,
		    context, data));
		call_proceeding.addChild(PROGRESS_INDICATOR_DISSECTOR.dissect(layer,
		    parent, context, data));
		call_proceeding.addChild(PRIORITY_GRRANTED_DISSECTOR.dissect(layer,
		    parent, context, data));

		return call_proceeding;
	}
}
