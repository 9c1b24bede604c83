/*
 * Builds a fixed field tree for one NAS information element. The constructor hands the element
 * name and identifier to a TLVDissector, which it passes up to AbstractNasDissector.
 * dissectInternal then creates a root field from the data under that same name. Under the root it
 * appends 32 child fields in a fixed sequence: sixteen labelled 5g-ea0, 128-5g-ea1 to 128-5g-ea3
 * and 5g-ea4 to 5g-ea15, then sixteen labelled 5g-ia0 to 5g-ia15. Every child is made from a
 * class-level FieldInfo and IFieldType pair, and its own decoder instance is attached to the
 * child's type before the child is added. All of these are static constants shared by every
 * instance; the only per-instance state is the name given to the constructor.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * Each call to dissectInternal builds a new tree. Nothing from an earlier call is kept, since the
 * only instance field is set once in the constructor and never reassigned in this class.
 */
public class UEAdditionalSecurityCapabilityDissector extends AbstractNasDissector {

    /**
     * Each child entry is described by three constants: a FieldInfo from FieldUtility.createInfo
     * with a label and the type name "string", an IFieldType from FieldUtility.createType(1L,
     * false), and a decoder. All 32 triples here follow that pattern with identical createType
     * arguments, so only the label and the decoder class tell one entry from another.
     */
    private static final FieldInfo ENCRYPTION_5G_EA0_INFO = FieldUtility.createInfo(
            "5g-ea0", "string");
    /**
     * Every ..._TYPE constant repeats these arguments, but each child has its own IFieldType
     * object. Changing one child's type therefore means editing only that child's constant.
     */
    private static final IFieldType ENCRYPTION_5G_EA0_TYPE = FieldUtility
            .createType(1L, false);
    /**
     * Decoders are created once when the class is initialised and are reused by every instance and
     * every call. Any state a decoder keeps in its own fields carries over from one message to the
     * next.
     */
    private static final IDecoder ENCRYPTION_5G_EA0_DECODER = new Encryption5GEA0Decoder();

    /**
     * Entries one to three carry a "128-" prefix in both their label and their constant names, and
     * their decoder classes follow the Encryption128_5GEA1Decoder naming. Editing a label changes
     * only the name shown for the child, not its position, which is set by the addChild order in
     * dissectInternal.
     */
    private static final FieldInfo ENCRYPTION_128_5G_EA1_INFO = FieldUtility
            .createInfo("128-5g-ea1", "string");
    private static final IFieldType ENCRYPTION_128_5G_EA1_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_128_5G_EA1_DECODER = new Encryption128_5GEA1Decoder();

    private static final FieldInfo ENCRYPTION_128_5G_EA2_INFO = FieldUtility
            .createInfo("128-5g-ea2", "string");
    private static final IFieldType ENCRYPTION_128_5G_EA2_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_128_5G_EA2_DECODER = new Encryption128_5GEA2Decoder();

    private static final FieldInfo ENCRYPTION_128_5G_EA3_INFO = FieldUtility
            .createInfo("128-5g-ea3", "string");
    private static final IFieldType ENCRYPTION_128_5G_EA3_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_128_5G_EA3_DECODER = new Encryption128_5GEA3Decoder();

    /**
     * From entry four on, the labels drop the prefix and return to the 5g-ea form used for entry
     * zero. Every EA group from here to EA15 keeps the same three-constant layout.
     */
    private static final FieldInfo ENCRYPTION_5G_EA4_INFO = FieldUtility.createInfo(
            "5g-ea4", "string");
    private static final IFieldType ENCRYPTION_5G_EA4_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_EA4_DECODER = new Encryption5GEA4Decoder();

    private static final FieldInfo ENCRYPTION_5G_EA5_INFO = FieldUtility.createInfo(
            "5g-ea5", "string");
    private static final IFieldType ENCRYPTION_5G_EA5_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_EA5_DECODER = new Encryption5GEA5Decoder();

    private static final FieldInfo ENCRYPTION_5G_EA6_INFO = FieldUtility.createInfo(
            "5g-ea6", "string");
    private static final IFieldType ENCRYPTION_5G_EA6_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_EA6_DECODER = new Encryption5GEA6Decoder();

    private static final FieldInfo ENCRYPTION_5G_EA7_INFO = FieldUtility.createInfo(
            "5g-ea7", "string");
    private static final IFieldType ENCRYPTION_5G_EA7_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_EA7_DECODER = new Encryption5GEA7Decoder();

    private static final FieldInfo ENCRYPTION_5G_EA8_INFO = FieldUtility.createInfo(
            "5g-ea8", "string");
    private static final IFieldType ENCRYPTION_5G_EA8_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_EA8_DECODER = new Encryption5GEA8Decoder();

    private static final FieldInfo ENCRYPTION_5G_EA9_INFO = FieldUtility.createInfo(
            "5g-ea9", "string");
    private static final IFieldType ENCRYPTION_5G_EA9_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_EA9_DECODER = new Encryption5GEA9Decoder();

    private static final FieldInfo ENCRYPTION_5G_EA10_INFO = FieldUtility.createInfo(
            "5g-ea10", "string");
    private static final IFieldType ENCRYPTION_5G_EA10_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_EA10_DECODER = new Encryption5GEA10Decoder();

    private static final FieldInfo ENCRYPTION_5G_EA11_INFO = FieldUtility.createInfo(
            "5g-ea11", "string");
    private static final IFieldType ENCRYPTION_5G_EA11_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_EA11_DECODER = new Encryption5GEA11Decoder();

    private static final FieldInfo ENCRYPTION_5G_EA12_INFO = FieldUtility.createInfo(
            "5g-ea12", "string");
    private static final IFieldType ENCRYPTION_5G_EA12_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_EA12_DECODER = new Encryption5GEA12Decoder();

    private static final FieldInfo ENCRYPTION_5G_EA13_INFO = FieldUtility.createInfo(
            "5g-ea13", "string");
    private static final IFieldType ENCRYPTION_5G_EA13_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_EA13_DECODER = new Encryption5GEA13Decoder();

    private static final FieldInfo ENCRYPTION_5G_EA14_INFO = FieldUtility.createInfo(
            "5g-ea14", "string");
    private static final IFieldType ENCRYPTION_5G_EA14_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_EA14_DECODER = new Encryption5GEA14Decoder();

    private static final FieldInfo ENCRYPTION_5G_EA15_INFO = FieldUtility.createInfo(
            "5g-ea15", "string");
    private static final IFieldType ENCRYPTION_5G_EA15_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_EA15_DECODER = new Encryption5GEA15Decoder();

    /**
     * The IA groups repeat the EA pattern for labels 5g-ia0 to 5g-ia15, each with its own decoder
     * class. dissectInternal adds them after all sixteen EA children.
     */
    private static final FieldInfo ENCRYPTION_5G_IA0_INFO = FieldUtility.createInfo(
            "5g-ia0", "string");
    private static final IFieldType ENCRYPTION_5G_IA0_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA0_DECODER = new Encryption5GIA0Decoder();

    private static final FieldInfo ENCRYPTION_5G_IA1_INFO = FieldUtility.createInfo(
            "5g-ia1", "string");
    private static final IFieldType ENCRYPTION_5G_IA1_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA1_DECODER = new Encryption5GIA1Decoder();

    private static final FieldInfo ENCRYPTION_5G_IA2_INFO = FieldUtility.createInfo(
            "5g-ia2", "string");
    private static final IFieldType ENCRYPTION_5G_IA2_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA2_DECODER = new Encryption5GIA2Decoder();

    private static final FieldInfo ENCRYPTION_5G_IA3_INFO = FieldUtility.createInfo(
            "5g-ia3", "string");
    private static final IFieldType ENCRYPTION_5G_IA3_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA3_DECODER = new Encryption5GIA3Decoder();

    private static final FieldInfo ENCRYPTION_5G_IA4_INFO = FieldUtility.createInfo(
            "5g-ia4", "string");
    private static final IFieldType ENCRYPTION_5G_IA4_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA4_DECODER = new Encryption5GIA4Decoder();

    private static final FieldInfo ENCRYPTION_5G_IA5_INFO = FieldUtility.createInfo(
            "5g-ia5", "string");
    private static final IFieldType ENCRYPTION_5G_IA5_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA5_DECODER = new Encryption5GIA5Decoder();

    private static final FieldInfo ENCRYPTION_5G_IA6_INFO = FieldUtility.createInfo(
            "5g-ia6", "string");
    private static final IFieldType ENCRYPTION_5G_IA6_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA6_DECODER = new Encryption5GIA6Decoder();

    private static final FieldInfo ENCRYPTION_5G_IA7_INFO = FieldUtility.createInfo(
            "5g-ia7", "string");
    private static final IFieldType ENCRYPTION_5G_IA7_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA7_DECODER = new Encryption5GIA7Decoder();

    private static final FieldInfo ENCRYPTION_5G_IA8_INFO = FieldUtility.createInfo(
            "5g-ia8", "string");
    private static final IFieldType ENCRYPTION_5G_IA8_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA8_DECODER = new Encryption5GIA8Decoder();

    private static final FieldInfo ENCRYPTION_5G_IA9_INFO = FieldUtility.createInfo(
            "5g-ia9", "string");
    private static final IFieldType ENCRYPTION_5G_IA9_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA9_DECODER = new Encryption5GIA9Decoder();

    private static final FieldInfo ENCRYPTION_5G_IA10_INFO = FieldUtility.createInfo(
            "5g-ia10", "string");
    private static final IFieldType ENCRYPTION_5G_IA10_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA10_DECODER = new Encryption5GIA10Decoder();

    private static final FieldInfo ENCRYPTION_5G_IA11_INFO = FieldUtility.createInfo(
            "5g-ia11", "string");
    private static final IFieldType ENCRYPTION_5G_IA11_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA11_DECODER = new Encryption5GIA11Decoder();

    private static final FieldInfo ENCRYPTION_5G_IA12_INFO = FieldUtility.createInfo(
            "5g-ia12", "string");
    private static final IFieldType ENCRYPTION_5G_IA12_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA12_DECODER = new Encryption5GIA12Decoder();

    private static final FieldInfo ENCRYPTION_5G_IA13_INFO = FieldUtility.createInfo(
            "5g-ia13", "string");
    private static final IFieldType ENCRYPTION_5G_IA13_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA13_DECODER = new Encryption5GIA13Decoder();

    private static final FieldInfo ENCRYPTION_5G_IA14_INFO = FieldUtility.createInfo(
            "5g-ia14", "string");
    private static final IFieldType ENCRYPTION_5G_IA14_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA14_DECODER = new Encryption5GIA14Decoder();

    private static final FieldInfo ENCRYPTION_5G_IA15_INFO = FieldUtility.createInfo(
            "5g-ia15", "string");
    private static final IFieldType ENCRYPTION_5G_IA15_TYPE = FieldUtility
            .createType(1L, false);
    private static final IDecoder ENCRYPTION_5G_IA15_DECODER = new Encryption5GIA15Decoder();

    /**
     * Label of the root field. It is the same FieldInfo handed to the TLVDissector, so the root
     * built in dissectInternal and the wrapped dissector share one name.
     */
    private final FieldInfo name;

    /**
     * The iei value is not kept by this class; it reaches only the TLVDissector constructor.
     */
    public UEAdditionalSecurityCapabilityDissector(final FieldInfo name,
            final int iei) {
        // Java requires the super call to come first. It hands AbstractNasDissector a TLVDissector
        // built from the name, the iei and the two literal 8 arguments; how those values are used
        // is decided inside TLVDissector.
        super(new TLVDissector(name, 8, iei, 8));
        // Assigned only after the super call returns, so any code run from the superclass
        // constructor would still see this field as null.
        this.name = name;
    }

    /**
     * Builds the element's tree from data and the stored name. The data object backs the root and
     * also supplies every child through data.createField, so all 32 children come from the same
     * source as their parent.
     */
    @Override
    protected Field dissectInternal(Layer layer, Field parent,
            MessageContext context, IDataInfo data) {
        // The root comes from AbstractNasDissector.createRootField. Everything below is attached
        // to it, and it is the value returned at the end.
        Field parentInfo = this.createRootField(data, name);
        // Step for index 0. Each of the 32 steps makes the same three moves: create the field from
        // data with its static info and type, attach its decoder to the field's type, then append
        // the field to the root. Because the decoder is attached before addChild, no child is
        // added to the root without one.
        Field encryption5GEa0 = data.createField(ENCRYPTION_5G_EA0_INFO,
                ENCRYPTION_5G_EA0_TYPE);
        // The decoder is set on the object returned by getType() rather than passed to
        // createField. Each step must pair its info, type and decoder constants from the same
        // entry; a mixed pair would label a child with one name but give it another entry's
        // decoder.
        encryption5GEa0.getType().setDecoder(ENCRYPTION_5G_EA0_DECODER);
        // The order of the addChild calls sets the child sequence, so 5g-ea0 is added first, at
        // index 0.
        parentInfo.addChild(encryption5GEa0);

        // Index 1, 128-5g-ea1. Counting from index 0 above, the EA children take indexes 0 to 15
        // in ascending label number.
        Field encryption128_5GEa1 = data.createField(
                ENCRYPTION_128_5G_EA1_INFO, ENCRYPTION_128_5G_EA1_TYPE);
        encryption128_5GEa1.getType()
                .setDecoder(ENCRYPTION_128_5G_EA1_DECODER);
        parentInfo.addChild(encryption128_5GEa1);

        Field encryption128_5GEa2 = data.createField(
                ENCRYPTION_128_5G_EA2_INFO, ENCRYPTION_128_5G_EA2_TYPE);
        encryption128_5GEa2.getType()
                .setDecoder(ENCRYPTION_128_5G_EA2_DECODER);
        parentInfo.addChild(encryption128_5GEa2);

        // Index 3, 128-5g-ea3, the last of the three prefixed entries.
        Field encryption128_5GEa3 = data.createField(
                ENCRYPTION_128_5G_EA3_INFO, ENCRYPTION_128_5G_EA3_TYPE);
        encryption128_5GEa3.getType()
                .setDecoder(ENCRYPTION_128_5G_EA3_DECODER);
        parentInfo.addChild(encryption128_5GEa3);

        // Index 4, 5g-ea4, the first unprefixed label after the three 128- entries.
        Field encryption5GEa4 = data.createField(ENCRYPTION_5G_EA4_INFO,
                ENCRYPTION_5G_EA4_TYPE);
        encryption5GEa4.getType().setDecoder(ENCRYPTION_5G_EA4_DECODER);
        parentInfo.addChild(encryption5GEa4);

        Field encryption5GEa5 = data.createField(ENCRYPTION_5G_EA5_INFO,
                ENCRYPTION_5G_EA5_TYPE);
        encryption5GEa5.getType().setDecoder(ENCRYPTION_5G_EA5_DECODER);
        parentInfo.addChild(encryption5GEa5);

        Field encryption5GEa6 = data.createField(ENCRYPTION_5G_EA6_INFO,
                ENCRYPTION_5G_EA6_TYPE);
        encryption5GEa6.getType().setDecoder(ENCRYPTION_5G_EA6_DECODER);
        parentInfo.addChild(encryption5GEa6);

        Field encryption5GEa7 = data.createField(ENCRYPTION_5G_EA7_INFO,
                ENCRYPTION_5G_EA7_TYPE);
        encryption5GEa7.getType().setDecoder(ENCRYPTION_5G_EA7_DECODER);
        parentInfo.addChild(encryption5GEa7);

        Field encryption5GEa8 = data.createField(ENCRYPTION_5G_EA8_INFO,
                ENCRYPTION_5G_EA8_TYPE);
        encryption5GEa8.getType().setDecoder(ENCRYPTION_5G_EA8_DECODER);
        parentInfo.addChild(encryption5GEa8);

        Field encryption5GEa9 = data.createField(ENCRYPTION_5G_EA9_INFO,
                ENCRYPTION_5G_EA9_TYPE);
        encryption5GEa9.getType().setDecoder(ENCRYPTION_5G_EA9_DECODER);
        parentInfo.addChild(encryption5GEa9);

        // Index 10, 5g-ea10. Within the EA block, a child's index equals its label number.
        Field encryption5GEa10 = data.createField(ENCRYPTION_5G_EA10_INFO,
                ENCRYPTION_5G_EA10_TYPE);
        encryption5GEa10.getType().setDecoder(ENCRYPTION_5G_EA10_DECODER);
        parentInfo.addChild(encryption5GEa10);

        Field encryption5GEa11 = data.createField(ENCRYPTION_5G_EA11_INFO,
                ENCRYPTION_5G_EA11_TYPE);
        encryption5GEa11.getType().setDecoder(ENCRYPTION_5G_EA11_DECODER);
        parentInfo.addChild(encryption5GEa11);

        Field encryption5GEa12 = data.createField(ENCRYPTION_5G_EA12_INFO,
                ENCRYPTION_5G_EA12_TYPE);
        encryption5GEa12.getType().setDecoder(ENCRYPTION_5G_EA12_DECODER);
        parentInfo.addChild(encryption5GEa12);

        Field encryption5GEa13 = data.createField(ENCRYPTION_5G_EA13_INFO,
                ENCRYPTION_5G_EA13_TYPE);
        encryption5GEa13.getType().setDecoder(ENCRYPTION_5G_EA13_DECODER);
        parentInfo.addChild(encryption5GEa13);

        Field encryption5GEa14 = data.createField(ENCRYPTION_5G_EA14_INFO,
                ENCRYPTION_5G_EA14_TYPE);
        encryption5GEa14.getType().setDecoder(ENCRYPTION_5G_EA14_DECODER);
        parentInfo.addChild(encryption5GEa14);

        // Index 15, 5g-ea15, the last EA child. Inserting a new step before this point would shift
        // every later index by one, including all sixteen IA children.
        Field encryption5GEa15 = data.createField(ENCRYPTION_5G_EA15_INFO,
                ENCRYPTION_5G_EA15_TYPE);
        encryption5GEa15.getType().setDecoder(ENCRYPTION_5G_EA15_DECODER);
        parentInfo.addChild(encryption5GEa15);

        // Index 16, 5g-ia0. The IA children take indexes 16 to 31, so index = 16 + label number;
        // for example, 5g-ia7 sits at 16 + 7 = 23.
        Field encryption5GIa0 = data.createField(ENCRYPTION_5G_IA0_INFO,
                ENCRYPTION_5G_IA0_TYPE);
        encryption5GIa0.getType().setDecoder(ENCRYPTION_5G_IA0_DECODER);
        parentInfo.addChild(encryption5GIa0);

        Field encryption5GIa1 = data.createField(ENCRYPTION_5G_IA1_INFO,
                ENCRYPTION_5G_IA1_TYPE);
        encryption5GIa1.getType().setDecoder(ENCRYPTION_5G_IA1_DECODER);
        parentInfo.addChild(encryption5GIa1);

        Field encryption5GIa2 = data.createField(ENCRYPTION_5G_IA2_INFO,
                ENCRYPTION_5G_IA2_TYPE);
        encryption5GIa2.getType().setDecoder(ENCRYPTION_5G_IA2_DECODER);
        parentInfo.addChild(encryption5GIa2);

        Field encryption5GIa3 = data.createField(ENCRYPTION_5G_IA3_INFO,
                ENCRYPTION_5G_IA3_TYPE);
        encryption5GIa3.getType().setDecoder(ENCRYPTION_5G_IA3_DECODER);
        parentInfo.addChild(encryption5GIa3);

        Field encryption5GIa4 = data.createField(ENCRYPTION_5G_IA4_INFO,
                ENCRYPTION_5G_IA4_TYPE);
        encryption5GIa4.getType().setDecoder(ENCRYPTION_5G_IA4_DECODER);
        parentInfo.addChild(encryption5GIa4);

        Field encryption5GIa5 = data.createField(ENCRYPTION_5G_IA5_INFO,
                ENCRYPTION_5G_IA5_TYPE);
        encryption5GIa5.getType().setDecoder(ENCRYPTION_5G_IA5_DECODER);
        parentInfo.addChild(encryption5GIa5);

        Field encryption5GIa6 = data.createField(ENCRYPTION_5G_IA6_INFO,
                ENCRYPTION_5G_IA6_TYPE);
        encryption5GIa6.getType().setDecoder(ENCRYPTION_5G_IA6_DECODER);
        parentInfo.addChild(encryption5GIa6);

        // Index 23, 5g-ia7, matching the 16 + 7 worked out above.
        Field encryption5GIa7 = data.createField(ENCRYPTION_5G_IA7_INFO,
                ENCRYPTION_5G_IA7_TYPE);
        encryption5GIa7.getType().setDecoder(ENCRYPTION_5G_IA7_DECODER);
        parentInfo.addChild(encryption5GIa7);

        Field encryption5GIa8 = data.createField(ENCRYPTION_5G_IA8_INFO,
                ENCRYPTION_5G_IA8_TYPE);
        encryption5GIa8.getType().setDecoder(ENCRYPTION_5G_IA8_DECODER);
        parentInfo.addChild(encryption5GIa8);

        Field encryption5GIa9 = data.createField(ENCRYPTION_5G_IA9_INFO,
                ENCRYPTION_5G_IA9_TYPE);
        encryption5GIa9.getType().setDecoder(ENCRYPTION_5G_IA9_DECODER);
        parentInfo.addChild(encryption5GIa9);

        // Index 26, 5g-ia10, which is 16 + 10.
        Field encryption5GIa10 = data.createField(ENCRYPTION_5G_IA10_INFO,
                ENCRYPTION_5G_IA10_TYPE);
        encryption5GIa10.getType().setDecoder(ENCRYPTION_5G_IA10_DECODER);
        parentInfo.addChild(encryption5GIa10);

        Field encryption5GIa11 = data.createField(ENCRYPTION_5G_IA11_INFO,
                ENCRYPTION_5G_IA11_TYPE);
        encryption5GIa11.getType().setDecoder(ENCRYPTION_5G_IA11_DECODER);
        parentInfo.addChild(encryption5GIa11);

        Field encryption5GIa12 = data.createField(ENCRYPTION_5G_IA12_INFO,
                ENCRYPTION_5G_IA12_TYPE);
        encryption5GIa12.getType().setDecoder(ENCRYPTION_5G_IA12_DECODER);
        parentInfo.addChild(encryption5GIa12);

        Field encryption5GIa13 = data.createField(ENCRYPTION_5G_IA13_INFO,
                ENCRYPTION_5G_IA13_TYPE);
        encryption5GIa13.getType().setDecoder(ENCRYPTION_5G_IA13_DECODER);
        parentInfo.addChild(encryption5GIa13);

        Field encryption5GIa14 = data.createField(ENCRYPTION_5G_IA14_INFO,
                ENCRYPTION_5G_IA14_TYPE);
        encryption5GIa14.getType().setDecoder(ENCRYPTION_5G_IA14_DECODER);
        parentInfo.addChild(encryption5GIa14);

        // Index 31, 5g-ia15, the last of the 32 children (16 EA plus 16 IA).
        Field encryption5GIa15 = data.createField(ENCRYPTION_5G_IA15_INFO,
                ENCRYPTION_5G_IA15_TYPE);
        encryption5GIa15.getType().setDecoder(ENCRYPTION_5G_IA15_DECODER);
        parentInfo.addChild(encryption5GIa15);

        // The method has no branches, so every call that completes returns a root with the same 32
        // children in the same order. Only the values the decoders produce can differ from one
        // message to the next.
        return parentInfo;
    }
}
