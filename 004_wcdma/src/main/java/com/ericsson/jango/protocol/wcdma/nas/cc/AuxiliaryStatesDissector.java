/*
 * Dissects the auxiliary states element. The shared TLV dissector finds the element first, and if
 * it returns null this method returns null too. When the value holds data, a cursor over the value
 * skips 4 bits. It then adds two 2-bit children, the hold and multi-party auxiliary states, to the
 * TLV field, and each child is decoded to a string by its own decoder.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class AuxiliaryStatesDissector extends AbstractDissector{
    
	/**
	 * One static instance is shared by every call and every instance of this dissector.
	 */
	private static final IDissector TLV_DISSECTOR =  new TLVDissector(FieldUtility.createInfo("auxiliaryStates"), 8, 0x24, 8); 

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field tlv_field = TLV_DISSECTOR.dissect(layer, parent, context, data);
        
        if(tlv_field == null) {
            return null;
        }
        
        IDataInfo valueData = data.create(tlv_field);
        // An empty value returns the bare TLV field with no children.
        if (valueData.hasRemainingData()) {
            
            // Skips the 4 bits before the two state fields, so 4 + 2 + 2 fills one 8-bit octet.
            valueData.movePosition(4);
            IFieldType hold_type = FieldUtility.createType(2, false);
            hold_type.setDecoder(new HoldAuxiliaryStateDecoder());
            
            IFieldType MPTY_type = FieldUtility.createType(2, false);
            MPTY_type.setDecoder(new MultiPartyAuxiliaryStateDecodr());
            
            tlv_field.addChild(valueData.createField(FieldUtility.createInfo("holdAuxiliaryState", "string"), hold_type));
            tlv_field.addChild(valueData.createField(FieldUtility.createInfo("multiPartyAuxiliaryState", "string"), MPTY_type));
        }
        
        return tlv_field;
    }
}
