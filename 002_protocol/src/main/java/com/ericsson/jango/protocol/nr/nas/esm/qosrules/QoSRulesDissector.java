/*
 * Entry point for a QoS rules information element. The element is framed by a 16-bit length,
 * optionally preceded by an 8-bit identifier. Rules are then read one after another until the
 * framed data is used up. Each rule is read by SingleQoSRuleDissector and added under a field that
 * carries the given name.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosrules;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

public class QoSRulesDissector extends AbstractNasDissector {

    private static final int IEI_BITS = 8;
    private static final int LENGTH_BITS = 16;

    private final FieldInfo name;

    /**
     * Use this form when no identifier byte comes before the 16-bit length.
     */
    public QoSRulesDissector(final FieldInfo name) {
        super(new LVDissector(name, LENGTH_BITS));

        this.name = name;
    }

    /**
     * Use this form when an 8-bit identifier with value iei comes before the length.
     */
    public QoSRulesDissector(final FieldInfo name, final int iei) {
        super(new TLVDissector(name, LENGTH_BITS, iei, IEI_BITS));

        this.name = name;
    }

    @Override
    protected Field dissectInternal(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {

        final Field qosRulesField = this.createRootField(data, name);

        final IDissector ruleDissector = new SingleQoSRuleDissector();

        while (data.getRemainingLength() > 0) {
            qosRulesField.addChild(ruleDissector.dissect(layer, qosRulesField, context, data));
        }

        return qosRulesField;
    }

}
