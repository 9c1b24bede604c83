/*
 * Splits an eDRX parameter value into two four-bit unsigned fields, paging time window first and
 * eDRX value second, under a root field named by the caller. The one-argument constructor leaves
 * framing to an enclosing dissector; the two-argument one wraps the element in a TLVDissector with
 * the given IEI.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class EDRXParameter extends AbstractNasDissector {
	
	/**
	 * Static and shared by every instance, since the child names never change.
	 */
	private final static FieldInfo PAGING_TIME_WINDOW  =  FieldUtility.createInfo("pagingTimeWindow", "int");
	
	private final static FieldInfo  E_DRX_VALUE = FieldUtility.createInfo("eDRXValue", "int");
	
	private final FieldInfo name;

	public EDRXParameter(final String name) {
		this.name = FieldUtility.createInfo(name);
	}
	
	public EDRXParameter(final String name,final int iei) {
		// TLV dissector specify the length size and carrier size
		super(new TLVDissector(FieldUtility.createInfo(name),8, iei, 8));
		this.name = FieldUtility.createInfo(name);
	}

	/* (non-Javadoc)
	 * @see com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector#dissectInternal(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field, com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
	 */
	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		
		final Field drxParameterField = createRootField(data, name);
		
		// Order matters: the paging time window is read before the eDRX value, so it takes the
		// first four bits and the eDRX value the next four.
		Field field = data.createField(PAGING_TIME_WINDOW, FieldTypeRegistry.U4);
		drxParameterField.addChild(field);
		field = data.createField(E_DRX_VALUE, FieldTypeRegistry.U4);
		drxParameterField.addChild(field);
		
		return drxParameterField;
	}

}
