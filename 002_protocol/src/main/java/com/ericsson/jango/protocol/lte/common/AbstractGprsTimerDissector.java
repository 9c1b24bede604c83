/*
 * Builds a timer field from a 3-bit unit, turned into text by the supplied unit decoder, followed
 * by a 5-bit timer value. Without a wrapping dissector, both are read straight from the current
 * data. With one, the wrapper runs first, and both are read from a data view created from the
 * field it returns. If the wrapper returns null, no timer field is built and null is returned.
 */
package com.ericsson.jango.protocol.lte.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public abstract class AbstractGprsTimerDissector extends AbstractDissector {

	private static final FieldInfo UNIT_INFO = FieldUtility.createInfo("unit", "string");
	private static final FieldInfo TIMER_VALUE_INFO = FieldUtility.createInfo("timerValue", "int");

	/**
	 * This is an instance field rather than static because each subclass passes its own unit
	 * decoder, which the constructor attaches here.
	 */
	private final IFieldType unitType = FieldUtility.createType(3, false);
	private final FieldInfo name;
	private final IDissector dissector;

	public AbstractGprsTimerDissector(String name, IDecoder decoder) {
		this(name, decoder, null);
	}

	public AbstractGprsTimerDissector(String name, IDecoder decoder, IDissector dissector) {
		this.name = FieldUtility.createInfo(name);
		this.dissector = dissector;
		unitType.setDecoder(decoder);
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		if (dissector == null) {
			return internalDissect(data);
		}
		Field field = dissector.dissect(layer, parent, context, data);
		if (field == null) {
			return null;
		}
		IDataInfo tvData = data.create(field);
		return internalDissect(tvData);
	}

	private Field internalDissect(IDataInfo data) {
		Field gprs = createRootField(data, name);
		// The children are read in order, so the 3 unit bits come before the 5 value bits, and
		// swapping these lines swaps what each field reads.
		gprs.addChild(data.createField(UNIT_INFO, unitType));
		gprs.addChild(data.createField(TIMER_VALUE_INFO, FieldTypeRegistry.U5));
		return gprs;
	}

}
