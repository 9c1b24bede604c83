/*
 * Reads a header compression configuration element into a field tree. A root field named by the
 * chosen info gets a spare bit, then seven width-1 roHc flag fields that each carry their own
 * decoder, then a 16-wide maxCid. Only while data remains does it add an 8-wide parameter-type
 * field and then a container that holds everything left. The infos, types and decoders are static
 * and shared by every instance, so instances differ only in the root name. The IEI constructor
 * hands a TLVDissector to the base class; the default constructor passes none.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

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
 * Header compression configuration dissector
 *
 */
public class HeaderCompressionConfigurationDissector extends AbstractNasDissector {

    private static final FieldInfo HEADER_COMPRESSION_CONFIGURATION_INFO
            = FieldUtility.createInfo("HeaderCompressionConfiguration");

    private static final FieldInfo SPARE_FIELD_INFO
            = FieldUtility.createInfo("spare");

    /**
     * Each roHc flag pairs a string-typed info, a type created with width 1 and flag false, and
     * its own decoder; the same trio repeats down to roHc002.
     */
    private static final FieldInfo P0x104_INFO
            = FieldUtility.createInfo("roHc104", "string");
    private static final IFieldType P0x104_TYPE
            = FieldUtility.createType(1, false);
    private static final IDecoder P0x104_DECODER
            = new P0x104Decoder();

    private static final FieldInfo P0x103_INFO
            = FieldUtility.createInfo("roHc103", "string");
    private static final IFieldType P0x103_TYPE
            = FieldUtility.createType(1, false);
    private static final IDecoder P0x103_DECODER
            = new P0x103Decoder();

    private static final FieldInfo P0x102_INFO
            = FieldUtility.createInfo("roHc102", "string");
    private static final IFieldType P0x102_TYPE
            = FieldUtility.createType(1, false);
    private static final IDecoder P0x102_DECODER
        = new P0x102Decoder();

    private static final FieldInfo P0x006_INFO
            = FieldUtility.createInfo("roHc006", "string");
    private static final IFieldType P0x006_TYPE
            = FieldUtility.createType(1, false);
    private static final IDecoder P0x006_DECODER
        = new P0x006Decoder();


    private static final FieldInfo P0x004_INFO
            = FieldUtility.createInfo("roHc004", "string");
    private static final IFieldType P0x004_TYPE
            = FieldUtility.createType(1, false);
    private static final IDecoder P0x004_DECODER
        = new P0x004Decoder();

    private static final FieldInfo P0x003_INFO
            = FieldUtility.createInfo("roHc003", "string");
    private static final IFieldType P0x003_TYPE
            = FieldUtility.createType(1, false);
    private static final IDecoder P0x003_DECODER
        = new P0x003Decoder();

    private static final FieldInfo P0x002_INFO
            = FieldUtility.createInfo("roHc002", "string");
    private static final IFieldType P0x002_TYPE
            = FieldUtility.createType(1, false);
    private static final IDecoder P0x002_DECODER
        = new P0x002Decoder();

    /**
     * No decoder is ever set for maxCid, unlike the flags, so it is not mapped to a string.
     */
    private static final FieldInfo MAX_CID_INFO
            = FieldUtility.createInfo("maxCid");
    private static final IFieldType MAX_CID_TYPE
            = FieldUtility.createType(16, false);

    private static final FieldInfo AH_PARAMETER_TYPE_INFO
            = FieldUtility.createInfo("additionalHeaderCompressionContextSetupParametersType", "string");
    private static final IFieldType AH_PARAMETER_TYPE_TYPE
            = FieldUtility.createType(8, false);
    private static final IDecoder AH_PARAMETER_TYPE_DECODER
            = new AHParameterTypeDecoder();

    /**
     * The container has no fixed type: its width is picked at dissect time from whatever data is
     * left.
     */
    private static final FieldInfo AH_PARAMETER_CONTAINER_INFO
            = FieldUtility.createInfo("additionalHeaderCompressionContextSetupParametersContainer");
    
    /**
     * Names the root field: the class's own info with the default constructor, or the caller's
     * info with the IEI constructor.
     */
    private final FieldInfo fieldInfo;

    /**
     * Default Constructor
     */
    public HeaderCompressionConfigurationDissector() {
        super();

        fieldInfo = HEADER_COMPRESSION_CONFIGURATION_INFO;
    }

    /**
     *Construction with IEI Option
     * @param fieldInfo
     * @param iei
     */
    public HeaderCompressionConfigurationDissector(FieldInfo fieldInfo, int iei) {
        // The TLVDissector is built with 8, the given IEI and 8; the request dissector in this
        // package passes IEI 0x66 here.
        super(new TLVDissector(fieldInfo, 8, iei, 8));

        this.fieldInfo = fieldInfo;
    }

    /**
     * Header Compression Configuration Parser
     * 
     * @see com.ericsson.jango.protocol.lte.nas.AbstractNasDissector#dissectInternal(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field, com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, final IDataInfo data) {

        // Children are created one after another from the same data, so the order of the
        // statements below is the order they are read in; moving one would shift every field after
        // it.
        Field parentInfo = createRootField(data, fieldInfo);

        final Field spare = data.createField(SPARE_FIELD_INFO, FieldTypeRegistry.U1);
        parentInfo.addChild(spare);

        final Field p0x104 = data.createField(P0x104_INFO, P0x104_TYPE);
        // The decoder goes onto the field's type after creation so the raw flag is shown as a
        // string; the roHc fields differ only in which decoder they get.
        p0x104.getType().setDecoder(P0x104_DECODER);
        parentInfo.addChild(p0x104);

        final Field p0x103 = data.createField(P0x103_INFO, P0x103_TYPE);
        p0x103.getType().setDecoder(P0x103_DECODER);
        parentInfo.addChild(p0x103);

        final Field p0x102 = data.createField(P0x102_INFO, P0x102_TYPE);
        p0x102.getType().setDecoder(P0x102_DECODER);
        parentInfo.addChild(p0x102);

        final Field p0x006 = data.createField(P0x006_INFO, P0x006_TYPE);
        p0x006.getType().setDecoder(P0x006_DECODER);
        parentInfo.addChild(p0x006);

        final Field p0x004 = data.createField(P0x004_INFO, P0x004_TYPE);
        p0x004.getType().setDecoder(P0x004_DECODER);
        parentInfo.addChild(p0x004);

        final Field p0x003 = data.createField(P0x003_INFO, P0x003_TYPE);
        p0x003.getType().setDecoder(P0x003_DECODER);
        parentInfo.addChild(p0x003);

        final Field p0x002 = data.createField(P0x002_INFO, P0x002_TYPE);
        p0x002.getType().setDecoder(P0x002_DECODER);
        parentInfo.addChild(p0x002);

        // The fixed part ends with this field, for widths of 1 spare + 7 flags + 16 maxCid = 24.
        final Field maxCid = data.createField(MAX_CID_INFO, MAX_CID_TYPE);
        parentInfo.addChild(maxCid);

        // The parameter type is optional: if nothing is left after maxCid, the element ends with
        // only the fixed part.
        if (data.hasRemainingData()) {

            final Field aHParameterType = data.createField(AH_PARAMETER_TYPE_INFO, AH_PARAMETER_TYPE_TYPE);
            aHParameterType.getType().setDecoder(AH_PARAMETER_TYPE_DECODER);
            parentInfo.addChild(aHParameterType);
        }

        // Optional
        if (data.hasRemainingData()) {
            // The container's width equals the remaining length, so it takes everything left, and
            // the hasRemainingData check keeps that width above zero. For example, if 3 remain
            // after the type field, the container is created with width 3; if the type field used
            // up the data, no container is added.
            final IFieldType aHParameterType = FieldUtility.createType(data.getRemainingLength(), false);
            final Field aHParameterContainer = data.createField(AH_PARAMETER_CONTAINER_INFO, aHParameterType);
            parentInfo.addChild(aHParameterContainer);
        }
        return parentInfo;
    }

}
