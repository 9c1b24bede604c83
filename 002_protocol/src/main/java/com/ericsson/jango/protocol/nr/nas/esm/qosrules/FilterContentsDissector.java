/*
 * Reads the contents of one packet filter, which are framed by an 8-bit length, as a run of
 * components until the framed data is used up. Each component becomes a zero-length container
 * field that holds an 8-bit type field. The type code then decides how many more bits follow and
 * how they are split into named fields. Types the switch does not handle, such as match-all or any
 * unlisted code, consume only the type byte.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosrules;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

class FilterContentsDissector extends AbstractNasDissector {

    /**
     * Width of the length prefix that comes ahead of the components.
     */
    private static final int CONTENT_LENGTH_BITS = 8;
    /**
     * Spare bits that pad the flow label, VID and PCP/DEI values out to whole bytes.
     */
    private static final long SPARE_BITS = 4L;

    private static final long IPV4_ADDRESS_BITS = 32L;
    private static final long IPV6_ADDRESS_BITS = 128L;
    private static final long SECURITY_PARAMETER_INDEX_BITS = 32L;
    private static final long FLOW_LABEL_BITS = 20L;
    private static final long VID_BITS = 12L;
    private static final long PCP_BITS = 3L;
    private static final long DEI_BITS = 1L;

    private static final FieldInfo NAME = FieldUtility.createInfo("contents", "string");

    FilterContentsDissector() {
        super(new LVDissector(NAME, CONTENT_LENGTH_BITS));
    }

    @Override
    protected Field dissectInternal(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field filterContents = this.createRootField(data, NAME);

        // Each pass reads one whole component, and every component consumes at least its type
        // byte, so the loop moves forward on each pass.
        while (data.getRemainingLength() > 0) {
            final Field component = this.createFilterComponent(data);
            filterContents.addChild(component);
        }

        return filterContents;
    }

    /**
     * The container is created before its type field, so it starts at the type byte. The type
     * value is then read back as an integer to choose the layout.
     */
    private Field createFilterComponent(final IDataInfo data) {
        final Field component = this.createComponentField(data);
        final Field componentTypeField = this.createComponentTypeField(data);
        component.addChild(componentTypeField);

        // getByCode maps codes that ComponentType does not list to RESERVED, which falls to the
        // default case.
        final ComponentType currentType = ComponentType.getByCode(componentTypeField.getValue(Integer.class));

        switch (currentType) {
            // An IPv4 component is 8 type bits, a 32-bit address and a 32-bit mask: 72 bits, or 9
            // bytes, in all.
            case IPV4_REMOTE_ADDRESS:
            case IPV4_LOCAL_ADDRESS:
                component.addChild(createAddressField(data, IPV4_ADDRESS_BITS));
                component.addChild(createIPV4MaskField(data));
                break;
            // An IPv6 component is 8 type bits, a 128-bit address and an 8-bit prefix length: 144
            // bits, or 18 bytes.
            case IPV6_REMOTE_ADDRESS:
            case IPV6_LOCAL_ADDRESS:
                component.addChild(createAddressField(data, IPV6_ADDRESS_BITS));
                component.addChild(createIPV6PrefixLengthField(data));
                break;
            case PROTOCOL_IDENTIFIER:
                component.addChild(createNumericValueField(data, 8L));
                break;
            case SINGLE_LOCAL_PORT:
            case SINGLE_REMOTE_PORT:
            case ETHERTYPE:
                component.addChild(createNumericValueField(data, 16L));
                break;
            // A port range is two 16-bit limits, low then high, so 4 bytes follow the type.
            case LOCAL_PORT_RANGE:
            case REMOTE_PORT_RANGE:
                component.addChild(createPortRangeField(data, "low-limit"));
                component.addChild(createPortRangeField(data, "high-limit"));
                break;
            case SECURITY_PARAMETER_INDEX:
                component.addChild(createNumericValueField(data, SECURITY_PARAMETER_INDEX_BITS));
                break;
            // The type of service value and its mask are one byte each.
            case TYPE_OF_SERVICE:
                component.addChild(createNumericValueField(data, 8L));
                component.addChild(createTypeOfServiceMaskField(data));
                break;
            case FLOW_LABEL:
                // 4 spare bits plus the 20-bit flow label make 3 whole bytes after the type.
                data.movePosition(SPARE_BITS);
                component.addChild(createNumericValueField(data, FLOW_LABEL_BITS));
                break;
            case DESTINATION_MAC_ADDRESS:
            case SOURCE_MAC_ADDRESS:
                component.addChild(createMACADdressField(data));
                break;
            case C_TAG_VID:
            case S_TAG_VID:
                // 4 spare bits plus the 12-bit VID fill exactly 2 bytes.
                data.movePosition(SPARE_BITS);
                component.addChild(createNumericValueField(data, VID_BITS));
                break;
            case C_TAG_PCP_DEI:
            case S_TAG_PCP_DEI:
                // 4 spare bits, a 3-bit PCP and a 1-bit DEI fill one byte.
                data.movePosition(SPARE_BITS);
                component.addChild(createPCPField(data));
                component.addChild(createDEIField(data));
                break;
            // Two 48-bit MAC addresses, low then high, make 12 bytes after the type.
            case DESTINATION_MAC_ADDRESS_RANGE:
            case SOURCE_MAC_ADDRESS_RANGE:
                component.addChild(createMACAddressRangeField(data, "low-limit"));
                component.addChild(createMACAddressRangeField(data, "high-limit"));
                break;
            // Match-all, reserved and unlisted types add no value field, so the next component
            // starts right after the type byte.
            default:
                break;
        }

        return component;
    }

    private Field createComponentField(final IDataInfo data) {
        // A zero-length type lets the component field act as a grouping node whose children carry
        // the bits.
        return data.createField(FieldUtility.createInfo("component"), FieldUtility.createType(0L, false));
    }

    private Field createComponentTypeField(final IDataInfo data) {
        final IFieldType componentTypeFieldType = FieldUtility.createType(8L, false);
        // A new decoder is made for each component. It supplies the text label, while the switch
        // still reads the raw integer code.
        componentTypeFieldType.setDecoder(new FilterComponentTypeDecoder());
        return data.createField(FieldUtility.createInfo("type", "string"), componentTypeFieldType);
    }

    private Field createNumericValueField(final IDataInfo data, final long fieldLength) {
        return data.createField(FieldUtility.createInfo("value", "int"), FieldUtility.createType(fieldLength, false));
    }

    private Field createAddressField(final IDataInfo data, final long fieldLength) {
        return data.createField(FieldUtility.createInfo("address", "binary/ip-address"), FieldUtility.createType(fieldLength, false));
    }

    /**
     * The IPv4 mask is read with the same 32-bit width and display format as the address.
     */
    private Field createIPV4MaskField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("mask", "binary/ip-address"), FieldUtility.createType(IPV4_ADDRESS_BITS, false));
    }

    private Field createTypeOfServiceMaskField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("mask", "int"), FieldUtility.createType(8L, false));
    }

    private Field createIPV6PrefixLengthField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("prefix-length", "int"), FieldUtility.createType(8L, false));
    }

    private Field createMACADdressField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("value", "binary"), FieldUtility.createType(48L, false));
    }

    private Field createPortRangeField(final IDataInfo data, final String fieldname) {
        return data.createField(FieldUtility.createInfo(fieldname, "int"), FieldUtility.createType(16L, false));
    }

    private Field createMACAddressRangeField(final IDataInfo data, final String fieldName) {
        return data.createField(FieldUtility.createInfo(fieldName, "binary"), FieldUtility.createType(48L, false));
    }

    private Field createPCPField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("pcp", "int"), FieldUtility.createType(PCP_BITS, false));
    }

    private Field createDEIField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("dei", "boolean"), FieldUtility.createType(DEI_BITS, false));
    }

}
