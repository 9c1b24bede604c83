/*
 * Dissects an octet whose last two bits are the MBMS multicast and broadcast flags, producing a
 * named parent field with one decoded child per flag. The constructor chosen decides whether a
 * tag-value wrapper handles the element identifier before dissectInternal sees the value octet.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class ServiceSupportDissector extends AbstractNasDissector {
	
	private final FieldInfo name_info;
	private static final FieldInfo MM_INFO = FieldUtility.createInfo("MBMS_Multicast","string");
	private static final FieldInfo MB_INFO = FieldUtility.createInfo("MBMS_Broadcast","string");
	
	public ServiceSupportDissector(){
		// The no-argument and one-argument constructors leave the base class without a tag-value
		// wrapper, and only the field name differs between them.
		this.name_info = FieldUtility.createInfo("serviceSupport");
	}
	
	public ServiceSupportDissector(String name){
		this.name_info = FieldUtility.createInfo(name);
	}
	
	public ServiceSupportDissector(String name,int iei){
		// Hands the base class a TVDissector built with the name, 16, the iei and 8, which fits an
		// 8-bit tag in front of the 8-bit value read below.
		super(new TVDissector(FieldUtility.createInfo(name),16,iei,8));
		this.name_info = FieldUtility.createInfo(name);
	}
	
	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		
		// A full octet is needed because the flags sit in its last two bits. Shorter data yields
		// null instead of a field.
		if(data.getRemainingLength() < 8){
      return null;
    }
		
		Field SC =  createRootField(data, name_info);
		// These types are created on each call, each with its own decoder, rather than shared as
		// static constants.
		IFieldType MM_type=FieldUtility.createType(1,false);
		IFieldType MB_type=FieldUtility.createType(1,false);
		MM_type.setDecoder(new MBMSMulicastDecoder());
		MB_type.setDecoder(new MBMSBroadcastDecoder());
		// Skips the first six bits of the octet so that the two 1-bit fields read bit 6 as
		// multicast and bit 7 as broadcast.
		data.movePosition(6);
		SC.addChild(data.createField(MM_INFO, MM_type));
		SC.addChild(data.createField(MB_INFO, MB_type));
		return SC;
		
	}
}
