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

/**
 * <code>NetworkFeatureSupportDissector</code>
 * <p>
 * This dissector class dissects the Network Feature Support IE.
 */
public class NetworkFeatureSupportDissector extends AbstractNasDissector {
	
	/**
	 * This is per instance, unlike the shared static fields, because the root label comes from the
	 * constructor's name.
	 */
	private final FieldInfo NFS_INFO;
	
	private static final FieldInfo LCS_MOLR_INFO = FieldUtility
			.createInfo("LCS-MOLR", "string");
	
	private static final IFieldType LCS_MOLR_TYPE = FieldUtility
			.createType(1, false);
	
	private static final FieldInfo MBMS_INFO = FieldUtility
			.createInfo("MBMS", "string");
	
	private static final IFieldType MBMS_TYPE = FieldUtility
			.createType(1, false);
	
	private static final FieldInfo IMS_VoPS_INFO = FieldUtility
			.createInfo("IMS VoPS", "string");
	
	private static final IFieldType IMS_VoPS_TYPE = FieldUtility
			.createType(1, false);
	
	private static final FieldInfo EMC_BS_INFO = FieldUtility
			.createInfo("EMC BS", "string");
	
	private static final IFieldType EMC_BS_TYPE = FieldUtility
			.createType(1, false);

	/**
	 * 
	 * Construct the dissector with name, length, and IE identification. The NetworkFeatureSupportDissector is based on TVDissector.
	 * 
	 * @param name The name of the dissector
	 * @param length The length of the type
	 * @param iei The IEI 
	 * @param ieisize The size of the Iei
	 */
	public NetworkFeatureSupportDissector(
			String name,
			int length,
			int iei,
			int ieisize) {
		
		// The TV dissector gets a plain info for the name, while the root field uses a "string"
		// info built from the same name.
		super(new TVDissector(FieldUtility.createInfo(name), length, iei, ieisize));
		
		NFS_INFO = FieldUtility.createInfo(name, "string");
		// The types are static and shared, so every new instance sets a new decoder on the same
		// types, and the last one set applies to all instances.
		LCS_MOLR_TYPE.setDecoder(new LCSMOLRDecoder());
		MBMS_TYPE.setDecoder(new MBMSDecoder());
		IMS_VoPS_TYPE.setDecoder(new IMSVoPSDecoder());
		EMC_BS_TYPE.setDecoder(new EMCBSDecoder());
		
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		
		// The four flags below are read in this fixed order; reordering the calls changes which
		// bit each label shows.
		Field NFS = createRootField(data, NFS_INFO);
		
		// Each flag is one unit wide, so the four together take four units of the value.
		NFS.addChild(data.createField(LCS_MOLR_INFO, LCS_MOLR_TYPE));
		NFS.addChild(data.createField(MBMS_INFO, MBMS_TYPE));
		NFS.addChild(data.createField(IMS_VoPS_INFO, IMS_VoPS_TYPE));
		NFS.addChild(data.createField(EMC_BS_INFO, EMC_BS_TYPE));
		
		return NFS;
	}

}
