/*
 * Dissects the WLAN offload indication element into a root field holding three children: a spare
 * field and two acceptability values, one for UTRAN and one for E-UTRAN. The constructor hands the
 * field info and the element identifier to a TVDissector given to the base class, and keeps the
 * field info for dissectInternal. dissectInternal builds the root from that field info, then
 * creates each child from the data object in the order spare, UTRAN, E-UTRAN and attaches each one
 * to the root. The two value children get a decoder each, so they read as text rather than as raw
 * codes.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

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
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

/**
 * WLAN Offload Indication dissector
 */
public class WlanOffloadIndicationDissector extends AbstractNasDissector {
    /** Field Info */
    private static final FieldInfo SPARE_FIELD = FieldUtility.createInfo("spare");
    /** Field Info */
    private static final FieldInfo UTRAN_OFFLOAD_ACCEPTABILITY_VALUE_FIELD = FieldUtility
            .createInfo("utranOffloadAcceptabilityValue", "string");
    /** Field type */
    private static final IFieldType UTRAN_OFFLOAD_ACCEPTABILITY_VALUE_TYPE = FieldUtility.createType(1L, false);
    /** Field Info */
    private static final FieldInfo EUTRAN_OFFLOAD_ACCEPTABILITY_VALUE_FIELD = FieldUtility.createInfo("eutranOffloadAcceptabilityValue", "string");
    /** Field type */
    private static final IFieldType EUTRAN_OFFLOAD_ACCEPTABILITY_VALUE_TYPE = FieldUtility.createType(1L, false);
    /** Decoder */
    private static final IDecoder UTRAN_OFFLOAD_ACCEPTABILITY_VALUE_DECODER = new UtranOffloadAcceptabilityDecoder();
    /** Decoder */
    private static final IDecoder EUTRAN_OFFLOAD_ACCEPTABILITY_VALUE_DECODER = new EutranOffloadAcceptabilityDecoder();
    /** Field Info */
    private final FieldInfo fieldInfo;

    /**
     * Construct WLAN Offload Indication dissector
     * 
     * @param fieldInfo
     *            The field info for this dissector
     * @param iei
     *            The Information Element Identifier
     */
    public WlanOffloadIndicationDissector(FieldInfo fieldInfo, int iei) {
        // The same fieldInfo goes both to the TVDissector and to the root field that
        // dissectInternal builds.
        super(new TVDissector(fieldInfo, 8, iei, 4));

        this.fieldInfo = fieldInfo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field wlanOffloadIndicationRootField = createRootField(data, fieldInfo);
        // The spare child comes first and uses the U2 type from the registry; unlike the two value
        // children, it gets no decoder.
        Field spareField = data.createField(SPARE_FIELD, FieldTypeRegistry.U2);
        wlanOffloadIndicationRootField.addChild(spareField);
        Field utranOffloadAcceptabilityValueField = data.createField(UTRAN_OFFLOAD_ACCEPTABILITY_VALUE_FIELD,
                UTRAN_OFFLOAD_ACCEPTABILITY_VALUE_TYPE);
        // With this decoder, code 0 reads as not acceptable and code 1 as acceptable for offload
        // in Iu mode.
        utranOffloadAcceptabilityValueField.getType().setDecoder(UTRAN_OFFLOAD_ACCEPTABILITY_VALUE_DECODER);
        wlanOffloadIndicationRootField.addChild(utranOffloadAcceptabilityValueField);
        Field eutranOffloadAcceptabilityValueField = data.createField(EUTRAN_OFFLOAD_ACCEPTABILITY_VALUE_FIELD,
                EUTRAN_OFFLOAD_ACCEPTABILITY_VALUE_TYPE);
        // The E-UTRAN value uses its own decoder instance, separate from the UTRAN one.
        eutranOffloadAcceptabilityValueField.getType().setDecoder(EUTRAN_OFFLOAD_ACCEPTABILITY_VALUE_DECODER);
        wlanOffloadIndicationRootField.addChild(eutranOffloadAcceptabilityValueField);

        return wlanOffloadIndicationRootField;
    }

}
