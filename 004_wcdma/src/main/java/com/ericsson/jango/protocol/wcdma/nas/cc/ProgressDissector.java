/*
 * Builds the field tree for a progress message from three parts. These are a header described by
 * progress.cfg.xml, a progress indicator read with only a length and no tag (LV), and a user-user
 * element with tag 0x7e. The two element fields are attached as children of the header field,
 * which is returned.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class ProgressDissector extends AbstractDissector {
	
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(ProgressDissector.class, "progress.cfg.xml");
	private static final IDissector PROGRESS_INDICATOR_DISSECTOR = new ProgressIndicatorDissector("Progress Indicator");
	private static final IDissector USER_USER_DISSECTOR = new UseruserDissector("user-user", 0x7e);
	
	@Override
	public Field dissect(Layer layer,Field parent,MessageContext context,IDataInfo data){
		
	    // Order matters, because the three dissectors read from the same data one after another.
	    Field progress = HEADER_DISSECTOR.dissect(layer, parent, context, data);
	    progress.addChild(PROGRESS_INDICATOR_DISSECTOR.dissect(layer, parent, context, data));
	    progress.addChild(USER_USER_DISSECTOR.dissect(layer, parent, context, data));
		return progress;
	}
	
}
