/*
 * Decodes a routing area update request into a field tree in two stages. First, a dissector built
 * from an XML configuration creates the message's root field. Then a list of information element
 * dissectors, filled once by the constructor, is walked in order, and each result is attached
 * under that root. All children share the caller's layer, context and data info, so the position
 * of an add call in the constructor is the position at which that element is dissected. A new
 * element is supported by adding one more entry to the list.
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
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimer2Dissector;
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimer3Dissector;
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimerDissector;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileIdentityDissector;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileStationClassmark2Dissector;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileStationClassmark3Dissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.CipheringKeySequenceNumberDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.DevicePropertiesDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.LocationAreaIdentificationDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.MSNetworkFeatureSupportDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.PTMSISignature2Dissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.PTMSITypeTDissector;

import java.util.ArrayList;
import java.util.List;

/**
 * Dissector for ROUTING AREA UPDATE REQUEST in 3GPP TS 24.008.
 * 
 */
public class RoutingAreaUpdateRequestDissector extends AbstractDissector {

	/**
	 * Created per instance by DissectorBuilder from the XML file named here, looked up relative to
	 * this class; its output is the parent for every child.
	 */
	private final IDissector dissector = DissectorBuilder.createDissector(RoutingAreaUpdateRequestDissector.class, "routing-area-update-request.cfg.xml");

	/**
	 * Holds the child dissectors in the order dissect applies them; only the constructor fills it,
	 * and nothing changes it afterwards.
	 */
	private final List<IDissector> dissectors = new ArrayList<IDissector>();

	/**
	 * Adds twenty-nine children; most take a display name plus int arguments that are passed
	 * straight through to their own classes.
	 */
	public RoutingAreaUpdateRequestDissector() {
		super();
		dissectors.add(new CipheringKeySequenceNumberDissector("GPRScipheringkeysequencenumber", 4, 0, 0));
		dissectors.add(new UpdateTypeDissector());
		// The routing area identification dissector of the mm package is named in full; the
		// additional old routing area entry further down uses its name-only constructor.
		dissectors.add(new com.ericsson.jango.protocol.wcdma.nas.mm.RoutingAreaIdentificationDissector("Oldroutingareaidentification", 48, 0, 0));
		dissectors.add(new MSRadioAccessCapabilityDissector(FieldUtility.createInfo("MSRadioAccesscapability")));
		dissectors.add(new PTMSISignature2Dissector("OldP-TMSIsignature", 32, 25, 8));
		dissectors.add(new GprsTimerDissector("RequestedREADYtimervalue", 23));
		dissectors.add(new DRXParameterDissector("DRXParameter", 39));
		dissectors.add(new TMSIStatusDissector(FieldUtility.createInfo("TMSIStatus"), 9));
		dissectors.add(new MobileIdentityDissector("P-TMSI", 24));
		dissectors.add(new MSNetworkCapabilityDissector(FieldUtility.createInfo("MSnetworkcapability"), 49));
		dissectors.add(new PDPContextStatusDissector("PDPcontextstatus", 50));
		// Two elements use the core TLV dissector directly, each given only a field info and three
		// ints, rather than an element-specific class.
		dissectors.add(new TLVDissector(FieldUtility.createInfo("PSLCSCapability"), 8, 51, 8));
		dissectors.add(new TLVDissector(FieldUtility.createInfo("MBMScontextstatus"), 8, 53, 8));
		dissectors.add(new UENetworkCapabilityDissector(FieldUtility.createInfo("UENetworkCapability"), 88));
		dissectors.add(new MobileIdentityDissector("Additionalmobileidentity", 26));
		dissectors.add(new com.ericsson.jango.protocol.wcdma.nas.mm.RoutingAreaIdentificationDissector("Additionaloldroutingareaidentification"));
		dissectors.add(new MobileStationClassmark2Dissector("mobileStationClassmark2", 17));
		dissectors.add(new MobileStationClassmark3Dissector("mobileStationClassmark3", 32));
		dissectors.add(new SupportedCodecsDissector(FieldUtility.createInfo("supportedCodecs"), 64));
		dissectors.add(new VoiceDomainPreferencesAndUEsUsageSetting(FieldUtility.createInfo("VoicedomainpreferenceandUEsUsageSetting"), 93));
		dissectors.add(new PTMSITypeTDissector("P-TMSItype", 14));
		dissectors.add(new DevicePropertiesDissector());
		dissectors.add(new MSNetworkFeatureSupportDissector("MSNetworkFeatureSupport", 8, 12, 4));
		dissectors.add(new LocationAreaIdentificationDissector("Oldlocationareaidentification", 8, 20, 8));
		dissectors.add(new AdditionalUpdateTypeDissector(FieldUtility.createInfo("additionalUpdateType"), 15));
		dissectors.add(new TmsiBasedNriContainerDissector(FieldUtility.createInfo("tmsiBasedNriContainer"), 16));
		dissectors.add(new GprsTimer2Dissector("t3324Value", 106));
		dissectors.add(new GprsTimer3Dissector("t3412ExtendedValue", 57));
		dissectors.add(new EDRXParameter("extendedDRXParameter", 110));

	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo dataInfo) {

		// The root must exist before the loop, since each child is dissected with it as parent and
		// then added to it.
		Field RAURequestField = dissector.dissect(layer, parent, context, dataInfo);
		for (IDissector childDissector : dissectors) {
			Field field = childDissector.dissect(layer, RAURequestField, context, dataInfo);
			RAURequestField.addChild(field);
		}
		return RAURequestField;
	}
}
