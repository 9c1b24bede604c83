/*
 * Parses a TLV-framed list of mapped EPS bearer contexts, using the 8-bit IEI and 16-bit length
 * given to the TLVDissector passed to the superclass. The content is read as back-to-back
 * contexts, each decoded by SingleMappedEpsBearerContextDissector and added under one root field
 * named by the given FieldInfo.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

public class MappedEpsBearerContextsDissector extends AbstractNasDissector {

    private static final int IEI_SECTION_SIZE = 8;
    private static final int LENGTH_SECTION_SIZE = 16;
    private final FieldInfo name;

    public MappedEpsBearerContextsDissector(FieldInfo name, int iei) {
        super(new TLVDissector(name, LENGTH_SECTION_SIZE, iei, IEI_SECTION_SIZE));
        this.name = name;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        final Field mappedEpsBearerContextsField = createRootField(data, name);
        // One dissector instance serves every context in the loop. Each pass must consume data, or
        // hasRemainingData would never turn false.
        final IDissector singleMappedEpsBearerContextDissector = new SingleMappedEpsBearerContextDissector();
        while (data.hasRemainingData()) {
            mappedEpsBearerContextsField.addChild(singleMappedEpsBearerContextDissector.dissect(layer, mappedEpsBearerContextsField, context, data));
        }
        return mappedEpsBearerContextsField;
    }
}
