/*
 * Dissects a routing area update complete message. The dissector built by DissectorBuilder from
 * routing-area-update-complete.cfg.xml yields the root field. Then three TLV dissectors run in
 * this order on the same data: one for the list of receive N-PDU numbers and two for inter-RAT
 * handover information. Each result is appended to the root.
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

public class RoutingAreaUpdateCompleteDissector extends AbstractDissector {

	private final IDissector dissector;
	private final List<IDissector> dissectors;

	public RoutingAreaUpdateCompleteDissector() {
		dissector = DissectorBuilder.createDissector(
				RoutingAreaUpdateCompleteDissector.class,
				"routing-area-update-complete.cfg.xml");

		// The list order is the order in which these three elements are read, and also the order
		// in which they appear under the root.
		dissectors = new ArrayList<IDissector>();
		dissectors.add(new TLVDissector(FieldUtility
				.createInfo("ListofReceiveN-PDUNumbers"), 8, 0x26,
				8));
		dissectors.add(new TLVDissector(FieldUtility
				.createInfo("InterRAThandoverinformation"), 8, 0x27, 8));
		dissectors.add(new TLVDissector(FieldUtility
				.createInfo("E-UTRANinterRAThandoverinformation"), 8, 0x2b,
				8));
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {

		Field RAUCompleteField = dissector.dissect(layer, parent,
				context, data);

		// All three children run on each call and are given the root as parent before their
		// results are added to it.
		for (IDissector childDissector : dissectors) {
			Field field = childDissector.dissect(layer,
					RAUCompleteField, context, data);
			RAUCompleteField.addChild(field);
		}
		return RAUCompleteField;
	}
}
