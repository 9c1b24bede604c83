/*
 * Dissects a GMM status message. A dissector built from an XML config produces the parent field,
 * and then one GMM cause dissector reads the cause and adds it as a child.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

public class GMMStatusDissector extends AbstractDissector {
	
	private final IDissector dissector = DissectorBuilder.createDissector(GMMStatusDissector.class, "gmm-status.cfg.xml");
	private final List<IDissector> dissectors = new ArrayList<IDissector>();
	
	public GMMStatusDissector(){
		// The length is 8 with IEI 0 and IEI size 0; this matches the 8-wide cause value, with no
		// tag in front of it.
		dissectors.add(new GMMCauseDissector(FieldUtility.createInfo("GMMCause","string"), 8, 0, 0));
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field GMMStatus = dissector.dissect(layer, parent, context, data);
		for (IDissector childDissector : dissectors){
			// The cause dissector gets the status field as its parent, and its result is appended
			// to that field.
			Field field =  childDissector.dissect(layer, GMMStatus, context, data);
			GMMStatus.addChild(field);
		}
		return GMMStatus;
	}
}
