/*
 * Reads a return result component. dissect matches the outer element tagged 0xa2, opens a view
 * over its contents and moves the outer data to its end. dissectInternal then reads, in order, an
 * invoke ID, a sequence item tagged 0x30 and an operation code into a new root field. Each step is
 * skipped when the view has too little left (24, 16 and 24 units), and a missing operation code
 * returns what was read so far.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissects a return result component.
 */
public class ReturnResultComponentDissector extends AbstractDissector {
    /**
     * Name of the root field built by dissectInternal, distinct from the outer TLV field created
     * by DISSECTOR.
     */
    private final FieldInfo name_info = FieldUtility.createInfo("returnResutlComponent");
    /**
     * Matches the outer component using 0xa2 as its tag argument.
     */
    private final IDissector DISSECTOR = new TLVDissector(FieldUtility.createInfo("returnResultComponent"), 8, 0xa2, 8);
    private static final IDissector INVOKE_ID_DISSECTOR = new TLVDissector(FieldUtility.createInfo("invoke_ID"), 8, 0x2,
            8);
    /**
     * TV dissector for the sequence item with 0x30 as its tag argument; its value is recorded as
     * an int named sequence_length.
     */
    private static final IDissector SEQUENCE_DISSECTOR = new TVDissector(
            FieldUtility.createInfo("sequence_length", "int"), 16, 0x30, 8);
    /**
     * Shares tag argument 0x2 with the invoke ID dissector, so which one matches depends only on
     * the order of calls in dissectInternal.
     */
    private static final IDissector OPERATION_CODE_DISSECTOR = new TLVDissector(FieldUtility
            .createInfo("operationCode"), 8, 0x2, 8);

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field field = DISSECTOR.dissect(layer, parent, context, data);
        if (field == null) {
            // An unmatched outer element returns null; the outer data position is not moved in
            // that case.
            return null;
        }
        IDataInfo value = data.create(field);
        // skip the remaining data
        data.movePosition(data.getRemainingLength());
        // The outer data has just been moved past everything that remains, so the caller sees it
        // as fully consumed whatever the component contains; parsing continues only on the view.
        return dissectInternal(value, context, layer);
    }

    protected Field dissectInternal(IDataInfo data, MessageContext context, Layer layer) {
        Field IC = createRootField(data, name_info);
        if (data.getRemainingLength() >= 24) {
            // invoke ID tag
            IC.addChild(INVOKE_ID_DISSECTOR.dissect(layer, IC, context, data));
        }
        // The sequence step needs 16 remaining, less than the 24 used for the invoke ID and
        // operation code steps.
        if (data.getRemainingLength() >= 16) {
            // sequence tag
            IC.addChild(SEQUENCE_DISSECTOR.dissect(layer, IC, context, data));
        }
        if (data.getRemainingLength() >= 24) {
            // operation code tag
            Field code = OPERATION_CODE_DISSECTOR.dissect(layer, IC, context, data);
            // Without an operation code element, the root holds only the invoke ID and sequence
            // fields read so far.
            if (code == null) {
                return IC;
            }

            // operation code
            FieldInfo codeInfo = FieldUtility.createInfo("operationCode", "string");
            IFieldType codeType = FieldUtility.createType(8L, false);
            codeType.setDecoder(new OperationCodeDecoder());
            // Only the decoded field is added: it is named operationCode, made from the matched
            // TLV's data with createType(8L, false) and given text by OperationCodeDecoder.
            IC.addChild(data.create(code).createField(codeInfo, codeType));
        }
        return IC;
    }
}
