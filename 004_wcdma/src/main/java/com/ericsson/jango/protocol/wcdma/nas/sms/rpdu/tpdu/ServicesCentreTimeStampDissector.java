/*
 * Splits the seven-octet service-centre time stamp into seven named 8-bit child fields under one
 * root field. dissect checks the length, creates the root, and then reads year through timezone in
 * order, one octet each.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Services Centre Time Stamp (TP-SCTS)
 * 
 * The SCTS field is a string of seven octets:
 *       YY  |  MM  |  DD  |  HH  |  MM  |  SS  |  TZ
 */


public class ServicesCentreTimeStampDissector extends AbstractDissector{

	private final FieldInfo name_info;
	private static final FieldInfo YEAR_INFO = FieldUtility.createInfo("year");
	private static final FieldInfo MONTH_INFO = FieldUtility.createInfo("month");
	private static final FieldInfo DAY_INFO = FieldUtility.createInfo("day");
	private static final FieldInfo HOUR_INFO = FieldUtility.createInfo("hour");
	private static final FieldInfo MINUTE_INFO = FieldUtility.createInfo("minute");
	private static final FieldInfo SECOND_INFO = FieldUtility.createInfo("second");
	private static final FieldInfo TIMEZONE_INFO = FieldUtility.createInfo("timezone");
	/**
	 * This one type instance is shared by all seven child fields, and no decoder is set on it in
	 * this class.
	 */
	private IFieldType TIME_TYPE = FieldUtility.createType(8, false);
	
	
	public ServicesCentreTimeStampDissector(final String name) 
	{
		name_info = FieldUtility.createInfo(name);
	}
	
	
	@Override
	public Field dissect(final Layer layer, final Field parent,final MessageContext context,final IDataInfo data) {
		
		// 56 is seven fields of 8 bits. With less remaining, null is returned before anything is
		// consumed, so the position is unchanged.
		if(data.getRemainingLength()<56)
		{
			return null;
		}
		
		 Field time = createRootField(data, name_info);
		 // Each createField consumes the next 8 bits, so the order of these calls fixes the octet
		 // order, year first and timezone last.
		 time.addChild(data.createField(YEAR_INFO, TIME_TYPE));
		 time.addChild(data.createField(MONTH_INFO, TIME_TYPE));
		 time.addChild(data.createField(DAY_INFO, TIME_TYPE));
		 time.addChild(data.createField(HOUR_INFO, TIME_TYPE));
		 time.addChild(data.createField(MINUTE_INFO, TIME_TYPE));
		 time.addChild(data.createField(SECOND_INFO, TIME_TYPE));
		 time.addChild(data.createField(TIMEZONE_INFO, TIME_TYPE));
		 
		return time;
	}


	

	
}
