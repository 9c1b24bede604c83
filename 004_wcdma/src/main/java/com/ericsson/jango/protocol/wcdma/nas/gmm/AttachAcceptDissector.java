/*
 * Dissects an attach accept message in two stages. The constructor builds a header dissector from
 * the attach-accept.cfg.xml configuration and an ordered list of element dissectors. dissect runs
 * the header dissector first, because its result is the parent field that every element dissector
 * receives and that collects each result. Both are built once per instance and reused for every
 * message.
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
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimer3Dissector;
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimerDissector;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileIdentityDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.PLMNListDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.PTMSISignature2Dissector;

import java.util.ArrayList;
import java.util.List;

public class AttachAcceptDissector extends AbstractDissector {
	/**
	 * This dissector is created from the XML configuration, and its output field becomes the
	 * message's root.
	 */
	private final IDissector dissector;
	/**
	 * The element dissectors run in list order on the same data, so the list order decides the
	 * order in which their fields are produced.
	 */
	private final List<IDissector> dissectors;

	public AttachAcceptDissector() {
		dissector = DissectorBuilder.createDissector(
				AttachAcceptDissector.class, "attach-accept.cfg.xml");
		
		dissectors = new ArrayList<IDissector>();
		// Entries run in the order they are added here, so moving one changes the position of its
		// field among the message's children.
		dissectors.add(new ForceToStandbyDissector("Forcetostandby", 4, 0, 0));
		dissectors
				.add(new GPRSAttachResultDissector("AttachResult", 4, 0, 0));
		dissectors.add(new GprsTimerDissector("PeriodicRAupdatetimer"));
		dissectors
				.add(new RadioPriorityDissector("RadiopriorityforTOM8", 4, 0, 0));
		dissectors
				.add(new RadioPriorityDissector("RadiopriorityforSMS", 4, 0, 0));
		dissectors
				.add(new com.ericsson.jango.protocol.wcdma.nas.mm.RoutingAreaIdentificationDissector(
						"Oldroutingareaidentification", 48, 0, 0));
		dissectors.add(new PTMSISignature2Dissector("OldP-TMSIsignature", 32,
				25, 8));
		dissectors.add(new GprsTimerDissector("NegotiatedREADYtimervalue", 23));
		dissectors.add(new MobileIdentityDissector("AllocatedP-TMSI", 24));
		dissectors.add(new MobileIdentityDissector("MSidentity", 35));
		dissectors.add(new GMMCauseDissector(FieldUtility.createInfo("GMMCause", "string"), 37));
		dissectors.add(new GprsTimer2Dissector("T3302value", 42));
		// For TVDissector the third argument is the element identifier, as
		// AdditionalUpdateTypeDissector's constructor shows, so this field is matched under
		// identifier 140. RequestedMSinformation below uses 10 and Non-3GPPNWprovidedpolicies uses
		// 13.
		dissectors.add(new TVDissector(FieldUtility.createInfo("CellNotification", "string"), 8, 140, 8));
		dissectors.add(new PLMNListDissector("EquivalentPLMNs", 74));
		dissectors.add(new NetworkFeatureSupportDissector("NetworkFeatureSupport", 8, 11, 4));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("emergencyNumberList"), 8, 52, 8));
		dissectors.add(new TVDissector(FieldUtility.createInfo("RequestedMSinformation"), 8, 10, 4));
		dissectors.add(new GprsTimer2Dissector("T3319value", 55));
		dissectors.add(new GprsTimer2Dissector("T3323value", 56));
		dissectors.add(new GprsTimer3Dissector("T3312extendedvalue", 57));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("Additionalnetworkfeaturesupport", "binary"), 8, 102, 8));
		dissectors.add(new GprsTimer2Dissector("T3324value", 106));
		dissectors.add(new EDRXParameter("extendedDRXParameter", 110));
		dissectors.add(new TVDissector(FieldUtility.createInfo("UserPlaneintegrityindicator", "binary"), 8, 12, 4));
		// The replayed capability dissectors take a FieldInfo plus a number rather than a plain
		// name string, unlike the timer and identity dissectors above.
		dissectors.add(new MSNetworkCapabilityDissector(FieldUtility.createInfo("ReplayedMSnetworkcapability"), 49));
		dissectors.add(new MSRadioAccessCapabilityDissector(FieldUtility.createInfo("ReplayedMSRadioAccesscapability"), 51));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("DCN-ID"), 8, 101, 8));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("PLMNidentityoftheCNoperator"), 8, 99, 8));
		dissectors.add(new TVDissector(FieldUtility.createInfo("Non-3GPPNWprovidedpolicies"), 8, 13, 4));	
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// This must run before the loop, because the field it returns is passed as parent to each
		// element dissector and receives their results.
		Field attachAcceptField = dissector.dissect(layer, parent, context, data);
		for (IDissector childDissector : dissectors) {
			// Each child dissector gets the root as its parent, and its returned field is also
			// appended with addChild, so the children follow list order.
			Field field = childDissector.dissect(layer, attachAcceptField, context, data);
			attachAcceptField.addChild(field);
		}
		return attachAcceptField;
	}

}
