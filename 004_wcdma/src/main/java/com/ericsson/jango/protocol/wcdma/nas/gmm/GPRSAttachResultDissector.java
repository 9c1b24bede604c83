/*
 * Dissects the GPRS attach result element. The TVDissector passed to the superclass handles the
 * element's IEI and length. dissectInternal builds a root field named by the caller. Under it sit
 * two children: a 1-wide follow-on proceed value and a 3-wide result of attach value, each decoded
 * to text.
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

public class GPRSAttachResultDissector extends AbstractNasDissector {
	
	/**
	 * The root field info is per instance, built from the constructor's name with the string type.
	 */
	private final FieldInfo GAR_INFO;
	
	private static final FieldInfo FOP_INFO = FieldUtility.createInfo("Follow-onproceed","string");
	/**
	 * FOP_TYPE and ROA_TYPE are static, so every instance shares them.
	 */
	private static final IFieldType FOP_TYPE = FieldUtility.createType(1, false);
	private static final FieldInfo ROA_INFO = FieldUtility.createInfo("Resultofattach","string");
	private static final IFieldType ROA_TYPE = FieldUtility.createType(3, false);

	public GPRSAttachResultDissector(String name, int length, int iei, int ieisize) {
		super(new TVDissector(FieldUtility.createInfo(name), length, iei, ieisize));
		
		GAR_INFO = FieldUtility.createInfo(name,"string");
		
		// Each new instance replaces the decoders on the shared static types with fresh objects of
		// the same two classes.
		FOP_TYPE.setDecoder(new FollowonProceedDecoder());
		ROA_TYPE.setDecoder(new ResultOfAttachDecoder());
		
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		Field GAR = createRootField(data, GAR_INFO);
		// Follow-on proceed is created before result of attach, which fixes the order of the two
		// children.
		GAR.addChild(data.createField(FOP_INFO, FOP_TYPE));
		GAR.addChild(data.createField(ROA_INFO, ROA_TYPE));
		return GAR;
	}
}
