/*
 * Entry point for SMS CP messages. It reads the message type from the second octet and hands all
 * of the data to the dissector that SmsDissectorEnum registers for that type. Input too short to
 * hold two octets, or with an unregistered type, is returned as one raw field covering all
 * remaining bits.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Top level dissector for SMS
 *
 */
public class SmsDissector extends AbstractDissector {

  private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("NASMessage");
  
  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    return dissectNasMessage(layer, parent, context, data);
  }
  
  private Field dissectNasMessage(Layer layer, Field parent, MessageContext context,
      IDataInfo data) {
    
    // Two octets (16 bits) are needed because the type sits in the second one.
    if (data.getRemainingLength() < 16) {
      return createBinaryField(data);
    }
    
    byte[] message_type_data = new byte[1];
    data.get(message_type_data, data.getCurrentPosition() + 8, 8);
    // Only the low six bits form the type; for example, an octet of 0x81 gives 0x01, which selects
    // the CP-DATA dissector.
    int messageType = message_type_data[0] & 0x3F;
    
    IDissector dissector = SmsDissectorEnum.getDissector(messageType);
    if (dissector == null) {
      return createBinaryField(data);
    }
    
    return dissector.dissect(layer, parent, context, data);
  }
  
  private Field createBinaryField(IDataInfo data) {
    IFieldType fieldType = FieldUtility.createType(data.getRemainingLength(), false);
    return data.createField(DATA_FIELD_INFO, fieldType);
  }
}
