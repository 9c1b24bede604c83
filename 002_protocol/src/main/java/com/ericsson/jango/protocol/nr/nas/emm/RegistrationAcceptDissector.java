/*
 * Builds the parser for a registration accept message from a base list dissector configured by a
 * named XML resource. The constructor then registers one optional-element dissector per
 * identifier. The entries come in three kinds: plain TLV entries, TV entries that pass 4 rather
 * than 8 as their last argument, and dedicated dissectors for mobile identity, tracking area
 * lists, NSSAI, PDU session status and GPRS timers. How the list is matched against incoming data
 * is left to AbstractListDissector.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.GprsTimer2Dissector;
import com.ericsson.jango.protocol.lte.common.GprsTimer3Dissector;

/**
 * Registration Accept information element dissector.
 * 
 */
public class RegistrationAcceptDissector extends AbstractListDissector {
	// CHECKSTYLE:OFF MagicNumber: Checking is not needed.
	public RegistrationAcceptDissector() {
		// The resource name must go to the base class first, since Java requires the super call
		// before any addDissector registration.
		super("registration-accept.cfg.xml");
		// Identifier 0x77 is also used for the IMEISV entry in the security mode complete message,
		// which goes through the same mobile identity dissector.
		addDissector(new MobileIdentity5GSDissector(FieldUtility.createInfo("5GSMobileIdentity"), 0x77));
		addDissector(new TLVDissector(FieldUtility.createInfo("PLMNList"), 8, 0x4A, 8));
		addDissector(new TrackingAreaIdentityList5GSDissector(FieldUtility.createInfo("5GSTrackingAreaIdentityList"), 0x54));
		// The three NSSAI entries share one dissector class and are told apart only by their names
		// and identifiers (0x15, 0x11, 0x31).
		addDissector(new NssaiDissector(FieldUtility.createInfo("allowedNSSAI"), 0x15));
		addDissector(new NssaiDissector(FieldUtility.createInfo("rejectedNSSAI"), 0x11));
		addDissector(new NssaiDissector(FieldUtility.createInfo("configuredNSSAI"), 0x31));
		addDissector(new TLVDissector(FieldUtility.createInfo("5GSNetworkFeatureSupport"), 8, 0x21, 8));
		// Uses the dedicated dissector, so the body comes out as one binary field rather than as a
		// plain TLV entry.
		addDissector(new PduSessionStatusDissector(FieldUtility.createInfo("PduSessionStatus"), 0x50));
		addDissector(new TLVDissector(FieldUtility.createInfo("PduSessionReactivationResult"), 8, 0x26, 8));
		// From here on, several TLV entries pass 16 instead of 8 as their second argument.
		addDissector(new TLVDissector(FieldUtility.createInfo("PduSessionReactivationResultErrorCause"), 16, 0x72, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("LADNInformation"), 16, 0x79, 8));
		// TV entries such as this one pass 4 as the last argument, where TLV entries pass 8.
		addDissector(new TVDissector(FieldUtility.createInfo("MICOIndication"), 8, 0x0B, 4));
		addDissector(new TVDissector(FieldUtility.createInfo("networkSlicingIndication"), 8, 0x09, 4));
		// Reuses the tracking area list dissector for a second element, told apart by its name and
		// identifier 0x27.
		addDissector(new TrackingAreaIdentityList5GSDissector(FieldUtility.createInfo("serviceAreaList"), 0x27));
		// Timer dissectors take a plain string name and an identifier rather than a FieldInfo;
		// t3512 uses the timer 3 variant, while the next two use timer 2.
		addDissector(new GprsTimer3Dissector("t3512Value", 0x5E));
		addDissector(new GprsTimer2Dissector("non3GPPDeRegistrationTimerValue", 0x5D));
		addDissector(new GprsTimer2Dissector("t3502Value", 0x16));
		addDissector(new TLVDissector(FieldUtility.createInfo("emergencyNumberList"), 8, 0x34, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("extendedEmergencyNumberList"), 16, 0x7a, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("SORTransparentContainer"), 16, 0x73, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("EAPMessage"), 16, 0x78, 8));
		addDissector(new TVDissector(FieldUtility.createInfo("NSSAIInclusionMode"), 8, 0x0a, 4));
		addDissector(new TLVDissector(FieldUtility.createInfo("operatorDefinedAccessCategoryDefinitions"), 16, 0x76, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("negotiatedDRXParameters"), 8, 0x51, 8));
		addDissector(new TVDissector(FieldUtility.createInfo("non3GPPNWPolicies"), 8, 0x0D, 4));
		addDissector(new TLVDissector(FieldUtility.createInfo("EPSBearerContextStatus"), 8, 0x60, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("negotiatedExtendedDRXParameters"), 8, 0x6E, 8));
		addDissector(new GprsTimer3Dissector("t3447Value", 0x6C));
		addDissector(new GprsTimer2Dissector("t3448Value", 0x6B));
		// Of these three timers, t3447 and t3324 use the timer 3 variant and t3448 uses timer 2.
		addDissector(new GprsTimer3Dissector("t3324Value", 0x6A));		
		addDissector(new TLVDissector(FieldUtility.createInfo("UERadioCapabilityID"), 8, 0x67, 8));
		addDissector(new TVDissector(FieldUtility.createInfo("UERadioCapabilityIDDeletionIndication"), 8, 0x0E, 4));
	}
}
