/*
 * Decodes one mapped EPS bearer context in a fixed order: an 8-bit context id, a skipped 16-bit
 * length, a 2-bit operation code, one spare bit, the E bit, and then the parameter list. Each step
 * reads from the shared data position, so this order must match the wire layout exactly.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

class SingleMappedEpsBearerContextDissector extends AbstractNasDissector {
    private static final long LENGTH_BITS = 16;
    private static final long SPARE = 1;

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        final Field mappedEpsBearerContext = createRootField(data, FieldUtility.createInfo("context", "binary"));
        mappedEpsBearerContext.addChild(createContextIdField(data));
        // The length is skipped rather than used; where this context ends is decided by the
        // parameter list's own count.
        data.movePosition(LENGTH_BITS);
        mappedEpsBearerContext.addChild(new OperationCodeDissector().dissect(layer, mappedEpsBearerContext, context, data));
        data.movePosition(SPARE);
        mappedEpsBearerContext.addChild(new EpsEBitDissector().dissect(layer, mappedEpsBearerContext, context, data));
        // The parameter list comes last because its 4-bit count follows the E bit within the same
        // octet sequence.
        mappedEpsBearerContext.addChild(new ParameterListDissector().dissect(layer, mappedEpsBearerContext, context, data));
        return mappedEpsBearerContext;
    }

    private Field createContextIdField(IDataInfo data) {
        return data.createField(FieldUtility.createInfo("id", "int"), FieldUtility.createType(8, false));
    }
}
