/*
 * Wraps a TVDissector that reads a priority value and renders it through PriorityDecoder, and
 * dissect only delegates to it. The no-argument constructor names the field priorityGranted, the
 * other uses the caller's name, and both pass the same numeric arguments 8, 8 and 4.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class PriorityGrantedDissector extends AbstractDissector {
	
	/**
	 * Built once per instance in the constructor and reused for every dissect call.
	 */
	private final IDissector TV_DISSECTOR;

	public PriorityGrantedDissector() {
		TVDissector tv_dissector = new TVDissector(FieldUtility.createInfo("priorityGranted","string"),8,8,4) ;
	    tv_dissector.setDecoder(new PriorityDecoder());
	    TV_DISSECTOR = tv_dissector;
	}

	
	public PriorityGrantedDissector(String name) {
		TVDissector tv_dissector = new TVDissector(FieldUtility.createInfo(name,"string") ,8,8,4);
	    tv_dissector.setDecoder(new PriorityDecoder());
	    TV_DISSECTOR = tv_dissector;

	}

	@Override
	public Field dissect(Layer layer,Field parent,MessageContext context,IDataInfo data){
		
		return TV_DISSECTOR.dissect(layer, parent, context, data);
	}

}
