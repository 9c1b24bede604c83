/*
 * Splits one octet into a three-bit key set identifier and a five-bit sequence number, and returns
 * both as children of a single root field. The root takes the caller's name or the default
 * "KSIAndSequenceNumber". When an IEI is given, the dissector is wrapped in a TVDissector, so a
 * type identifier is expected before the value. Without an IEI, no identifier is expected.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * OCTET 1:  ksi         Sequence number
 *          (IE)          (OCTET 1)
 *   Bits   8  7  6  5  4  3  2  1
 * <p>
 * OCTET 1     0  0  0  x  x  x  x  x   Sequence number
 * <p>
 * x  x  x              Key set identifier
 */
public class KSIAndSequenceNumberDissector extends AbstractNasDissector {
    private static final FieldInfo KSI_FIELD_INFO = FieldUtility.createInfo("KSI", "int");
    private static final FieldInfo SEQUENCE_NUMBER_FIELD_INFO = FieldUtility.createInfo("sequenceNumber", "int");
    private final FieldInfo name;

    /**
     * Uses the default root name and no TV wrapper.
     */
    public KSIAndSequenceNumberDissector() {
        super();
        this.name = FieldUtility.createInfo("KSIAndSequenceNumber");
    }

    public KSIAndSequenceNumberDissector(String name) {
        super();
        this.name = FieldUtility.createInfo(name);
    }


    /**
     * The iei goes to the TVDissector together with a FieldInfo built from the same name that
     * labels the root field.
     */
    public KSIAndSequenceNumberDissector(String name, int iei) {
        super(new TVDissector(FieldUtility.createInfo(name),
                16, iei, 8));

        this.name = FieldUtility.createInfo(name);
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field ksiSequenceNumberField = createRootField(data, name);

        // The KSI is created before the sequence number. Three bits plus five bits fill the octet,
        // and swapping the two calls would give each field the other's bits.
        Field field = data.createField(KSI_FIELD_INFO, FieldTypeRegistry.U3);
        ksiSequenceNumberField.addChild(field);

        field = data.createField(SEQUENCE_NUMBER_FIELD_INFO, FieldTypeRegistry.U5);
        ksiSequenceNumberField.addChild(field);

        return ksiSequenceNumberField;
    }

}
