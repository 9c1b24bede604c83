/*
 * Reads a 4-bit parameter count and then that many parameters, each decoded by a fresh
 * EpsParameterDissector, and collects them under one "parameterList" root field.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

class ParameterListDissector extends AbstractNasDissector {

    private static final long PARAMETERS_NUMBER_BITS_LENGTH = 4;
    private static final FieldInfo NAME = FieldUtility.createInfo("parameterList", "binary");

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        final Field parameterList = createRootField(data, NAME);
        // A count of 0 gives an empty list and reads nothing further. The highest count is 15, the
        // largest 4-bit value.
        int numberOfParameters = getParameterNumber(data);
        for (int i = 0; i < numberOfParameters; i++) {
            parameterList.addChild(new EpsParameterDissector().dissect(layer, parent, context, data));
        }
        return parameterList;
    }

    /**
     * Reads the count as an unsigned 4-bit field and returns only its integer value.
     */
    private int getParameterNumber(IDataInfo data) {
        return data.createField(FieldUtility.createInfo("numberOfParameters", "int"), FieldUtility.createType(PARAMETERS_NUMBER_BITS_LENGTH, false)).getValue(Integer.class);
    }
}
