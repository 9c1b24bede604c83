package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class CcDissector extends AbstractDissector {

  private static final FieldInfo DATA_FIELD_INFO =
      FieldUtility.createInfo("NASMessage");

  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    return dissectNasMessage(layer, parent, context, data);
  }

  /**
   * Picks the dissector for a CC message from the message type in its second octet. It does not
   * advance the data position before handing it over.
   */
  private Field dissectNasMessage(
      Layer layer, Field parent, MessageContext context, IDataInfo data) {

    // A message needs at least 2 bytes to hold the message type in its second octet.
    // Messages that are too short or of an unknown type are kept as binary data.
    if (data.getRemainingLength() < 2 * Byte.SIZE) {
      return createBinaryField(data);
    }

    // find which type of message this is using message identifier
    byte[] messageTypeData = new byte[1];
    // Reads the second octet without moving the position, so the chosen dissector sees the message
    // from its first octet.
    data.get(messageTypeData, data.getCurrentPosition() + Byte.SIZE, Byte.SIZE);

    // Only the low six bits of the octet hold the message type.
    int messageType = messageTypeData[0] & 0x3f;
    IDissector dissector = CcDissectorEnum.getDissector(messageType);
    if (dissector == null) {
      return createBinaryField(data);
    }

    /* Dissect the message with the dissector for its type */
    return dissector.dissect(layer, parent, context, data);
  }

  private Field createBinaryField(IDataInfo data) {
    IFieldType fieldType = FieldUtility.createType(data.getRemainingLength(), false);
    return data.createField(DATA_FIELD_INFO, fieldType);
  }
}
