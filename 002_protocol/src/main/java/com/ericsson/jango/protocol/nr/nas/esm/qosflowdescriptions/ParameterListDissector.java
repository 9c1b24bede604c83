/*
 * Reads a 6-bit parameter count and then dissects that many parameters in sequence, each one
 * starting where the previous one stopped, and collects them under one "parameters" field.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosflowdescriptions;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

class ParameterListDissector extends AbstractNasDissector {

    /**
     * Six bits allow 0 to 63 parameters, and a count of 0 yields an empty list.
     */
    private static final long PARAMETER_NUMBER_BITS = 6L;

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field parameterList = createRootField(data, FieldUtility.createInfo("parameters", "binary"));
        int numberOfParameters = getNumberOfParameters(data);

        for (int i = 0; i < numberOfParameters; i++) {
            // A new ParameterDissector is used for each parameter; the count, not the remaining
            // length, ends this loop.
            parameterList.addChild(new ParameterDissector().dissect(layer, parent, context, data));
        }
        return parameterList;
    }

    private int getNumberOfParameters(IDataInfo data) {
        return data.createField(FieldUtility.createInfo("number-of-parameters", "int"), FieldUtility.createType(PARAMETER_NUMBER_BITS, false)).getValue(Integer.class);
    }
}
