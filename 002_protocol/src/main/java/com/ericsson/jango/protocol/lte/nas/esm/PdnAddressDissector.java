/*
 * Dissects the PDN address element. A shared length-value dissector reads the element first, and
 * its value is then parsed from data created over that field. After the spare bits are skipped, a
 * type field decoded by PdnAddressTypeDecoder decides which address fields follow. The method
 * returns the parsed pdnAddress tree rather than the length-value field.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissector for the PDN address IE.
 * 
 */
public class PdnAddressDissector extends AbstractDissector {
	private static final String TYPE = "type";
	
    private static final LVDissector LV_DISSECTOR = new LVDissector(FieldUtility.createInfo("PdnAddress"), 8);	
    private static final FieldInfo PDN_ADDRESSES_INFO = FieldUtility.createInfo("pdnAddress");
    private static final FieldInfo TYPE_INFO = FieldUtility.createInfo(TYPE, "string");
    /**
     * Created from 3L and false. The static block below attaches PdnAddressTypeDecoder once, when
     * the class loads, so every instance shares it.
     */
    private static final IFieldType TYPE_TYPE = FieldUtility.createType(3L, false);
    private static final FieldInfo ADDRESS_IPV4_INFO = FieldUtility.createInfo("ipv4Address", "binary/ip-address");
    private static final FieldInfo INTERFACE_IDENTIFIER_IPV6_INFO = FieldUtility.createInfo("ipv6InterfaceIdentifier");
	
    static {
    	TYPE_TYPE.setDecoder(new PdnAddressTypeDecoder());
    }
    
    /**
     * Constructs the dissector.
     */
    public PdnAddressDissector() {
    }

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		Field field = LV_DISSECTOR.dissect(layer, parent, context, data);
        if (field == null) return null; // There is not enough data

        // internalDissect works only on the data created from this field, not on the message data
        // it came from.
        IDataInfo lvData = data.create(field);
        return internalDissect(lvData);
	}

	/**
     * Dissects the contents of the PDN address value.
     * 
     * @param data
     *            The data of the length-value part.
     * @return The PDN address field.
     */
    private Field internalDissect(IDataInfo data) {
        Field pdnAddress = createRootField(data, PDN_ADDRESSES_INFO);
        data.movePosition(5L); /* Skip spare bits */
        // Type
        pdnAddress.addChild(data.createField(TYPE_INFO, TYPE_TYPE));
        
        // Looks up the type child by the TYPE name. That name must match the name inside
        // TYPE_INFO, which is why both are built from the same constant.
        switch ((Integer) pdnAddress.getField(TYPE).getValue(int.class)) {
			case PdnAddressTypeDecoder.IPV4:
	        	pdnAddress.addChild(data.createField(ADDRESS_IPV4_INFO, FieldTypeRegistry.U32));
				break;
			case PdnAddressTypeDecoder.IPV6:
	        	pdnAddress.addChild(data.createField(INTERFACE_IDENTIFIER_IPV6_INFO, FieldTypeRegistry.U64));
	            break;
			// IPv4v6 reads the IPv6 interface identifier first and the IPv4 address after it, so
			// type 3 gives the children type, ipv6InterfaceIdentifier and ipv4Address. Any
			// unlisted type leaves only the type child.
			case PdnAddressTypeDecoder.IPV4V6:
	        	pdnAddress.addChild(data.createField(INTERFACE_IDENTIFIER_IPV6_INFO, FieldTypeRegistry.U64));
	        	pdnAddress.addChild(data.createField(ADDRESS_IPV4_INFO, FieldTypeRegistry.U32));
				break;
			default:
				break;
		}
        return pdnAddress;
    }
}
