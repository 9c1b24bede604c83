/*
 * Dissects a routing area update accept message in two stages. A dissector built by
 * DissectorBuilder from routing-area-update-accept.cfg.xml first produces the message root field.
 * Then a fixed list of child dissectors runs against the same data in insertion order. Each child
 * gets that root as its parent, and its result is appended to the root. The list order therefore
 * sets both the order in which bits are read and the order of children in the tree. A new
 * element's dissector must go at the position where that element is read.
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
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimer2Dissector;
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimerDissector;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileIdentityDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.PLMNListDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.PTMSISignature2Dissector;

import java.util.ArrayList;
import java.util.List;

public class RoutingAreaUpdateAcceptDissector extends AbstractDissector {

	/**
	 * Builds the configured part of the message; dissect runs it before any child.
	 */
	private final IDissector dissector;
	/**
	 * Holds the child dissectors in the exact order dissect applies them.
	 */
	private final List<IDissector> dissectors;

	public RoutingAreaUpdateAcceptDissector() {
		dissector = DissectorBuilder.createDissector(
				RoutingAreaUpdateAcceptDissector.class,
				"routing-area-update-accept.cfg.xml");
		dissectors = new ArrayList<IDissector>();
		dissectors.add(new UpdateResultDissector("UpdateResult",
				4, 0, 0));
		dissectors.add(new ForceToStandbyDissector("Forcetostandby",
				4, 0, 0));
		dissectors.add(new GprsTimerDissector("PeriodicRAupdatetimer"));
		// This is the mm package's RoutingAreaIdentificationDissector, fully qualified to avoid
		// this package's class of the same name, which has no four-argument constructor.
		dissectors.add(new com.ericsson.jango.protocol.wcdma.nas.mm.RoutingAreaIdentificationDissector(
				"Routingareaidentification", 0x30, 0, 0));
		dissectors.add(new PTMSISignature2Dissector("P-TMSIsignature",
				0x20, 0x19, 8));
		dissectors.add(new MobileIdentityDissector("AllocatedP-TMSI", 24));
		dissectors.add(new MobileIdentityDissector("MSidentity", 35));
		dissectors.add(new TLVDissector(FieldUtility
				.createInfo("ListofReceiveN-PDUNumbers"), 8, 0x26,
				8));
		dissectors.add(new GprsTimerDissector("NegotiatedREADYtimervalue", 23));
		dissectors.add(new GMMCauseDissector(FieldUtility
				.createInfo("GMMCause", "string"), 0x25));
		dissectors.add(new GprsTimer2Dissector("T3302value", 42));
		dissectors.add(new TVDissector(FieldUtility
				.createInfo("CellNotification"), 8, 0x8c, 8));
		dissectors.add(new PLMNListDissector("EquivalentPLMNs", 74));
		// PDPContextStatusDissector comes from this package. Its constructor wraps a TLVDissector
		// around the given name and number, then splits the value into NSAPI fields.
		dissectors.add(new PDPContextStatusDissector("PDPcontextstatus", 50));
		dissectors.add(new NetworkFeatureSupportDissector("NetworkFeatureSupport", 8, 0xb, 4));
		dissectors.add(new GprsTimer2Dissector("T3319value", 55));
		dissectors.add(new GprsTimer2Dissector("T3323value", 56));
		dissectors.add(new GprsTimer2Dissector("t3324Value", 106));
		dissectors.add(new MSNetworkCapabilityDissector(FieldUtility
				.createInfo("ReplayedMSnetworkcapability"), 49));
		dissectors.add(new MSRadioAccessCapabilityDissector(FieldUtility
				.createInfo("ReplayedMSRadioAccesscapability"), 0x33));
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		// The configured part is dissected first, so its bits are consumed before the optional
		// elements are tried.
		Field RAUAcceptField = dissector.dissect(layer, parent, context, data);

		// Every child runs on each call, regardless of what earlier children produced, and each
		// one sees the data where the previous one left it.
		for (IDissector childDissector : dissectors) {
			Field field = childDissector
					.dissect(layer, RAUAcceptField, context, data);
			RAUAcceptField.addChild(field);
		}
		return RAUAcceptField;

	}
}
