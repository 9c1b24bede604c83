/*
 * Dissects a supplementary service register message. A header dissector built from
 * ss-register.cfg.xml reads the leading fields. Then a FacilityDissector and an
 * SSVersionIndicatorDissector, each with its own numeric argument, read the rest in that order.
 * Both results are attached under the header's root field, so the call order fixes which bits each
 * part reads.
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
import com.ericsson.jango.protocol.wcdma.nas.cc.SSVersionIndicatorDissector;

/**
 * All three dissectors are static, so they are shared by every instance, including the one built
 * by SsDissectorEnum.
 */
public class SSRegisterDissector extends AbstractDissector {

	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(SSRegisterDissector.class,
			"ss-register.cfg.xml");

	private static final IDissector FACILITY_DISSECTOR = new FacilityDissector("facility", 0x1c);
	private static final IDissector SS_VERSION_DISSECTOR = new SSVersionIndicatorDissector("SS_Version", 0x7f);

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field register = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		register.addChild(FACILITY_DISSECTOR.dissect(layer, parent, context, data));
		register.addChild(SS_VERSION_DISSECTOR.dissect(layer, parent, context, data));
		return register;
	}
}
