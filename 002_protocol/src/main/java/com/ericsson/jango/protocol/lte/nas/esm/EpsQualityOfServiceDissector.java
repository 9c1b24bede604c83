/*
 * Decodes an EPS quality of service element into a field tree. An outer envelope dissector is read
 * first, then a one-byte QCI and, when more bytes follow, four one-byte bit-rate codes, optionally
 * followed by four extension bytes. BitRateCalculator turns each code into a BitRate, and an
 * extension byte refines the matching base rate, so base and extension bytes share the order
 * uplink max, downlink max, uplink guaranteed, downlink guaranteed. Only the computed rates are
 * attached to the tree, as string children; the raw rate bytes are not.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class EpsQualityOfServiceDissector extends AbstractDissector {

	/**
	 * These names are used both by the raw rate fields below and by the string fields that carry
	 * the computed rates, so both kinds of field have the same name.
	 */
	private static final String GUARANTEED_BIT_RATE_FOR_DOWNLINK = "guaranteedBitRateForDownlink";
	private static final String GUARANTEED_BIT_RATE_FOR_UPLINK = "guaranteedBitRateForUplink";
	private static final String MAXIMUM_BIT_RATE_FOR_DOWNLINK = "maximumBitRateForDownlink";
	private static final String MAXIMUM_BIT_RATE_FOR_UPLINK = "maximumBitRateForUplink";

	private static final FieldInfo EPS_QOS_INFO = FieldUtility.createInfo("epsQoS");
	private static final FieldInfo QCI_INFO = FieldUtility.createInfo("qci", "int");
	private static final FieldInfo MAXIMUM_BIT_RATE_FOR_UPLINK_INFO = FieldUtility
			.createInfo(MAXIMUM_BIT_RATE_FOR_UPLINK, "int");
	private static final FieldInfo MAXIMUM_BIT_RATE_FOR_DOWNLINK_INFO = FieldUtility
			.createInfo(MAXIMUM_BIT_RATE_FOR_DOWNLINK, "int");
	private static final FieldInfo GUARANTEED_BIT_RATE_FOR_UPLINK_INFO = FieldUtility
			.createInfo(GUARANTEED_BIT_RATE_FOR_UPLINK, "int");
	private static final FieldInfo GUARANTEED_BIT_RATE_FOR_DOWNLINK_INFO = FieldUtility
			.createInfo(GUARANTEED_BIT_RATE_FOR_DOWNLINK, "int");
	private static final FieldInfo MAXIMUM_BIT_RATE_FOR_UPLINK_EXTENDED_INFO = FieldUtility
			.createInfo("maximumBitRateForUplinkExtended", "int");
	private static final FieldInfo MAXIMUM_BIT_RATE_FOR_DOWNLINK_EXTENDED_INFO = FieldUtility
			.createInfo("maximumBitRateForDownlinkExtended", "int");
	private static final FieldInfo GUARANTEED_BIT_RATE_FOR_UPLINK_EXTENDED_INFO = FieldUtility
			.createInfo("guaranteedBitRateForUplinkExtended", "int");
	private static final FieldInfo GUARANTEED_BIT_RATE_FOR_DOWNLINK_EXTENDED_INFO = FieldUtility
			.createInfo("guaranteedBitRateForDownlinkExtended", "int");

	/**
	 * Reads the element's outer envelope; which dissector it is depends on the constructor that
	 * ran.
	 */
	private final IDissector dissector;
	private final FieldInfo name;

	/**
	 * Create a dissector for {@code EpsQualityOfService}.
	 * 
	 * @param name
	 *            the name of the top level field
	 */
	public EpsQualityOfServiceDissector(final String name) {
		// Without an identifier, the element is read by an LVDissector under the fixed epsQoS
		// info.
		dissector = new LVDissector(EPS_QOS_INFO, 8);
		// The caller's name labels the returned root field, while epsQoS labels only the envelope.
		this.name = FieldUtility.createInfo(name);
	}

	/**
	 * Create a dissector for {@code EpsQualityOfService}.
	 * 
	 * @param name
	 *            the name of the top level field
	 * @param iei
	 *            the information element identifier
	 */
	public EpsQualityOfServiceDissector(final String name, final int iei) {
		// With an identifier, a TLVDissector is given the iei as well as the epsQoS info.
		dissector = new TLVDissector(EPS_QOS_INFO, 8, iei, 8);
		this.name = FieldUtility.createInfo(name);
	}

	@Override
	public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
		final Field field = dissector.dissect(layer, parent, context, data);
		// A null envelope result is passed straight back, and no QoS field is built.
		if (field == null) {
			return null;
		}
		// The inner reads use a data view created from the envelope field rather than the outer
		// data.
		final IDataInfo lvData = data.create(field);
		return internalDissect(lvData);
	}

	private Field internalDissect(final IDataInfo lvData) {
		final Field qos = createRootField(lvData, name);

		qos.addChild(lvData.createField(QCI_INFO, FieldTypeRegistry.U8));

		// When nothing follows the QCI, qci is the only child of the returned field.
		if (lvData.hasRemainingData()) {
			internalDissectBitrates(lvData, qos);
		}

		return qos;
	}

	private void internalDissectBitrates(final IDataInfo lvData, final Field qos) {
		// Each base byte is converted at once; the U8 fields are only inputs to the calculator and
		// are never added to qos.
		BitRate ulMax = BitRateCalculator.calculate(lvData.createField(MAXIMUM_BIT_RATE_FOR_UPLINK_INFO, FieldTypeRegistry.U8));
		BitRate dlMax = BitRateCalculator.calculate(lvData.createField(MAXIMUM_BIT_RATE_FOR_DOWNLINK_INFO, FieldTypeRegistry.U8));
		BitRate ulGuaranteed = BitRateCalculator.calculate(lvData.createField(GUARANTEED_BIT_RATE_FOR_UPLINK_INFO, FieldTypeRegistry.U8));
		BitRate dlGuaranteed = BitRateCalculator.calculate(lvData.createField(GUARANTEED_BIT_RATE_FOR_DOWNLINK_INFO, FieldTypeRegistry.U8));

		// Extension bytes are read only when data remains after the four base bytes. Each
		// calculateExtended call combines its byte with the base rate of the same direction and
		// kind, and its result replaces that rate.
		if (lvData.hasRemainingData()) {
			ulMax = BitRateCalculator.calculateExtended(lvData.createField(MAXIMUM_BIT_RATE_FOR_UPLINK_EXTENDED_INFO, FieldTypeRegistry.U8), ulMax);
			dlMax = BitRateCalculator.calculateExtended(lvData.createField(MAXIMUM_BIT_RATE_FOR_DOWNLINK_EXTENDED_INFO, FieldTypeRegistry.U8), dlMax);
			ulGuaranteed = BitRateCalculator.calculateExtended(lvData.createField(GUARANTEED_BIT_RATE_FOR_UPLINK_EXTENDED_INFO, FieldTypeRegistry.U8), ulGuaranteed);
			dlGuaranteed = BitRateCalculator.calculateExtended(lvData.createField(GUARANTEED_BIT_RATE_FOR_DOWNLINK_EXTENDED_INFO, FieldTypeRegistry.U8), dlGuaranteed);
		}

		// Children are appended in the same order the bytes were read, each holding the text from
		// the rate's toString.
		qos.addChild(FieldUtility.createStringField(MAXIMUM_BIT_RATE_FOR_UPLINK, ulMax.toString()));
		qos.addChild(FieldUtility.createStringField(MAXIMUM_BIT_RATE_FOR_DOWNLINK, dlMax.toString()));
		qos.addChild(FieldUtility.createStringField(GUARANTEED_BIT_RATE_FOR_UPLINK, ulGuaranteed.toString()));
		qos.addChild(FieldUtility.createStringField(GUARANTEED_BIT_RATE_FOR_DOWNLINK, dlGuaranteed.toString()));
	}
}
