package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.AbstractListDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.GprsTimer3Dissector;

public class ConfigurationUpdateCommandDissector extends AbstractListDissector {
	
	
	/*
 Information element							Type/Reference	Presence	Format	Length
Extended protocol discriminator					9.2				mandatory	M		V 		1/2
Security header type							9.3.1			mandatory	M		V 		1/2
Configuration update command message identity	9.7				mandatory	M		V 		1
Configuration update indication					9.11.3.18		O			TV 		1
5G-GUTI											9.11.3.4			O			TLV		14
TAI list										9.11.3.9			O			TLV		8-114
Allowed NSSAI									9.11.3.37	O			TLV	4-74
Service area list								9.11.3.49		O			TLV	6-114
Full name for network							9.11.3.35		O			TLV	3-n
Short name for network							9.11.3.36		O			TLV	3-n
Local time zone								9.11.3.52		O			TV	2
Universal time and local time zone				9.11.3.53		O			TV	8
Network daylight saving time					9.11.3.54		O			TLV	3
LADN information								9.11.3.55		O			TLV	3-843
MICO indication									9.11.3.56		O			TV	1
Network slicing indication						9.11.3.57		O			TV	1
Configured NSSAI									9.11.3.37	O			TLV	4-146
Rejected NSSAI									9.11.3.46	O			TLV	4-42
Operator-defined access category definitions	9.11.3.38	O			TLV	3-n
SMS indication								9.11.3.40		O			TV	1
T3447 value									9.11.2.4		O			TLV	3
CAG information list							9.11.3.47		O			TLV	3-n
UE radio capability ID							9.11.3.68		O			TLV	3-n
UE radio capability ID deletion indication		9.11.3.69		O			TV	1
	 Table 8.2.20.1.1: CONFIGURATION UPDATE COMMAND message content
*/
    
    public ConfigurationUpdateCommandDissector() {
        super("configuration-update-command.cfg.xml");
        // Half-octet TV elements such as this one pass a 4-bit IEI and keep the value in the same
        // octet.
        addDissector(new TVDissector(FieldUtility.createInfo("configurationUpdateIndication"), 8, 0x0d, 4));
        // The 5G-GUTI element is parsed with the 5GS mobile identity dissector under IEI 0x77.
        addDissector(new MobileIdentity5GSDissector(FieldUtility.createInfo("5GSMobileIdentity"), 0x77));
        addDissector(new TrackingAreaIdentityList5GSDissector(FieldUtility.createInfo("5GSTrackingAreaIdentityList"), 0x54));
        addDissector(new NssaiDissector(FieldUtility.createInfo("allowedNSSAI"), 0x15));
        // The service area list reuses the TAI list dissector under a different IEI, 0x27.
        addDissector(new TrackingAreaIdentityList5GSDissector(FieldUtility.createInfo("serviceAreaList"), 0x27));
        addDissector(new TLVDissector(FieldUtility.createInfo("fullNameForNetwork"), 8, 0x43, 8));
        addDissector(new TLVDissector(FieldUtility.createInfo("shortNameForNetwork"), 8, 0x45, 8));
        // Local time zone is one value octet after the IEI, so 16 here presumably covers the IEI
        // plus the value.
        addDissector(new TVDissector(FieldUtility.createInfo("localTimeZone"), 16, 0x46, 8));
        // Universal time and local time zone is seven value octets plus the IEI, which adds up to
        // the width of 64.
        addDissector(new TVDissector(FieldUtility.createInfo("universalTimeAndLocalTimeZone"), 64, 0x47, 8));
        addDissector(new TLVDissector(FieldUtility.createInfo("networkDaylightSavingTime"), 8, 0x49, 8));
        // LADN information and the other larger elements use a 16-bit length field.
        addDissector(new TLVDissector(FieldUtility.createInfo("LADNInformation"), 16, 0x79, 8));
        addDissector(new TVDissector(FieldUtility.createInfo("MICOIndication"), 8, 0x0b, 4));
        addDissector(new TVDissector(FieldUtility.createInfo("networkSlicingIndication"), 8, 0x09, 4));
        addDissector(new NssaiDissector(FieldUtility.createInfo("configuredNSSAI"), 0x31));
        addDissector(new NssaiDissector(FieldUtility.createInfo("rejectedNSSAI"), 0x11));
        addDissector(new TLVDissector(FieldUtility.createInfo("operatorDefinedAccessCategoryDefinitions"), 16, 0x76, 8));
        addDissector(new TVDissector(FieldUtility.createInfo("SMSIndication"), 8, 0x0f, 4));
        // T3447 is a GPRS timer 3 element with IEI 0x6C.
        addDissector(new GprsTimer3Dissector("t3447Value", 0x6C));
        addDissector(new TLVDissector(FieldUtility.createInfo("CAGInformationList"), 16, 0x75, 8));
        addDissector(new TLVDissector(FieldUtility.createInfo("UERadioCapabilityID"), 8, 0x67, 8));
        addDissector(new TVDissector(FieldUtility.createInfo("UERadioCapabilityIDDeletionIndication"), 8, 0x0a, 4));
    
    }
}
