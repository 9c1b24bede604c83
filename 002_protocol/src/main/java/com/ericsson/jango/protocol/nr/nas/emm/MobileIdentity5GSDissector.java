/*
 * Decodes a 5GS mobile identity element into a field tree, choosing the layout from the 3-bit type
 * of identity in the low bits of the first value octet. The entry method reads that type and hands
 * the data to one private method per layout. Each of those methods builds a root field named by
 * the instance's field info and appends child fields in wire order. Framing is an LV or a TLV
 * dissector with a 16-bit length, chosen by constructor. Two static field types get their value
 * decoders in the TLV constructor and are shared by every instance.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.plmnid.PlmnIdDissector24p;
import com.ericsson.jango.protocol.lte.nas.emm.ImsiImeiDecoder;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

public class MobileIdentity5GSDissector extends AbstractNasDissector {

    private static final FieldInfo IMEI_FIELD_INFO = FieldUtility.createInfo("IMEI", "string");

    private static final FieldInfo ODD_EVEN_INDIC_FIELD_INFO = FieldUtility.createInfo("oddEvenIndicator", "int");

    private static final FieldInfo AMF_REGION_ID_FIELD_INFO = FieldUtility.createInfo("AMFRegionId", "int");
    private static final FieldInfo AMF_SET_ID_FIELD_INFO = FieldUtility.createInfo("AMFSetId", "int");
    private static final FieldInfo AMF_POINTER_FIELD_INFO = FieldUtility.createInfo("AMFPointer", "int");
    private static final FieldInfo TMSI_FIELD_INFO = FieldUtility.createInfo("5G-TMSI", "int");

    private static final IDecoder IMSI_IMEI_DECODER = new ImsiImeiDecoder();
    private static final IDissector PLMN_ID_DISSECTOR = new PlmnIdDissector24p();

    private static final FieldInfo SPARE_FIELD_INFO = FieldUtility.createInfo("spare", "int");

    private static final FieldInfo SUPI_FORMAT_FIELD_INFO = FieldUtility.createInfo("supiFormat", "string");

    /**
     * This type is static and shared by every instance, so a decoder set on it by any constructor
     * is seen by all dissectors of this class.
     */
    private static final IFieldType SUPI_FORMAT_FIELD_TYPE = FieldUtility.createType(3, false);
    private static final FieldInfo TYPE_OF_IDENTITY_FIELD_INFO = FieldUtility.createInfo("typeOfIdentity", "string");

    private static final IFieldType TYPE_OF_IDENTITY_FIELD_TYPE = FieldUtility.createType(3, false);
    private static final FieldInfo MAURI = FieldUtility.createInfo("MAURI");
    private static final FieldInfo MAC_ADDRESS = FieldUtility.createInfo("MACAddress");
    private static final FieldInfo EUI_64 = FieldUtility.createInfo("EUI64");

    /**
     * Field info used for the root field of every layout, so the tree is named after the element
     * being dissected.
     */
    private final FieldInfo name;

    public MobileIdentity5GSDissector(FieldInfo name) {
        super(new LVDissector(name, 16));
        this.name = name;
    }

    public MobileIdentity5GSDissector(FieldInfo name, int iei) {
        super(new TLVDissector(name, 16, iei, 8));
        this.name = name;

        // These lines run on each TLV construction. The one-argument constructor sets no decoder,
        // so these shared types carry decoders only once some TLV instance has been built.
        SUPI_FORMAT_FIELD_TYPE.setDecoder(new SupiFormatDecoder());
        TYPE_OF_IDENTITY_FIELD_TYPE.setDecoder(new TypeOfIdentityDecoder());
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent,
            MessageContext context, IDataInfo data) {
        // Reads the 3 bits at bit offset 5 of the current octet, which are its lowest three bits.
        // For a first octet of 0xF2 this gives 0b010 and the GUTI layout. Every branch then reads
        // this octet again from its first bit.
        byte [] typeData = new byte[1];
        data.get(typeData, data.getCurrentPosition() + 5, 3);
        int type = Convert.toUInt(typeData);
        switch(type) {
        case 0b000:
            return dissectNoIdentity(data);
        case 0b001:
            return dissectSuci(data);
        case 0b010:
            return dissectGuti(data, layer, parent, context);
        case 0b011:
            return dissectId(IMEI_FIELD_INFO, data);
        case 0b100:
            return dissectTMSI(data);
        case 0b101:
            return dissectId(IMEI_FIELD_INFO, data);
        case 0b110:
        	 return dissectMAC(data);
        case 0b111:
        	return dissectEUI(data);
        default:
            return dissectSuci(data);
        }
    }

    /**
     * Only the first octet is read here, as 5 spare bits plus the type; any further value bytes
     * are not turned into fields.
     */
    private Field dissectNoIdentity(IDataInfo data) {
        Field parentField = createRootField(data, name);

        Field field = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U5);
        parentField.addChild(field);

        field = data.createField(TYPE_OF_IDENTITY_FIELD_INFO, TYPE_OF_IDENTITY_FIELD_TYPE);
        parentField.addChild(field);

        return parentField;
    }

    private Field dissectSuci(IDataInfo data) {
        Field parentField = createRootField(data, name);
        Field field = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U1);
        parentField.addChild(field);

        field = data.createField(SUPI_FORMAT_FIELD_INFO, SUPI_FORMAT_FIELD_TYPE);
        parentField.addChild(field);

        field = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U1);
        parentField.addChild(field);

        field = data.createField(TYPE_OF_IDENTITY_FIELD_INFO, TYPE_OF_IDENTITY_FIELD_TYPE);
        parentField.addChild(field);

        // Everything after the first octet is kept as one opaque field whose width is the
        // remaining length, so the SUCI body is not split further.
        parentField.addChild(data.createField(FieldUtility.createInfo("IMSI"),
                FieldUtility.createType(data.getRemainingLength(), false)));

        return parentField;
    }

    private Field dissectGuti(IDataInfo data, Layer layer, Field parent,
            MessageContext context) {

        Field gutiField = createRootField(data, name);

        // Skips the four high bits of the first octet, which this layout does not report, so the
        // next read lands on the odd/even bit.
        data.movePosition(4);

        Field oddEvenIndic = data.createField(ODD_EVEN_INDIC_FIELD_INFO, FieldTypeRegistry.U1);
        gutiField.addChild(oddEvenIndic);

        Field typeOfIdentity = data.createField(TYPE_OF_IDENTITY_FIELD_INFO, TYPE_OF_IDENTITY_FIELD_TYPE);
        gutiField.addChild(typeOfIdentity);

        // The shared PLMN dissector reads from the current position, and its field is attached
        // under this GUTI root. After it come the AMF region (8 bits), set id (10) and pointer
        // (6), then the 32-bit 5G-TMSI, all read back to back.
        Field plmnField = PLMN_ID_DISSECTOR.dissect(layer, parent,
                context, data);
        gutiField.addChild(plmnField);

        Field amfRegionId = data.createField(AMF_REGION_ID_FIELD_INFO, FieldTypeRegistry.U8);
        gutiField.addChild(amfRegionId);

        Field amfSetId = data.createField(AMF_SET_ID_FIELD_INFO, FieldTypeRegistry.U10);
        gutiField.addChild(amfSetId);

        Field amfPointer = data.createField(AMF_POINTER_FIELD_INFO, FieldTypeRegistry.U6);
        gutiField.addChild(amfPointer);

        Field mTmsi = data.createField(TMSI_FIELD_INFO, FieldTypeRegistry.U32);
        gutiField.addChild(mTmsi);

        return gutiField;
    }

    /**
     * Used for identity types 0b011 and 0b101. It reports the odd/even bit and the type, then
     * rewinds so the identity field covers the whole value, including the four high bits skipped
     * first.
     */
    private Field dissectId(FieldInfo idFieldInfo, IDataInfo data) {

        Field parentField = createRootField(data, name);

        long startPosition = data.getCurrentPosition();

        data.movePosition(4);
        Field oddEvenIndic = data.createField(ODD_EVEN_INDIC_FIELD_INFO, FieldTypeRegistry.U1);
        parentField.addChild(oddEvenIndic);

        Field typeOfIdentity = data.createField(TYPE_OF_IDENTITY_FIELD_INFO, TYPE_OF_IDENTITY_FIELD_TYPE);
        parentField.addChild(typeOfIdentity);

        data.setCurrentPosition(startPosition);

        // The width runs from the rewound start to the end of the data, so the identity includes
        // the first octet that the odd/even and type fields were just read from.
        long length = data.getLength() - data.getCurrentPosition();
        IFieldType idFieldType = FieldUtility.createType(length, false);

        Field idField = data.createField(idFieldInfo, idFieldType);
        // A fresh type is created on each call, so this decoder applies only to this identity
        // field.
        idField.getType().setDecoder(IMSI_IMEI_DECODER);
        parentField.addChild(idField);

        return parentField;
    }

    /**
     * Layout: 4 spare bits, 1 spare bit and the 3-bit type, then AMF set id (10), pointer (6) and
     * 5G-TMSI (32), for 1 + 2 + 4 = 7 octets in all.
     */
    private Field dissectTMSI(IDataInfo data) {
        Field parentField = createRootField(data, name);

        Field field = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U4);
        parentField.addChild(field);

        field = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U1);
        parentField.addChild(field);

        field = data.createField(TYPE_OF_IDENTITY_FIELD_INFO, TYPE_OF_IDENTITY_FIELD_TYPE);
        parentField.addChild(field);

        field = data.createField(AMF_SET_ID_FIELD_INFO, FieldTypeRegistry.U10);
        parentField.addChild(field);

        field = data.createField(AMF_POINTER_FIELD_INFO, FieldTypeRegistry.U6);
        parentField.addChild(field);

        field = data.createField(TMSI_FIELD_INFO, FieldTypeRegistry.U32);
        parentField.addChild(field);

        return parentField;
    }
    /**
     * Layout: 4 spare bits, the 1-bit MAURI flag, the 3-bit type and a 48-bit MAC address, for 1 +
     * 6 = 7 octets.
     */
    private Field dissectMAC(IDataInfo data) {

        Field parentField = createRootField(data, name);

        Field field = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U4);
        parentField.addChild(field);

        field = data.createField(MAURI, FieldTypeRegistry.U1);
        parentField.addChild(field);
        field = data.createField(TYPE_OF_IDENTITY_FIELD_INFO, TYPE_OF_IDENTITY_FIELD_TYPE);
        parentField.addChild(field);

        field = data.createField(MAC_ADDRESS, FieldTypeRegistry.U48);
        parentField.addChild(field);

        return parentField;
    }

    /**
     * Layout: 5 spare bits, the 3-bit type and a 64-bit EUI-64, for 1 + 8 = 9 octets.
     */
    private Field dissectEUI(IDataInfo data) {

        Field parentField = createRootField(data, name);

        Field field = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U5);
        parentField.addChild(field);

        field = data.createField(TYPE_OF_IDENTITY_FIELD_INFO, TYPE_OF_IDENTITY_FIELD_TYPE);
        parentField.addChild(field);

        field = data.createField(EUI_64, FieldTypeRegistry.U64);
        parentField.addChild(field);

        return parentField;
    }
}
