/*
 * Dissects the 5GS registration result element. An LV wrapper frames the bytes, and the body is
 * then split into four child fields under one root field: spare bits, an nssaAPerformed flag, an
 * smsAllowed flag and the result value. The field infos, types and decoders are static, so every
 * instance shares them, and each constructor call attaches the three decoders to their types
 * again. The children are created from the same data object in a fixed order, and that order ties
 * each field to its bits.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

/**
 * <code>5GS registration result</code> information element dissector.<br/>
 *
 */
public class RegistrationResult5GSDissector extends AbstractNasDissector {
    /**
     * Each FieldInfo gives a child's name and value kind: int for the spare bits, string for the
     * three decoded fields.
     */
    private static final FieldInfo SPARE_FIELD_INFO
        = FieldUtility.createInfo("spareBits", "int");
    private static final FieldInfo NSSA_A_PERFORMED_INFO
        = FieldUtility.createInfo("nssaAPerformed", "string");
    private static final FieldInfo SMS_ALLOWED_FIELD_INFO
        = FieldUtility.createInfo("smsAllowed", "string");
    private static final FieldInfo REGISTRATION_RESULT_VALUE_FIELD_INFO
        = FieldUtility.createInfo("5gsRegistrationResultValue", "string");

    /**
     * The flag types are created with 1 and the result value type with 3. Because these types are
     * static, setDecoder on them affects every instance.
     */
    private static final IFieldType NSSA_A_PERFORMED_TYPE
        = FieldUtility.createType(1, false);
    private static final IFieldType SMS_ALLOWED_FIELD_TYPE
        = FieldUtility.createType(1, false);
    private static final IFieldType REGISTRATION_RESULT_VALUE_FIELD_TYPE
        = FieldUtility.createType(3, false);

    private static final IDecoder NSSA_A_PERFORMED_DECODER
        = new NssaAPerformedDecoder();
    private static final IDecoder REGISTRATUION_RESULT_VALUE_DECODER
        = new RegistrationResultValue5GSValueDecoder();
    private static final IDecoder SMS_ALLOWED_DECODER
        = new SmsAllowedDecoder();

    private static final FieldInfo NAME = FieldUtility.createInfo("5GSRegistrationResult");

    /**
     * Creates a new instance of {@link RegistrationResult5GSDissector}.
     */
    public RegistrationResult5GSDissector() {
        // The LV wrapper reuses NAME for the root field and takes no identifier, unlike the TLV
        // and TV wrappers in the message lists.
        super(new LVDissector(NAME, 8));

        // Setting the decoders again on each construction leaves the shared types with the same
        // decoders, whichever instance was built last.
        NSSA_A_PERFORMED_TYPE.setDecoder(NSSA_A_PERFORMED_DECODER);
        SMS_ALLOWED_FIELD_TYPE.setDecoder(SMS_ALLOWED_DECODER);
        REGISTRATION_RESULT_VALUE_FIELD_TYPE.setDecoder(REGISTRATUION_RESULT_VALUE_DECODER);
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field field;

        // The root field is the parent of all four children and is the value this method returns.
        Field registrationResult5GSField = createRootField(data, NAME);

        // The spare bits use the registry type U3 with no decoder, so they stay a plain int field.
        field = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U3);
        registrationResult5GSField.addChild(field);

        // Children are created one after another, in the order spare, nssaAPerformed, smsAllowed,
        // result value; keep this order when changing the layout.
        field = data.createField(NSSA_A_PERFORMED_INFO, NSSA_A_PERFORMED_TYPE);
        registrationResult5GSField.addChild(field);

        field = data.createField(SMS_ALLOWED_FIELD_INFO, SMS_ALLOWED_FIELD_TYPE);
        registrationResult5GSField.addChild(field);

        // The result value is turned into text by RegistrationResultValue5GSValueDecoder, which
        // the constructor attached to this type.
        field = data.createField(REGISTRATION_RESULT_VALUE_FIELD_INFO,
                                 REGISTRATION_RESULT_VALUE_FIELD_TYPE);
        registrationResult5GSField.addChild(field);
        return registrationResult5GSField;
    }
}
