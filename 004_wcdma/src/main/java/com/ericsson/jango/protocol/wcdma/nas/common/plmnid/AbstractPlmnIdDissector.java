/*
 * Dissects a PLMN identity into a root field with MCC and MNC children. Three raw bytes go to the
 * injected converter. The PlmnId it returns sets how far the data position moves, and its
 * re-encoded byte arrays become separate data sources for the child fields. Those fields use
 * shared field types whose decoders render names.
 */
package com.ericsson.jango.protocol.wcdma.nas.common.plmnid;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.plmnid.PlmnId;

public abstract class AbstractPlmnIdDissector extends AbstractDissector {

	private static final FieldInfo PLMN_ID_INFO = FieldUtility.createInfo("plmnID");
	
	private static final FieldInfo MCC_INFO = FieldUtility.createInfo("mcc", "string");
	private static final IFieldType MCC_TYPE = FieldUtility.createType(16, false); 
	
	private static final FieldInfo MNC_INFO = FieldUtility.createInfo("mnc", "string");
	private static final IFieldType MNC_TYPE = FieldUtility.createType(32, false);
	
	static {
		MCC_TYPE.setDecoder(new MccDecoder());
		MNC_TYPE.setDecoder(new MncDecoder());
	}

	private final IPlmnIdConverter plmnIdConverter;
	
	public AbstractPlmnIdDissector(IPlmnIdConverter plmnIdConverter) {
		this.plmnIdConverter = plmnIdConverter;
	}

	@Override
	public Field dissect(Layer parentLayer, Field parentField, MessageContext ctx, IDataInfo data) {
		Field rootField = createRootField(data, PLMN_ID_INFO);
		
		byte[] plmnIdData = new byte[3];
		// Copies three bytes from the current position; the position moves separately, by the
		// converter's reported bit length.
		data.get(plmnIdData, data.getCurrentPosition(), 3 * 8);
		PlmnId plmnId = plmnIdConverter.convert(plmnIdData);
		data.movePosition(plmnId.getBitLength());
		
		IDataInfo mccData = new DataInfo(plmnId.getMccBytes());
		rootField.addChild(mccData.createField(MCC_INFO, MCC_TYPE));
		
		IDataInfo plmnData = new DataInfo(plmnId.getMccAndMncBytes());
		// The MNC field reads all four bytes, MCC then MNC, so MncDecoder can resolve the network
		// within its country; this matches the 32-bit MNC_TYPE.
		rootField.addChild(plmnData.createField(MNC_INFO, MNC_TYPE));
		
		return rootField;
	}

}
