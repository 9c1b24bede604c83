/*
 * Dissects the 5GS update type element into three child fields read one after another from the
 * same data cursor: six spare bits, a one-bit NG-RAN-RCU flag and a one-bit SMS requested flag, 6
 * + 1 + 1 = 8 bits in all. The TLV wrapper built in the constructor frames the element. Decoders
 * for the two flags are attached to static field types shared by every instance.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * Dissector implementation for 5g Update type information element.
 *
 */
public class UpdateType5GSDissector extends AbstractNasDissector {

    private final FieldInfo name;

    private static final FieldInfo SMS_REQUESTED_FIELD_INFO = FieldUtility.createInfo("smsRequested", "string");

    private static final FieldInfo NG_RAN_RCU_FIELD_INFO = FieldUtility.createInfo("ngRanRcu", "string");

    /**
     * Spare bits get the "int" info type and no decoder, so they show as a plain number.
     */
    private static final FieldInfo SPARE_FIELD_INFO = FieldUtility.createInfo("SpareBits", "int");

    /**
     * Both flag types are one bit wide, each with its own decoder set in the constructor.
     */
    private static final IFieldType SMS_REQUESTED_FIELD_TYPE = FieldUtility.createType(1L, false);

    private static final IFieldType NG_RAN_RCU_FIELD_TYPE = FieldUtility.createType(1L, false);

    private static final IDecoder SMS_REQUESTED_DECODER = new SmsRequestedValueDecoder();

    private static final IDecoder NG_RAN_RCU_DECODER = new NgRanRcuValueDecoder();

    public UpdateType5GSDissector(FieldInfo name, int iei) {
        super(new TLVDissector(name, 8, iei, 8));
        this.name = name;
        // The types and decoders are static, so each construction repeats this assignment and sets
        // the same values each time.
        SMS_REQUESTED_FIELD_TYPE.setDecoder(SMS_REQUESTED_DECODER);
        NG_RAN_RCU_FIELD_TYPE.setDecoder(NG_RAN_RCU_DECODER);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ericsson.jango.protocol.lte.nas.AbstractNasDissector#dissectInternal
     * (com.ericsson.jango.core.message.Layer,
     * com.ericsson.jango.core.message.Field,
     * com.ericsson.jango.core.message.MessageContext,
     * com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field updateType5GSField = createRootField(data, name);

        // Spare bits are read first, so the two flags are the last two bits read from the octet.
        Field field = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U6);
        updateType5GSField.addChild(field);

        // NG-RAN-RCU is read before SMS requested; swapping these two steps would attach each
        // decoder to the other flag's bit.
        field = data.createField(NG_RAN_RCU_FIELD_INFO, NG_RAN_RCU_FIELD_TYPE);
        updateType5GSField.addChild(field);

        // Last bit read; SmsRequestedValueDecoder shows 0 as not supported and 1 as supported.
        field = data.createField(SMS_REQUESTED_FIELD_INFO, SMS_REQUESTED_FIELD_TYPE);
        updateType5GSField.addChild(field);

        return updateType5GSField;
    }

}
