/*
 * Decodes a PKMF address information element. After TLV framing, it reads a 5-bit spare field and
 * a 3-bit address type, then a 32-bit or a 128-bit address chosen by that type. Every field is
 * read in order from the same data position and attached as a child of one root field, which is
 * returned.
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

public class PkmfAddressIeDissector extends AbstractNasDissector {

    private static final FieldInfo SPARE_FIELD = FieldUtility.createInfo("spare");
    private static final FieldInfo ADDRESS_TYPE_INFO = FieldUtility.createInfo("addressType", "string");
    /**
     * The type is three bits wide, so with the 5-bit spare field it fills exactly one octet before
     * the address starts.
     */
    private static final IFieldType ADDRESS_TYPE_TYPE = FieldUtility.createType(3, false);
    private static final IDecoder ADDRESS_TYPE_DECODER = new AddressTypeDecoder();

    private static final FieldInfo IPV4_INFO = FieldUtility.createInfo("ipv4Address", "binary/ip-address");
    private static final IFieldType IPV4_TYPE = FieldUtility.createType(32, false);

    private static final FieldInfo IPV6_INFO = FieldUtility.createInfo("ipv6Address", "binary/ip-address");
    private static final IFieldType IPV6_TYPE = FieldUtility.createType(128, false);

    private final FieldInfo fieldInfo;

    public PkmfAddressIeDissector(FieldInfo fieldInfo, int iei) {
        // The TLVDissector handed to the base class is keyed on iei; fieldInfo is also kept so
        // that dissectInternal can name the root field.
        super(new TLVDissector(fieldInfo, 8, iei, 8));
        this.fieldInfo = fieldInfo;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field parentInfo = createRootField(data, this.fieldInfo);

        Field spareField = data.createField(SPARE_FIELD, FieldTypeRegistry.U5);
        parentInfo.addChild(spareField);

        Field addressType = data.createField(ADDRESS_TYPE_INFO, ADDRESS_TYPE_TYPE);
        addressType.getType().setDecoder(ADDRESS_TYPE_DECODER);
        parentInfo.addChild(addressType);

        // address type 1 is IPv4, anything else is read as IPv6
        int type = (Integer) addressType.getValue(int.class);
        // Example: type bits 001 give 1 and a 32-bit address child; bits 010 give 2 and a 128-bit
        // child, as would 000 or any other value.
        if (type == 1) {
            Field ipv4 = data.createField(IPV4_INFO, IPV4_TYPE);
            parentInfo.addChild(ipv4);
        } else {
            Field ipv6 = data.createField(IPV6_INFO, IPV6_TYPE);
            parentInfo.addChild(ipv6);
        }

        return parentInfo;
    }

}
