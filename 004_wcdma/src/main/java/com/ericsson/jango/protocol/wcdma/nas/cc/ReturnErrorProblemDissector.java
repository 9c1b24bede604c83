/*
 * Reads a return error problem element tagged 0x83 and adds one child under it: a
 * returnErrorProblemCode field read from the element's own data, typed with createType(8L, false)
 * and decoded to text by ReturnErrorProblemCodeDecoder. It returns the TLV field itself, or null
 * when the element is not matched.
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
 * Dissects a return error problem.
 */
class ReturnErrorProblemDissector extends AbstractDissector {
    /**
     * Per-instance TLV dissector using 0x83 as its tag argument.
     */
    private final IDissector DISSECTOR = new TLVDissector(FieldUtility.createInfo("returnErrorProblem"), 8, 0x83, 8);

    public ReturnErrorProblemDissector() {
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field field = DISSECTOR.dissect(layer, parent, context, data);
        // Returning null here lets the caller see that no return error problem was present; no
        // child field is made.
        if (field == null) {
            return null;
        }

        // data info from field
        IDataInfo value = data.create(field);

        // code
        FieldInfo code_info = FieldUtility.createInfo("returnErrorProblemCode", "string");
        IFieldType code_type = FieldUtility.createType(8L, false);
        code_type.setDecoder(new ReturnErrorProblemCodeDecoder());
        // The decoded code becomes a child of the TLV field, so the caller receives both the
        // element and its text in one field.
        field.addChild(value.createField(code_info, code_type));

        return field;
    }
}
