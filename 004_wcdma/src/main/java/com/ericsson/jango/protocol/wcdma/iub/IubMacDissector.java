package com.ericsson.jango.protocol.wcdma.iub;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.mac.MacDissector;

/**
 * Dissector for the Iub MAC Layer.
 * 
 */
public class IubMacDissector extends AbstractDissector {

	/*
	 * 
	 * The mac dissector is special in that it needs input from the wrapper
	 * protocol about what kind of transport channel and signalling information
	 * that is relevant to dissect the MAC layer. This is why the configuration
	 * options are not as other protocols, but instead we pass it all as
	 * construction parameters to the dissector constructor
	 */
	private String rbType;

	private String chType;

	private String dataRate;

	private int noMacBits;

	/**
	 * Construct an Iub mac dissector.
	 * 
	 * @param rbType
	 *            The rabType from the process
	 * @param chType
	 *            The transport channel type
	 * @param dataRate
	 *            Data rate (if employed/relevant)
	 * @param noMacBits
	 *            for HS-DSCH the logical channel id field size
	 */
	public IubMacDissector(String rbType, String chType, String dataRate,
			int noMacBits) {
		this.rbType = rbType;
		this.chType = chType;
		this.dataRate = dataRate;
		this.noMacBits = noMacBits;

	}

	/**
	 * Reads the MAC header from TB_data in order, so each createField consumes bits and the field
	 * order must follow the header layout. Always returns null; results are attached to parent,
	 * including the RLC subtree when an RLC mode is derived.
	 */
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo TB_data) {

		// If the length of the payload is 0 add a field which says transparent
		if (TB_data.hasRemainingData() == false) {

			// An empty payload still falls through the channel branches below, so a second "MAC"
			// child may be added for the same block.
			parent.addChild(FieldUtility.createStringField("MAC", "Transparent"));
		}

		// Toggle values for a field indicating if transparent was in
		// action and or hsdsch in the end use this to indicate whether the RLC
		// is used or not
		int isTransparent = 0;
		// Stays null unless one of the branches below derives a mode; with null no RLC dissection
		// is done.
		String rlcMode = null;

		// MAC fields

		FieldInfo TCTF_info = FieldUtility.createInfo("TCTF", "int");
		// Field widths in bits: TCTF 2, UEidType 2, U-RNTI 32, C-RNTI 16, C/T 4, MBMS id 4.
		IFieldType TCTF_type = FieldUtility.createType(2, false);
		FieldInfo UEidType_info = FieldUtility.createInfo("UEidType", "int");
		IFieldType UEidType_type = FieldUtility.createType(2, false);
		FieldInfo URNTI_info = FieldUtility.createInfo("URNTI");
		IFieldType URNTI_type = FieldUtility.createType(32, false);
		FieldInfo CRNTI_info = FieldUtility.createInfo("CRNTI");
		IFieldType CRNTI_type = FieldUtility.createType(16, false);
		FieldInfo CT_info = FieldUtility.createInfo("CT", "int");
		IFieldType CT_type = FieldUtility.createType(4, false);
		FieldInfo MBMSid_info = FieldUtility.createInfo("MBMSid", "int");
		IFieldType MBMSid_type = FieldUtility.createType(4, false);

		Field TCTF_field = null;
		int TCTF_int = -1;
		Field UEidType_field = null;
		int UEidType_int = -1;
		Field URNTI_field = null;
		Field CRNTI_field = null;
		Field CT_field = null;
		Field MBMSid_field = null;

		// -1 marks that no C/T field was read; the RLC mode step below tests CT >= 0, so a C/T
		// value of 0 is handled as a read logical channel.
		int CT = -1;

		// Case where the transport channel is CCH.
		if (chType.equals("CCH")) {

			// Every time the CCH is used TCTF field exist
			TCTF_field = TB_data.createField(TCTF_info, TCTF_type);
			// TCTF is read unconditionally for CCH, so it is always set before the FACH/RACH mode
			// derivation below looks it up.
			TCTF_int = (Integer) TCTF_field.getValue(int.class);

			// For uplink scenario value from the hash map rxTCTF, for
			// RACHes
			if (dataRate.equals("RACH")) {

				// The null check guards against TCTF values that have no entry in rxTCTF.
				if (IubConstants.rxTCTF.get(String.valueOf(TCTF_int)) != null
						&& IubConstants.rxTCTF.get(String.valueOf(TCTF_int))
								.equals("DCCH/DTCH")) {

					UEidType_field = TB_data.createField(UEidType_info,
							UEidType_type);
					UEidType_int = (Integer) UEidType_field
							.getValue(int.class);

					// UEidType 0 is followed by a 32-bit U-RNTI and 1 by a 16-bit C-RNTI; any
					// other value reads no id and no C/T, so no MAC string is added.
					if (UEidType_int == 0) {

						URNTI_field = TB_data.createField(URNTI_info,
								URNTI_type);
						CT_field = TB_data.createField(CT_info, CT_type);
					} else if (UEidType_int == 1) {

						CRNTI_field = TB_data.createField(CRNTI_info,
								CRNTI_type);
						CT_field = TB_data.createField(CT_info, CT_type);
					}

					// Create MAC string field
					if (CT_field != null) {

						CT = (Integer) CT_field.getValue(int.class);
						// Example: TCTF entry "DCCH/DTCH", UE id type label, then " = ", the RNTI
						// and the C/T label are joined into one text field.
						String MAC_value = (String) IubConstants.rxTCTF
								.get(String.valueOf(TCTF_int))
								+ " "
								+ (String) IubConstants.UEidTYPE
										.get(String.valueOf(UEidType_int))
								+ " = ";
						if (URNTI_field != null) {

							MAC_value += (String) URNTI_field
									.getValue(String.class)
									+ " ";
						}

						if (CRNTI_field != null) {

							MAC_value += (String) CRNTI_field.getValue(String.class)
									+ " ";
						}

						MAC_value += (String) IubConstants.MAClogID
								.get(String.valueOf(CT));

						parent.addChild(FieldUtility.createStringField("MAC",
								MAC_value));
					}
				}

				else if (IubConstants.rxTCTF.get(String.valueOf(TCTF_int)) != null
						&& IubConstants.rxTCTF.get(String.valueOf(TCTF_int))
								.equals("CCCH")) {

					String MAC_value = IubConstants.rxTCTF.get(String
							.valueOf(TCTF_int));

					parent.addChild(FieldUtility.createStringField("MAC",
							MAC_value));

				}
			}

			// For downlink scenario value from the hash map txTCTF for
			// FACH
			if (dataRate.equals("FACH")) {

				if (IubConstants.txTCTF.get(String.valueOf(TCTF_int)) != null
						&& IubConstants.txTCTF.get(String.valueOf(TCTF_int))
								.equals("DCCH/DTCH")) {

					UEidType_field = TB_data.createField(UEidType_info,
							UEidType_type);
					UEidType_int = (Integer) UEidType_field
							.getValue(int.class);

					if (UEidType_int == 0) {

						URNTI_field = TB_data.createField(URNTI_info,
								URNTI_type);
						CT_field = TB_data.createField(CT_info, CT_type);
					} else if (UEidType_int == 1) {

						CRNTI_field = TB_data.createField(CRNTI_info,
								CRNTI_type);
						CT_field = TB_data.createField(CT_info, CT_type);
					}

					// Create MAC string field
					if (CT_field != null) {

						CT = (Integer) CT_field.getValue(int.class);
						String MAC_value = (String) IubConstants.txTCTF
								.get(String.valueOf(TCTF_int))
								+ " "
								+ (String) IubConstants.UEidTYPE
										.get(String.valueOf(UEidType_int))
								+ " = ";

						if (URNTI_field != null) {
							MAC_value += (String) URNTI_field
									.getValue(String.class)
									+ " ";
						}

						if (CRNTI_field != null) {
							MAC_value += (String) CRNTI_field
									.getValue(String.class)
									+ " ";
						}

						MAC_value += (String) IubConstants.MAClogID
								.get(String.valueOf(CT));

						parent.addChild(FieldUtility.createStringField("MAC",
								MAC_value));
					}
				}

				else if (IubConstants.txTCTF.get(String.valueOf(TCTF_int)) != null
						&& IubConstants.txTCTF.get(String.valueOf(TCTF_int))
								.equals("BCCH")) {

					String MAC_value = IubConstants.txTCTF.get(String
							.valueOf(TCTF_int));

					parent.addChild(FieldUtility.createStringField("MAC",
							MAC_value));

				}

				else if (IubConstants.txTCTF.get(String.valueOf(TCTF_int)) != null
						&& IubConstants.txTCTF.get(String.valueOf(TCTF_int))
								.equals("CCCH")) {

					UEidType_field = TB_data.createField(UEidType_info,
							UEidType_type);
					UEidType_int = (Integer) UEidType_field
							.getValue(int.class);

					// Any rbType other than 6
					if (rbType.equals("6") == false) {

						// Skip the remaining MAC header bits
						TB_data.movePosition(4);

						String MAC_value = IubConstants.txTCTF.get(String
								.valueOf(TCTF_int));

						parent.addChild(FieldUtility.createStringField("MAC",
								MAC_value));
					} else {

						// With rbType "6" only UEidType 2 yields an MBMS id; other values add no
						// MAC field.
						if (UEidType_int == 2) {

							MBMSid_field = TB_data.createField(MBMSid_info,
									MBMSid_type);

							String MAC_value = "MTCH, MBMS-id:"
									+ (String) MBMSid_field
											.getValue(String.class);
							parent.addChild(FieldUtility.createStringField("MAC",
									MAC_value));

						}
					}
				}
			}

		} else if (chType.equals("DCH")) {
			// DCH only carry DTCH/DCCH

			// rbType = 0 means a MAC header with C/T field is present in the PDU
			if (rbType.equals("0")) {
				// C/T is 4 bits here, unlike HS-DSCH where its width comes from noMacBits.
				CT_field = TB_data.createField(CT_info, CT_type);
				CT = (Integer) CT_field.getValue(int.class);

				String MAC_value = IubConstants.MAClogID.get(String
						.valueOf(CT));

				parent.addChild(FieldUtility.createStringField("MAC", MAC_value));

			} else {

				// Only this branch sets isTransparent, so rbType-based RLC mode selection applies
				// only to DCH without a C/T field.
				isTransparent = 1;
				parent.addChild(FieldUtility.createStringField("MAC", "Transparent"));
			}

		}

		else if (chType.equals("HS-DSCH")) {

			if (noMacBits != 0) {

				// The C/T width is taken from the constructor; e.g. noMacBits 4 reads a 4-bit
				// logical channel id.
				CT_field = TB_data.createField(CT_info,
						FieldUtility.createType(noMacBits, false));
				CT = (Integer) CT_field.getValue(int.class);

				String MAC_value = IubConstants.MAClogID.get(String
						.valueOf(CT));

				parent.addChild(FieldUtility.createStringField("MAC", MAC_value));
			} else {

				// TODO: We could just guess RLC is TM here
				parent.addChild(FieldUtility.createStringField("MAC", "Transparent"));

			}

		}

		
		// Assign the RLC mode for our rlc but only if the MAC was possibly not
		// transparent in which case the RLC mode will be set outside
		if (CT >= 0) {	
			// Derive the RLC mode from the logical channel name
			if (IubConstants.MAClogID.get(String.valueOf(CT)).contains("UM")) {
				// The mode is taken from the channel label text, so a label containing neither
				// "UM" nor "AM" leaves rlcMode null.
				rlcMode = "UM";
			} else if (IubConstants.MAClogID.get(String.valueOf(CT)).contains("AM")) {
				rlcMode = "AM";
			}
			
		} else if (isTransparent == 0 && !chType.equals("HS-DSCH")) {
			// For CCCH on FACH
			// TCTF should already be set
			if (dataRate.equals("FACH")) {
				// Assumes the TCTF value has a txTCTF entry; a missing entry makes get return null
				// and this call throws.
				if (IubConstants.txTCTF.get(String.valueOf(TCTF_int)).equals("BCCH")) {
					rlcMode = "TM";
				}

				if (IubConstants.txTCTF.get(String.valueOf(TCTF_int)).equals("CCCH")) {
					rlcMode = "UM";
				}

			} else if (dataRate.equals("RACH")){

				// Same assumption for rxTCTF on RACH.
				if (IubConstants.rxTCTF.get(String.valueOf(TCTF_int)).equals("CCCH")) {
					rlcMode = "TM";
				}
			}
		
		}
		
		
		// This happens when transparent is true
		if (isTransparent > 0) {	
			
			if (rbType.equals("1") || rbType.equals("5")) {
				rlcMode = "TM";
			} else if (rbType.equals("2")) {
				rlcMode = "TM";
			} else if (rbType.equals("6")) {
				rlcMode = "AM";
			} else if (rbType.equals("7")) {
				rlcMode = "AM";
			}
		}
		
		
		// Assume we always use AM for HS-DSCH
		if (chType.equals("HS-DSCH")) {
			// Overrides any mode derived from C/T above for HS-DSCH.
			rlcMode = "AM";
		}
		

		if (rlcMode != null) {
			IDissector dissector = new MacDissector(rlcMode);

			// The remaining data is wrapped in an "rlc" field
			FieldInfo rlc_info = FieldUtility.createInfo("rlc");

			IFieldType rlc_type = null;
			Field rlc_field = null;

			// The rlc field spans all remaining bits, so it must be created after every MAC header
			// field has been read.
			rlc_type = FieldUtility.createType(TB_data.getRemainingLength(), false);

			rlc_field = TB_data.createField(rlc_info, rlc_type);
			
			// Pass payload instead of data field to follow other dissectors pattern
			parent.addChild(dissector.dissect(layer, parent, context, TB_data.create(rlc_field)));
		}

		return null;
	}
}
