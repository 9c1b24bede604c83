/*
 * Defines the tracking area update accept message. The superclass receives a configuration file
 * plus an ordered set of optional element dissectors, each keyed on its element identifier.
 * Elements with a dedicated dissector are broken into named parts. Those given a bare TLVDissector
 * or TVDissector stay as one undivided field.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.GprsTimer2Dissector;
import com.ericsson.jango.protocol.lte.common.GprsTimer3Dissector;
import com.ericsson.jango.protocol.lte.common.GprsTimerDissector;

public class TrackingAreaUpdateAcceptDissector extends AbstractListDissector {

    public TrackingAreaUpdateAcceptDissector() {
        super("tracking-area-update-accept.cfg.xml");
        // Timers use the shared GPRS timer dissectors from the common package, named after the
        // timer each identifier carries.
        addDissector(new GprsTimerDissector("t3412Value", 0x5A));
        addDissector(new EPSMobileIdentityDissector("GUTI", 0x50));
        addDissector(new TLVDissector(FieldUtility.createInfo("TAIList"), 8, 0x54, 8));
        addDissector(new TLVDissector(FieldUtility.createInfo("EPSBearerContextStatus"), 8, 0x57, 8));
        addDissector(new LocationAreaIdentificationDissector("locationAreaIdentification", 0x13));
        addDissector(new TLVDissector(FieldUtility.createInfo("MSIdentity"), 8, 0x23, 8));
        // The field name "EMMCouse" is what appears in dissected output, so changing it renames
        // that field.
        addDissector(new EMMCauseDissector(FieldUtility.createInfo("EMMCouse"), 0x53));
        addDissector(new GprsTimerDissector("t3402Value", 0x17));
        addDissector(new GprsTimerDissector("t3423Value", 0x59));
        addDissector(new PLMNListDissector("equivalentPLMNs", 0x4A));
        addDissector(new TLVDissector(FieldUtility.createInfo("emergencyNumberList"), 8, 0x34, 8));
        addDissector(new TLVDissector(FieldUtility.createInfo("EPSNetworkFeatureSupport"), 8, 0x64, 8));
        // 0xF, 0xE and 0xD are registered with a 4-bit value width (8, iei, 4), unlike the
        // full-octet TLV identifiers around them.
        addDissector(new TVDissector(FieldUtility.createInfo("additionalUpdateResult"), 8, 0xF, 4));
        addDissector(new GprsTimer3Dissector("t3412ExtendedValue", 0x5E));
        addDissector(new GprsTimer2Dissector("t3324Value", 0x6A));
        addDissector(new ExtendedDrxParametersDissector(FieldUtility.createInfo("extendedDrxParameters"), 0x6E));
        addDissector(new HeaderCompressionConfigurationStatus(FieldUtility.createInfo("HeaderCompressionConfigurationStatus"), 0x68));
        addDissector(new TLVDissector(FieldUtility.createInfo("dcnId"), 8, 0x65, 8));
        // This status element is split into spare and decoded status by SmsServicesStatusDissector
        // instead of being kept raw.
        addDissector(new SmsServicesStatusDissector(FieldUtility.createInfo("smsServicesStatus"), 0xE));
        addDissector(new TVDissector(FieldUtility.createInfo("non3gppAccessProvidedEmergencyNumbersPolicy"), 8, 0xD, 4));
        addDissector(new GprsTimer2Dissector("t3448Value", 0x6B));
    }
}
