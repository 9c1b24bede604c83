/*
 * Reads the 2-bit operation code of a mapped EPS bearer context and labels it through
 * OperationCodeDecoder.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

class OperationCodeDissector extends AbstractNasDissector {
    private static final long OPERATION_CODE_BITS = 2;

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // Only two bits are consumed here, so the following field starts mid-octet; the
        // single-context dissector skips one spare bit right after this.
        final IFieldType fieldType = FieldUtility.createType(OPERATION_CODE_BITS, false);
        fieldType.setDecoder(new OperationCodeDecoder());
        return data.createField(FieldUtility.createInfo("operationCode", "string"), fieldType);
    }
}
