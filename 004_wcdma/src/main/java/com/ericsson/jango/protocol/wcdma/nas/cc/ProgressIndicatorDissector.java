/*
 * Parses a progress indicator element in two stages. First an outer TLV or LV dissector isolates
 * the element's value, then dissectInternal reads coding standard, location and progress
 * description from it under a root field named by the caller. The constructor taking an IEI
 * expects a tag with that value in front of the length, while the other expects only a length. The
 * field types are static, so every constructor call sets decoders on the same shared types.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class ProgressIndicatorDissector extends AbstractDissector {
	
	private static final FieldInfo PI_INFO  =  FieldUtility.createInfo("progressIndicator");
	private static final FieldInfo CODING_STANDARD_INFO = FieldUtility.createInfo("codingStandard","string");
	/**
	 * Widths of 2, 4 and 7 bits match the layout read in dissectInternal.
	 */
	private static final IFieldType CODING_STANDARD_TYPE = FieldUtility.createType(2, false);
	private static final FieldInfo LOCATION_INFO = FieldUtility.createInfo("location","string");
	private static final IFieldType LOCATION_TYPE = FieldUtility.createType(4, false);
	private static final FieldInfo PROGRESS_DESCRIPTION_INFO = FieldUtility.createInfo("progressDescription","string");
	private static final IFieldType PROGRESS_DESCRIPTION_TYPE = FieldUtility.createType(7, false);
	
	private final IDissector dissector;
	private final FieldInfo name_info;
	
	public ProgressIndicatorDissector(String name , int iei) {
		dissector = new TLVDissector(PI_INFO,8,iei,8);
		name_info = FieldUtility.createInfo(name);
		CODING_STANDARD_TYPE.setDecoder(new CodingStandardDecoder());
		LOCATION_TYPE.setDecoder(new LocationDecoder());
		PROGRESS_DESCRIPTION_TYPE.setDecoder(new ProgressDescriptionDecoder());
	}

	public ProgressIndicatorDissector(String name) {
		dissector = new LVDissector(PI_INFO ,8);
		name_info = FieldUtility.createInfo(name);
		CODING_STANDARD_TYPE.setDecoder(new CodingStandardDecoder());
		LOCATION_TYPE.setDecoder(new LocationDecoder());
		PROGRESS_DESCRIPTION_TYPE.setDecoder(new ProgressDescriptionDecoder());
	}
	

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,IDataInfo data) {

		Field valueField = dissector.dissect(layer, parent, context, data);
		// When the outer dissector yields no field, null is returned and nothing inside the
		// element is read.
		if (valueField == null)
			return null;
		// The inner fields are read through a new IDataInfo created from the value field, not from
		// the surrounding data.
		IDataInfo valueDataInfo = data.create(valueField);
		

		return dissectInternal(valueDataInfo, context, layer);

	}

	
	protected Field dissectInternal(IDataInfo valuedata, MessageContext context,Layer layer) {
		
		Field pro = createRootField(valuedata,name_info);
		
		// One bit is skipped before each field. With widths 2, 4 and 7 the reads cover 1+2+1+4+1+7
		// = 16 bits, so the value is expected to be two octets.
		valuedata.movePosition(1);
		
		pro.addChild(valuedata.createField(CODING_STANDARD_INFO, CODING_STANDARD_TYPE));
		
		valuedata.movePosition(1);
		pro.addChild(valuedata.createField(LOCATION_INFO, LOCATION_TYPE));
		
		valuedata.movePosition(1);
		pro.addChild(valuedata.createField(PROGRESS_DESCRIPTION_INFO, PROGRESS_DESCRIPTION_TYPE));
		
		return pro;
		
		
	}
}
