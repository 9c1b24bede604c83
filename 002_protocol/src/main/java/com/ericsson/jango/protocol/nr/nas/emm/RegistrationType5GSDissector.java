/*
 * Dissects the 5GS registration type element into a root field with two children, a follow-on
 * request bit and a registration type value, each turned into text by its own value map decoder.
 * The no-argument constructor uses no wrapper and a fixed name. The other constructor wraps the
 * element in a TV reader built from the caller's name and identifier. Both constructors attach the
 * static decoders to the static field types.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

/**
 * Handles the 5GS Registration Type information element.
 *
 */
public class RegistrationType5GSDissector extends AbstractNasDissector {
	
	private static final FieldInfo FOLLOW_ON_REQUEST_VALUE_FIELD_INFO = FieldUtility.createInfo("FollowOnRequestBit",
			"string");

	private static final IFieldType FOLLOW_ON_REQUEST_VALUE_FIELD_TYPE = FieldUtility.createType(1, false);

	private static final IDecoder FOLLOW_ON_REQUEST_VALUE_DECODER = new Registration5GSFORTypeValueDecoder();

	private static final FieldInfo REGISTRATION_5GS_TYPE_VALUE_FIELD_INFO = FieldUtility
			.createInfo("5GSRegistrationTypeValue", "string");

	private static final IFieldType REGISTRATION_5GS_TYPE_VALUE_FIELD_TYPE = FieldUtility.createType(3, false);

	private static final IDecoder REGISTRATION_5GS_TYPE_VALUE_DECODER = new Registration5GSTypeValueDecoder();

	/**
	 * Set by either constructor; it becomes the name of the root field built in dissectInternal.
	 */
	private final FieldInfo name;

    /**
     * Constructor.
     */
    public RegistrationType5GSDissector() {
        // The no-argument super call passes no wrapper dissector, unlike the TV wrapper used by
        // the other constructor.
        super();
        name = FieldUtility.createInfo("5GSRegistrationType");

        // The decoder setup is repeated in both constructors, so the shared types end up the same
        // whichever constructor runs.
        REGISTRATION_5GS_TYPE_VALUE_FIELD_TYPE.setDecoder(REGISTRATION_5GS_TYPE_VALUE_DECODER);
        FOLLOW_ON_REQUEST_VALUE_FIELD_TYPE.setDecoder(FOLLOW_ON_REQUEST_VALUE_DECODER);
    }

    /**
     * Constructor.
     * @param name Field info (name, descr, etc) of this field.
     * @param iei Information Element Identifier of this field.
     */
    public RegistrationType5GSDissector(final FieldInfo name, final int iei) {
        // The TV wrapper gets 8 and 4 around the identifier, the same pattern as the TV entries in
        // the message list dissectors.
        super(new TVDissector(name, 8, iei, 4));
        this.name = name;

        REGISTRATION_5GS_TYPE_VALUE_FIELD_TYPE.setDecoder(REGISTRATION_5GS_TYPE_VALUE_DECODER);
        FOLLOW_ON_REQUEST_VALUE_FIELD_TYPE.setDecoder(FOLLOW_ON_REQUEST_VALUE_DECODER);
    }
    
    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field field;

        // The root is named either 5GSRegistrationType or the caller's info, depending on which
        // constructor ran.
        Field registrationTypeField = createRootField(data, name);

        // The follow-on bit is added before the type value; keep this order, since both fields are
        // created from the same data.
        field = data.createField(FOLLOW_ON_REQUEST_VALUE_FIELD_INFO,
                FOLLOW_ON_REQUEST_VALUE_FIELD_TYPE);
        registrationTypeField.addChild(field);

        field = data.createField(REGISTRATION_5GS_TYPE_VALUE_FIELD_INFO,
                REGISTRATION_5GS_TYPE_VALUE_FIELD_TYPE);
        registrationTypeField.addChild(field);

        return registrationTypeField;
    }
}
