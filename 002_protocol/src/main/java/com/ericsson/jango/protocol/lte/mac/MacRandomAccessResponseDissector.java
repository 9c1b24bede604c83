/*
 * Decodes a random access response: a chain of subheaders, then one MAC RAR body for each
 * subheader that carries a RAPID.
 */
package com.ericsson.jango.protocol.lte.mac;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.ArrayList;
import java.util.List;

public class MacRandomAccessResponseDissector extends AbstractDissector {

    private static final FieldInfo FIELD_LIST = FieldUtility.createInfo("macRandomAccessResponse");

    private static final String STRING_SUBHEADER = "subHeader";
    private static final FieldInfo FIELD_SUB_HEADER = FieldUtility.createInfo(STRING_SUBHEADER);

    private static final FieldInfo FIELD_EXTENSION = FieldUtility.createInfo("extension", "int");

    private static final String STRING_TYPE = "type";
    private static final FieldInfo FIELD_TYPE = FieldUtility.createInfo(STRING_TYPE, "int");

    private static final FieldInfo FIELD_RAPID = FieldUtility.createInfo("rapid", "int");

    private static final FieldInfo FIELD_RESERVED = FieldUtility.createInfo("reserved", "int");

    private static final FieldInfo FIELD_BACKOFF_INDICATOR = FieldUtility.createInfo("backoffIndicator", "int");

    private static final IDissector MACRAR = new MacRarDissector();

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context,
            IDataInfo data) {
        Field list = createRootField(data, FIELD_LIST);

        List<Field> subHeaders = new ArrayList<Field>();
        boolean extensionFieldSet = true;
        // Each pass reads one subheader, and the loop continues while the extension value is 1.
        while (extensionFieldSet) {
            Field subHeader = data.createField(FIELD_SUB_HEADER, FieldTypeRegistry.U0);
            subHeaders.add(subHeader);
            Field extension = data.createField(FIELD_EXTENSION, FieldTypeRegistry.U1);
            subHeader.addChild(extension);
            extensionFieldSet = extension.<Integer> getValue(int.class) == 1;

            // The type value decides the rest of the subheader: 0 means a U2 reserved field plus a
            // U4 backoff indicator, and any other value means a U6 rapid.
            Field type = data.createField(FIELD_TYPE, FieldTypeRegistry.U1);
            subHeader.addChild(type);
            if (type.<Integer> getValue(int.class) == 0) {
                subHeader.addChild(data.createField(FIELD_RESERVED, FieldTypeRegistry.U2));
                subHeader.addChild(data.createField(FIELD_BACKOFF_INDICATOR,
                    FieldTypeRegistry.U4));
            }
            else {
                subHeader.addChild(data.createField(FIELD_RAPID, FieldTypeRegistry.U6));
            }

            // Subheaders and, later, RAR bodies are children of the same list field, subheaders
            // first.
            list.addChild(subHeader);
        }

        // The second pass runs after all subheaders are read, because the RAR bodies follow them
        // in the data. Only subheaders with type exactly 1 consume a body, in subheader order.
        // Example: a backoff subheader followed by two RAPID subheaders yields three subheader
        // children and two macRar children.
        for (IField subHeader : subHeaders) {
            int type = subHeader.getField(STRING_TYPE).getValue(int.class);
            if (type == 1) {
                list.addChild(MACRAR.dissect(layer, (Field) subHeader, context, data));
            }
        }

        return list;
    }
}
