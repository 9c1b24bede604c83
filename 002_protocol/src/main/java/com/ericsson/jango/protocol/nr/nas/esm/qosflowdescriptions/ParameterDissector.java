/*
 * Decodes one QoS flow parameter as an 8-bit identifier, then an 8-bit length octet that is
 * skipped, then a value whose width and decoder are picked from the identifier rather than from
 * that length. dissectInternal reads the identifier first, because createValueField switches on
 * its integer value. For example, identifier 2 (GFBR uplink) yields a 24-bit bit-rate value, so
 * that parameter spans 8 + 8 + 24 = 40 bits.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosflowdescriptions;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;
import com.ericsson.jango.protocol.nr.nas.esm.BitRateDecoder;

class ParameterDissector extends AbstractNasDissector {

    /**
     * Also used as the width of the 5QI value, which is one octet.
     */
    private static final long CONTENT_LENGTH_BITS = 8L;
    private static final long SPARE_BITS = 4L;
    private static final long BIT_RATE_VALUE_BITS = 24L;
    private static final long EPS_BEARER_IDENTITY_BITS = 4L;
    private static final long AVERAGING_WINDOW_BITS = 16L;

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field parameter = createRootField(data, FieldUtility.createInfo("parameter"));
        Field id = createParamIdField(data);
        parameter.addChild(id);
        // skip the length of parameter contents
        data.movePosition(CONTENT_LENGTH_BITS);

        parameter.addChild(createValueField(id.getValue(Integer.class), data));
        return parameter;
    }

    private Field createParamIdField(IDataInfo data) {
        // Identifiers take a whole octet, and the decoder labels all 256 possible values.
        IFieldType customFieldType = FieldUtility.createType(8L, false);
        customFieldType.setDecoder(new ParameterIdentifierDecoder());
        return data.createField(FieldUtility.createInfo("id", "string"), customFieldType);
    }

    private Field createValueField(int idCode, IDataInfo data) {
        // Codes outside 1 to 7 resolve to NOT_SUPPORTED and take the default branch.
        ParameterIdentifier id = ParameterIdentifier.getByCode(idCode);
        switch (id) {
            case QI:
                return createIntegerField(data, CONTENT_LENGTH_BITS);
            case AVERAGING_WINDOW:
                return createIntegerField(data, AVERAGING_WINDOW_BITS);
            case GFBR_UPLINK:
            case GFBR_DOWNLINK:
            case MFBR_UPLINK:
            case MFBR_DOWNLINK:
                return createBitRateField(data);
            case EPS_BEARER_IDENTITY:
                return createEPSBearerIdentityField(data);
            default:
                return createIntegerField(data, 0);
        }
    }

    private Field createBitRateField(IDataInfo data) {
        // Bit-rate values span three octets and are turned into text by BitRateDecoder.
        IFieldType fieldType = FieldUtility.createType(BIT_RATE_VALUE_BITS, false);
        fieldType.setDecoder(new BitRateDecoder());
        return data.createField(FieldUtility.createInfo("value", "string"), fieldType);
    }

    private Field createEPSBearerIdentityField(IDataInfo data) {
        Field field = createIntegerField(data, SPARE_BITS);
        data.movePosition(EPS_BEARER_IDENTITY_BITS);
        return field;
    }

    private Field createIntegerField(IDataInfo data, long fieldLength) {
        return data.createField(FieldUtility.createInfo("value", "int"), FieldUtility.createType(fieldLength, false));
    }
}
