/*
 * Decodes the contents of a packet filter as a length-prefixed sequence of components, using an
 * LVDissector with an 8-bit length. Each component is an 8-bit type followed by a value whose
 * layout the type selects, and components repeat until no data remains. The type is used twice: it
 * becomes a display string through TftFilterComponentTypeDecoder, and its integer value picks the
 * switch branch through TftFilterComponentType.getByCode.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer.trafficflowtemplate;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

class TftFilterContentsDissector extends AbstractNasDissector {

    private static final int CONTENT_LENGTH_BITS = 8;
    /**
     * Four padding bits come before the flow label, VID and PCP/DEI values so that each ends on an
     * octet boundary: 4+20=24, 4+12=16 and 4+3+1=8.
     */
    private static final long SPARE_BITS = 4;
    private static final long IPV4_ADDRESS_BITS = 32;
    private static final long IPV6_ADDRESS_BITS = 128;
    private static final long FLOW_LABEL_BITS = 20;
    private static final long VID_BITS = 12;
    private static final long PCP_BITS = 3;
    private static final long DEI_BITS = 1;

    private static final FieldInfo NAME = FieldUtility.createInfo("contents", "string");

    TftFilterContentsDissector() {
        super(new LVDissector(NAME, CONTENT_LENGTH_BITS));
    }

    @Override
    protected Field dissectInternal(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field filterContents = createRootField(data, NAME);
        // Components carry no count, so the loop ends only when the remaining length reaches zero.
        // Each branch must consume exactly its value width to keep the next type octet aligned.
        while (data.getRemainingLength() > 0) {
            final Field component = createFilterComponent(data);
            filterContents.addChild(component);
        }
        return filterContents;
    }

    private Field createFilterComponent(final IDataInfo data) {
        // A zero-width field acts as the container for the type and value children and takes up no
        // bits itself.
        final Field component = createComponentField(data);
        Field componentTypeField = createComponentTypeField(data);
        component.addChild(componentTypeField);
        // getValue returns the raw type octet. For example, 0b01010001 (81) selects
        // REMOTE_PORT_RANGE_TYPE and reads two 16-bit limits, 40 bits including the type.
        final TftFilterComponentType currentType = TftFilterComponentType.getByCode((int) componentTypeField.getValue(Integer.class));
        // RESERVED, and every unrecognised code that getByCode maps to it, matches no case. Only
        // the type octet is consumed and no value child is added.
        switch (currentType) {
            // IPv4 components take 64 bits after the type: a 32-bit address and then a 32-bit mask
            // of the same width.
            case IPV4_REMOTE_ADDRESS_TYPE:
            case IPV4_LOCAL_ADDRESS_TYPE:
                component.addChild(createAddressField(data, IPV4_ADDRESS_BITS));
                component.addChild(createAddressMaskField(data, IPV4_ADDRESS_BITS));
                break;
            case IPV6_REMOTE_ADDRESS_TYPE:
                component.addChild(createAddressField(data, IPV6_ADDRESS_BITS));
                component.addChild(createAddressMaskField(data, IPV6_ADDRESS_BITS));
                break;
            // Prefix-length forms carry a 128-bit address followed by an 8-bit prefix length
            // instead of a mask.
            case IPV6_REMOTE_ADDRESS_PREFIX_LENGTH_TYPE:
            case IPV6_LOCAL_ADDRESS_PREFIX_LENGTH_TYPE:
                component.addChild(createAddressField(data, IPV6_ADDRESS_BITS));
                component.addChild(createIPV6PrefixLengthField(data));
                break;
            case PROTOCOL_IDENTIFIER_NEXT_HEADER_TYPE:
                component.addChild(createNumericValueField(data, 8));
                break;
            case SINGLE_LOCAL_PORT_TYPE:
            case SINGLE_REMOTE_PORT_TYPE:
            case ETHERTYPE_TYPE:
                component.addChild(createNumericValueField(data, 16));
                break;
            case SECURITY_PARAMETER_INDEX_TYPE:
                component.addChild(createNumericValueField(data, 32));
                break;
            case LOCAL_PORT_RANGE_TYPE:
            case REMOTE_PORT_RANGE_TYPE:
                component.addChild(createPortRangeField(data, "low-limit"));
                component.addChild(createPortRangeField(data, "high-limit"));
                break;
            // The traffic class value and its mask are one octet each.
            case TYPE_OF_SERVICE_TRAFFIC_CLASS_TYPE:
                component.addChild(createNumericValueField(data, 8));
                component.addChild(createTypeOfServiceMaskField(data));
                break;
            case FLOW_LABEL_TYPE:
                data.movePosition(SPARE_BITS);
                component.addChild(createNumericValueField(data, FLOW_LABEL_BITS));
                break;
            // MAC addresses are read as a single 48-bit binary value.
            case DESTINATION_MAC_ADDRESS_TYPE:
            case SOURCE_MAC_ADDRESS_TYPE:
                component.addChild(createMACADdressField(data));
                break;
            case C_TAG_VID_TYPE:
            case S_TAG_VID_TYPE:
                data.movePosition(SPARE_BITS);
                component.addChild(createNumericValueField(data, VID_BITS));
                break;
            // PCP (3 bits) and DEI (1 bit) share the octet that starts with the four spare bits.
            case C_TAG_PCP_DEI_TYPE:
            case S_TAG_PCP_DEI_TYPE:
                data.movePosition(SPARE_BITS);
                component.addChild(createPCPField(data));
                component.addChild(createDEIField(data));
                break;
        }
        return component;
    }

    private Field createComponentField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("component"), FieldUtility.createType(0, false));
    }

    private Field createComponentTypeField(IDataInfo data) {
        final IFieldType componentTypeFieldType = FieldUtility.createType(8, false);
        componentTypeFieldType.setDecoder(new TftFilterComponentTypeDecoder());
        return data.createField(FieldUtility.createInfo("type", "string"), componentTypeFieldType);
    }

    /**
     * Shared by several types, with the width chosen by the caller: 8 for the protocol identifier,
     * 16 for ports and Ethertype, and 32 for the security parameter index.
     */
    private Field createNumericValueField(final IDataInfo data, long fieldLength) {
        return data.createField(FieldUtility.createInfo("value", "int"), FieldUtility.createType(fieldLength, false));
    }

    private Field createAddressField(final IDataInfo data, long fieldLength) {
        return data.createField(FieldUtility.createInfo("address", "binary/ip-address"), FieldUtility.createType(fieldLength, false));
    }

    private Field createAddressMaskField(final IDataInfo data, long fieldLength) {
        return data.createField(FieldUtility.createInfo("mask", "binary/ip-address"), FieldUtility.createType(fieldLength, false));
    }

    /**
     * This mask is typed int, unlike the IP masks, and is read as one unsigned octet.
     */
    private Field createTypeOfServiceMaskField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("mask", "int"), FieldUtility.createType(8, false));
    }

    private Field createIPV6PrefixLengthField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("prefix-length", "int"), FieldUtility.createType(8, false));
    }

    private Field createMACADdressField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("value", "binary"), FieldUtility.createType(48, false));
    }

    /**
     * The low and high limits are both unsigned 16-bit ports, read in that order.
     */
    private Field createPortRangeField(final IDataInfo data, final String fieldName) {
        return data.createField(FieldUtility.createInfo(fieldName, "int"), FieldUtility.createType(16, false));
    }

    private Field createPCPField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("pcp", "int"), FieldUtility.createType(PCP_BITS, false));
    }

    private Field createDEIField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("dei", "boolean"), FieldUtility.createType(DEI_BITS, false));
    }
}
