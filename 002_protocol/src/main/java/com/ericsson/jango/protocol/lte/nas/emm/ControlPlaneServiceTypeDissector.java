package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * Dissector for the control plane service type field.
 */
public class ControlPlaneServiceTypeDissector extends AbstractNasDissector {

    /**
     * Builds the control plane service type from two subfields, read in order: a 1-bit radio
     * bearer flag and then a 3-bit mobile originating or terminating value, 4 bits in all.
     */
    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        // The root field holds both subfields, so both are read under the same parent.
        Field rootParent = createRootField(data, fieldInfo);

        // Radio bearer
        Field radioBearer = data.createField(RADIO_BEARER_FIELD_INFO, RADIO_BEARER_FIELD_TYPE);
        // Attached before the decoder is set; the decoder is set on the field's type, which is the
        // shared static type object.
        rootParent.addChild(radioBearer);
        radioBearer.getType().setDecoder(RADIO_BEARER_DECODER);

        // Mobile orienting
        Field mobileOrienting = data.createField(MOBILE_ORIENTING_FIELD_INFO, MOBILE_ORIENTING_FIELD_TYPE);
        rootParent.addChild(mobileOrienting);
        mobileOrienting.getType().setDecoder(MOBILE_ORIENTING_DECODER);

        return rootParent;
    }

    /**
     * Constructor.
     */
    public ControlPlaneServiceTypeDissector() {
        super();
        // The root field name is fixed; unlike other dissectors here, it is not taken from a
        // constructor argument.
        fieldInfo = FieldUtility.createInfo("controlPlaneServiceType");
    }

    /**
     * Field info for radio bearer.
     */
    private static final FieldInfo RADIO_BEARER_FIELD_INFO = FieldUtility.createInfo("radioBerer", "string");

    /**
     * Field type for radio bearer.
     */
    private static final IFieldType RADIO_BEARER_FIELD_TYPE = FieldUtility.createType(1L, false);

    /**
     * Decoder for radio bearer.
     */
    private static final IDecoder RADIO_BEARER_DECODER = new ControlPlaneServiceTypeRadioBearerDecoder();

    /**
     * Field info for mobile orienting.
     */
    private static final FieldInfo MOBILE_ORIENTING_FIELD_INFO = FieldUtility.createInfo("mobileOrienting", "string");

    /**
     * Field type for mobile orienting.
     */
    private static final IFieldType MOBILE_ORIENTING_FIELD_TYPE = FieldUtility.createType(3L, false);

    /**
     * Decoder for mobile orienting.
     */
    private static final IDecoder MOBILE_ORIENTING_DECODER = new ControlPlaneServiceTypeMobileOrientingDecoder();

    /**
     * Definition of the info object for the field.
     */
    private final FieldInfo fieldInfo;
}
