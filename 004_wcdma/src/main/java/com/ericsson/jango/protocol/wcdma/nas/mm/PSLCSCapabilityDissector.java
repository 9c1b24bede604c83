/*
 * Decodes the PS LCS capability element, framed by a TLV with tag 51 and an 8-bit length. dissect
 * strips the framing and passes a view of the value to dissectInternal. That method reads eight
 * one-bit support flags from the first octet and, if a second octet follows, two more flags from
 * its lowest two bits. The flag types are built on every call, each with a SupportOrNotDecoder.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.ValueMapDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class PSLCSCapabilityDissector extends AbstractDissector {
	
	private final IDissector _dissector;
	

	private final FieldInfo psLCSInfo;
	
	public PSLCSCapabilityDissector() {
		_dissector = new TLVDissector( FieldUtility.createInfo("PSLCSCapability"),8, 51, 8);
		psLCSInfo = FieldUtility.createInfo("PSLCS Capability");
	}
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,IDataInfo data) {
		// The TLV framing returns null when the element is absent, and dissect passes that on
		// without reading further.
		Field field = _dissector.dissect(layer, parent,context,data);
		if ( field == null )
			return null;
		IDataInfo valueData = data.create(field);
		return dissectInternal(valueData);
	}
	
	protected Field dissectInternal(IDataInfo tlvdata){
		Field pscls = createRootField( tlvdata,psLCSInfo);
		// An empty value yields a root with no children instead of reading past the end.
		if(tlvdata.getRemainingLength()==0){
			return pscls ;
		}
				
		FieldInfo mTAeINFO	= FieldUtility.createInfo("MTA-E", "string");
		IFieldType mTAeType = FieldUtility.createType(1, false);
		mTAeType.setDecoder(new SupportOrNotDecoder());
		// The eight flags take the first octet from its top bit down in this order, so reordering
		// these blocks changes which bit each name gets.
		Field mTAe =  tlvdata.createField(mTAeINFO , mTAeType);
		pscls.addChild(mTAe);
		
		FieldInfo mTArINFO	= FieldUtility.createInfo("MTA-R", "string");
		IFieldType mTArType = FieldUtility.createType(1, false);
		mTArType.setDecoder(new SupportOrNotDecoder());
		Field mTAr =  tlvdata.createField(mTArINFO , mTArType);
		pscls.addChild(mTAr);
		
		FieldInfo apcInfo	= FieldUtility.createInfo("APC", "string");
		IFieldType apcType = FieldUtility.createType(1, false);
		apcType.setDecoder(new SupportOrNotDecoder());
		Field apc =  tlvdata.createField(apcInfo , apcType);
		pscls.addChild(apc);
		
		FieldInfo atdAInfo	= FieldUtility.createInfo("OTD-A", "string");
		IFieldType atdAType = FieldUtility.createType(1, false);
		atdAType.setDecoder(new SupportOrNotDecoder());
		Field otdA =  tlvdata.createField(atdAInfo , atdAType);
		pscls.addChild(otdA);
		
		FieldInfo otdBInfo	= FieldUtility.createInfo("OTD-B", "string");
		IFieldType otdBType = FieldUtility.createType(1, false);
		otdBType.setDecoder(new SupportOrNotDecoder());
		Field otdB =  tlvdata.createField(otdBInfo , otdBType);
		pscls.addChild(otdB);	
		
		FieldInfo gpsAInfo	= FieldUtility.createInfo("GPS-A", "string");
		IFieldType gpsAType = FieldUtility.createType(1, false);
		gpsAType.setDecoder(new SupportOrNotDecoder());
		Field gpsA =  tlvdata.createField(gpsAInfo , gpsAType);
		pscls.addChild(gpsA);
		
		FieldInfo gpsBInfo	= FieldUtility.createInfo("GPS-B", "string");
		IFieldType gpsBType = FieldUtility.createType(1, false);
		gpsBType.setDecoder(new SupportOrNotDecoder());
		Field gpsB =  tlvdata.createField(gpsBInfo , gpsBType);
		pscls.addChild(gpsB);
		
		FieldInfo gpsCInfo	= FieldUtility.createInfo("GPS-C", "string");
		IFieldType gpsCType = FieldUtility.createType(1, false);
		gpsCType.setDecoder(new SupportOrNotDecoder());
		Field gpsC =  tlvdata.createField(gpsCInfo , gpsCType);
		pscls.addChild(gpsC);
		// A one-octet value stops here with only the eight first-octet flags.
		if( tlvdata.getRemainingLength() < 1){
			return pscls ;
		}
		
		// Skips the six high bits of the second octet, so MOTD and MTA-A come from its two lowest
		// bits. Example: value A0 03 gives MTA-E and APC supported, the other first-octet flags
		// not supported, and MOTD and MTA-A supported.
		tlvdata.movePosition(6);
		
		FieldInfo motDInfo	= FieldUtility.createInfo("MOTD", "string");
		IFieldType motDType = FieldUtility.createType(1, false);
		motDType.setDecoder(new SupportOrNotDecoder());
		Field motD =  tlvdata.createField(motDInfo , motDType);
		pscls.addChild(motD);
		
		FieldInfo mtaAInfo	= FieldUtility.createInfo("MTA-A", "string");
		IFieldType mtaAType = FieldUtility.createType(1, false);
		mtaAType.setDecoder(new SupportOrNotDecoder());
		Field mtaA =  tlvdata.createField(mtaAInfo , mtaAType);
		pscls.addChild(mtaA);
				
		// Consumes any octets after the second without decoding them, so the view ends empty.
		tlvdata.movePosition(tlvdata.getRemainingLength());
		return pscls ;
	}
	
	/**
	 * Maps each one-bit flag: 0 means not supported and 1 means supported.
	 */
	class SupportOrNotDecoder extends ValueMapDecoder {
		public SupportOrNotDecoder() {
			register(0, "not supported");
			register(1, "supported");
		}
	}
}
