/*
 * Decodes one length-prefixed, optionally tagged, information element into a tree of named bit
 * fields. dissect first uses the header dissector chosen by the constructor to take the element's
 * value. It then passes a view over that value to dissectInternal, which walks it bit by bit from
 * its start. Each createField call reads from the view's shared position, so the order of the
 * statements fixes the bit layout. Presence flags that decode as nonzero decide whether their
 * dependent fields are read at all, and the root field's children and grandchildren mirror the
 * flags found.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class MobileStationClassmark3Dissector extends AbstractDissector {
	/**
	 * Info for the root field built in dissectInternal. It is a separate instance from the info
	 * handed to the header dissector, though both are made from the same name.
	 */
	private final FieldInfo name_info;
	/**
	 * Header dissector picked by the constructor. dissect calls it first so that it consumes the
	 * tag and/or length and returns the value field that the bit walk reads.
	 */
	private final IDissector DISSECTOR;
	
	/**
	 * Band and cipher-algorithm infos are shared static constants, one per one-bit field read at
	 * the start of the value. The types that carry their decoders are built fresh on every call
	 * instead.
	 */
	private static final FieldInfo DCS_1800_INFO = FieldUtility.createInfo("DCS1800", "string");
	private static final FieldInfo E_GSM_INFO = FieldUtility.createInfo("E_GSM or R_GSM", "string");
	private static final FieldInfo P_GSM_INFO = FieldUtility.createInfo("P_GSM", "string");
	private static final FieldInfo A5_7_INFO = FieldUtility.createInfo("algorithmA5/7", "string");	
	private static final FieldInfo A5_6_INFO = FieldUtility.createInfo("algorithmA5/6", "string");
	private static final FieldInfo A5_5_INFO = FieldUtility.createInfo("algorithmA5/5", "string");
	private static final FieldInfo A5_4_INFO = FieldUtility.createInfo("algorithmA5/4", "string");
	
	private static final FieldInfo ASSOCIATED_RADIO_CAP1_INFO = FieldUtility.createInfo("associatedRadioCap1", "int");
	/**
	 * The two 4-bit capability types carry no decoder, so they are static and reused across calls
	 * and both branches of the nibble logic.
	 */
	private static final IFieldType ASSOCIATED_RADIO_CAP1_TYPE = FieldUtility.createType(4, false);
	private static final FieldInfo ASSOCIATED_RADIO_CAP2_INFO = FieldUtility.createInfo("associatedRadioCap2", "int");
	private static final IFieldType ASSOCIATED_RADIO_CAP2_TYPE = FieldUtility.createType(4, false);
	
	private static final FieldInfo R_SUPPORT_INFO = FieldUtility.createInfo("R_Support", "string");
	
	private static final FieldInfo HSCSD_MUL_SLOT_CAP_INFO = FieldUtility.createInfo("multislotCapability", "string");
	
	private static final FieldInfo UCS2_TREATMENT_INFO = FieldUtility.createInfo("UCS2Treatment","string");
	private static final FieldInfo EXT_MEASUREMENT_CAP_INFO = FieldUtility.createInfo("extMeasurementCapability","string");
	
	private static final FieldInfo MS_MEASUREMENT_CAP_INFO = FieldUtility.createInfo("MSMeasurementCapability","string");
	private static final FieldInfo MS_POSITIONING_METHOD_INFO = FieldUtility.createInfo("MSPositioningMethod","string");
	private static final FieldInfo ECSD_MUL_CAP_INFO = FieldUtility.createInfo("ECSDMultislotCapability","string");
	private static final FieldInfo PSK_STRUCT_INFO = FieldUtility.createInfo("8-PSKStruct","string");
	private static final FieldInfo GSM_400_BANDS_INFO = FieldUtility.createInfo("GSM_400_BandsSupportInfo","string");
	
	private static final FieldInfo GSM_850_ASSOCIATED_RADIO_CAP_INFO = FieldUtility.createInfo("GSM_850_AssociatedRadioCap.","string");
	private static final FieldInfo GSM_1900_ASSOCIATED_RADIO_CAP_INFO = FieldUtility.createInfo("GSM_1900_AssociatedRadioCap.","string");
	private static final FieldInfo UMTS_FDD_RADIO_ACCESS_TEC_CAP_INFO = FieldUtility.createInfo("UMTS_FDD_RadioAccessTechnologyCap.","string");
	private static final FieldInfo UMTS_384_TDD_RADIO_ACCESS_TEC_CAP_INFO = FieldUtility.createInfo("UMTS_3.84Mcps_TDD_RadioAccessTechnologyCap.","string");
	private static final FieldInfo CDMA_2000_RADIO_ACCESS_TEC_CAP_INFO = FieldUtility.createInfo("CDMA_2000_RadioAccessTechnologyCap.","string");
	
	private static final FieldInfo DTM_GPRS_INFO = FieldUtility.createInfo("DTM_GPRS","string");
	private static final FieldInfo SINGLE_BAND_SUPPORT_INFO = FieldUtility.createInfo("signleBandSupport","string");
	
	/**
	 * Length-value form: an 8-bit length comes before the value and no tag is expected.
	 */
	public MobileStationClassmark3Dissector(String name) {
		name_info = FieldUtility.createInfo(name);
		DISSECTOR = new LVDissector(FieldUtility.createInfo(name), 8);
	}
	
	/**
	 * Tag-length-value form: iei is handed to the header dissector as an 8-bit tag, followed by an
	 * 8-bit length.
	 */
	public MobileStationClassmark3Dissector(String name, int iei) {
		name_info = FieldUtility.createInfo(name);
		DISSECTOR = new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8);
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		// When the header dissector yields null, this method returns null too, so the caller gets
		// no field rather than an empty root.
		Field field = DISSECTOR.dissect(layer, parent, context, data);
		if(field == null) return null;
		
		// The view is built from the value field, so every position used in dissectInternal counts
		// from the first bit of the value, not from the start of the message.
		IDataInfo value = data.create(field);
		return dissectInternal(value, context, layer);
	}

	
	protected Field dissectInternal(IDataInfo data, MessageContext mc,
			Layer layer) {
		// Root of the result tree; every group decoded below is attached under it, either directly
		// or beneath its presence flag.
		Field MS3 = createRootField(data, name_info);
		byte[] optional = new byte[1];
		//get associated radio capabilities
		//read 3 bit after the spare bit at the current position.
		data.get(optional, data.getCurrentPosition() + 1, 3);
		// Masking turns the signed byte into 0..255. op holds the three bits that the DCS1800,
		// E/R-GSM and P-GSM fields decode just below. They are peeked ahead because the branch
		// after the cipher bits needs them to decide how many capability nibbles follow.
		int op = optional[0]&0xff;
		// The peek passed an explicit offset and left the position alone, so this single move
		// skips the spare bit and lands on the DCS1800 bit.
		data.movePosition(1);
		
		// Each one-bit type here gets its own decoder instance. SupportDecoder and
		// AvailableDecoder turn the single bit into text for display.
		IFieldType  DCS_1800_type = FieldUtility.createType(1, false);
		DCS_1800_type.setDecoder(new SupportDecoder());
		IFieldType  EGSM_RGSM_type = FieldUtility
				.createType(1, false);
		EGSM_RGSM_type.setDecoder(new SupportDecoder());
		IFieldType  PGSM_type = FieldUtility.createType(1, false);
		PGSM_type.setDecoder(new SupportDecoder());
		
		IFieldType  A5_7_type = FieldUtility.createType(1, false);
		A5_7_type.setDecoder(new AvailableDecoder());
		IFieldType  A5_6_type = FieldUtility.createType(1, false);
		A5_6_type.setDecoder(new AvailableDecoder());
		IFieldType  A5_5_type = FieldUtility.createType(1, false);
		A5_5_type.setDecoder(new AvailableDecoder());
		IFieldType  A5_4_type = FieldUtility.createType(1, false);
		A5_4_type.setDecoder(new AvailableDecoder());
		
		// Seven one-bit fields are consumed in order: the three band bits, then A5/7 down to A5/4.
		// The position is left at the first capability nibble.
		MS3.addChild(data.createField(DCS_1800_INFO, DCS_1800_type));
		MS3.addChild(data.createField(E_GSM_INFO, EGSM_RGSM_type));
		MS3.addChild(data.createField(P_GSM_INFO, PGSM_type));
		MS3.addChild(data.createField(A5_7_INFO, A5_7_type));
		MS3.addChild(data.createField(A5_6_INFO, A5_6_type));
		MS3.addChild(data.createField(A5_5_INFO, A5_5_type));
		MS3.addChild(data.createField(A5_4_INFO, A5_4_type));
		
		// For op 0x05 or 0x06, both 4-bit capabilities are read, cap2 first because it comes first
		// in the bit stream. The group consumes 8 bits.
		if( op == 0x05 || op == 0x06) {
			MS3.addChild(data.createField(ASSOCIATED_RADIO_CAP2_INFO, ASSOCIATED_RADIO_CAP2_TYPE));
			MS3.addChild(data.createField(ASSOCIATED_RADIO_CAP1_INFO, ASSOCIATED_RADIO_CAP1_TYPE));
		}
		else if(op == 0x01 || op == 0x02 || op == 0x04) {
			//skip 4 bit and read 4 bit.
			data.movePosition(4);
			// For op 0x01, 0x02 or 0x04, the first nibble is skipped and only cap1 is read, so 8
			// bits are still consumed. Any other op, for example 0x00, 0x03 or 0x07, reads nothing
			// here, and R_Support then starts right after the A5/4 bit.
			MS3.addChild(data.createField(ASSOCIATED_RADIO_CAP1_INFO, ASSOCIATED_RADIO_CAP1_TYPE));
		}
		//R_Support
		IFieldType  R_SUPPORT_type = FieldUtility.createType(1, false);
		// PresentDecoder labels the flag, while getValue(int.class) below still yields the raw bit
		// as an Integer for the presence test.
		R_SUPPORT_type.setDecoder(new PresentDecoder());
		Field R_SUPPORT = data.createField(R_SUPPORT_INFO, R_SUPPORT_type);
		
		// Each presence group follows the same pattern. The flag is read, its dependent fields are
		// read straight after it because they follow it in the stream, and only then is the flag
		// added to the root. When the flag is set, a 3-bit R-GSM capability is read here and hung
		// under the flag.
		if( ((Integer)R_SUPPORT.getValue(int.class)).intValue()!= 0 ) {
			FieldInfo RGSM_ASS_RADIO_CAP_info = FieldUtility.createInfo(" R-GSM_BandAssociatedRadioCapability", "int"); 
			IFieldType  RGSM_ASS_RADIO_CAP_type = FieldUtility.createType(3, false);
			R_SUPPORT.addChild(data.createField(RGSM_ASS_RADIO_CAP_info, RGSM_ASS_RADIO_CAP_type));
		}
		MS3.addChild(R_SUPPORT);
		
		//HSCSD multislot class
		IFieldType  HSCSD_MUL_SLOT_CAP_type = FieldUtility.createType(1, false);
		HSCSD_MUL_SLOT_CAP_type.setDecoder(new PresentDecoder());
		Field HSCSD_MUL_SLOT_CAP = data.createField(HSCSD_MUL_SLOT_CAP_INFO, HSCSD_MUL_SLOT_CAP_type);
		
		// A set flag pulls in a 5-bit multislot class that is stored under the flag. When the flag
		// is 0, the next field starts right after the flag bit.
		if(((Integer)HSCSD_MUL_SLOT_CAP.getValue(int.class)).intValue() != 0 ) {
			FieldInfo RGSM_ASS_RADIO_CAP_info = FieldUtility.createInfo("multSlotClass", "int"); 
			IFieldType  RGSM_ASS_RADIO_CAP_type = FieldUtility.createType(5, false);
			HSCSD_MUL_SLOT_CAP.addChild(data.createField(RGSM_ASS_RADIO_CAP_info, RGSM_ASS_RADIO_CAP_type));
		}
		
		MS3.addChild(HSCSD_MUL_SLOT_CAP);
		
		//UCS2 treatment
		IFieldType  UCS2_TREATMENT_type = FieldUtility.createType(1, false);
		UCS2_TREATMENT_type.setDecoder(new UCS2TreatmentDecoder());
		// The UCS2 treatment bit and the extended measurement bit are read unconditionally, one
		// bit each, in this order.
		MS3.addChild(data.createField(UCS2_TREATMENT_INFO, UCS2_TREATMENT_type));
		
		//Extended Measurement Capability
		IFieldType  EXT_MEASUREMENT_CAP_type = FieldUtility.createType(1, false);
		EXT_MEASUREMENT_CAP_type.setDecoder(new SupportDecoder());
		MS3.addChild(data.createField(EXT_MEASUREMENT_CAP_INFO, EXT_MEASUREMENT_CAP_type));

		//MS Measurement Capability		
		IFieldType  MS_MEASUREMENT_CAP_type = FieldUtility.createType(1, false);
		MS_MEASUREMENT_CAP_type.setDecoder(new PresentDecoder());
		Field MS_MEASUREMENT_CAP = data.createField(MS_MEASUREMENT_CAP_INFO, MS_MEASUREMENT_CAP_type);
		
		// A set flag pulls in two 4-bit timeslot fields, SMS then SM, both shown through
		// TimeslotDecoder, for 8 bits in all. A clear flag consumes only the flag bit.
		if(((Integer)MS_MEASUREMENT_CAP.getValue(int.class)).intValue() != 0) {
			FieldInfo SMS_info = FieldUtility.createInfo("SMS", "string"); 
			IFieldType  SMS_type = FieldUtility.createType(4, false);
			SMS_type.setDecoder(new TimeslotDecoder());
			MS_MEASUREMENT_CAP.addChild(data.createField(SMS_info, SMS_type));
			
			FieldInfo SM_info = FieldUtility.createInfo("SM", "string"); 
			IFieldType  SM_type = FieldUtility.createType(4, false);
			SM_type.setDecoder(new TimeslotDecoder());
			MS_MEASUREMENT_CAP.addChild(data.createField(SM_info, SM_type));
		}
		MS3.addChild(MS_MEASUREMENT_CAP);
		
		IFieldType  MS_POSITIONING_METHOD_type = FieldUtility.createType(1, false);
		MS_POSITIONING_METHOD_type.setDecoder(new PresentDecoder());
		Field MS_POSITIONING_METHOD = data.createField(MS_POSITIONING_METHOD_INFO, MS_POSITIONING_METHOD_type);
		
		// A set flag pulls in five one-bit positioning flags in a fixed order: assisted E-OTD,
		// based E-OTD, assisted GPS, based GPS, conventional GPS.
		if(((Integer)MS_POSITIONING_METHOD.getValue(int.class)).intValue() != 0) {
			FieldInfo MS_ASSISTED_EOTD_info = FieldUtility.createInfo("MSAssistedE-OTD", "string"); 
			IFieldType  MS_ASSISTED_EOTD_type = FieldUtility.createType(1, false);
			MS_ASSISTED_EOTD_type.setDecoder(new SupportDecoder());
			MS_POSITIONING_METHOD.addChild(data.createField(MS_ASSISTED_EOTD_info, MS_ASSISTED_EOTD_type));
			
			FieldInfo MS_BASED_EOTD_info = FieldUtility.createInfo("MSBasedE-OTD", "string"); 
			IFieldType  MS_BASED_EOTD_type = FieldUtility.createType(1, false);
			MS_BASED_EOTD_type.setDecoder(new SupportDecoder());
			MS_POSITIONING_METHOD.addChild(data.createField(MS_BASED_EOTD_info, MS_BASED_EOTD_type));
			
			FieldInfo MS_ASSISTED_GPS_info = FieldUtility.createInfo("MSAssistedGPS", "string"); 
			IFieldType  MS_ASSISTED_GPS_type = FieldUtility.createType(1, false);
			MS_ASSISTED_GPS_type.setDecoder(new SupportDecoder());
			MS_POSITIONING_METHOD.addChild(data.createField(MS_ASSISTED_GPS_info, MS_ASSISTED_GPS_type));
			
			FieldInfo MS_BASED_GPS_info = FieldUtility.createInfo("MSBasedGPS", "string"); 
			IFieldType  MS_BASED_GPS_type = FieldUtility.createType(1, false);
			MS_BASED_GPS_type.setDecoder(new SupportDecoder());
			MS_POSITIONING_METHOD.addChild(data.createField(MS_BASED_GPS_info, MS_BASED_GPS_type));
			
			FieldInfo MS_CON_GPS_info = FieldUtility.createInfo("MSConventionalGPS", "string"); 
			IFieldType  MS_CON_GPS_type = FieldUtility.createType(1, false);
			MS_CON_GPS_type.setDecoder(new SupportDecoder());
			MS_POSITIONING_METHOD.addChild(data.createField(MS_CON_GPS_info, MS_CON_GPS_type));
		}
		MS3.addChild(MS_POSITIONING_METHOD);
		
		//ECSD Multi slot
		IFieldType  ECSD_MUL_CAP_type = FieldUtility.createType(1, false);
		ECSD_MUL_CAP_type.setDecoder(new PresentDecoder());
		Field ECSD_MUL_CAP = data.createField(ECSD_MUL_CAP_INFO, ECSD_MUL_CAP_type);
		// The ECSD flag is added to the root before its class is read. Unlike the other groups,
		// the 5-bit class becomes a sibling placed right after the flag rather than a child of it.
		MS3.addChild(ECSD_MUL_CAP);
		if(((Integer)ECSD_MUL_CAP.getValue(int.class)).intValue() != 0) {
			FieldInfo class_info = FieldUtility.createInfo("ECSDmultSlotClass", "int"); 
			IFieldType  class_type = FieldUtility.createType(5, false);
			MS3.addChild(data.createField(class_info, class_type));
		}
		//8-PSK Struct
		IFieldType  PSK_STRUCT_type = FieldUtility.createType(1, false);
		PSK_STRUCT_type.setDecoder(new PresentDecoder());
		Field PSK_STRUCT = data.createField(PSK_STRUCT_INFO, PSK_STRUCT_type);
		// When the flag is set, this group reads a support bit and then two power-capability
		// flags, each optionally followed by a 2-bit class. Example: bits 1,1,10,0 after the flag
		// give support set, cap1 with class bits 10, and cap2 absent, for 5 bits consumed.
		if(((Integer)PSK_STRUCT.getValue(int.class)).intValue() != 0) {
			FieldInfo PSK_SUPPORT_info = FieldUtility.createInfo("8-PSKSupport", "string"); 
			IFieldType  PSK_SUPPORT_type = FieldUtility.createType(1, false);
			PSK_SUPPORT_type.setDecoder(new PSKSupportDecoder());
			PSK_STRUCT.addChild(data.createField(PSK_SUPPORT_info, PSK_SUPPORT_type));
			
			FieldInfo PSK_RF_POWER_CAP1_info = FieldUtility.createInfo("8-PSKRFPowerCapability1", "string");
			IFieldType  PSK_RF_POWER_CAP1_type = FieldUtility.createType(1, false);
			PSK_RF_POWER_CAP1_type.setDecoder(new PresentDecoder());
			Field PSK_RF_POWER_CAP1 = data.createField(PSK_RF_POWER_CAP1_info, PSK_RF_POWER_CAP1_type);
			PSK_STRUCT.addChild(PSK_RF_POWER_CAP1);
			// A 2-bit class is read only when this power-capability flag is set, and it is nested
			// under that flag rather than under the 8-PSK field.
			if(((Integer)PSK_RF_POWER_CAP1.getValue(int.class)).intValue() != 0) {
				FieldInfo POWER_CAP1_info = FieldUtility.createInfo("PowerCapability1Class", "string");
				IFieldType  POWER_CAP1_type = FieldUtility.createType(2, false);
				POWER_CAP1_type.setDecoder(new PowerClassDecoder());
				Field POWER_CAP1 = data.createField(POWER_CAP1_info, POWER_CAP1_type);
				PSK_RF_POWER_CAP1.addChild(POWER_CAP1);
			}
			
			FieldInfo PSK_RF_POWER_CAP2_info = FieldUtility.createInfo("8-PSKRFPowerCapability2", "string");
			IFieldType  PSK_RF_POWER_CAP2_type = FieldUtility.createType(1, false);
			PSK_RF_POWER_CAP2_type.setDecoder(new PresentDecoder());
			Field PSK_RF_POWER_CAP2 = data.createField(PSK_RF_POWER_CAP2_info, PSK_RF_POWER_CAP2_type);
			PSK_STRUCT.addChild(PSK_RF_POWER_CAP2);
			// The same 2-bit rule applies to the second capability, which is read only after the
			// first capability and its optional class.
			if(((Integer)PSK_RF_POWER_CAP2.getValue(int.class)).intValue() != 0) {
				FieldInfo POWER_CAP2_info = FieldUtility.createInfo("PowerCapability2Class", "string");
				IFieldType  POWER_CAP2_type = FieldUtility.createType(2, false);
				POWER_CAP2_type.setDecoder(new PowerClassDecoder());
				Field POWER_CAP2 = data.createField(POWER_CAP2_info, POWER_CAP2_type);
				PSK_RF_POWER_CAP2.addChild(POWER_CAP2);
			}
		}
		MS3.addChild(PSK_STRUCT);
		//GSM 400 Bands
		IFieldType  GSM_400_BANDS_type = FieldUtility.createType(1, false);
		GSM_400_BANDS_type.setDecoder(new PresentDecoder());
		Field GSM_400_BANDS = data.createField(GSM_400_BANDS_INFO, GSM_400_BANDS_type);
		// A set flag pulls in a 2-bit band-support field, shown through GSM400BandsDecoder, and
		// then a 4-bit capability, 6 bits in all.
		if(((Integer)GSM_400_BANDS.getValue(int.class)).intValue() != 0) {
			FieldInfo GSM_400_info = FieldUtility.createInfo("GSM_400_Support", "string");
			IFieldType  GSM_400_type = FieldUtility.createType(2, false);
			GSM_400_type.setDecoder(new GSM400BandsDecoder());
			GSM_400_BANDS.addChild(data.createField(GSM_400_info, GSM_400_type));
			
			FieldInfo GSM_400_Associated_Radio_Capability_info = FieldUtility.createInfo("GSM_400_AssociatedRadioCapability", "int");
			IFieldType  GSM_400_Associated_Radio_Capability_type = FieldUtility.createType(4, false);
			GSM_400_BANDS.addChild(data.createField(GSM_400_Associated_Radio_Capability_info, GSM_400_Associated_Radio_Capability_type));
		}
		MS3.addChild(GSM_400_BANDS);
		
		//GSM 850 Associated Radio Capability
		IFieldType  GSM_850_type = FieldUtility.createType(1, false);
		GSM_850_type.setDecoder(new PresentDecoder());
		Field GSM_850 = data.createField(GSM_850_ASSOCIATED_RADIO_CAP_INFO, GSM_850_type);		
		// The GSM 850 and GSM 1900 groups that follow each add a 4-bit capability under their own
		// flag only when that flag is set.
		if(((Integer)GSM_850.getValue(int.class)).intValue() != 0) {
			FieldInfo GSM_850_cap_info = FieldUtility.createInfo("GSM_850_AssociatedRadioCapability", "int");
			IFieldType  GSM_850_cap_type = FieldUtility.createType(4, false);
			GSM_850.addChild(data.createField(GSM_850_cap_info, GSM_850_cap_type));
		}
		MS3.addChild(GSM_850);
		
		//GSM 1900 Associated Radio Capability
		IFieldType  GSM_1900_type = FieldUtility.createType(1, false);
		GSM_1900_type.setDecoder(new PresentDecoder());
		Field GSM_1900 = data.createField(GSM_1900_ASSOCIATED_RADIO_CAP_INFO, GSM_1900_type);		
		if(((Integer)GSM_1900.getValue(int.class)).intValue() != 0) {
			FieldInfo GSM_1900_cap_info = FieldUtility.createInfo("GSM_1900_AssociatedRadioCapability", "int");
			IFieldType  GSM_1900_cap_type = FieldUtility.createType(4, false);
			GSM_1900.addChild(data.createField(GSM_1900_cap_info, GSM_1900_cap_type));
		}
		MS3.addChild(GSM_1900);
		
		//UMTS FDD Radio Access Technology Capability
		IFieldType  UMTS_FDD_RADIO_ACCESS_TEC_CAP_type = FieldUtility.createType(1, false);
		// Decoder types for the three radio-access bits are prepared first. The fields themselves
		// are read together further down, in the order FDD, 3.84 Mcps TDD, CDMA 2000.
		UMTS_FDD_RADIO_ACCESS_TEC_CAP_type.setDecoder(new SupportDecoder());
		
		//UMTS 3.84 Mcps TDD Radio Access Technology Capability
		IFieldType  UMTS_384_TDD_RADIO_ACCESS_TEC_CAP_type = FieldUtility.createType(1, false);
		UMTS_384_TDD_RADIO_ACCESS_TEC_CAP_type.setDecoder(new SupportDecoder());
		
		//CDMA 2000 Radio Access Technology Capability
		IFieldType  CDMA_2000_RADIO_ACCESS_TEC_CAP_type = FieldUtility.createType(1, false);
		CDMA_2000_RADIO_ACCESS_TEC_CAP_type.setDecoder(new SupportDecoder());
		
		// These three bits are read unconditionally, so they always take 3 bits at this point in
		// the stream.
		MS3.addChild(data.createField(UMTS_FDD_RADIO_ACCESS_TEC_CAP_INFO, UMTS_FDD_RADIO_ACCESS_TEC_CAP_type));
		MS3.addChild(data.createField(UMTS_384_TDD_RADIO_ACCESS_TEC_CAP_INFO, UMTS_384_TDD_RADIO_ACCESS_TEC_CAP_type));
		MS3.addChild(data.createField(CDMA_2000_RADIO_ACCESS_TEC_CAP_INFO, CDMA_2000_RADIO_ACCESS_TEC_CAP_type));
		
		//DTM GPRS Multi Slot
		IFieldType  DTM_GPRS_type = FieldUtility.createType(1, false);
		DTM_GPRS_type.setDecoder(new PresentDecoder());
		Field DTM_GPRS = data.createField(DTM_GPRS_INFO, DTM_GPRS_type);
		// A set flag pulls in a 2-bit multislot class, a single-slot bit and an EGPRS flag, in
		// that order. With every option present, the group is 2 + 1 + 1 + 2 = 6 bits after the
		// flag.
		if(((Integer)DTM_GPRS.getValue(int.class)).intValue() != 0) {
			FieldInfo DTM_GPRS_MULT_SLOT_CLASS_info = FieldUtility.createInfo("DTM_GPRS_MultiSlotClass", "string");
			IFieldType  DTM_GPRS_MULT_SLOT_CLASS_type = FieldUtility.createType(2, false);
			DTM_GPRS_MULT_SLOT_CLASS_type.setDecoder(new DTMGPRSMultiSlotDecoder());
			DTM_GPRS.addChild(data.createField(DTM_GPRS_MULT_SLOT_CLASS_info, DTM_GPRS_MULT_SLOT_CLASS_type));
			
			FieldInfo signle_slot_DTM_info = FieldUtility.createInfo("singleSlotDTM", "string");
			IFieldType  signle_slot_DTM_type = FieldUtility.createType(1, false);
			signle_slot_DTM_type.setDecoder(new SupportDecoder());
			DTM_GPRS.addChild(data.createField(signle_slot_DTM_info, signle_slot_DTM_type));
			
			FieldInfo DTM_FOR_EGPRS_info = FieldUtility.createInfo("DTM_For_EGPRS", "string");
			IFieldType  DTM_FOR_EGPRS_type = FieldUtility.createType(1, false);
			DTM_FOR_EGPRS_type.setDecoder(new PresentDecoder());
			Field DTM_FOR_EGPRS = data.createField(DTM_FOR_EGPRS_info, DTM_FOR_EGPRS_type);
			// A 2-bit EGPRS multislot class, decoded like the GPRS one, is read only when the
			// EGPRS flag is set.
			if( ((Integer)DTM_FOR_EGPRS.getValue(int.class)).intValue() != 0 ) {
				FieldInfo DTM_EGPRS_MULT_SLOT_CLASS_info = FieldUtility.createInfo("DTM_EGPRS_MultiSlotClass", "string");
				IFieldType  DTM_EGPRS_MULT_SLOT_CLASS_type = FieldUtility.createType(2, false);
				DTM_EGPRS_MULT_SLOT_CLASS_type.setDecoder(new DTMGPRSMultiSlotDecoder());
				DTM_FOR_EGPRS.addChild(data.createField(DTM_EGPRS_MULT_SLOT_CLASS_info, DTM_EGPRS_MULT_SLOT_CLASS_type));
			}
			
			// The EGPRS flag is attached only after its optional class has been read, keeping tree
			// order equal to bit order.
			DTM_GPRS.addChild(DTM_FOR_EGPRS);
		}
		MS3.addChild(DTM_GPRS);
		
		//Single Band Support
		IFieldType  single_band_support_type = FieldUtility.createType(1, false);
		single_band_support_type.setDecoder(new PresentDecoder());
		Field single_band_support = data.createField(SINGLE_BAND_SUPPORT_INFO, single_band_support_type);
		// A set flag pulls in a 4-bit band value that SingleBandSupportDecoder shows as text.
		if( ((Integer)single_band_support.getValue(int.class)).intValue() != 0 ) {
			FieldInfo GSM_BAND_info = FieldUtility.createInfo("GSM_Band", "string");
			IFieldType  GSM_BAND_type = FieldUtility.createType(4, false);
			GSM_BAND_type.setDecoder(new SingleBandSupportDecoder());
			single_band_support.addChild(data.createField(GSM_BAND_info, GSM_BAND_type));
		}
		MS3.addChild(single_band_support);
		
		
		// Nothing is read after the single-band group. Any later bits in the value stay unread,
		// and the root returns through dissect to the caller.
		return MS3;
	}

}
