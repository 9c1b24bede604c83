/*
 * Decodes a modify-reject message. A header dissector loaded from modify-reject.cfg.xml runs
 * first. Then the bearer capability, cause, low layer compatibility and high layer compatibility
 * dissectors run in that fixed order against the same data. Each result is attached as a child of
 * the header field. No optional trailing elements are checked.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class ModifyRejectDissector extends AbstractDissector {

	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(ModifyRejectDissector.class,
			"modify-reject.cfg.xml"); //$NON-NLS-1$

	private static final IDissector BEARER_CAP_DISSECTOR = new BearerCapabilityDissector("bearerCapability"); //$NON-NLS-1$

	private static final IDissector CAUSE_DISSECTOR = new CauseDissector("cause"); //$NON-NLS-1$

	private static final IDissector LOW_LAYER_COMP_DISSECTOR = new LowLayerCompatibilityDissector();

	private static final IDissector HIGH_LAYER_COMP_DISSECTOR = new HighLayerCompatibilityDissector();

	public ModifyRejectDissector() {}

	/**
	 * @see IDissector#dissect(Layer, Field, MessageContext, IDataInfo)
	 * @category IDissector
	 */
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// The header result becomes the container for every element, but each element dissector
		// still receives the original parent argument rather than this field.
		Field rej = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		rej.addChild(BEARER_CAP_DISSECTOR.dissect(layer, parent, context, data));
		rej.addChild(CAUSE_DISSECTOR.dissect(layer, parent, context, data));
		rej.addChild(LOW_LAYER_COMP_DISSECTOR.dissect(layer, parent, context, data));
		rej.addChild(HIGH_LAYER_COMP_DISSECTOR.dissect(layer, parent, context, data));
		return rej;
	}
}
