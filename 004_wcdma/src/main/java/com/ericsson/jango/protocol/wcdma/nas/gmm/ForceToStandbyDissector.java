/*
 * Decodes a force-to-standby half octet: a root field named by the caller, one skipped spare bit,
 * then a three-bit value shown through ForceToStandbyValueDecoder. Framing comes from a
 * TVDissector built from the given length, IEI and IEI size, which the detach dissectors pass as
 * 4, 0, 0.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class ForceToStandbyDissector extends AbstractNasDissector {

	private final FieldInfo FTS_INFO;

	private static final FieldInfo FTS_VALUE_INFO = FieldUtility.createInfo(
			"Force To Standby Value", "string");
	/**
	 * Static, so every instance shares this type and each constructor call sets its decoder again
	 * on the same object.
	 */
	private static final IFieldType FTS_VALUE_TYPE = FieldUtility.createType(
			3, false);

	/**
	 * 
	 * @param name
	 * @param length
	 * @param iei
	 * @param ieisize
	 */
	public ForceToStandbyDissector(final String name, final int length,
			final int iei, final int ieisize) {
		super(new TVDissector(FieldUtility.createInfo(name), length, iei,
				ieisize));
		this.FTS_INFO = FieldUtility.createInfo(name, "string");
		FTS_VALUE_TYPE.setDecoder(new ForceToStandbyValueDecoder());
	}

	@Override
	protected Field dissectInternal(final Layer layer, final Field parent,
			final MessageContext context, final IDataInfo data) {
		final Field FTS = createRootField(data, FTS_INFO);
		// skip the spare bit
		data.movePosition(1);
		FTS.addChild(data.createField(FTS_VALUE_INFO, FTS_VALUE_TYPE));
		return FTS;

	}

}
