/*
 * Frames an embedded NAS message with a 16-bit length, as LV, or as TLV with an 8-bit IEI when one
 * is given. It hands the value to a full 5GS NAS dissector, so the inner message appears as a
 * nested field tree. The no-argument constructor names the element NASMessageContainer.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;
import com.ericsson.jango.protocol.nr.nas.Nas5gsDissector;

public class NasMessageContainerDissector extends AbstractNasDissector {
	private static final FieldInfo NAS_MESSAGE_CONTAINER_FIELD_INFO = FieldUtility
			.createInfo("NASMessageContainer");
	/**
	 * Each container dissector owns its own 5GS NAS dissector; no root field is built here, and
	 * the nested result is returned as is.
	 */
	private final Nas5gsDissector nas5gsDissector = new Nas5gsDissector();

	public NasMessageContainerDissector() {
		super(new LVDissector(NAS_MESSAGE_CONTAINER_FIELD_INFO, 16));
	}

	public NasMessageContainerDissector(FieldInfo fieldInfo) {
		super(new LVDissector(fieldInfo, 16));
	}

	public NasMessageContainerDissector(FieldInfo fieldInfo, int iei) {
		super(new TLVDissector(fieldInfo, 16, iei, 8));
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent,
									MessageContext context, IDataInfo data) {

		return nas5gsDissector.dissect(layer, parent, context, data);
	}
}
