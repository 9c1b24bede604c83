/*
 * Decodes STATUS ENQUIRY entirely from status-enquiry.cfg.xml: dissect returns the header
 * dissector's field unchanged, and no extra elements are read.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * Dissector for Status Enquiry
 *
 */
public class StatusEnquiryDissector extends AbstractDissector  {
	/**
	 * Static, so createDissector runs once when the class loads and the result is shared by all
	 * instances.
	 */
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(StatusEnquiryDissector.class, "status-enquiry.cfg.xml");
			
			

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		return field;
	}
}
