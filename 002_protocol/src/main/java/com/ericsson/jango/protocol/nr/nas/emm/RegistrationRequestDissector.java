/*
 * Builds the parser for a registration request message from its XML resource plus a long list of
 * optional-element dissectors. Each entry is keyed by its identifier. Most are plain TLV or TV
 * entries; identities, capabilities, NSSAI, PDU session status, update type, the NAS message
 * container and the t3324 timer get dedicated dissectors. Several identifiers match entries in the
 * accept message, for example 0x50, 0x51, 0x60, 0x6E and 0x67.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.GprsTimer3Dissector;

/**
 * Registration request information dissector.
 * 
 */
public class RegistrationRequestDissector extends AbstractListDissector {

	// CHECKSTYLE:OFF MagicNumber: Checking is not needed.
	public RegistrationRequestDissector() {
		super("registration-request.cfg.xml");
		// Unlike the accept message's entry, no identifier is passed here, so this mobile identity
		// dissector is built through a different constructor.
		addDissector(new MobileIdentity5GSDissector(FieldUtility.createInfo("5GSMobileIdentity")));
		addDissector(new TVDissector(FieldUtility.createInfo("nonCurrentNativeNASKeySetIdentifier"), 8, 0x0C, 4));
		addDissector(new MMCapability5GDissector(FieldUtility.createInfo("5GMMCapability"), 0x10));
		addDissector(new UESecurityCapabilityDissector(FieldUtility.createInfo("UESequrityCapability"), 0x2E));
		addDissector(new NssaiDissector(FieldUtility.createInfo("requestedNSSAI"), 0x2F));
		// This TV entry passes 56 rather than 8 as its second argument; it is the only one in this
		// list to do so.
		addDissector(new TVDissector(FieldUtility.createInfo("lastVisitedRegisteredTAI"), 56, 0x52, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("s1UENetworkCapability"), 8, 0x17, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("uplinkDataStatus"), 8, 0x40, 8));
		addDissector(new PduSessionStatusDissector(FieldUtility.createInfo("PduSessionStatus"), 0x50));
		addDissector(new TVDissector(FieldUtility.createInfo("MICOIndication"), 8, 0x0B, 4));
		addDissector(new TLVDissector(FieldUtility.createInfo("UEStatus"), 8, 0x2B, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("additionalGUTI"), 16, 0x77, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("allowedPDUSessionStatus"), 8, 0x25, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("UEsUsageSetting"), 8, 0x18, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("requestedDRXParameters"), 8, 0x51, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("EPSNASMessageContainer"), 16, 0x70, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("LADNIndication"), 16, 0x74, 8));
		// The payload container type (0x08) and the payload container (0x7B) are registered as two
		// separate entries.
		addDissector(new TVDissector(FieldUtility.createInfo("payloadContainerType"), 8, 0x08, 4));
		addDissector(new TLVDissector(FieldUtility.createInfo("payloadContainer"), 16, 0x7B, 8));
		addDissector(new TVDissector(FieldUtility.createInfo("networkSlicingIndication"), 8, 0x09, 4));
		addDissector(new UpdateType5GSDissector(FieldUtility.createInfo("5GSUpdateType"), 0x53));
		addDissector(new TLVDissector(FieldUtility.createInfo("mobileStationClassmark2"), 8, 0x41, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("supportedCodecs"), 8, 0x42, 8));
		// The NAS message container goes through its own dissector rather than a plain TLV entry.
		addDissector(new NasMessageContainerDissector(FieldUtility.createInfo("NASMessageContainer"), 0x71));
		addDissector(new TLVDissector(FieldUtility.createInfo("EPSBearerContextStatus"), 8, 0x60, 8));
		addDissector(new TLVDissector(FieldUtility.createInfo("requestedExtendedDRXParameters"), 8, 0x6E, 8));
		// Only one timer is registered here, t3324 under 0x6A, the same identifier the accept
		// message uses for it.
		addDissector(new GprsTimer3Dissector("t3324Value", 0x6A));
		addDissector(new TLVDissector(FieldUtility.createInfo("UERadioCapabilityID"), 8, 0x67, 8));
	}
}
