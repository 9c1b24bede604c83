/*
 * Turns mobile identity bytes into decimal digits followed by the raw bytes in hex inside
 * parentheses. Only String results are built here; every other requested type goes to a
 * BasicDecoder.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.FormatSupport;

import java.nio.ByteOrder;

public class IdentityDigitDecoder implements IDecoder {

  private static final IDecoder BASIC_DECODER = new BasicDecoder();

  @Override
  public <T> T decode(Class<T> dataType, IFieldType type, ByteOrder byteOrder, byte[] data) {
    if (dataType == String.class) {
      StringBuilder strBuilder = new StringBuilder();
      // The first octet holds one digit in its high nibble, the odd/even flag in bit 3 and the
      // identity type in its low three bits.
      int digit1 = (data[0] & 0xF0) >>> 4;
      strBuilder.append(digit1);
      int oddevenindic = (data[0] & 8) >>> 3;
      int typeofindentity = data[0] & 0x07;

      // Each later octet gives its low nibble first, then its high nibble. For example, 0x21,
      // 0x43, 0xF5 give first digit 2, flag 0 and type 1, then 3 and 4, then 5 with the F dropped,
      // so the digits read 2345.
      for (int i = 1; i < data.length; i++) {
        int digitP2 = data[i] & 0xF;
        int digitP1 = (data[i] & 0xF0) >>> 4;
        // For type 4 both nibbles of every octet are kept, including an F.
        if (typeofindentity == 4) {
          strBuilder.append(digitP2);
          strBuilder.append(digitP1);

        } else {

          strBuilder.append(digitP2);

          // A 0xF filler in the high nibble is left out only when the odd/even flag is 0.
          if (!(digitP1 == 0xF && oddevenindic == 0)) {

            strBuilder.append(digitP1);
          }
        }
      }

      strBuilder.append(" (");
      FormatSupport.writeHexString(data, 0, data.length, strBuilder);
      strBuilder.append(")");

      return (T) strBuilder.toString();
    }

    return BASIC_DECODER.decode(dataType, type, byteOrder, data);

  }

}
