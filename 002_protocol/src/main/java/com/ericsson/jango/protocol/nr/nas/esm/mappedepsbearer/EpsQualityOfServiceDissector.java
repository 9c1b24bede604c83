/*
 * Dissects mapped EPS QoS content framed by an LV dissector with an 8-bit length. A QCI byte comes
 * first, decoded by QciDecoder using the message context. If data remains, four one-byte rates
 * follow in the order of BIT_RATE_LABELS. Further groups of four, present only if data still
 * remains, refine them in an extended stage and then a double-extended stage. This is the same
 * staged scheme as APN-AMBR, but with four values instead of two.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.esm.BitRate;
import com.ericsson.jango.protocol.lte.nas.esm.BitRateCalculator;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

/**
 * Class responsible for Mapped EPS Quality of Service field dissection.
 */
class EpsQualityOfServiceDissector extends AbstractNasDissector {

    /**
     * Must equal the length of BIT_RATE_LABELS, because both are indexed by the same loop counter.
     */
    private static final int BIT_RATE_FIELDS_NUMBER = 4;

    /**
     * The label order is also the read order: maximum uplink, maximum downlink, guaranteed uplink,
     * guaranteed downlink.
     */
    private static final String[] BIT_RATE_LABELS = {
            "maximumBitRateForUplink", "maximumBitRateForDownlink",
            "guaranteedBitRateForUplink", "guaranteedBitRateForDownlink"
    };

    private static final FieldInfo EPS_QOS_INFO = FieldUtility.createInfo("epsQoS");

    EpsQualityOfServiceDissector() {
        super(new LVDissector(EPS_QOS_INFO, Byte.SIZE));
    }

    @Override
    public Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo dataInfo) {
        Field epsQosField = createRootField(dataInfo, EPS_QOS_INFO);
        epsQosField.addChild(createQciField(dataInfo, context));
        // Content of only 1 byte yields just the QCI child, with no rate children.
        if (dataInfo.hasRemainingData()) {
            BitRate[] bitRates = calculateBitRates(dataInfo);
            for (int i = 0; i < BIT_RATE_FIELDS_NUMBER; ++i) {
                epsQosField.addChild(FieldUtility.createStringField(BIT_RATE_LABELS[i], bitRates[i].toString()));
            }
        }

        return epsQosField;
    }


    /**
     * The decoder receives the context, so how the QCI is decoded can depend on message state.
     */
    private Field createQciField(IDataInfo dataInfo, MessageContext context) {
        IFieldType qciFieldType = FieldUtility.createType(Byte.SIZE, false);
        qciFieldType.setDecoder(new QciDecoder(context));
        return dataInfo.createField(FieldUtility.createInfo("QCI", "string"), qciFieldType);
    }

    /**
     * With content of 5 bytes (QCI plus four) only base values are returned, 9 bytes adds the
     * extended stage and 13 bytes adds the double-extended stage.
     */
    private BitRate[] calculateBitRates(final IDataInfo dataInfo) {
        BitRate[] bitRates = new BitRate[BIT_RATE_FIELDS_NUMBER];
        for (int i = 0; i < BIT_RATE_FIELDS_NUMBER; ++i) {
            bitRates[i] = BitRateCalculator.calculate(createBitRateField(dataInfo));
        }
        if (dataInfo.hasRemainingData()) {
            return calculateExtendedBitRates(dataInfo, bitRates);
        }
        return bitRates;
    }

    /**
     * Each extended octet is combined with the base value at the same index.
     */
    private BitRate[] calculateExtendedBitRates(final IDataInfo dataInfo, final BitRate[] baseValues) {
        BitRate[] bitRates = new BitRate[BIT_RATE_FIELDS_NUMBER];
        for (int i = 0; i < BIT_RATE_FIELDS_NUMBER; ++i) {
            bitRates[i] = BitRateCalculator.calculateExtended(createBitRateField(dataInfo), baseValues[i]);
        }
        if (dataInfo.hasRemainingData()) {
            return calculateDoubleExtendedBitRates(dataInfo, bitRates);
        }
        return bitRates;
    }

    /**
     * This stage uses calculateQosDoubleExtended, whereas the APN-AMBR dissector uses
     * calculateDoubleExtended. It is the last stage and checks for no further data.
     */
    private BitRate[] calculateDoubleExtendedBitRates(final IDataInfo dataInfo, final BitRate[] baseValues) {
        BitRate[] bitRates = new BitRate[BIT_RATE_FIELDS_NUMBER];
        for (int i = 0; i < BIT_RATE_FIELDS_NUMBER; ++i) {
            bitRates[i] = BitRateCalculator.calculateQosDoubleExtended(createBitRateField(dataInfo), baseValues[i]);
        }
        return bitRates;
    }

    /**
     * Each call consumes one unsigned byte from dataInfo.
     */
    private Field createBitRateField(IDataInfo dataInfo) {
        return dataInfo.createField(FieldUtility.createInfo("bitRateField", "int"), FieldUtility.createType(Byte.SIZE, false));
    }

}
