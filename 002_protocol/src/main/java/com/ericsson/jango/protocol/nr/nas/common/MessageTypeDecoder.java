/*
 * Renders a one-octet message type as text that joins the enclosing message's name with the value
 * in decimal and hexadecimal; other requested types go to the basic decoder.
 */
package com.ericsson.jango.protocol.nr.nas.common;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.FieldUtility;

import java.nio.ByteOrder;

public class MessageTypeDecoder implements IDecoder {

  private static final IDecoder BASIC_DECODER = new BasicDecoder();
  private final String parentName;

  @Override
  public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte data[]) {
    if (String.class.equals(dataType)) {
      // The 8-bit type is fixed here whatever the type argument is; for data[0] = 0x41 the result
      // is parentName(65, 0x41), and & 0xFF keeps 0xC1 as C1 instead of a sign-extended FFFFFFC1.
      return (T)(parentName + "(" + 
          BASIC_DECODER.decode(Integer.class, FieldUtility.createType(8, false), byteOrder, data) + ", 0x" + Integer.toHexString(data[0] & 0xFF).toUpperCase() + ")");
    }

    return BASIC_DECODER.decode(dataType, type, byteOrder, data);
  }

  public MessageTypeDecoder(String parentName) {
    this.parentName = parentName;
  }

}
