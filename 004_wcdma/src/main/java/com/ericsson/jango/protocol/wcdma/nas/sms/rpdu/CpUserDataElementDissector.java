/*
 * Dissects the CP-User_data element, which carries an RP message. A length-value or
 * tag-length-value dissector cuts out the outer element, and its value becomes a new data view.
 * From that view, dissectInternal reads the RP message type indicator and the message reference,
 * records the direction in the message context, and then dissects the elements that the
 * indicator's type calls for.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu.RlAddressDissector;
import com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu.RpCauseElementDissector;
import com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu.RpUserDataElementDissector;

/**
 * CP User Data Element dissector
 *
 */
public class CpUserDataElementDissector extends AbstractDissector {
    
    /**
     * These indicator values match the names in MessageTypeIndicatorDecoder. The UL and DL
     * variants differ only in direction, and value 6 (RP-SMMA) has no DL constant here.
     */
    public static final int RP_DATA_UL = 0;
    public static final int RP_DATA_DL = 1;
    public static final int RP_ACK_UL = 2; 
    public static final int RP_ACK_DL = 3;
    public static final int RP_ERROR_UL = 4;
    public static final int RP_ERROR_DL = 5;
    public static final int RP_SMMA_UL = 6;
    
    private final FieldInfo name_info;
    private final IDissector DISSECTOR;
    private static final IDissector MTI_DISSECTOR = new MessageTypeIndicatorDissector(
            "RP-MTI");
    private static final FieldInfo MESSAGE_REFERNECE_INFO = FieldUtility.createInfo(
            "messageReference", "int");
    private static final IFieldType MESSAGE_REFERNECE_TYPE = FieldUtility.createType(8, false);
    private static final IDissector OA_DISSECTOR = new RlAddressDissector(
            "RP-Originator_Address");
    private static final IDissector DA_DISSECTOR = new RlAddressDissector(
            "RP-Destination_Address");
    private static final IDissector CAUSER_DISSECTOR = new RpCauseElementDissector(
            "RP-Cause");

    
    /**
    * Creates a CpUserDataElementDissector for an CP_User_Data field without IEI.
    * 
    * @param name The name of the IE
    */
    public CpUserDataElementDissector(String name) {
        name_info = FieldUtility.createInfo(name);
        // Without an IEI, the element is only an 8-bit length followed by the value.
        DISSECTOR = new LVDissector(name_info, 8);

    }
    
    /**
     * Creates a CpUserDataElementDissector for an CP_User_Data field with IEI.
     * 
     * @param name The name of the IE
     * @param iei The IEI for the CP_User_Data 
     */
    public CpUserDataElementDissector(String name, int iei) {
        name_info = FieldUtility.createInfo(name);
        // With an IEI, an 8-bit tag equal to iei comes before the 8-bit length.
        DISSECTOR = new TLVDissector(name_info, 8, iei, 8);
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        
        Field field = DISSECTOR.dissect(layer, parent, context, data);
        if (field == null) {
            return null;
        }
       
        // dissectInternal reads from a data view created from the outer field, not from the
        // message data itself.
        IDataInfo value = data.create(field);
         
        return dissectInternal(value, context, layer);
    }
    
    protected Field dissectInternal(IDataInfo data, MessageContext context, Layer layer) {
        
        // Sixteen bits is the least that holds the fixed part: 5 skipped bits, the 3-bit indicator
        // and the 8-bit message reference.
        if (data.getRemainingLength() < 16) {
            return null;
        }
        
        Field field = createRootField(data, name_info);

        // The indicator is the low three bits of the first octet; for example, a first octet of
        // 0x03 leaves 3, which is RP-ACK(DL).
        data.movePosition(5);
        
        /* RP-MTI */
        Field MTI = MTI_DISSECTOR.dissect(layer, field, context, data);
        field.addChild(MTI);

        /* Message Refernece */
        field.addChild(data.createField(MESSAGE_REFERNECE_INFO, MESSAGE_REFERNECE_TYPE));
        
        // The direction is stored only for DATA, ACK and ERROR. RP-SMMA and the reserved value 7
        // leave any earlier direction in the context as it was.
        int MTI_i = (Integer) MTI.getValue(int.class);
        if (MTI_i == RP_DATA_UL || MTI_i == RP_ACK_UL || MTI_i == RP_ERROR_UL) {
            context.set("direction", "UL");
        } else if (MTI_i == RP_DATA_DL || MTI_i == RP_ACK_DL || MTI_i == RP_ERROR_DL) {
            context.set("direction", "DL");
        }
        
        // RP-DATA reads both addresses and then user data without an IEI. ACK and ERROR instead
        // look for user data tagged with IEI 65, with ERROR reading RP-Cause before it. Any other
        // indicator value adds nothing after the message reference.
        if (MTI_i == RP_DATA_UL || MTI_i == RP_DATA_DL) {
            
            /* RP-Originator_Address */
            field.addChild(OA_DISSECTOR.dissect(layer, field, context, data));
             
            /* RP-Destination_Address */
            field.addChild(DA_DISSECTOR.dissect(layer, field, context, data));
            
            /* RP-User_Data */
            IDissector UD_dissector = new RpUserDataElementDissector("RP-User_Data", MTI_i);
            field.addChild(UD_dissector.dissect(layer, field, context, data));

        } else if (MTI_i == RP_ACK_UL || MTI_i == RP_ACK_DL) {
            
            /* RP-User_Data, optional with IEI 65 */
            IDissector UD_dissector = new RpUserDataElementDissector("RP-User_Data", 
                    65, MTI_i);
            field.addChild(UD_dissector.dissect(layer, field, context, data));

        } else if (MTI_i == RP_ERROR_UL || MTI_i == RP_ERROR_DL) {
            
            /* RP-Cause */
            field.addChild(CAUSER_DISSECTOR.dissect(layer, field, context, data));
            
            /* RP-User_Data, optional with IEI 65 */
            IDissector UD_dissector = new RpUserDataElementDissector("RP-User_Data", 
                    65, MTI_i);
            field.addChild(UD_dissector.dissect(layer, field, context, data));
        }
        
        return field;
    }

}
