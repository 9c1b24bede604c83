/*
 * Dissects an attach reject message. The attach-reject.cfg.xml dissector produces the root field,
 * then a cause dissector and two timer dissectors run in list order, and each result is appended
 * under that root.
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
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimer2Dissector;

import java.util.ArrayList;
import java.util.List;

public class AttachRejectDissector extends AbstractDissector {
	private final IDissector dissector;
	private final List<IDissector> dissectors;

	public AttachRejectDissector() {
		dissector = DissectorBuilder.createDissector(
				AttachRejectDissector.class, "attach-reject.cfg.xml");
		
		dissectors = new ArrayList<IDissector>();
		// Here GMMCauseDissector uses its four-argument constructor with 8, 0, 0, whereas
		// AttachAcceptDissector passes only the identifier 37.
		dissectors.add(new GMMCauseDissector(FieldUtility.createInfo("GMMCause", "string"), 8, 0, 0));
		dissectors.add(new GprsTimer2Dissector("T3302value", 42));
		dissectors.add(new GprsTimer2Dissector("T3346value", 58));
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// Runs first so that its field can serve as parent and collector for the three child
		// results.
		Field attachRejectField = dissector.dissect(layer, parent, context, data);
		for (IDissector childDissector : dissectors) {
			Field field = childDissector.dissect(layer, attachRejectField, context, data);
			attachRejectField.addChild(field);
		}
		return attachRejectField;
	}	
}
