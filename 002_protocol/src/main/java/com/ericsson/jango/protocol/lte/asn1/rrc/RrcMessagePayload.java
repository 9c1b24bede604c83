/*
 * Lists, for selected RRC messages, the fields whose contents carry an embedded NR RRC payload, so
 * those fields can be decoded further with the type each RrcMessagePayloadField names. An EnumMap
 * built once from all constants resolves an RrcMessage to its entry, and messages without an entry
 * get null.
 */
package com.ericsson.jango.protocol.lte.asn1.rrc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public enum RrcMessagePayload {
	UECapabilityEnquiry(RrcMessage.UECapabilityEnquiry,
		Arrays.asList(RrcMessagePayloadField.RequestedFreqBandsNR_MRDC)),
	ULInformationTransferIRAT_r16(RrcMessage.ULInformationTransferIRAT_r16,
		Arrays.asList(RrcMessagePayloadField.UL_DCCH_MessageNR)),
	ULInformationTransferMRDC_r15(RrcMessage.ULInformationTransferMRDC_r15,
		Arrays.asList(RrcMessagePayloadField.UL_DCCH_MessageNR)),
	MCGFailureInformation_r16(RrcMessage.MCGFailureInformation_r16, Arrays.asList(RrcMessagePayloadField.MeasResultSCG)),
	SCGFailureInformationNR_r15(RrcMessage.SCGFailureInformationNR_r15, Arrays.asList(RrcMessagePayloadField.MeasResultSCG)),
	RRCConnectionResumeComplete(RrcMessage.RRCConnectionResumeComplete,
			Arrays.asList(RrcMessagePayloadField.Scg_ConfigResponseNR)),
	RRCConnectionReconfigurationComplete(RrcMessage.RRCConnectionReconfigurationComplete,
			Arrays.asList(RrcMessagePayloadField.Scg_ConfigResponseNR)),
	/**
	 * Holds three fields in one entry; the two radio bearer config fields decode as the same NR
	 * type.
	 */
	RRCConnectionResume(RrcMessage.RRCConnectionResume,
			Arrays.asList(RrcMessagePayloadField.Nr_SecondaryCellGroupConfig, RrcMessagePayloadField.Nr_RadioBearerConfig1,
					RrcMessagePayloadField.Nr_RadioBearerConfig2)),
	RRCConnectionReconfiguration(RrcMessage.RRCConnectionReconfiguration,
			Arrays.asList(RrcMessagePayloadField.Nr_SecondaryCellGroupConfig, RrcMessagePayloadField.Nr_RadioBearerConfig1,
					RrcMessagePayloadField.Nr_RadioBearerConfig2));
	private static final Map<RrcMessage, RrcMessagePayload> MESSAGES = new EnumMap<>(RrcMessage.class);

	private final RrcMessage rrcMessage;

	/**
	 * The constructor copies the fixed-size Arrays.asList argument into this ArrayList.
	 * getPayloadFields returns this list itself, so changes made through it persist for all later
	 * callers.
	 */
	private final List<RrcMessagePayloadField> rrcMessagePayloadFields = new ArrayList<>();

	static {
		for (RrcMessagePayload message : RrcMessagePayload.values()) {
			MESSAGES.put(message.getName(), message);
		}
	}

	RrcMessagePayload(final RrcMessage rrcMessage, final List<RrcMessagePayloadField> rrcMessagePayloadFields) {

		this.rrcMessage = rrcMessage;
		this.rrcMessagePayloadFields.addAll(rrcMessagePayloadFields);
	}

	public RrcMessage getName() {

		return rrcMessage;
	}
	
	public List<RrcMessagePayloadField> getPayloadFields() {

		return rrcMessagePayloadFields;
	}
	
	/**
	 * Returns null for any RrcMessage not listed here, for example DL_DCCH_Message.
	 */
	public static RrcMessagePayload getMessageType(final RrcMessage rrcMessage) {

		return MESSAGES.get(rrcMessage);
	}
}
