/*
 * Reads one QoS rule as a fixed sequence: an 8-bit rule id, a 16-bit rule length, a 3-bit
 * operation, a 1-bit DQR flag, the filter list, an 8-bit precedence, a spare bit, a segregation
 * flag and a 6-bit QFI. Every step reads from the same data position, so the order of calls is the
 * wire order and must not change.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosrules;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

class SingleQoSRuleDissector extends AbstractNasDissector {

    private static final long LENGTH_BITS = 16L;
    private static final long QFI_BITS = 6L;
    private static final long SPARE = 1;

    @Override
    protected Field dissectInternal(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field qosRule = this.createRootField(data, FieldUtility.createInfo("rule", "binary"));

        qosRule.addChild(this.createRuleIdField(data));

        // Skip the rule length; the rule contents are read field by field below
        data.movePosition(LENGTH_BITS);

        // The operation field must be added to the rule before the filter list is dissected,
        // because FilterListDissector reads it from this parent.
        qosRule.addChild(new RuleOperationDissector().dissect(layer, qosRule, context, data));

        // The 3-bit operation, the 1-bit DQR and the 4-bit filter count together fill one byte.
        qosRule.addChild(createDQRField(data));
        qosRule.addChild(new FilterListDissector().dissect(layer, qosRule, context, data));
        qosRule.addChild(this.createPrecedenceField(data));

        // The spare bit, the segregation bit and the 6-bit QFI together make the rule's final
        // byte.
        data.movePosition(SPARE);

        qosRule.addChild(createSegregationField(data));
        qosRule.addChild(createQFIField(data));

        return qosRule;
    }

    private Field createRuleIdField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("id", "int"), FieldUtility.createType(8L, false));
    }

    private Field createDQRField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("dqr", "boolean"), FieldUtility.createType(1L, false));
    }

    private Field createPrecedenceField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("precedence", "int"), FieldUtility.createType(8L, false));
    }

    private Field createSegregationField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("segregation", "boolean"), FieldUtility.createType(1L, false));
    }

    private Field createQFIField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("qfi", "int"), FieldUtility.createType(QFI_BITS, false));
    }

}
