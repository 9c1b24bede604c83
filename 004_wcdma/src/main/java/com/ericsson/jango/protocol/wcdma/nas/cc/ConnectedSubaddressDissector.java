/*
 * Decodes a connected subaddress element: a TLV dissector locates the element by tag, then
 * dissectInternal decodes its value into a field carrying the subaddress type, the odd/even
 * indicator and the remaining bytes as subaddress information. The no-argument constructor uses
 * tag 77 and the name connectSubaddress; the other constructor takes both. dissect returns null
 * when the element is not found.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class ConnectedSubaddressDissector extends AbstractDissector
{
    private final FieldInfo SUBADDR_INFO;
    private final IDissector TLV_DISSECTOR;

    public ConnectedSubaddressDissector() {
        this.SUBADDR_INFO = FieldUtility.createInfo("connectSubaddress");
        this.TLV_DISSECTOR = new TLVDissector(SUBADDR_INFO, 8, 77, 8);
    }
    
    public ConnectedSubaddressDissector(String name, int iei) {
        this.SUBADDR_INFO = FieldUtility.createInfo(name);
        this.TLV_DISSECTOR = new TLVDissector(SUBADDR_INFO, 8, iei, 8);
    }

    private static final FieldInfo TYPE_OF_SUBADDRESS_INFO = FieldUtility
            .createInfo("typeOfSubaddress", "string");
    private static final FieldInfo ODD_EVEN_INDICA_INFO = FieldUtility
            .createInfo("odd/evenIndicator", "string");
    private static final FieldInfo SUBADDRESS_INFO_INFO = FieldUtility
            .createInfo("subaddressInfo");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context,
        IDataInfo data)
    {
        Field tlv = TLV_DISSECTOR.dissect(layer, parent, context, data);
        if (tlv == null) {
            return null;
        }
        IDataInfo valueData = data.create(tlv);
        return dissectInternal(valueData, context, layer);
    }

    protected Field dissectInternal(IDataInfo valueData,
        MessageContext context, Layer layer)
    {
        // The root field is named from SUBADDR_INFO, the same info that was given to the TLV
        // dissector.
        Field cs = createRootField(valueData,SUBADDR_INFO);
        // First octet: one skipped position, 3 for the type, 1 for odd/even and 3 more skipped,
        // eight in all; an empty value leaves cs with no children.
        if (valueData.hasRemainingData()) {

            valueData.movePosition(1);
            IFieldType typeOfSubaddType = FieldUtility.createType(3, false);
            typeOfSubaddType.setDecoder(new TypeOfSubaddressDecoder());
            cs
                    .addChild(valueData.createField(TYPE_OF_SUBADDRESS_INFO,
                            typeOfSubaddType));

            IFieldType oddevenType = FieldUtility.createType(1, false);
            oddevenType.setDecoder(new OddEvenIndicatorDecoder());
            cs.addChild(valueData.createField(ODD_EVEN_INDICA_INFO,
                    oddevenType));
            valueData.movePosition(3);
        }
        // Checked again because the value may hold only the first octet; whatever remains, of any
        // length, becomes one subaddressInfo field.
        if (valueData.hasRemainingData()) {
            // The width is whatever is left after the first octet, so this single field takes the
            // rest of the value.
            IFieldType subaddInfoType = FieldUtility.createType(valueData
                    .getRemainingLength(), false);
            cs.addChild(valueData.createField(SUBADDRESS_INFO_INFO,
                    subaddInfoType));
        }
        return cs;
    }
}
