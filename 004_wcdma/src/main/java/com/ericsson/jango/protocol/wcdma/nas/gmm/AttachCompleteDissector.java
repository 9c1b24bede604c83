/*
 * Dissects an attach complete message. A dissector built from attach-complete.cfg.xml yields the
 * root field, then two TLV dissectors for inter-RAT handover information run in list order, and
 * each result is added under that root.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

public class AttachCompleteDissector extends AbstractDissector {
	private final IDissector dissector;
	private final List<IDissector> dissectors;

	public AttachCompleteDissector() {
		dissector = DissectorBuilder.createDissector(
				AttachCompleteDissector.class, "attach-complete.cfg.xml");
		
		// The list is built once and reused for every message, so the handover element always
		// comes before the E-UTRAN one among the children.
		dissectors = new ArrayList<IDissector>();
		dissectors.add(new TLVDissector(FieldUtility.createInfo("InterRAThandoverinformation"), 8, 39, 8));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("E-UTRANinterRAThandoverinformation"), 8, 59, 8));
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// The root must exist first, since both child dissectors receive it as their parent.
		Field attachCompleteField = dissector.dissect(layer, parent, context, data);
		for (IDissector childDissector : dissectors) {
			Field field = childDissector.dissect(layer, attachCompleteField, context, data);
			attachCompleteField.addChild(field);
		}
		return attachCompleteField;
	}
}
