/*
 * Dissects the detach type into two children whose meaning depends on the "direction" context
 * entry. For "UL", the first child is a U1 switch-off field and the second a size-3 type of detach
 * read with the uplink decoder. For any other direction, the first child is named spare and the
 * type of detach uses the downlink decoder. Each instance owns its own pair of type objects. Both
 * constructors attach the matching decoder to each type before any dissect call.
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

public class DetachTypeDissector extends AbstractNasDissector {

    /**
     * Requires a non-null "direction" in the context, because equals is called on the value
     * directly; DetachRequestDissector returns before reaching here when it is missing.
     */
    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        // Create a root field.
        Field detachTypeField = createRootField(data, name);

        // Dissect switch off
        if (context.get(DIRECTION).equals(UPLINK)) {
            Field switchOffField = data.createField(switchOffInfo, FieldTypeRegistry.U1);
            detachTypeField.addChild(switchOffField);

            // Dissect type of detach
            Field typeOfDetachField = data.createField(typeOfDetachInfo, typeOfDetachUlType);
            detachTypeField.addChild(typeOfDetachField);
        } else {
            // Add spare field
            Field switchOffField = data.createField(spareInfo, FieldTypeRegistry.U1);
            detachTypeField.addChild(switchOffField);

            // Dissect type of detach
            Field typeOfDetachField = data.createField(typeOfDetachInfo, typeOfDetachDlType);
            detachTypeField.addChild(typeOfDetachField);
        }

        // Return the root field.
        return detachTypeField;
    }

    public DetachTypeDissector(String name) {
        super();
        this.name = FieldUtility.createInfo(name);
        // Decoders are set once here rather than on each dissect, so every field later created
        // from these types already carries its decoder.
        typeOfDetachUlType.setDecoder(typeOfDetachUlDecoder);
        typeOfDetachDlType.setDecoder(typeOfDetachDlDecoder);
    }

    /**
     * Same as the one-argument form, but also passes the superclass a TVDissector keyed by the
     * given IEI.
     */
    public DetachTypeDissector(String name, int iei) {
        super(new TVDissector(FieldUtility.createInfo(name), 24, iei, 4));
        this.name = FieldUtility.createInfo(name);
        typeOfDetachUlType.setDecoder(typeOfDetachUlDecoder);
        typeOfDetachDlType.setDecoder(typeOfDetachDlDecoder);
    }

    private final FieldInfo name;

    private final FieldInfo switchOffInfo = FieldUtility.createInfo("switchOff", "int");

    private final FieldInfo spareInfo = FieldUtility.createInfo("spare");

    private final FieldInfo typeOfDetachInfo = FieldUtility.createInfo("typeOfDetach", "string");

    /**
     * The uplink and downlink types are separate objects so each can hold its own decoder; sharing
     * one object would leave only the decoder set last.
     */
    private final IFieldType typeOfDetachUlType = FieldUtility.createType(3L, false);

    private final IFieldType typeOfDetachDlType = FieldUtility.createType(3L, false);

    private final IDecoder typeOfDetachUlDecoder = new TypeOfDetachULDecoder();

    private final IDecoder typeOfDetachDlDecoder = new TypeOfDetachDLDecoder();

    private static final String DIRECTION = "direction";

    private static final String UPLINK = "UL";
}
