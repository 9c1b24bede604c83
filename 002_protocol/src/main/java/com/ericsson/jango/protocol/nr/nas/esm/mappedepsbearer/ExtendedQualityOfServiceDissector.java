/*
 * Decodes an extended QoS value into a root field with four bit-rate children. After the length
 * octet is skipped, a unit octet is read for the two maximum rates, and then a second unit octet
 * for the two guaranteed rates. Each rate is 16 bits and is rendered by a BitRateDecoder built
 * with its unit. The read order is fixed: unit, uplink, downlink, and then the same three again.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

class ExtendedQualityOfServiceDissector extends AbstractNasDissector {

    private static final long LENGTH_BITS = 8;
    private static final long BIT_RATE_BITS = 16;

    @Override
    public Field dissectInternal(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field extendedQosField = createRootField(data, FieldUtility.createInfo("extendedQoS"));
        // The length octet is skipped rather than checked, because the layout after it is fixed:
        // two 8-bit units and four 16-bit rates, 72 bits in total.
        data.movePosition(LENGTH_BITS);
        int maxBitRateUnitValue = createUnitValue(data);
        extendedQosField.addChild(createBitRateField(data, maxBitRateUnitValue, "uplinkMax"));
        extendedQosField.addChild(createBitRateField(data, maxBitRateUnitValue, "downlinkMax"));
        int guaranteedBitRateUnitValue = createUnitValue(data);
        extendedQosField.addChild(createBitRateField(data, guaranteedBitRateUnitValue, "uplinkGuaranteed"));
        extendedQosField.addChild(createBitRateField(data, guaranteedBitRateUnitValue, "downlinkGuaranteed"));
        return extendedQosField;
    }

    private Field createBitRateField(final IDataInfo data, int unitValue, final String type) {
        final IFieldType bitRateField = FieldUtility.createType(BIT_RATE_BITS, false);
        bitRateField.setDecoder(new BitRateDecoder(unitValue));
        return data.createField(FieldUtility.createInfo(type + "BitRate", "string"), bitRateField);
    }

    /**
     * Reads the next 8 bits as an unsigned unit and returns only its integer value, so this code
     * never attaches the unit field to the QoS tree.
     */
    private int createUnitValue(IDataInfo data) {
        final IFieldType valueField = FieldUtility.createType(8, false);
        valueField.setDecoder(new BasicDecoder());
        return data.createField(FieldUtility.createInfo("unit", "int"), valueField).getValue(Integer.class);
    }
}
