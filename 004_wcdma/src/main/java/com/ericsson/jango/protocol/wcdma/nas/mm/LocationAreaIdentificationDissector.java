/*
 * Dissects a location area identification into three MCC digits, three MNC digits and a 16-bit
 * LAC, all children of the root field. Digits are packed two per octet out of order, so the method
 * moves the bit cursor back and forth to read them in digit order. It finishes 40 bits on, which
 * matches the wrapper's fixed length.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;
import com.ericsson.jango.protocol.wcdma.nas.cc.NumOfDigitsDecoder;

public class LocationAreaIdentificationDissector extends AbstractNasDissector {
  private final FieldInfo LAI_INFO;

  public LocationAreaIdentificationDissector() {
    // The default form has no IEI and 40 bits: 24 bits of digits plus the 16-bit LAC.
    super(new TVDissector(FieldUtility.createInfo("LocationAreaIdentification"), 40, 0, 0));
    LAI_INFO = FieldUtility.createInfo("LocationAreaIdentification");
  }

  public LocationAreaIdentificationDissector(String name) {
    super(new TVDissector(FieldUtility.createInfo(name), 40, 0, 0));
    LAI_INFO = FieldUtility.createInfo(name);
  }

  public LocationAreaIdentificationDissector(String name, int length, int iei, int ieisize) {
    super(new TLVDissector(FieldUtility.createInfo(name), length, iei, ieisize));
    LAI_INFO = FieldUtility.createInfo(name);
  }

  public LocationAreaIdentificationDissector(String name, int iei) {
    // With an 8-bit IEI, the element grows to 48 bits.
    super(new TVDissector(FieldUtility.createInfo(name), 48, iei, 8));
    LAI_INFO = FieldUtility.createInfo(name);
  }

  @Override
  protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {

    Field lai = createRootField(data, LAI_INFO);

    Field MCCD1; // MCC digit 1
    Field MCCD2; // MCC digit 2
    Field MCCD3; // MCC digit 3

    // Offsets are bits from the start of the value, and each createField advances past what it
    // reads. Skipping 4 reads bits 4 to 7, the second nibble of octet one, as MCC digit 1. The
    // step back by 8 then reads bits 0 to 3 as digit 2.
    data.movePosition(4);
    IFieldType MCCD1Type = FieldUtility.createType(4L, false);
    MCCD1Type.setDecoder(new NumOfDigitsDecoder());
    FieldInfo MCCD1_INFO = FieldUtility.createInfo("MCC digit1", "string");
    MCCD1 = data.createField(MCCD1_INFO, MCCD1Type);
    lai.addChild(MCCD1);

    data.movePosition(-8); // digit 1, digit 2 in 1 byte
    IFieldType MCCD2Type = FieldUtility.createType(4L, false);
    MCCD2Type.setDecoder(new NumOfDigitsDecoder());
    FieldInfo MCCD2_INFO = FieldUtility.createInfo("MCC digit2", "string");
    MCCD2 = data.createField(MCCD2_INFO, MCCD2Type);
    lai.addChild(MCCD2);

    // From bit 4 this jumps to bits 12 to 15, the second nibble of octet two.
    data.movePosition(8); // MCC digit 3, MNC digit 3 in 1 byte
    IFieldType MCCD3Type = FieldUtility.createType(4L, false);
    MCCD3Type.setDecoder(new NumOfDigitsDecoder());
    FieldInfo MCCD3_INFO = FieldUtility.createInfo("MCC digit3", "string");
    MCCD3 = data.createField(MCCD3_INFO, MCCD3Type);
    lai.addChild(MCCD3);

    Field MNCD1; // MNC digit 1
    Field MNCD2; // MNC digit 2
    Field MNCD3; // MNC digit 3

    // Bits 20 to 23, the second nibble of octet three, hold MNC digit 1. Stepping back 8 then
    // reads bits 16 to 19 as digit 2.
    data.movePosition(4);
    IFieldType MNCD1Type = FieldUtility.createType(4L, false);
    MNCD1Type.setDecoder(new NumOfDigitsDecoder());
    FieldInfo MNCD1_INFO = FieldUtility.createInfo("MNC digit1", "string");
    MNCD1 = data.createField(MNCD1_INFO, MNCD1Type);
    lai.addChild(MNCD1);

    data.movePosition(-8); // digit 1, digit 2 in 1 byte
    IFieldType MNCD2Type = FieldUtility.createType(4L, false);
    MNCD2Type.setDecoder(new NumOfDigitsDecoder());
    FieldInfo MNCD2_INFO = FieldUtility.createInfo("MNC digit2", "string");
    MNCD2 = data.createField(MNCD2_INFO, MNCD2Type);
    lai.addChild(MNCD2);

    // From bit 20 this goes back to bits 8 to 11, the first nibble of octet two.
    data.movePosition(-12); // MNC digit 3 shares a byte with MCC digit 3
    IFieldType MNCD3Type = FieldUtility.createType(4L, false);
    MNCD3Type.setDecoder(new NumOfDigitsDecoder());
    FieldInfo MNCD3_INFO = FieldUtility.createInfo("MNC digit3", "string");
    MNCD3 = data.createField(MNCD3_INFO, MNCD3Type);
    lai.addChild(MNCD3);

    // From bit 12 this skips to bit 24, so the LAC fills bits 24 to 39 and the cursor ends at 40.
    data.movePosition(12);
    FieldInfo LAC_INFO = FieldUtility.createInfo("LAC", "binary");
    Field LAC = data.createField(LAC_INFO, FieldTypeRegistry.U16);
    lai.addChild(LAC);
    return lai;
  }
}
