package com.ericsson.jango.protocol.wcdma.nas.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

/**
 * LocationAreaIdentificationDissector for dissecting Location area Identification IE. This class can be used
 * independently as per requirements.
 * <p>
 * Note: This dissector creates fields for MCC digits, MNC digits and LAC after decoding. And it doesn't find any
 * formatted field value (MCC, MNC, LAC). Field value of MCC, MNC and LAC needs to be calculated by using reported
 * MCC digits, MNC digits and LAC. If calculated field value of MCC and MNC are not valid then reported values
 * should be used as it is.
 */
public class LocationAreaIdentificationDissector extends AbstractNasDissector {

    private final FieldInfo name_info;
    private static final FieldInfo MCC_DIGIT_2_INFO = FieldUtility.createInfo("MCC_Digit2", "int");
    private static final FieldInfo MCC_DIGIT_1_INFO = FieldUtility.createInfo("MCC_Digit1", "int");
    private static final FieldInfo MNC_DIGIT_3_INFO = FieldUtility.createInfo("MNC_Digit3", "int");
    private static final FieldInfo MCC_DIGIT_3_INFO = FieldUtility.createInfo("MCC_Digit3", "int");
    private static final FieldInfo MNC_DIGIT_2_INFO = FieldUtility.createInfo("MNC_Digit2", "int");
    private static final FieldInfo MNC_DIGIT_1_INFO = FieldUtility.createInfo("MNC_Digit1", "int");
    private static final FieldInfo LAC_INFO = FieldUtility.createInfo("locationAreaCode");

    private static final IFieldType MCC_DIGIT_2_TYPE = FieldUtility.createType(4, false);
    private static final IFieldType MCC_DIGIT_1_TYPE = FieldUtility.createType(4, false);
    private static final IFieldType MNC_DIGIT_3_TYPE = FieldUtility.createType(4, false);
    private static final IFieldType MCC_DIGIT_3_TYPE = FieldUtility.createType(4, false);
    private static final IFieldType MNC_DIGIT_2_TYPE = FieldUtility.createType(4, false);
    private static final IFieldType MNC_DIGIT_1_TYPE = FieldUtility.createType(4, false);
    private static final IFieldType LAC_TYPE = FieldUtility.createType(16, false);

    /**
     * Constructor.
     */
    public LocationAreaIdentificationDissector() {
        super();
        name_info = FieldUtility.createInfo("locationAreaIdentification");
    }

    /**
     * Constructor
     *
     * @param name : Input name
     */
    public LocationAreaIdentificationDissector(String name) {
        super();
        name_info = FieldUtility.createInfo(name);
    }

    /**
     * Constructor
     *
     * @param name : Input name
     * @param iei  : Input IEI value
     */
    public LocationAreaIdentificationDissector(String name, int iei) {
        // The TV form reads an 8-bit tag followed by a fixed 48-bit body. That body is the 8-bit
        // IEI plus the five value octets.
        super(new TVDissector(FieldUtility.createInfo(name), 8 * 6, iei, 8));
        name_info = FieldUtility.createInfo(name);
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // The value part is five octets (40 bits): three octets of MCC/MNC digits and a 16-bit
        // LAC. Anything shorter yields no field rather than a partial one.
        if (data.getRemainingLength() < 8 * 5l) {
            return null;
        }
        // The child order below follows the nibble layout on the wire. In each octet the
        // second-listed digit comes first because the high nibble is read before the low nibble.
        Field loc = createRootField(data, name_info);
        // Octet 1 carries MCC digit 2 in its high nibble and MCC digit 1 in its low nibble.
        loc.addChild(data.createField(MCC_DIGIT_2_INFO, MCC_DIGIT_2_TYPE));
        loc.addChild(data.createField(MCC_DIGIT_1_INFO, MCC_DIGIT_1_TYPE));
        // Octet 2 carries MNC digit 3 in its high nibble and MCC digit 3 in its low nibble.
        loc.addChild(data.createField(MNC_DIGIT_3_INFO, MNC_DIGIT_3_TYPE));
        loc.addChild(data.createField(MCC_DIGIT_3_INFO, MCC_DIGIT_3_TYPE));
        // Octet 3 carries MNC digit 2, then MNC digit 1. The 16-bit LAC in octets 4 and 5 follows
        // them.
        loc.addChild(data.createField(MNC_DIGIT_2_INFO, MNC_DIGIT_2_TYPE));
        loc.addChild(data.createField(MNC_DIGIT_1_INFO, MNC_DIGIT_1_TYPE));
        loc.addChild(data.createField(LAC_INFO, LAC_TYPE));
        return loc;
    }
}
