/*
 * Decodes a Mobile Identity element that is framed either as TLV, with an 8-bit tag equal to iei
 * and an 8-bit length, or as LV, with an 8-bit length only. After the framing dissector passed to
 * the superclass has run, dissectInternal reads the first octet's odd/even bit and 3-bit identity
 * type, then branches on the type. Types 1 to 3 are rebuilt nibble by nibble into one digit
 * string, type 4 gives a 32-bit value and type 0 gives a binary field. The two header types are
 * static, so their decoders are shared by every instance.
 */
package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;
import com.ericsson.jango.protocol.wcdma.nas.cc.NumOfDigitsDecoder;
import com.ericsson.jango.protocol.wcdma.nas.mm.TypeOfIdentityDecoder;

public class MobileIdentityDissector extends AbstractNasDissector {

    private final FieldInfo MOBILE_IDENTITY_INFO;
    private static final FieldInfo ODD_EVEN_INDIC_INFO = FieldUtility.createInfo("odd/even indic", "string");
    private static final IFieldType ODD_EVEN_INDIC_TYPE = FieldUtility.createType(1, false);
    private static final FieldInfo TYPE_OF_IDENTITY_INFO = FieldUtility.createInfo("Type of Identity", "string");
    private static final IFieldType TYPE_OF_IDENTITY_TYPE = FieldUtility.createType(3, false);
    private static final FieldInfo IDENTITY_DIGIT_INFO = FieldUtility.createInfo("IdentityDigit", "binary");
    private final FieldInfo noIdentity = FieldUtility.createInfo("No Identity");

    /**
     * Tagged form. Every constructor re-installs the decoders on the shared static header types.
     */
    public MobileIdentityDissector(int iei) {
        super(new TLVDissector(FieldUtility.createInfo("MobileIdentity"), 8, iei, 8));
        MOBILE_IDENTITY_INFO = FieldUtility.createInfo("MobileIdentity", "string");
        TYPE_OF_IDENTITY_TYPE.setDecoder(new TypeOfIdentityDecoder());
        ODD_EVEN_INDIC_TYPE.setDecoder(new OddEvenIndicationDecoder());
    }

    public MobileIdentityDissector(String name, int iei) {
        super(new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8));
        MOBILE_IDENTITY_INFO = FieldUtility.createInfo(name, "string");
        TYPE_OF_IDENTITY_TYPE.setDecoder(new TypeOfIdentityDecoder());
        ODD_EVEN_INDIC_TYPE.setDecoder(new OddEvenIndicationDecoder());
    }

    public MobileIdentityDissector() {
        super(new LVDissector(FieldUtility.createInfo("MobileIdentity"), 8));
        MOBILE_IDENTITY_INFO = FieldUtility.createInfo("MobileIdentity", "string");
        TYPE_OF_IDENTITY_TYPE.setDecoder(new TypeOfIdentityDecoder());
        ODD_EVEN_INDIC_TYPE.setDecoder(new OddEvenIndicationDecoder());
    }

    /**
     * Length-only form: the given name labels the root field, while the framing field keeps the
     * name MobileIdentity.
     */
    public MobileIdentityDissector(String name) {
        super(new LVDissector(FieldUtility.createInfo("MobileIdentity"), 8));
        MOBILE_IDENTITY_INFO = FieldUtility.createInfo(name, "string");
        TYPE_OF_IDENTITY_TYPE.setDecoder(new TypeOfIdentityDecoder());
        ODD_EVEN_INDIC_TYPE.setDecoder(new OddEvenIndicationDecoder());

    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field MI = createRootField(data, MOBILE_IDENTITY_INFO);
        // Skips the first 4 bits of the first octet; for digit identities they hold the first
        // digit, which is read later. The 1 + 3 bits that follow end the octet.
        data.movePosition(4l);
        MI.addChild(data.createField(ODD_EVEN_INDIC_INFO, ODD_EVEN_INDIC_TYPE));
        MI.addChild(data.createField(TYPE_OF_IDENTITY_INFO, TYPE_OF_IDENTITY_TYPE));

        // Both values are looked up by name among the children just added, so the two addChild
        // calls must come first.
        int identity = MI.getField(TYPE_OF_IDENTITY_INFO.getName()).getValue(int.class);
        int oddEven = MI.getField(ODD_EVEN_INDIC_INFO.getName()).getValue(int.class);
        StringBuilder miIntString = new StringBuilder();
        switch (identity) {
            // 0: no identity
            case 0:
                MI.addChild(createBinaryField(data, noIdentity));            
                break;
            // 1: IMSI, 2: IMEI, 3: IMEISV
            case 1:
            case 2:
            case 3: 
                // Rewinds to the start of the first octet so that its skipped nibble can be read
                // as the first digit.
                data.movePosition(-8l);
                // octet_i runs from 3 to 10, so the loop reads at most 8 further octets, which
                // gives at most 17 digits including the first one.
                int MAX_OCTET = 11;
                int octet_i = 3;
                int digit_n = 0;
                IFieldType D1Type = FieldUtility.createType(4, false);
                D1Type.setDecoder(new NumOfDigitsDecoder());
                String D1 = "Number digits " + (digit_n + 1);
                FieldInfo D1_INFO = FieldUtility.createInfo(D1, "string");
                // The per-digit fields are never attached to MI; only their integer values are
                // appended to miIntString.
                Field NumOfD1 = data.createField(D1_INFO, D1Type);
                miIntString.append(NumOfD1.getValue(Integer.class));
                // Skips the odd/even and type bits to land at the start of the second octet.
                data.movePosition(4l);

                // each octet carries two digits: low nibble first, then high nibble
                for (; data.hasRemainingData() && octet_i < MAX_OCTET; octet_i++) {
                    // Skips this octet's first 4 bits so that its last 4 are read first. After
                    // that read the position sits at the next octet, which is why the code rewinds
                    // 8.
                    data.movePosition(4l);
                    IFieldType OctetLowType = FieldUtility.createType(4, false);
                    OctetLowType.setDecoder(new NumOfDigitsDecoder());
                    String OCTET_LOW = "Number digits " + (digit_n + 2);
                    FieldInfo OCTET_LOW_INFO = FieldUtility.createInfo(OCTET_LOW, "string");
                    Field NumOfDigitsLow = data.createField(OCTET_LOW_INFO, OctetLowType);
                    miIntString.append(NumOfDigitsLow.getValue(Integer.class));

                    data.movePosition(-8l);
                    IFieldType OctetHighType = FieldUtility.createType(4, false);
                    OctetHighType.setDecoder(new NumOfDigitsDecoder());
                    String OCTET_HIGH = "Number digits " + (digit_n + 3);
                    FieldInfo OCTET_HIGH_INFO = FieldUtility.createInfo(OCTET_HIGH, "string");
                    Field NumOfDigitsHigh = data.createField(OCTET_HIGH_INFO, OctetHighType);
                    // A value of 15 in this nibble is dropped only when the indicator is 0 (even),
                    // as filler; with indicator 1 it is appended as 15.
                    if (!(oddEven == 0 && NumOfDigitsHigh.getValue(Integer.class) == 15)) {
                        miIntString.append(NumOfDigitsHigh.getValue(Integer.class));
                    }
                    data.movePosition(4l);

                    digit_n = digit_n + 2;

                }
                // With a first nibble of 2 and a second octet whose nibbles read 3 and then 1, the
                // string becomes 231. The loop stops early once no data remains.
                Field fieldMiString = FieldUtility.createStringField("Identity Digits MiString:", miIntString.toString());
                MI.addChild(fieldMiString);
                break;
            // 4: TMSI/PTMSI
            case 4: 
                // Reads 32 bits right after the first octet. Type values 5 to 7 match no case, so
                // MI keeps only its two header children.
                Field TMSIField = data.createField(FieldUtility.createInfo("TMSI Value"), FieldTypeRegistry.U32);
                MI.addChild(TMSIField);
                break;
            
        }
        return MI;
    }
}
