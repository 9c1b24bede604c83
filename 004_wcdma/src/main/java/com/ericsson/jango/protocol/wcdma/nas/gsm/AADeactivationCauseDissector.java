/*
 * Reads an AA deactivation cause element through a TVDissector set up with the caller's length,
 * IEI and IEI size, then exposes the cause as a single child decoded to text.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class AADeactivationCauseDissector extends AbstractNasDissector{
	private final FieldInfo AA_DAECT_CAUSE_INFO;
	private static final FieldInfo AADAECTCAUSE_VALUE_INFO = FieldUtility.createInfo("AAdeactivationcausevalue", "string");
	private static final IFieldType AA_DAECT_CAUSE_VALUE_TYPE = FieldUtility.createType(3, false);

	public AADeactivationCauseDissector(String name, int length,int iei, int ieisize) {
		super(new TVDissector(FieldUtility.createInfo(name), length, iei, ieisize));
		AA_DAECT_CAUSE_INFO = FieldUtility.createInfo(name);
		// The value type is static, so each construction attaches a new AADeactCauseValueDecoder
		// to the one type all instances use; every such decoder maps the same four codes.
		AA_DAECT_CAUSE_VALUE_TYPE.setDecoder(new AADeactCauseValueDecoder());
		}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field AADECTCAUSE = createRootField(data, AA_DAECT_CAUSE_INFO);
		// One position is skipped and not shown, so the three-position cause comes from the
		// positions after it.
		data.movePosition(1);
		Field CauseValue = data.createField(AADAECTCAUSE_VALUE_INFO, AA_DAECT_CAUSE_VALUE_TYPE);
		AADECTCAUSE.addChild(CauseValue);
		return AADECTCAUSE;
	}

}
