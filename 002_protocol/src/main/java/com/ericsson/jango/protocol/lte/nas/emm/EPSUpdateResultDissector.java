/*
 * Dissects the EPS update result element into a root field that holds a 1-bit spare field and a
 * 3-bit result value decoded to text. The constructors cover three forms: the standalone element
 * under the default name, the standalone element under a given name, and the optional element. In
 * the optional form, a tag-value dissector with a 4-bit IEI is handed to the base class.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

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

public class EPSUpdateResultDissector extends AbstractNasDissector
{
    private static final FieldInfo SPARE_FIELD_INFO = FieldUtility.createInfo("spare");
    private static final FieldInfo EPS_UPDATE_RESULT_VALUE_FIELD_INFO = FieldUtility.createInfo(
            "EPSUpdateResultValue", "string");

    /**
     * This type is static and shared by every instance, as is the decoder installed on it.
     */
    private static final IFieldType EPS_UPDATE_RESULT_VALUE_FIELD_TYPE = FieldUtility.createType(3,
            false);

    private static final IDecoder EPS_UPDATE_RESULT_VALUE_DECODER = new EPSUpdateResultValueDecoder();

    private final FieldInfo name;

    public EPSUpdateResultDissector()
    {
        name = FieldUtility.createInfo("EPSUpdateResult");

        // Every constructor installs the same decoder on the shared type. Repeating the call is
        // harmless, and the type has its decoder whichever constructor runs first.
        EPS_UPDATE_RESULT_VALUE_FIELD_TYPE.setDecoder(EPS_UPDATE_RESULT_VALUE_DECODER);
    }

    public EPSUpdateResultDissector(String name)
    {
        this.name = FieldUtility.createInfo(name);

        EPS_UPDATE_RESULT_VALUE_FIELD_TYPE.setDecoder(EPS_UPDATE_RESULT_VALUE_DECODER);
    }

    public EPSUpdateResultDissector(String name, int iei)
    {
        // Java requires super to come first, so the base dissector and name each get their own
        // FieldInfo created from the same string.
        super(new TVDissector(FieldUtility.createInfo(name), 8, iei, 4));

        this.name = FieldUtility.createInfo(name);

        EPS_UPDATE_RESULT_VALUE_FIELD_TYPE.setDecoder(EPS_UPDATE_RESULT_VALUE_DECODER);
    }

    /**
     * Reads 1 + 3 = 4 bits from data, spare first and then the value. Swapping the two createField
     * calls would swap their bits.
     */
    @Override
    protected Field dissectInternal(Layer layer, Field field, MessageContext context, IDataInfo data)
    {
        // create parent field
        Field locationAreaIdField = createRootField(data, name);

        // add elements to parent field
        Field field0 = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U1);
        locationAreaIdField.addChild(field0);

        field0 = data.createField(EPS_UPDATE_RESULT_VALUE_FIELD_INFO,
                EPS_UPDATE_RESULT_VALUE_FIELD_TYPE);
        locationAreaIdField.addChild(field0);

        // return the parent field
        return locationAreaIdField;
    }
}
