/*
 * Computes the bit length of a ROHC compressed list, either a CSRC list or an extension header
 * list, and adds it as one opaque field. Each encodingType method reads whichever of the GP and PS
 * flags, the CC count and the bit masks its type needs, at bit offsets from the current position.
 * It sums 8 bits for the first octet, 8 per one-octet ID, 8 or 16 per mask, the item bits and 4
 * bits per item whose X bit is set, then passes the total to addExtensionListHeader.
 * calculateFieldLength separately skips a variable-length prefix.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.core.util.FieldUtility;

public final class PdcpDissectorHelper {

  public static final FieldInfo FIELD_RESERVED = FieldUtility.createInfo("reserved", "int");
  public static final FieldInfo FIELD_PDCP_SN = FieldUtility.createInfo("pdcpSn", "int");
  public static final FieldInfo FIELD_DATA = FieldUtility.createInfo("data");
  private static final FieldInfo GENERIC_EXTENSION_HEADER_LIST = FieldUtility
      .createInfo("genericExtensionHeaderList");
  private static final FieldInfo GENERIC_CSRC_LIST_FIELD = FieldUtility.createInfo("genericCsrcList");
  private static final String CSRC = "csrc";
  private PdcpDissectorHelper() {}

  /**
   * Method that handles the decoding of encoding type 0
   * 
   * @param data
   * @param root
   */
  public static void encodingType0(final IDataInfo data, final Field root, final String extension) {
    int genericLength;

    genericLength = 8;
    byte[] bytes = new byte[1];
    // gp_flag
    data.get(bytes, data.getCurrentPosition() + 2, 1);
    int gpField = bytes[0];

    // ps_flags
    bytes[0] = 0;
    data.get(bytes, data.getCurrentPosition() + 3, 1);
    int psField = bytes[0];

    // cc_flags
    bytes[0] = 0;
    // CC is the 4-bit count at offsets 4 to 7, so 0 to 15 items.
    data.get(bytes, data.getCurrentPosition() + 4, 4);
    int ccField = bytes[0];
    int xField = 0;

    int xiField;
    int xiLength;

    if (gpField == 1) {
      genericLength = addRefIdLength(genericLength);
    }
    // PS is 0 or 1
    if (psField == 0) {
      xiField = 4 * ccField;
      xiLength = 4;
    } else {
      xiField = 8 * ccField;
      xiLength = 8;
    }
    if (ccField > 0) {
      // The loop runs once for each of the ccField items counted in xiField.
      for (int i = 0; i < ccField; i++) {
        bytes[0] = 0;
        // Items start after the first octet and the optional GP octet, item i at i * xiLength bits
        // further on.
        data.get(bytes, data.getCurrentPosition() + genericLength + i * xiLength, xiLength);
        // X is the first bit of each item: 0x08 of a 4-bit item, 0x80 of an 8-bit item.
        if ((bytes[0] & (1 << (xiLength - 1))) != 0) {
          xField++;
        }
      }
    }
    // E.g. GP 1, PS 0, CC 3, one X set: 8 + 8 = 16, plus 12 item bits = 28, plus 4 padding for the
    // odd count = 32, plus 4 = 36 bits.
    genericLength += xiField;

    // Type 0 with odd IPE's and PS==0 contains padding
    if ((psField == 0) && (ccField % 2 != 0)) {
      genericLength += 4;
    }

    genericLength += 4 * xField;
    addExtensionListHeader(data, root, extension, genericLength);

  }

  /**
   * Same first octet as type 0, then an optional GP octet, an octet that is always counted, and
   * the insertion mask with its items; no CC count is read.
   */
  public static void encodingType1(final IDataInfo data, final Field root, final String extension) {
    int genericLength;

    genericLength = 8;
    byte[] bytes = new byte[1];

    // gp_flag
    data.get(bytes, data.getCurrentPosition() + 2, 1);
    int gpField = bytes[0];

    // ps_flags
    bytes[0] = 0;
    data.get(bytes, data.getCurrentPosition() + 3, 1);
    int psField = bytes[0];

    // source id
    if (gpField == 1) {
      genericLength = addRefIdLength(genericLength);
    }
    // destination id
    genericLength = addRefIdLength(genericLength);

    // S
    genericLength = addInsertionBitMask(data, bytes, psField, genericLength);

    addExtensionListHeader(data, root, extension, genericLength);
  }

  /**
   * No PS flag is read because this type carries only a removal mask and no items.
   */
  public static void encodingType2(final IDataInfo data, final Field root, final String extension) {
    int genericLength;

    genericLength = 8;

    byte[] bytes = new byte[1];

    // gp_flag
    data.get(bytes, data.getCurrentPosition() + 2, 1);
    int gpField = bytes[0];


    // source id
    if (gpField == 1) {
      genericLength = addRefIdLength(genericLength);
    }

    // destination id
    genericLength = addRefIdLength(genericLength);

    genericLength = addRemovalBitMaskLength(data, bytes, genericLength);


    addExtensionListHeader(data, root, extension, genericLength);

  }

  /**
   * Combines the removal mask of type 2 with the insertion mask and items of type 1, the insertion
   * mask being read after the removal mask.
   */
  public static void encodingType3(final IDataInfo data, final Field root, final String extension) {
    int genericLength;

    genericLength = 8;
    byte[] bytes = new byte[1];

    // gp_flag
    data.get(bytes, data.getCurrentPosition() + 2, 1);
    int gpField = bytes[0];

    // ps_flags
    bytes[0] = 0;
    data.get(bytes, data.getCurrentPosition() + 3, 1);
    int psField = bytes[0];

    // source id
    if (gpField == 1) {
      genericLength = addRefIdLength(genericLength);
    }
    // destination id
    genericLength = addRefIdLength(genericLength);

    // R bitmask
    genericLength = addRemovalBitMaskLength(data, bytes, genericLength);

    // S
    genericLength = addInsertionBitMask(data, bytes, psField, genericLength);

    addExtensionListHeader(data, root, extension, genericLength);
  }

  private static void addExtensionListHeader(final IDataInfo data, final Field root, final String extension,
      final int genericLength) {
    // Any other extension value, null included, names the field as an extension header list; both
    // branches give the same length.
    if (CSRC.equals(extension)) {
      IFieldType genericFieldType = FieldUtility.createType(genericLength, false);
      root.addChild(data.createField(GENERIC_CSRC_LIST_FIELD, genericFieldType));
    } else {
      IFieldType genericFieldType = FieldUtility.createType(genericLength, false);
      root.addChild(data.createField(GENERIC_EXTENSION_HEADER_LIST, genericFieldType));
    }
  }

  /**
   * The first mask bit at genericLength picks an 8-bit mask when 0 and 16 bits otherwise; the set
   * bits count the inserted items, 4 bits wide when PS is 0 and 8 otherwise.
   */
  private static int addInsertionBitMask(final IDataInfo data, final byte[] bytes, final int psField,
      final int genericLengthInt) {
    int xField;
    int xiField;
    int xiLength;
    int genericLength = genericLengthInt;
    // S
    bytes[0] = 0;
    data.get(bytes, data.getCurrentPosition() + genericLength, 1);
    int firstInsertionBitMask = bytes[0];

    int insertionBitMask;
    int noOfOnes;
    if (firstInsertionBitMask == 0) {
      bytes[0] = 0;
      data.get(bytes, data.getCurrentPosition() + genericLength + 1, 7);
      genericLength = addRefIdLength(genericLength);
      insertionBitMask = bytes[0];
      noOfOnes = Integer.bitCount(insertionBitMask);
    } else {
      byte[] insertionBitMaskBytes = new byte[2];
      data.get(insertionBitMaskBytes, data.getCurrentPosition() + genericLength + 1, 15);
      genericLength += 16;
      insertionBitMask = Convert.toUInt(insertionBitMaskBytes);
      noOfOnes = Integer.bitCount(insertionBitMask);
    }


    xField = 0;
    if (psField == 0) {
      xiField = (noOfOnes - 1) * 4; // Subtract the first insertion
      xiLength = 4;
      for (int i = 0; i < noOfOnes - 1; i++) {
        bytes[0] = 0;
        data.get(bytes, data.getCurrentPosition() + genericLength + i * xiLength, xiLength);
        if ((bytes[0] & 0x08) == 0x08) {
          xField++;
        }
      }
      // then XI 1, which sits in the low four bits of the first octet
      bytes[0] = 0;
      data.get(bytes, data.getCurrentPosition() + 4, 4);
      if ((bytes[0] & 0x08) == 0x08) {
        xField++;
      }
    } else {
      xiField = noOfOnes * 8;
      xiLength = 8;
      for (int i = 0; i < noOfOnes; i++) {
        bytes[0] = 0;
        data.get(bytes, data.getCurrentPosition() + genericLength + i * xiLength, xiLength);
        if ((bytes[0] & 0x80) == 0x80) {
          xField++;
        }
      }
    }
    // With PS 0 only noOfOnes - 1 items follow the mask, so an even count leaves an odd number of
    // 4-bit items plus 4 padding bits; e.g. 2 ones give 4 + 4 = 8 bits.
    if (psField == 0) {
      if (noOfOnes % 2 == 0) {
        genericLength += 4;
      }
    }
    genericLength += xiField;

    genericLength += xField * 4;
    return genericLength;
  }

  /**
   * Skips a 1-, 2- or 3-bit prefix and returns the bits left in a one- to four-octet field: prefix
   * 0 gives 7, 10 gives 14, 110 gives 21, anything else 29; e.g. 0x85 starts with 10, so it moves
   * 2 and returns 14.
   */
  public static int calculateFieldLength(final IDataInfo data, final int firstByte) {
    int length;
    if ((firstByte & 0x80) == 0) {
      data.movePosition(1);
      length = 7;
    } else if ((firstByte & 0xC0) == 0x80) {
      data.movePosition(2);
      length = 14;
    } else if ((firstByte & 0xE0) == 0xC0) {
      data.movePosition(3);
      length = 21;
    } else {
      data.movePosition(3);
      length = 29;
    }
    return length;
  }

  /**
   * A first bit of 0 means an 8-bit removal mask; anything else means 16 bits.
   */
  private static int addRemovalBitMaskLength(final IDataInfo data, final byte[] bytes,
      final int genericLengthInt) {
    int firstRemovalBitMask;
    int genericLength = genericLengthInt;
    // R bitmask
    bytes[0] = 0;
    data.get(bytes, data.getCurrentPosition() + genericLength, 1);
    firstRemovalBitMask = bytes[0];

    if (firstRemovalBitMask == 0) {
      genericLength = addRefIdLength(genericLength);
    } else {
      genericLength += 16;
    }
    return genericLength;
  }


  /**
   * Adds 8 bits for each one-octet item: the GP octet, ID octets and the short mask form.
   */
  private static int addRefIdLength(final int genericLengthInt) {
    int genericLength = genericLengthInt;
    genericLength += 8;

    return genericLength;
  }

}
