/*
 * Parses an Update Type element into a root field named Updatetype with two children, a one-bit
 * FOR flag and a three-bit update type value, each turned into text by its decoder. The
 * constructor attaches those decoders to static field types shared by every instance, and dissect
 * then reads both fields in sequence.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Encapsulates the dissection and tree structuring of "Update Type" information element.
 */
public class UpdateTypeDissector extends AbstractDissector {
    
    /**
     * Static, so the FOR info, type and decoder are built once and shared by all instances.
     */
    private static final FieldInfo FOR_FIELD_INFO = FieldUtility.createInfo("FOR", "string");
    private static final IFieldType FOR_FIELD_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder FOR_DECODER = new FORDecoder();
    
    private static final FieldInfo UPDATE_TYPE_VALUE_INFO = FieldUtility.createInfo("Updatetypevalue", "string");
    private static final IFieldType UPDATE_TYPE_VALUE_TYPE = FieldUtility.createType(3, false);
    private static final IDecoder UPDATE_TYPE_VALUE_DECODER = new UpdateTypeValueDecoder();
    
    private final FieldInfo name;
    private final IDissector dissector;
    
    /**
     * Creates an UpdateTypeDissector and attaches the decoders to the field types.
     */
    public UpdateTypeDissector() {
    	// With dissector fixed to null, dissect reads the bits straight from the given data.
    	this.name = FieldUtility.createInfo("Updatetype");
    	this.dissector = null;
    	
    	// These calls change the shared static types, so each new instance reattaches the decoders
    	// to them.
    	UPDATE_TYPE_VALUE_TYPE.setDecoder(UPDATE_TYPE_VALUE_DECODER);
    	FOR_FIELD_TYPE.setDecoder(FOR_DECODER);
    }
    
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context,	IDataInfo data) {
        IDataInfo valueDataInfo;
        
        if(dissector == null) {
            valueDataInfo = data;
        } else {
            // The wrapped dissector reads first; a null result makes dissect return null.
            Field valueField = dissector.dissect(layer, parent, context, data);
            if(valueField == null) {
                return null;
            }        
            valueDataInfo = data.create(valueField);
        }
        
        // FOR is read first and the three-bit value after it, so the call order follows the bit
        // layout; if the next four bits are 1, 0, 1, 0, FOR gets 1 and the value gets 2.
        Field UpdateTypeField = createRootField(valueDataInfo, name);
        Field field;
        
        // Follow on request pending:
        field = valueDataInfo.createField(FOR_FIELD_INFO, FOR_FIELD_TYPE);
        UpdateTypeField.addChild(field);
        
        // Update type value:
        field = valueDataInfo.createField(UPDATE_TYPE_VALUE_INFO, UPDATE_TYPE_VALUE_TYPE);
        UpdateTypeField.addChild(field);

        return UpdateTypeField;
    }
}
