/*
 * Reads a return result problem element tagged 0x82 and adds one child under it: a
 * returnResultProblemCode field read from the element's data with createType(8L, false) and
 * decoded by ReturnResultProblemCodeDecoder. It returns the TLV field, or null when the element is
 * not matched.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissects a return result problem.
 */
class ReturnResultProblemDissector extends AbstractDissector {
    /**
     * Per-instance TLV dissector using 0x82 as its tag argument.
     */
    private final IDissector DISSECTOR = new TLVDissector(FieldUtility.createInfo("returnResultProblem"), 8, 0x82, 8);

    public ReturnResultProblemDissector() {
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field field = DISSECTOR.dissect(layer, parent, context, data);
        if (field == null) {
            // No match returns null, so callers can tell an absent problem from one with an
            // unknown code.
            return null;
        }
        // The code is read from this view of the matched field, not from the outer data.
        IDataInfo value = data.create(field);

        // code
        FieldInfo code_info = FieldUtility.createInfo("returnResultProblemCode", "string");
        IFieldType code_type = FieldUtility.createType(8L, false);
        code_type.setDecoder(new ReturnResultProblemCodeDecoder());
        // A fresh decoder is made on each call and attached to the type used for this child.
        field.addChild(value.createField(code_info, code_type));

        return field;
    }
}
