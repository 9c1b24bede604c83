/*
 * Dissects a P-TMSI reallocation command in two stages. A dissector built by DissectorBuilder from
 * ptmsi-reallocation-command.cfg.xml first produces the message root field. Then six child
 * dissectors run against the same data in list order. Each child gets that root as its parent, and
 * its result is appended to the root. Because the children read one after another from the same
 * IDataInfo, reordering the list changes which bits each one sees and the order of the children in
 * the tree.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileIdentityDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.PTMSISignature2Dissector;

import java.util.ArrayList;
import java.util.List;

public class PTMSIReallocationCommandDissector extends AbstractDissector {

	private final IDissector dissector;
	/**
	 * Holds the child dissectors that dissect runs after the configured part, in insertion order.
	 */
	private final List<IDissector> dissectors;

	public PTMSIReallocationCommandDissector() {
		dissector = DissectorBuilder.createDissector(
				PTMSIReallocationCommandDissector.class,
				"ptmsi-reallocation-command.cfg.xml");
		dissectors = new ArrayList<IDissector>();
		dissectors.add(new MobileIdentityDissector("AllocatedP-TMSI"));
		// This is the mm package's RoutingAreaIdentificationDissector, written in full because
		// this package has its own class of that name. That class has no four-argument
		// constructor.
		dissectors.add(new com.ericsson.jango.protocol.wcdma.nas.mm.RoutingAreaIdentificationDissector(
				"Routingareaidentification", 0x30, 0, 0));

		dissectors.add(new TVDissector(FieldUtility
				.createInfo("Sparehalfoctet"), 4, 0, 0));

		dissectors.add(new ForceToStandbyDissector("Forcetostandby",
				4, 0, 0));
		dissectors.add(new PTMSISignature2Dissector("P-TMSIsignature",
				0x20, 0x19, 8));
		dissectors.add(new TLVDissector(FieldUtility
				.createInfo("DCN-ID"), 8, 0x65, 8)); 
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field PTMSIReallocationCommandField = dissector.dissect(layer, parent,
				context, data);

		// Every child runs on each call, whatever earlier children produced, and each one is
		// handed the root field as parent before its result is added.
		for (IDissector childDissector : dissectors) {
			Field field = childDissector.dissect(layer,
					PTMSIReallocationCommandField, context, data);
			PTMSIReallocationCommandField.addChild(field);
		}
		return PTMSIReallocationCommandField;

	}
}
