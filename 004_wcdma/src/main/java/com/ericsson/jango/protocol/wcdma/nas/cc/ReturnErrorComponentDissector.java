/*
 * Reads a return error component. dissect matches the outer element tagged 0xa3 and opens a data
 * view over its contents. dissectInternal then reads an invoke ID and an error code from that
 * view, attaching each to a new root field. Each inner step runs only if at least 24 units remain,
 * and a missing error code ends the component early with what was read.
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
 * Dissects a return error component.
 */
public class ReturnErrorComponentDissector extends AbstractDissector {
    /**
     * Supplies the name of the root field that dissectInternal creates, which is separate from the
     * outer TLV field.
     */
    private final FieldInfo name_info = FieldUtility.createInfo("returnErrorComponent");
    /**
     * Matches the outer component using 0xa3 as its tag argument.
     */
    private final IDissector DISSECTOR = new TLVDissector(FieldUtility.createInfo("returnErrorComponent"), 8, 0xa3, 8);
    /**
     * Both inner dissectors use tag argument 0x2, so the first match becomes the invoke ID and the
     * next becomes the error code, purely by call order.
     */
    private static final IDissector INVOKE_ID_DISSECTOR = new TLVDissector(FieldUtility.createInfo("invoke_ID"), 8, 0x2,
            8);
    private static final IDissector ERROR_CODE_DISSECTOR = new TLVDissector(FieldUtility.createInfo("errorCode"), 8,
            0x2, 8);

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field field = DISSECTOR.dissect(layer, parent, context, data);
        // No matching outer element gives null to the caller, and no inner parsing happens.
        if (field == null) {
            return null;
        }

        // An IDataInfo over the matched field, so the inner elements are read from it and not from
        // the outer data.
        IDataInfo value = data.create(field);

        return dissectInternal(value, context, layer);
    }

    protected Field dissectInternal(IDataInfo data, MessageContext context, Layer layer) {
        Field IC = createRootField(data, name_info);
        // With fewer than 24 remaining, the invoke ID is skipped; a component that short yields
        // only the root field.
        if (data.getRemainingLength() >= 24) {
            // invoke ID tag
            IC.addChild(INVOKE_ID_DISSECTOR.dissect(layer, IC, context, data));
        }
        if (data.getRemainingLength() >= 24) {
            // error code tag
            Field code = ERROR_CODE_DISSECTOR.dissect(layer, IC, context, data);
            // If no error code element is found, the root is returned with only the invoke ID, if
            // any.
            if (code == null) {
                return IC;
            }

            // error code
            FieldInfo code_info = FieldUtility.createInfo("errorCode", "string");
            IFieldType code_type = FieldUtility.createType(8L, false);
            code_type.setDecoder(new ErrorCodeDecoder());
            // The raw error code TLV is not attached; only a new field named errorCode is, made
            // from that TLV's data with createType(8L, false) and shown as text by
            // ErrorCodeDecoder.
            IC.addChild(data.create(code).createField(code_info, code_type));
        }

        return IC;
    }
}
