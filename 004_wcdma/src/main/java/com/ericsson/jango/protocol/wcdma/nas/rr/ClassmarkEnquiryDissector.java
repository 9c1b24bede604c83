/*
 * Builds a classmark enquiry message. The header from classmark-enquiry.cfg.xml gives the root
 * field. A ClassmaskEnquiryMaskDissector built with identifier 0x10 then adds the enquiry mask as
 * its one child.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class ClassmarkEnquiryDissector extends AbstractDissector {
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder
			.createDissector(ClassmarkEnquiryDissector.class,
					"classmark-enquiry.cfg.xml");
	private static final IDissector CLASSMASK_ENQUIRY_MASK_DISSECTOR = new ClassmaskEnquiryMaskDissector("classmarkEnquiryMask", 0x10);
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		// The header runs first because its field is the root that the mask child is added to.
		Field CE = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		CE.addChild(CLASSMASK_ENQUIRY_MASK_DISSECTOR.dissect(layer, parent, context, data));
		return CE;
	}

}
