/*
 * Reads a linked TI element. A TLVDissector with the caller's IEI finds and frames the element,
 * then a flag and a 3-wide value are read from its body under a root named by the caller. When the
 * short value is 7, a 7-wide value replaces it. Returns null whenever the TLV dissector returns
 * null.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class LinkedTiDissector extends AbstractDissector {

    private static final FieldInfo TI_FLAG_INFO
            = FieldUtility.createInfo("tiFlag", "string");

    private static final IFieldType TI_FLAG_TYPE
            = FieldUtility.createType(1, false);
    /**
     * This block must stay below the TI_FLAG_TYPE declaration because static initializers run in
     * textual order.
     */
    static
    {
        TI_FLAG_TYPE.setDecoder(new TiFlagDecoder());
    }

    private static final FieldInfo TI_VALUE_INFO
            = FieldUtility.createInfo("tiValue");

    private final IDissector dissector;
    private final FieldInfo name;

    public LinkedTiDissector(final String name, final int iei) {
        super();
        this.dissector = new TLVDissector(FieldUtility.createInfo("LinkedTi"), 8, iei, 8);
        this.name = FieldUtility.createInfo(name);
    }

    @Override
    public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field tlvField = dissector.dissect(layer, parent, context, data);

        if(tlvField == null) {
            return null;
        }

        // The inner fields are read from a data view over the TLV field, not from the outer data.
        final IDataInfo tlvData = data.create(tlvField);

        return dissectInternal(tlvData);
    }

    private Field dissectInternal(final IDataInfo tlvData) {
        final Field linkedTi = createRootField(tlvData, name);

        linkedTi.addChild(tlvData.createField(TI_FLAG_INFO, TI_FLAG_TYPE));

        final Field value = tlvData.createField(TI_VALUE_INFO, FieldTypeRegistry.U3);

        // A value of 7 selects the long form: the 3-wide field is not added, the position moves by
        // 5, and the tiValue is read again as U7. For example, a value of 5 is added as read.
        if(((Integer) value.getValue(int.class)) == 7 ) {

            tlvData.movePosition(5);
            linkedTi.addChild(tlvData.createField(TI_VALUE_INFO, FieldTypeRegistry.U7));
        }
        else
        {
            linkedTi.addChild(value);
        }
     
        return linkedTi;
    }
}
