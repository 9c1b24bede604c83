/*
 * Dissects the PDN type element into a root field with two children: a spare field and a PDN type
 * value that PDNTypeDecoder turns into text. The two-argument constructor hands the base class a
 * TVDissector built from the name and IEI. The no-argument constructor names the root PDNType and
 * passes nothing to the base class. Both constructors attach the decoder to a static field type
 * shared by every instance.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * Dissector for the PDN type IE.
 * 
 */
public class PDNTypeDissector extends AbstractNasDissector {
    private static final FieldInfo SPARE_FIELD_INFO = FieldUtility.createInfo("spare", "int");
    private static final FieldInfo PDN_TYPE_VALUE_FIELD_INFO = FieldUtility.createInfo("PDNTypeValue", "string");
    /**
     * Created from 3L and false. With PDNTypeDecoder attached, the values 2 and 4 both display as
     * IPv6, while 3 displays as IPv4v6.
     */
    private static final IFieldType PDN_TYPE_VALUE_FIELD_TYPE = FieldUtility.createType(3L, false);
    private static final IDecoder PDN_TYPE_VALUE_DECODER = new PDNTypeDecoder();

    private final FieldInfo name;

    /**
     * Constructs and will initialize all the dissectors.
     */
    public PDNTypeDissector() {
        this.name = FieldUtility.createInfo("PDNType");
        PDN_TYPE_VALUE_FIELD_TYPE.setDecoder(PDN_TYPE_VALUE_DECODER);
    }

    /**
     * Constructs and will initialize all the dissectors.
     * 
     * @param name
     *            The name of the root field.
     * @param iei
     *            The IEI.
     */
    public PDNTypeDissector(String name, int iei) {
        super(new TVDissector(FieldUtility.createInfo(name), 8, iei, 4));

        this.name = FieldUtility.createInfo(name);
        PDN_TYPE_VALUE_FIELD_TYPE.setDecoder(PDN_TYPE_VALUE_DECODER);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // The spare field is created before the value, so the children appear in that order under
        // the root.
        Field pdnTypeField = createRootField(data, name);

        // spare
        Field field = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U1);
        pdnTypeField.addChild(field);

        // PDN type value
        field = data.createField(PDN_TYPE_VALUE_FIELD_INFO, PDN_TYPE_VALUE_FIELD_TYPE);
        pdnTypeField.addChild(field);

        return pdnTypeField;
    }
}
