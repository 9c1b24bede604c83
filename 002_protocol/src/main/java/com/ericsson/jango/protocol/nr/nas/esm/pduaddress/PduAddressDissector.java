/*
 * Reads a PDU address element that has an 8-bit tag and an 8-bit length. Its first content byte
 * holds 4 spare bits, the SI6LLA flag and a 3-bit session type. The session type and flag are read
 * back as decoded text and then choose which address fields follow, in wire order. Decoders are
 * attached to the flag and session type fields right after creation, before their text is
 * compared.
 */
package com.ericsson.jango.protocol.nr.nas.esm.pduaddress;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;
import static com.ericsson.jango.core.util.FieldUtility.createType;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

/**
 * Responsible for dissecting information element within session management messages.
 */
public class PduAddressDissector extends AbstractNasDissector {

    /**
     * The size is in bytes and is shared with the interface ID decoder. That decoder walks this
     * many bytes in pairs.
     */
    protected static final int IPV6_INTERFACE_ID_LENGTH = 8;

    // The default length field size.
    private static final int LENGTH_SECTION_SIZE = 8;

    // The default IEI field size.
    private static final int IEI_SECTION_SIZE = 8;

    private static final int SPARE_BITS = 4;
    private static final IFieldType SI6LLA_REGISTRY = createType(1, false);
    private static final IFieldType SESSION_TYPE_REGISTRY = createType(3, false);
    private static final IFieldType IPV4_ADDRESS_REGISTRY = createType(32, false);
    /**
     * 8 bytes × 8 gives a 64-bit field.
     */
    private static final IFieldType IPV6_INTERFACE_ID_REGISTRY = createType(IPV6_INTERFACE_ID_LENGTH * 8, false);
    private static final IFieldType IPV6_LINK_LOCAL_ADDRESS_REGISTRY = createType(128, false);

    private static final IDecoder SI6LLA_DECODER = new SI6LLaDecoder();
    private static final IDecoder PDU_SESSION_TYPE_DECODER = new PduSessionTypeDecoder();
    private static final IDecoder IPV6_INTERFACE_ID_DECODER = new Ipv6InterfaceIdDecoder();

    private static final FieldInfo SI6LLA_FIELD_INFO = createInfo("sI6LLA", "string");
    private static final FieldInfo PDU_SESSION_TYPE_FIELD_INFO = createInfo("pduSessionType", "string");
    private static final FieldInfo IPV4_ADDRESS_FIELD_INFO = createInfo("IPv4Address", "binary/ip-address");
    private static final FieldInfo IPV6_INTERFACE_ID_FIELD_INFO = createInfo("IPv6InterfaceID", "string");
    private static final FieldInfo IPV6_LINK_LOCAL_ADDRESS_FIELD_INFO = createInfo("IPv6LinkLocalAddress", "binary/ip-address");

    /**
     * The caller-supplied name is kept so the root field carries the same name as the wrapping TLV
     * dissector.
     */
    private final FieldInfo name;

    /**
     * Instantiates a new Pdu address dissector.
     *
     * @param name FieldInfo object.
     * @param iei  IEI value.
     */
    public PduAddressDissector(final FieldInfo name,
                               final int iei) {

        // The tag value and its size come from the caller, so one class can serve any element that
        // uses this layout.
        super(new TLVDissector(name, LENGTH_SECTION_SIZE, iei, IEI_SECTION_SIZE));

        this.name = name;
    }

    @Override
    protected Field dissectInternal(final Layer layer,
                                    final Field parent,
                                    final MessageContext context,
                                    final IDataInfo data) {

        Field pduAddressRootField = createRootField(data, name);

        // The high nibble of the first content byte is spare. SI6LLA and session type are then
        // read in bit order, so the two calls below must stay in this sequence.
        data.movePosition(SPARE_BITS);

        pduAddressRootField.addChild(prepareSi6llaField(data));
        pduAddressRootField.addChild(prepareSessionTypeField(data));

        // The comparisons below match decoded text labels, not raw numbers. Any change to the
        // decoders' text must be matched here.
        String sessionTypeValue = (String) pduAddressRootField.getField("pduSessionType").getValue(String.class);
        boolean ipv6LinkLocalAddressExists = "SMF's IPv6 link local address field is present (1)"
                                                             .equals(pduAddressRootField.getField("sI6LLA").getValue(String.class));
        // Example: first byte 0x0B splits into spare 0000, SI6LLA 1 and type 011. That is IPv4v6
        // with a link-local address, so the fields read are interface ID, IPv4 and link-local, or
        // 8 + 4 + 16 bytes.
        switch (sessionTypeValue) {

            case "IPv4 (1)":

                pduAddressRootField.addChild(prepareIPv4AddressField(data));

                break;

            case "IPv6 (2)":

                pduAddressRootField.addChild(prepareIPv6InterfaceIdField(data));

                if (ipv6LinkLocalAddressExists) {
                    pduAddressRootField.addChild(prepareIPv6LinkLocalAddressField(data));
                }

                break;

            case "IPv4v6 (3)":

                pduAddressRootField.addChild(prepareIPv6InterfaceIdField(data));
                pduAddressRootField.addChild(prepareIPv4AddressField(data));

                if (ipv6LinkLocalAddressExists) {
                    pduAddressRootField.addChild(prepareIPv6LinkLocalAddressField(data));
                }

                break;

            // Reserved or unknown types add no address fields and leave any remaining bytes unread
            // here.
            default:
        }

        return pduAddressRootField;
    }

    /**
     * Pdu session type field.
     *
     * @param data IDataInfo object.
     * @return Field object.
     */
    private Field prepareSessionTypeField(final IDataInfo data) {

        Field field = data.createField(PDU_SESSION_TYPE_FIELD_INFO, SESSION_TYPE_REGISTRY);

        // The decoder is attached after creation. It takes effect before the session type text is
        // read in dissectInternal.
        field.getType().setDecoder(PDU_SESSION_TYPE_DECODER);

        return field;
    }

    /**
     * SI6LLA field.
     *
     * @param data IDataInfo object.
     * @return Field object.
     */
    private Field prepareSi6llaField(final IDataInfo data) {

        Field field = data.createField(SI6LLA_FIELD_INFO, SI6LLA_REGISTRY);

        field.getType().setDecoder(SI6LLA_DECODER);

        return field;
    }

    /**
     * IPv4 address field. Conditional dependent on session field type.
     *
     * @param data IDataInfo object.
     * @return Field object.
     */
    private Field prepareIPv4AddressField(final IDataInfo data) {
        return data.createField(IPV4_ADDRESS_FIELD_INFO, IPV4_ADDRESS_REGISTRY);
    }

    /**
     * IPv6 Interface ID field. Conditional dependent on session field type.
     *
     * @param data IDataInfo object.
     * @return Field object.
     */
    private Field prepareIPv6InterfaceIdField(final IDataInfo data) {

        // The field type holds 64 bits. The decoder turns it into a four-group hex string, not an
        // address type.
        Field field = data.createField(IPV6_INTERFACE_ID_FIELD_INFO, IPV6_INTERFACE_ID_REGISTRY);

        field.getType().setDecoder(IPV6_INTERFACE_ID_DECODER);

        return field;
    }

    /**
     * IPv6 Link Local Address field. Conditional dependent on si6lla field being "present".
     *
     * @param data IDataInfo object.
     * @return Field object.
     */
    private Field prepareIPv6LinkLocalAddressField(final IDataInfo data) {
        // This reads 128 bits and is only called when the SI6LLA text says the field is present.
        return data.createField(IPV6_LINK_LOCAL_ADDRESS_FIELD_INFO, IPV6_LINK_LOCAL_ADDRESS_REGISTRY);
    }
}
