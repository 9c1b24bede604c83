/*
 * Reads a group cipher key number that always arrives in TV form. The TV dissector extracts the
 * element first. A 4-bit field with the group cipher key decoder is then read from a data view
 * built over the field it returned.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Group cipher key number
 *
 */
public class GroupCipherKeyNumberDissector extends AbstractDissector {

    private final FieldInfo name_info;

    private final IDissector TV_DISSECTOR;

    public GroupCipherKeyNumberDissector(String name, int iei) {
        name_info = FieldUtility.createInfo(name);
        // Sizes 8 and 4 agree with a 4-bit identifier and a 4-bit value sharing one octet.
        TV_DISSECTOR = new TVDissector(name_info, 8, iei, 4);
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field field = TV_DISSECTOR.dissect(layer, parent, context, data);
        // Without a TV field, null is returned and nothing more is read.
        if (field == null) {
            return null;
        }

        IDataInfo value = data.create(field);
        // The type and its decoder are created anew on every call.
        IFieldType type = FieldUtility.createType(4, false);
        type.setDecoder(new GroupCipherKeyNumberDecoder());

        return value.createField(name_info, type);
    }

}
