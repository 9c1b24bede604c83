/*
 * Reads the 3-bit RP message type indicator at the current position and returns it as a field
 * whose value is decoded to names through MessageTypeIndicatorDecoder. CpUserDataElementDissector
 * reads the numeric value of that field to decide the direction and which RP elements follow.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Message Type Indicator dissector
 *
 */
public class MessageTypeIndicatorDissector  extends AbstractDissector {
    
    /** Field name */
    private final FieldInfo name_info;
    
    /**
     * Creates a new MessageTypeIndicatorDissector.
     * @param name The name of the IE
     */
    public MessageTypeIndicatorDissector(String name) {
        name_info = FieldUtility.createInfo(name, "string");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        // With fewer than 3 bits left there is no whole indicator, so null is returned and no
        // field is made.
        if (data.getRemainingLength() < 3) {
            return null;
        }
        
        IFieldType MTI_type = FieldUtility.createType(3, false);
        MTI_type.setDecoder(new MessageTypeIndicatorDecoder());
        return data.createField(name_info, MTI_type);
    }
}
