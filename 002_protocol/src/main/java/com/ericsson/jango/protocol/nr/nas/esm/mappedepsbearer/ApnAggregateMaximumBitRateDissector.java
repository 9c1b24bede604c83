/*
 * Dissects an APN-AMBR parameter whose content is framed by an LV dissector with an 8-bit length,
 * and reports a downlink and an uplink rate as the string children "downlink" and "uplink". Bytes
 * are read in stages of two, always downlink first and then uplink. Each stage after the first
 * runs only if data remains, and it refines the previous stage's values of the same direction
 * through BitRateCalculator. So the stage reached depends on how much content is left, not on any
 * flag.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.esm.BitRate;
import com.ericsson.jango.protocol.lte.nas.esm.BitRateCalculator;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

/**
 * Class responsible for APN-AMBR field dissection.
 */
class ApnAggregateMaximumBitRateDissector extends AbstractNasDissector {

    /**
     * Positions in the two-element arrays that every stage fills and passes on, so each direction
     * meets its own earlier value.
     */
    private static final int DOWNLINK_INDEX = 0;
    private static final int UPLINK_INDEX = 1;

    private static final FieldInfo APN_AMBR_INFO = FieldUtility.createInfo("apnAmbr");

    /**
     * The length field is Byte.SIZE (8) bits wide.
     */
    ApnAggregateMaximumBitRateDissector() {
        super(new LVDissector(APN_AMBR_INFO, Byte.SIZE));
    }

    @Override
    public Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo dataInfo) {
        Field apn = createRootField(dataInfo, APN_AMBR_INFO);

        BitRate[] bitRates = calculateBitRates(dataInfo);
        apn.addChild(FieldUtility.createStringField("downlink", bitRates[DOWNLINK_INDEX].toString()));
        apn.addChild(FieldUtility.createStringField("uplink", bitRates[UPLINK_INDEX].toString()));

        return apn;
    }

    /**
     * Base stage: one octet per direction. With 2 bytes of content only these values are returned,
     * with 4 bytes the extended stage also runs, and with 6 bytes the double-extended stage runs
     * as well.
     */
    private BitRate[] calculateBitRates(final IDataInfo dataInfo) {
        BitRate[] bitRates = new BitRate[2];
        bitRates[DOWNLINK_INDEX] = BitRateCalculator.calculate(createBitRateField(dataInfo));
        bitRates[UPLINK_INDEX] = BitRateCalculator.calculate(createBitRateField(dataInfo));
        if (dataInfo.hasRemainingData()) {
            return calculateExtendedBitRates(dataInfo, bitRates);
        }
        return bitRates;
    }

    /**
     * Each new octet is combined with the base value of the same direction, so the order of the
     * two reads must match the order used in the base stage.
     */
    private BitRate[] calculateExtendedBitRates(final IDataInfo dataInfo, final BitRate[] baseValues) {
        BitRate[] bitRates = new BitRate[2];
        bitRates[DOWNLINK_INDEX] = BitRateCalculator.calculateExtended(createBitRateField(dataInfo), baseValues[DOWNLINK_INDEX]);
        bitRates[UPLINK_INDEX] = BitRateCalculator.calculateExtended(createBitRateField(dataInfo), baseValues[UPLINK_INDEX]);

        if (dataInfo.hasRemainingData()) {
            return calculateDoubleExtendedBitRates(dataInfo, bitRates);
        }
        return bitRates;
    }

    /**
     * This is the last stage, and it does not check for remaining data.
     */
    private BitRate[] calculateDoubleExtendedBitRates(final IDataInfo dataInfo, final BitRate[] baseValues) {
        BitRate[] bitRates = new BitRate[2];
        bitRates[DOWNLINK_INDEX] = BitRateCalculator.calculateDoubleExtended(createBitRateField(dataInfo), baseValues[DOWNLINK_INDEX]);
        bitRates[UPLINK_INDEX] = BitRateCalculator.calculateDoubleExtended(createBitRateField(dataInfo), baseValues[UPLINK_INDEX]);
        return bitRates;
    }

    /**
     * Each call consumes the next unsigned 8-bit value from dataInfo, so the order of calls
     * decides which octet feeds which rate.
     */
    private Field createBitRateField(IDataInfo dataInfo) {
        return dataInfo.createField(FieldUtility.createInfo("bitRateField", "int"), FieldUtility.createType(Byte.SIZE, false));
    }

}
