/*
 * Pairs a regular expression for an RRC field name with the NR RRC message type that the field's
 * contents decode as, compiling each pattern once when the constant is created. The trailing .*
 * lets one entry cover suffixed variants: "nr-RadioBearerConfig1-r15" fully matches
 * "nr-RadioBearerConfig1.*".
 */
package com.ericsson.jango.protocol.lte.asn1.rrc;

import com.ericsson.jango.protocol.lte.asn1.nrrrc.v15_3.NrRrcMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public enum RrcMessagePayloadField {
	/**
	 * Both radio bearer config fields decode as the same NR type; only their patterns differ.
	 */
	Nr_RadioBearerConfig1("nr-RadioBearerConfig1.*", NrRrcMessage.RadioBearerConfig),
	Nr_RadioBearerConfig2("nr-RadioBearerConfig2.*", NrRrcMessage.RadioBearerConfig),
	Nr_SecondaryCellGroupConfig("nr-SecondaryCellGroupConfig.*", NrRrcMessage.RRCReconfiguration),
	Scg_ConfigResponseNR("scg-ConfigResponseNR.*", NrRrcMessage.RRCReconfigurationComplete),
	MeasResultSCG("measResultSCG.*", NrRrcMessage.MeasResultSCG_Failure),
	UL_DCCH_MessageNR("ul-DCCH-MessageNR.*", NrRrcMessage.UL_DCCH_Message),
	RequestedFreqBandsNR_MRDC("requestedFreqBandsNR-MRDC.*", NrRrcMessage.FreqBandList);

	private static final Map<String, RrcMessagePayloadField> MESSAGES = new HashMap<>();

	private final String fieldName;

	private final Pattern fieldPattern;

	private final NrRrcMessage payloadType;

	static {
		for (RrcMessagePayloadField message : RrcMessagePayloadField.values()) {
			MESSAGES.put(message.getFieldName(), message);
		}
	}

	RrcMessagePayloadField(final String fieldName, final NrRrcMessage fieldType) {

		this.fieldName = fieldName;
		this.payloadType = fieldType;
		// Compiled from the same string kept in fieldName, so the two always agree; an invalid
		// pattern would throw PatternSyntaxException during enum class initialisation.
		this.fieldPattern = Pattern.compile(fieldName);
	}

	public String getFieldName() {

		return fieldName;
	}

	public Pattern getFieldPattern() {

		return fieldPattern;
	}

	public NrRrcMessage getPayloadType() {

		return payloadType;
	}
}
