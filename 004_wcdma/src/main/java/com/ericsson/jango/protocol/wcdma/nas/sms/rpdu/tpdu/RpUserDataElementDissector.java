/*
 * Parses an RP user-data element and hands its contents to one TPDU dissector. The constructors
 * pass an LV or TLV dissector to AbstractNasDissector. dissectInternal then reads the first
 * content octet, takes its low two bits as MTI, and uses them together with the context
 * "direction" to pick one of six TPDU dissectors. The RP message type given at construction goes
 * to the two report dissectors.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class RpUserDataElementDissector extends AbstractNasDissector{
	private final FieldInfo name_info;
	private final int RP_MESSAGE_TYPE;
	public RpUserDataElementDissector(final String name,int message_type) {
		super(new LVDissector(FieldUtility.createInfo(name), 8));
		name_info = FieldUtility.createInfo(name);
		RP_MESSAGE_TYPE = message_type;
		
	}
	public RpUserDataElementDissector(final String name,int iei,int message_type) {
		super(new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8));
		name_info = FieldUtility.createInfo(name);
		RP_MESSAGE_TYPE = message_type;
	}
	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		if(data.getRemainingLength()<8)
			return null;
		Field rp_user_data = createRootField(data, name_info);
		
		
		int MTI;
		byte[] MTI_byte = new byte[1];
		// Reads the first octet at the current position only to inspect MTI. The chosen TPDU
		// dissector then parses from that same position, including this octet.
		data.get(MTI_byte, data.getCurrentPosition(), 8);
		// For example, first octet 0x04 gives MTI 0, which selects a delivery on DL or a delivery
		// report on UL. MTI 3, or an unknown direction, selects nothing, and the element is
		// returned with no child.
		MTI = MTI_byte[0] & 0x03;
		IDissector tpdu_dissector = null;
		if(context.get("direction").equals("DL"))
		{
			if(MTI==0)
			{
				tpdu_dissector= new SmsDeliveryDissector();
			}
			else if(MTI==1)
			{
				tpdu_dissector = new SmsSubmitReportDissector(RP_MESSAGE_TYPE);
			}
			else if(MTI==2)
			{
				tpdu_dissector = new SmsStatusReportDissector();
			}
		}
		else if(context.get("direction").equals("UL"))
		{
			if(MTI==0)
			{
				tpdu_dissector= new SmsDeliveryReportDissector(RP_MESSAGE_TYPE);
			}
			else if(MTI==1)
			{
				tpdu_dissector = new SmsSubmitDissector();
			}
			else if(MTI==2)
			{
				tpdu_dissector = new SmsCommandDissector();
			}
		}
		if(tpdu_dissector!=null)
		rp_user_data.addChild(tpdu_dissector.dissect(layer, parent, context, data));
				
		return rp_user_data;
	}

}
