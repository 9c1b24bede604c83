/*
 * Dissects extended APN-AMBR content framed by an LV dissector with an 8-bit length. For downlink
 * and then uplink, it reads a one-byte unit code and then a 16-bit value. ExtendedBitRateDecoder
 * turns that value into a string using the unit code. The unit bytes are consumed but not added as
 * children, so only "downlinkMaxBitRate" and "uplinkMaxBitRate" appear.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * Class responsible for Extended APN aggregate maximum bit rate field dissection.
 */
class ExtendedAPNAggregateMaximumBitRateDissector extends AbstractNasDissector {

    /**
     * Width of the LV length field in bits.
     */
    private static final int CONTENT_LENGTH = Byte.SIZE;
    /**
     * Each rate value is 16 bits, matching the 2-byte check in ExtendedBitRateDecoder.
     */
    private static final long BIT_RATE_BITS = Short.SIZE;

    private static final FieldInfo EXTENDED_APN_AMBR_INFO = FieldUtility.createInfo("extendedApnAmbr");

    ExtendedAPNAggregateMaximumBitRateDissector() {
        super(new LVDissector(EXTENDED_APN_AMBR_INFO, CONTENT_LENGTH));
    }

    @Override
    public Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo dataInfo) {
        Field extendedApnAmbr = createRootField(dataInfo, EXTENDED_APN_AMBR_INFO);

        // Each unit must be read just before its value, because the value's decoder is built from
        // it.
        int downlinkUnitValue = createUnitValue(dataInfo);
        extendedApnAmbr.addChild(createBitRateField(dataInfo, downlinkUnitValue, "downlinkMax"));

        int uplinkUnitValue = createUnitValue(dataInfo);
        extendedApnAmbr.addChild(createBitRateField(dataInfo, uplinkUnitValue, "uplinkMax"));

        return extendedApnAmbr;
    }

    /**
     * The unit byte is decoded to an int only to configure the following decoder, and the field is
     * then dropped.
     */
    private int createUnitValue(IDataInfo dataInfo) {
        IFieldType valueField = FieldUtility.createType(Byte.SIZE, false);
        valueField.setDecoder(new BasicDecoder());
        return (int) dataInfo.createField(FieldUtility.createInfo("unit", "int"), valueField).getValue(Integer.class);
    }

    /**
     * A unit code below 3 is accepted here and fails only when the field is decoded.
     */
    private Field createBitRateField(IDataInfo dataInfo, int unitValue, String type) {
        IFieldType bitRateField = FieldUtility.createType(BIT_RATE_BITS, false);
        bitRateField.setDecoder(new ExtendedBitRateDecoder(unitValue));

        return dataInfo.createField(FieldUtility.createInfo(type + "BitRate", "string"), bitRateField);
    }
}
