/*
 * Dissects the QoS flow descriptions element. The TLVDissector given to the superclass handles an
 * 8-bit IEI and a 16-bit length, and dissectInternal then splits the data into descriptions, one
 * SingleDescriptionDissector pass each, until data reports no remaining length.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosflowdescriptions;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

public class QoSFlowDescriptionsDissector extends AbstractNasDissector {

    private static final int LENGTH_SIZE_BITS = 16;
    private static final int IEI_SIZE_BITS = 8;

    /**
     * Kept to name the root field, since the same FieldInfo also goes to the TLVDissector.
     */
    private final FieldInfo name;

    public QoSFlowDescriptionsDissector(FieldInfo name, int iei) {
        super(new TLVDissector(name, LENGTH_SIZE_BITS, iei, IEI_SIZE_BITS));
        this.name = name;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field qosFlowDescriptions = createRootField(data, name);
        IDissector descriptionDissector = new SingleDescriptionDissector();

        // Each pass must advance the position, or this loop would not end.
        while (data.getRemainingLength() > 0) {
            qosFlowDescriptions.addChild(descriptionDissector.dissect(layer, qosFlowDescriptions, context, data));
        }
        return qosFlowDescriptions;
    }
}
