/*
 * Parses a reject component tagged 0xA4. The outer TLV isolates its value, then an invoke ID (tag
 * 0x02) and one problem code are read in that order, each only if at least 24 bits remain. The
 * problem code dissector is chosen by the next tag octet: 0x80 general, 0x81 invoke, 0x82 return
 * result and 0x83 return error. Any other tag adds no problem code child.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class RejectComponentDissector extends AbstractDissector {
	private final FieldInfo name_info = FieldUtility.createInfo("rejectComponent");
	private final IDissector DISSECTOR = new TLVDissector(FieldUtility.createInfo("rejectComponent"),8,0xA4,8);
	private static final IDissector INVOKE_ID_DISSECTOR = new TLVDissector(FieldUtility.createInfo("invoke_ID"),8,0x02,8);
	private static final IDissector GENERAL_PROBLEM_CODE_DISSECTOR  = new GeneralProblemDissector();
	private static final IDissector INVOKE_PROBLEM_CODE_DISSECTOR   = new InvokeProblemDissector();
	private static final IDissector RETURN_RESULE_PROBLEM_CODE_DISSECTOR = new ReturnResultProblemDissector();
	private static final IDissector RETURN_ERROR_CODE_DISSECTOR = new ReturnErrorProblemDissector();
	
	
	@Override
	public Field dissect(Layer layer,Field parent,MessageContext context,IDataInfo data){
		
		Field field = DISSECTOR.dissect(layer, parent, context, data);
		// With no outer field, null is returned and nothing inside is parsed.
		if(field==null)
			return null;
		IDataInfo value = data.create(field);
		return dissectInternal(value, context, layer);
		
	}
	
	protected Field dissectInternal(IDataInfo data,MessageContext context,Layer layer){
		
		Field IC = createRootField(data,name_info);
		// 24 bits leave room for one tag octet, one length octet and one value octet. Below that,
		// the invoke ID is not attempted.
		if (data.getRemainingLength()>=24){
			IC.addChild(INVOKE_ID_DISSECTOR.dissect(layer, IC, context, data));
		}
	
		// This check is repeated because the invoke ID read may have used up the remaining bits.
		if (data.getRemainingLength()>=24){
			byte[] optional = new byte[1];
			// Copies the next 8 bits from the current position into a one-byte buffer so the tag
			// can pick the dissector.
			data.get(optional, data.getCurrentPosition(), 8);
			// Masking with 0xff turns the signed byte into 0 to 255, so tags such as 0x80 compare
			// correctly instead of as negative numbers.
			int iei = (optional[0]&0xff);
			if (iei==0x80){
				IC.addChild(GENERAL_PROBLEM_CODE_DISSECTOR.dissect(layer, IC, context, data));
			}else if (iei == 0x81) {
				IC.addChild(INVOKE_PROBLEM_CODE_DISSECTOR.dissect(layer, IC, context, data));
			}else if (iei == 0x82){
				IC.addChild(RETURN_RESULE_PROBLEM_CODE_DISSECTOR.dissect(layer, IC, context, data));
			}else if (iei == 0x83) {
				IC.addChild(RETURN_ERROR_CODE_DISSECTOR.dissect(layer, IC, context, data));
			}
		
		}
		return IC;
	}

}
