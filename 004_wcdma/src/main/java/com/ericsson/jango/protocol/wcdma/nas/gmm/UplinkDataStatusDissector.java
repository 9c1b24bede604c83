/*
 * Splits a two-octet uplink data status value into one child per bit under a root field named
 * after the element. The first octet gives five spare bits and then NSAPI 5 to 7, and the second
 * gives NSAPI 8 to 15. Each NSAPI bit is shown through NSAPI_DECODER.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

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
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class UplinkDataStatusDissector extends AbstractNasDissector {
    private final FieldInfo name;
    private final IFieldType NSAPI_TYPE = FieldUtility.createType(1, false);
    private final IDecoder NSAPI_DECODER = new NSAPI_UL_DATA_STATUS_Decoder();

    public UplinkDataStatusDissector(String name, int iei) {
        super(new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8));
        this.name = FieldUtility.createInfo(name);
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field PDPConStatusField = createRootField(data, name);
        // Bit i sits at offset 7 - i, so children come out in ascending i while the octet is read
        // from its last bit back to its first; NSAPI 7 is the octet's first bit.
        for (int i = 0; i < 8; i++) {
            data.movePosition(8 - i - 1);
			Field field;
			if(i<5){
                final FieldInfo SPARE_INFO = FieldUtility.createInfo("spare", "binary");
				field = data.createField(SPARE_INFO, FieldTypeRegistry.U1);
			}
			else {
                final FieldInfo NSAPI_INFO = FieldUtility.createInfo("NSAPI " + i, "string");
				field = data.createField(NSAPI_INFO, NSAPI_TYPE);
				field.getType().setDecoder(NSAPI_DECODER);
			}
			PDPConStatusField.addChild(field);
            // The three moves total 7 - i + i - 8 = -1, so if reading the field advances one
            // position, each pass starts again at the octet's first bit.
            data.movePosition(i);
            data.movePosition(-8);
        }
        // Steps past the first octet; the second loop numbers bits as i - 8, e.g. NSAPI 8 at
        // offset 7.
        data.movePosition(8);
        for(int i = 8; i < 16; i++) {
            data.movePosition(8 - (i-8) - 1);
            final FieldInfo NSAPI_INFO = FieldUtility.createInfo("NSAPI " + i, "string");
            Field field = data.createField(NSAPI_INFO, NSAPI_TYPE);
            field.getType().setDecoder(NSAPI_DECODER);
            PDPConStatusField.addChild(field);
        data.movePosition(i-8);
        data.movePosition(-8);
        }
        data.movePosition(8);
        return PDPConStatusField;
    }

}
