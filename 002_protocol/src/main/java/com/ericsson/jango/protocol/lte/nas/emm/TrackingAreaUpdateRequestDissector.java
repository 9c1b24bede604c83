/*
 * Describes the Tracking Area Update Request NAS EMM message as an ordered list of element
 * dissectors. The constructor hands a configuration file name to the list base class, then appends
 * one dissector per information element. Each element is named directly or through createInfo, and
 * most also get a numeric argument. No bytes are decoded here; the list built in the constructor
 * is all this class contributes.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.protocol.lte.common.GprsTimer2Dissector;
import com.ericsson.jango.protocol.lte.common.GprsTimer3Dissector;

/**
 * Implements the Tracking Area Update Request message
 */
public class TrackingAreaUpdateRequestDissector extends AbstractListDissector {

  /**
   * The order of the addDissector calls below is the order the elements enter the list, so adding
   * an element means choosing its position in this sequence.
   */
  public TrackingAreaUpdateRequestDissector() {
    // The resource name is passed unchanged to AbstractListDissector; this class never reads the
    // file itself.
    super("tracking-area-update-request.cfg.xml");

    // Only oldGUTI is registered with a name alone; every other entry passes a numeric argument
    // after its name.
    addDissector(new EPSMobileIdentityDissector("oldGUTI"));
    addDissector(new NasKeySetIdentifierDissector("nonCurrentNativeNASKeySetIdentifier", 0b1011));
    // TVDissector takes the createInfo field followed by three integers; the TLVDissector entries
    // below use the same four-argument shape.
    addDissector(new TVDissector(createInfo("GPRSChipheringKeySequenceNumber"), 8, 0b1000, 0b0100));
    // 0b11001 equals 0x19, and 0b1010101 on the nonceUE line equals 0x55, which helps when
    // comparing them with the values written in hex.
    addDissector(new TVDissector(createInfo("oldP-TMSISignature"), 32, 0b11001, 0x08));
    addDissector(new EPSMobileIdentityDissector("addtitionalGUTI", 0x50)); // optional
    addDissector(new TVDissector(createInfo("nonceUE"), 40, 0b1010101, 0x08));
    addDissector(new UENetworkCapabilityDissector(createInfo("UENetworkCapability"), 0x58)); // optional
    addDissector(new TVDissector(createInfo("lastVisitedRegisteredTAI"), 48, 0b1010010, 0x08)); // optional
    addDissector(new DRXParameter("DRXParameter", 0x5C)); // optional
    addDissector(new TVDissector(createInfo("UERadioCapabilityInformationUpdateNeeded"), 8, 0b1010, 0x04)); // optional
    addDissector(new TLVDissector(createInfo("EPSBearerContextStatus"), 8, 0b1010111, 0x08)); // optional
    addDissector(new MSNetworkCapabilityDissector(createInfo("MSNetworkCapability"), 0b110001)); // optional
    addDissector(new LocationAreaIdentificationDissector("oldLocationAreaIdentification", 0b10011)); // optional
    addDissector(new TVDissector(createInfo("TMSIStatus"), 8, 0b1001, 0x04)); // optional
    addDissector(new TLVDissector(createInfo("mobileStationClassmark2"), 8, 0b10001, 0x08)); // optional
    addDissector(new TLVDissector(createInfo("mobileStationClassmark3"), 8, 0b100000, 0x08)); // optional
    addDissector(new TLVDissector(createInfo("supportedCodecs"), 8, 0b1000000, 0x08)); // optional
    addDissector(new TVDissector(createInfo("additionalUpdateType"), 8, 0b1111, 0x04)); // optional
    addDissector(new VoiceDomainPreferencesAndUEsUsageSetting(createInfo("voiceDomainPreferencesAndUEsUsageSetting"), 0x5D)); // optional
    addDissector(new TVDissector(createInfo("oldGUTIType"), 8, 0b1110, 0x04)); // optional
    addDissector(new TVDissector(createInfo("deviceProperties"), 8, 0b1101, 0x04)); // optional
    addDissector(new TVDissector(createInfo("MSNetworkFeatureSupport"), 8, 0b1100, 0x04)); // optional
    addDissector(new TLVDissector(createInfo("tmsiBasedNriContainer"), 8, 0b10000, 0x08)); // optional
    // Both timer dissectors come from the shared lte.common package, not this emm package, yet
    // take the same name-plus-number arguments as the rest.
    addDissector(new GprsTimer2Dissector("t3324Value", 0x6A)); // optional
    addDissector(new GprsTimer3Dissector("t3412ExtendedValue",0x5E)); // optional
    addDissector(new ExtendedDrxParametersDissector(createInfo("extendedDrxParameters"), 0x6E)); // optional
    addDissector(new UEAdditionalSecurityCapabilityDissector(createInfo("UEAdditionalSecurityCapability"), 0x6F));
    addDissector(new UEStatusDissector(createInfo("UEStatus"), 0x6D));
    addDissector(new AdditionalInformationRequestedDissector(createInfo("additionalInformationRequested"), 0x17));
  }
}
