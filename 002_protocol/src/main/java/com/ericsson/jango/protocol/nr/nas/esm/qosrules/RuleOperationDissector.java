/*
 * Reads the 3-bit rule operation code of a QoS rule and decodes it to its RuleOperation text.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosrules;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

class RuleOperationDissector extends AbstractNasDissector {

    private static final long RULE_OPERATION_BITS = 3L;

    @Override
    protected Field dissectInternal(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final IFieldType fieldType = FieldUtility.createType(RULE_OPERATION_BITS, false);
        fieldType.setDecoder(new RuleOperationDecoder());

        // FilterListDissector looks up the field name ruleOperation in the rule field, so renaming
        // it would leave every filter list unread.
        return data.createField(FieldUtility.createInfo("ruleOperation", "string"), fieldType);
    }
}
