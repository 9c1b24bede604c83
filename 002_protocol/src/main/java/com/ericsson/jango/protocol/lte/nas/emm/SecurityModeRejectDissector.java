/*
 * Dissects a Security Mode Reject message by delegating all the work to a dissector built once, in
 * the constructor, from security-mode-reject.cfg.xml. dissect passes its arguments through
 * unchanged and returns that dissector's field, adding nothing of its own.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class SecurityModeRejectDissector extends AbstractDissector {

	private final IDissector dissector;

	public SecurityModeRejectDissector() {
		dissector = DissectorBuilder.createDissector(
				SecurityModeRejectDissector.class, "security-mode-reject.cfg.xml");
	}

	@Override
	public Field dissect(final Layer layer, final Field parent,
			final MessageContext context, final IDataInfo data) {
		return dissector.dissect(layer, parent, context, data);
	}
}
