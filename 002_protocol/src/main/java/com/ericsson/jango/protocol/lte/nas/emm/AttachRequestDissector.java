/*
 * Describes the attach request message as a list dissector. The XML file name goes to the base
 * constructor, and twenty-five element dissectors are registered with addDissector in the order
 * shown. The class has no dissect method of its own, so the base class decides how the configured
 * part and the registered entries are applied.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.GprsTimer2Dissector;
import com.ericsson.jango.protocol.lte.common.GprsTimer3Dissector;

public class AttachRequestDissector extends AbstractListDissector {

    public AttachRequestDissector() {
        super("attach-request.cfg.xml");
        // The first three entries, mobile identity, UE network capability and ESM container, take
        // no iei; every later entry does.
        addDissector(new EPSMobileIdentityDissector("EPSMobileIdentity"));
        addDissector(new UENetworkCapabilityDissector(FieldUtility.createInfo("UENetworkCapability")));
        addDissector(new ESMMessageContainerDissector());
        // Iei numbers here mix hex and decimal, for example 0x19 for the old P-TMSI signature and
        // 9 for TMSI status; keep this in mind when comparing them with other message dissectors.
        addDissector(new TVDissector(FieldUtility.createInfo("oldP-TMSISignature"), 32, 0x19, 8));
        addDissector(new EPSMobileIdentityDissector("addtitionalGUTI", 0x50));
        addDissector(new TVDissector(FieldUtility.createInfo("lastVisitedRegisteredTAI"), 48, 0x52, 8));
        // DRXParameter and EDRXParameter take a plain string name, while most other entries take a
        // FieldInfo built by FieldUtility.createInfo.
        addDissector(new DRXParameter("DRXParameter", 0x5C));
        addDissector(new MSNetworkCapabilityDissector(FieldUtility.createInfo("MSNetworkCapability"), 0x31));
        addDissector(new TVDissector(FieldUtility.createInfo("oldLocationAreaIdentification"), 48, 0x13, 8));
        addDissector(new TMSIStatusDissector(FieldUtility.createInfo("TMSIStatus"), 9));
        addDissector(new MobileStationClassmark2Dissector(FieldUtility.createInfo("mobileStationClassmark2"), 0x11));
        addDissector(new TLVDissector(FieldUtility.createInfo("mobileStationClassmark3"), 8, 0x20, 8));
        addDissector(new SupportedCodecsDissector(FieldUtility.createInfo("supportedCodecs"), 0x40));
        addDissector(new AdditionalUpdateTypeDissector(FieldUtility.createInfo("additionalUpdateType"), 15));
        addDissector(new VoiceDomainPreferencesAndUEsUsageSetting(FieldUtility.createInfo("VoiceDomainPreferencesAndUEsUsageSetting"), 0x5D));
        addDissector(new DevicePropertiesDissector(FieldUtility.createInfo("deviceProperties"), 13));
        addDissector(new OldGUTITypeDissector(FieldUtility.createInfo("oldGUTIType"), 14));
        addDissector(new MSNetworkFeatureSupportDissector(FieldUtility.createInfo("MSNetworkFeatureSupport"), 12));
        addDissector(new TmsiBasedNriContainerDissector(FieldUtility.createInfo("tmsiBasedNriContainer"), 16));
        // t3324Value and t3412ExtendedValue use iei 106 and 94, the same numbers used for them in
        // the attach accept dissector.
        addDissector(new GprsTimer2Dissector("t3324Value", 106));
        addDissector(new GprsTimer3Dissector("t3412ExtendedValue", 94));
        addDissector(new EDRXParameter("extendedDRXParameter", 0x6E));
        addDissector(new UEAdditionalSecurityCapabilityDissector(FieldUtility.createInfo("UEAdditionalSecurityCapability"), 111));
        addDissector(new UEStatusDissector(FieldUtility.createInfo("UEStatus"), 109));
        addDissector(new AdditionalInformationRequestedDissector(FieldUtility.createInfo("additionalInformationRequested"), 23));
    }

}
