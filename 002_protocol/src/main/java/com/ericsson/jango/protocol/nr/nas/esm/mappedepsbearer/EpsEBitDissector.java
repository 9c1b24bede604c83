/*
 * Reads the one-bit E field and decodes it with text chosen by the operation code. That code is
 * taken from a sibling field already present in the parent, so "operationCode" must be dissected
 * into the same parent before this dissector runs.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

/**
 * Class responsible for E bit field dissection.
 */
class EpsEBitDissector extends AbstractNasDissector {

    /**
     * The field is one bit wide, unsigned.
     */
    private static final long EBIT_BITS_LENGTH = 1;

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo dataInfo) {
        // The numeric code is read back from the parent, and a new decoder is built for each
        // dissection because the decoder's text table depends on it.
        int operationCode = (int) parent.getField("operationCode").getValue(Integer.class);

        IFieldType fieldType = FieldUtility.createType(EBIT_BITS_LENGTH, false);
        fieldType.setDecoder(new EpsEBitDecoder(operationCode));
        return dataInfo.createField(FieldUtility.createInfo("eBit", "string"), fieldType);
    }
}
