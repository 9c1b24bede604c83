/*
 * Dissects a 5GS tracking area identity list element into a tree of child fields. The TLV wrapper
 * built in the constructor frames the element, then dissectInternal reads from one shared data
 * cursor in a fixed order: a leading bit whose handling depends on the IEI, a two-bit type of
 * list, a five-bit number of elements, a PLMN identity, and finally every remaining byte as one
 * raw TAC field. Decoders for the two header fields are attached to static field types shared by
 * all instances.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.plmnid.PlmnIdDissector24p;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * Dissector implementation for 5GMM TAI list information element.
 *
 */
public class TrackingAreaIdentityList5GSDissector extends AbstractNasDissector {

    private final IDissector plmnDissector = new PlmnIdDissector24p();

    /**
     * Kept so dissectInternal can choose how the first bit of the value is treated.
     */
    private int iei;

    private static final FieldInfo TYPE_OF_LIST_FIELD_INFO = FieldUtility.createInfo("typeOfList", "string");

    private static final IFieldType TYPE_OF_LIST_FIELD_TYPE = FieldUtility.createType(2L, false);

    private final IDecoder taiTypeOfListDecoder = new TAITypeOfListDecoder();

    private static final FieldInfo NUMBER_OF_ELEMENTS_FIELD_INFO = FieldUtility.createInfo("numberOfElements",
            "string");

    private static final IFieldType NUMBER_OF_ELEMENTS_FIELD_TYPE = FieldUtility.createType(5L, false);

    private final IDecoder taiNumberOfElementsDecoder = new TAINumberOfElementsDecoder();

    private static final FieldInfo ALLOWED_TYPE_FIELD_INFO = FieldUtility.createInfo("allowedType", "int");

    private final FieldInfo name;

    /**
     * Default constructor.
     * 
     * @param name
     *            field name of TAI
     * @param iei
     *            information element identifier of TAI. It also selects how
     *            the first bit of the value is handled.
     */
    public TrackingAreaIdentityList5GSDissector(FieldInfo name, int iei) {
        // The IEI passed here is also stored below, since dissectInternal branches on it.
        super(new TLVDissector(name, 8, iei, 8));
        this.name = name;
        this.iei = iei;
        // The two field types are static, so each construction reattaches the same decoders to the
        // types every instance shares.
        TYPE_OF_LIST_FIELD_TYPE.setDecoder(taiTypeOfListDecoder);
        NUMBER_OF_ELEMENTS_FIELD_TYPE.setDecoder(taiNumberOfElementsDecoder);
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
        Field taiField = createRootField(data, name);

        // Only IEIs 0x54 and 0x27 get special handling of the first bit; for any other IEI nothing
        // is consumed here, so the type of list starts at the very first bit.
        if (iei == 0x54) {
            // The first bit is skipped
            data.movePosition(1L);
        } else if (iei == 0x27) {
            // The first bit carries the allowed type
            Field field = data.createField(ALLOWED_TYPE_FIELD_INFO, FieldTypeRegistry.U1);
            // Reading the one-bit allowed type already advances past that bit, so this branch
            // needs no movePosition call like the 0x54 branch.
            taiField.addChild(field);

        }

        // Two bits decoded by TAITypeOfListDecoder; with the leading bit and the next field they
        // fill one octet, 1 + 2 + 5 = 8 bits.
        Field field = data.createField(TYPE_OF_LIST_FIELD_INFO, TYPE_OF_LIST_FIELD_TYPE);
        taiField.addChild(field);

        // Five bits decoded by TAINumberOfElementsDecoder, where raw value n is shown as n + 1
        // elements.
        field = data.createField(NUMBER_OF_ELEMENTS_FIELD_INFO, NUMBER_OF_ELEMENTS_FIELD_TYPE);
        taiField.addChild(field);

        // The PLMN dissector reads from the same cursor, so it must run after the header bits; it
        // is handed the caller's parent, yet its result is attached under taiField.
        Field plmnField = plmnDissector.dissect(layer, parent, context, data);
        taiField.addChild(plmnField);
        // The remaining data is shown as a single raw TAC field
        long remaingingLength = data.getRemainingLength();
        // All bytes left after the PLMN identity, however many TACs they hold, become one
        // undivided field.
        field = data.createField(FieldUtility.createInfo("TAC"), FieldUtility.createType(remaingingLength, false));
        taiField.addChild(field);

        return taiField;
    }
}
