package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 *  This class is responsible for creating all types of rohc packet.
 */
public final class RohcPacketBuilder {
  /**
   * Shared static state keyed by source id and written on every IR and IR-DYN packet; it lives for
   * the whole process and is not synchronized.
   */
  public static final Map<Long, Integer> PROFILE_SOURCE_MAP = new HashMap<>();
  private static final FieldInfo FIELD_TYPE = FieldUtility.createInfo("type", "string");
  private static final FieldInfo FIELD_D_CHAIN = FieldUtility.createInfo("dChain", "int");
  private static final FieldInfo FIELD_PROFILE = FieldUtility.createInfo("profile", "string");
  private static final IFieldType TYPE_PROFILE = FieldUtility.createType(8, false);
  private static final FieldInfo FIELD_CRC = FieldUtility.createInfo("crc");
  private static final FieldInfo FIELD_SN = FieldUtility.createInfo("sn", "int");
  private static final FieldInfo FIELD_IP_ID = FieldUtility.createInfo("ipId", "int");
  private static final FieldInfo FIELD_EXTENSION_X = FieldUtility.createInfo("extension", "int");
  private static final FieldInfo FIELD_TS = FieldUtility.createInfo("ts", "int");
  private static final FieldInfo FIELD_M = FieldUtility.createInfo("m", "int");
  private static final FieldInfo FIELD_T = FieldUtility.createInfo("t", "int");
  // for IR packet
  private static final IDataInfo TYPE_ROHC_IR_PACKET
      = new DataInfo("ROHC IR PACKET".getBytes(Charset.defaultCharset()));
  /**
   * Each type label is a fixed Field built once and added to every matching packet tree, so the
   * same instance is shared.
   */
  private static final IFieldType TYPE_ROHC_IR_PACKET_FIELD_TYPE
      = FieldUtility.createType(TYPE_ROHC_IR_PACKET.getLength(), false);
  private static final Field TYPE_ROHC_IR_PACKET_FIELD = TYPE_ROHC_IR_PACKET
      .createField(FIELD_TYPE, TYPE_ROHC_IR_PACKET_FIELD_TYPE);

  // for IR-DYN packet
  private static final IDataInfo TYPE_ROHC_IR_DYN_PACKET
      = new DataInfo("ROHC IR DYN PACKET".getBytes(Charset.defaultCharset()));
  private static final IFieldType TYPE_ROHC_IR_DYN_PACKET_FIELD_TYPE
      = FieldUtility.createType(TYPE_ROHC_IR_DYN_PACKET.getLength(), false);
  private static final Field TYPE_ROHC_IR_DYN_PACKET_FIELD
      = TYPE_ROHC_IR_DYN_PACKET.createField(FIELD_TYPE, TYPE_ROHC_IR_DYN_PACKET_FIELD_TYPE);

  // for UO-0 packet
  private static final IDataInfo TYPE_ROHC_UO0_PACKET
      = new DataInfo("ROHC UO-0 PACKET".getBytes(Charset.defaultCharset()));
  private static final IFieldType TYPE_ROHC_UO0_PACKET_FIELD_TYPE
      = FieldUtility.createType(TYPE_ROHC_UO0_PACKET.getLength(), false);
  private static final Field  TYPE_ROHC_UO0_PACKET_FIELD
      = TYPE_ROHC_UO0_PACKET.createField(FIELD_TYPE, TYPE_ROHC_UO0_PACKET_FIELD_TYPE);

  // for UO-1-ID packet
  private static final IDataInfo TYPE_ROHC_UO1ID_PACKET
      = new DataInfo("ROHC UO-1-ID PACKET".getBytes(Charset.defaultCharset()));
  private static final IFieldType TYPE_ROHC_UO1ID_PACKET_FIELD_TYPE
      = FieldUtility.createType(TYPE_ROHC_UO1ID_PACKET.getLength(), false);
  private static final Field TYPE_ROHC_UO1ID_PACKET_FIELD
      = TYPE_ROHC_UO1ID_PACKET.createField(FIELD_TYPE, TYPE_ROHC_UO1ID_PACKET_FIELD_TYPE);

  // for UO-1-TS packet
  private static final IDataInfo TYPE_ROHC_UO1TS_PACKET
      = new DataInfo("ROHC UO-1-TS PACKET".getBytes(Charset.defaultCharset()));
  private static final IFieldType TYPE_ROHC_UO1TS_PACKET_FIELD_TYPE
      = FieldUtility.createType(TYPE_ROHC_UO1TS_PACKET.getLength(), false);
  private static final Field TYPE_ROHC_UO1TS_PACKET_FIELD
      = TYPE_ROHC_UO1TS_PACKET.createField(FIELD_TYPE, TYPE_ROHC_UO1TS_PACKET_FIELD_TYPE);

  // for UOR-2-ID packet
  private static final IDataInfo TYPE_ROHC_UOR2ID_PACKET
      = new DataInfo("ROHC UOR-2-ID PACKET".getBytes(Charset.defaultCharset()));
  private static final IFieldType TYPE_ROHC_UOR2ID_PACKET_FIELD_TYPE
      = FieldUtility.createType(TYPE_ROHC_UOR2ID_PACKET.getLength(), false);
  private static final Field TYPE_ROHC_UOR2ID_PACKET_FIELD
      = TYPE_ROHC_UOR2ID_PACKET.createField(FIELD_TYPE, TYPE_ROHC_UOR2ID_PACKET_FIELD_TYPE);

  // for UOR-2-TS packet
  private static final IDataInfo TYPE_ROHC_UOR2TS_PACKET
      = new DataInfo("ROHC UOR-2-TS PACKET".getBytes(Charset.defaultCharset()));
  private static final IFieldType TYPE_ROHC_UOR2TS_PACKET_FIELD_TYPE
      = FieldUtility.createType(TYPE_ROHC_UOR2TS_PACKET.getLength(), false);
  private static final Field TYPE_ROHC_UOR2TS_PACKET_FIELD
      = TYPE_ROHC_UOR2TS_PACKET.createField(FIELD_TYPE, TYPE_ROHC_UOR2TS_PACKET_FIELD_TYPE);

  // for UOR-2 packet
  private static final IDataInfo TYPE_ROHC_UOR2_PACKET
      = new DataInfo("ROHC UOR-2 PACKET".getBytes(Charset.defaultCharset()));

  private static final IFieldType TYPE_ROHC_UOR2_PACKET_FIELD_TYPE
      = FieldUtility.createType(TYPE_ROHC_UOR2_PACKET.getLength(), false);

  private static final Field TYPE_ROHC_UOR2_PACKET_FIELD
      = TYPE_ROHC_UOR2_PACKET.createField(FIELD_TYPE, TYPE_ROHC_UOR2_PACKET_FIELD_TYPE);

  // for UO-1 packet
  private static final IDataInfo TYPE_ROHC_UO1_PACKET
      = new DataInfo("ROHC UO-1 PACKET".getBytes(Charset.defaultCharset()));

  private static final IFieldType TYPE_ROHC_UO1_PACKET_FIELD_TYPE
      = FieldUtility.createType(TYPE_ROHC_UO1_PACKET.getLength(), false);

  private static final Field TYPE_ROHC_UO1_PACKET_FIELD
      = TYPE_ROHC_UO1_PACKET.createField(FIELD_TYPE, TYPE_ROHC_UO1_PACKET_FIELD_TYPE);

  // context key marking an IR-DYN packet for profile specific information
  private static final String DYN = "dyn";

  private static final FieldInfo FIELD_RESERVED = FieldUtility.createInfo("reserved", "int");

  // for pt types
  private static final IFieldType PT_TYPE = FieldUtility.createType(7, false);

  /**
   * A single dissector instance is shared by all calls; profile and dChain set on it carry over
   * between packets.
   */
  private static final ProfileSpecificInformationDissector PROFILE_SPECIFIC_INFORMATION
      = new ProfileSpecificInformationDissector();

  static {
    // set decoder for TYPE_PROFILE
    TYPE_PROFILE.setDecoder(new ProfileDecoder());
    // set decoder for PT_TYPE
    PT_TYPE.setDecoder(new PtTypesDecoder());
  }

  private RohcPacketBuilder() {
  }

  /**
   *  Create Rohc UOR-2-ID or UOR-2-TS packet if the profile is 1, or UOR-2 packet if it is 2.
   *  @param data : uplane data info
   *  @param root : root field
   *  @param profile : rohc profile
   *
   */
  public static void addUor2OrUor2tsOfUo2IdPacket(IDataInfo data, Field root, Integer profile) {
    // Profiles other than 0, 1 and 2, or no known profile, leave the packet with no child fields.
    if (profile != null && checkValidProfile(profile)) {
      // Skips the three type bits of the first octet.
      data.movePosition(3);
      if (profile == 1) {
        byte[] tFieldData = new byte[1];
        // Reads one bit five bits ahead of the current position to choose between the ID and TS
        // layouts before any field is consumed.
        data.get(tFieldData, data.getCurrentPosition() + 5, 1);
        addUOR2IdOrTs(data, root, profile, tFieldData);
      } else if (profile == 2) {
        // Profile 2 layout: five SN bits, one extension bit, then a seven-bit CRC.
        root.addChild(TYPE_ROHC_UOR2_PACKET_FIELD);
        root.addChild(data.createField(FIELD_SN, FieldTypeRegistry.U5));
        Field extensionX = data.createField(FIELD_EXTENSION_X, FieldTypeRegistry.U1);
        root.addChild(extensionX);
        root.addChild(data.createField(FIELD_CRC, FieldTypeRegistry.U7));
        // Passes -1 as the T value because this layout has no T field.
        addExtension(data, root, profile, -1, extensionX);
      }
    }
  }

  /**
   * Check header profile's value.
   *
   * @param profile which was computed from profile octet
   * @return if it have one of values then return true otherwise false.
   */
  public static boolean checkValidProfile(int profile) {
    // Accepts only 0, 1 or 2; every other int returns false.
    if (profile != 0 && profile != 1 && profile != 2) {
      return false;
    }
    return true;
  }

  /**
   *  Create Rohc UO-1-TS packet if the profile is valid.
   *  @param data : uplane data info
   *  @param root : root field
   *  @param profile : rohc profile
   *
   */
  public static void addRohcUo1TsPacket(IDataInfo data, Field root, Integer profile) {
    if (profile != null && checkValidProfile(profile)) {
      // Skips the three type bits, leaving 5+1+4+3 bits: the rest of the first octet plus one
      // more.
      data.movePosition(3);
      root.addChild(TYPE_ROHC_UO1TS_PACKET_FIELD);
      root.addChild(data.createField(FIELD_TS, FieldTypeRegistry.U5));
      root.addChild(data.createField(FIELD_M, FieldTypeRegistry.U1));
      root.addChild(data.createField(FIELD_SN, FieldTypeRegistry.U4));
      root.addChild(data.createField(FIELD_CRC, FieldTypeRegistry.U3));
    }
  }


  /**
   * Create Rohc IR-DYN packet and its corresponding sub packet.
   *
   * @param layer
   * @param context
   * @param data
   * @param root
   */
  public static void addRohcIrDynPacket(Layer layer,MessageContext context, IDataInfo data, Field root) {
    // The whole first octet is the packet type, so it is skipped in full.
    data.movePosition(8);
    root.addChild(TYPE_ROHC_IR_DYN_PACKET_FIELD);
    Field profileField = data.createField(FIELD_PROFILE, TYPE_PROFILE);
    root.addChild(profileField);
    // Must precede dissect below; the shared dissector parses using the profile stored here.
    PROFILE_SPECIFIC_INFORMATION.setProfile(profileField.getValue(int.class));
    PROFILE_SOURCE_MAP.put(context.getSrcId(), profileField.getValue(int.class));
    root.addChild(data.createField(FIELD_CRC, FieldTypeRegistry.U8));
    // Marks the context so the profile-specific dissector can tell this came from an IR-DYN
    // packet.
    context.set(DYN, DYN);
    root.addChild(PROFILE_SPECIFIC_INFORMATION.dissect(layer, root, context, data));
  }

  /**
   *  Create Rohc IR packet and its corresponding sub packet.
   *
   *  @param layer
   *        : the layer being dissected.
   *  @param context
   *        : message context.
   *  @param data
   *        : data to be parsed.
   *  @param root
   *        : root field associated to particular message.
   */
  public static void addRohcIrPacket(Layer layer,MessageContext context, IDataInfo data, Field root) {
    // Seven type bits are skipped; the eighth bit is the reserved or D bit handled below.
    data.movePosition(7);
    root.addChild(TYPE_ROHC_IR_PACKET_FIELD);
    byte[] profileByte = new byte[1];
    // Peeks at the profile octet that follows the current bit without consuming it; a profile of 0
    // changes the meaning of that bit.
    data.get(profileByte, data.getCurrentPosition() + 1, 8);
    // The byte is sign-extended, so profile octets above 127 give a negative value here, which is
    // still non-zero.
    int profileInt = profileByte[0];
    if (profileInt == 0) {
      Field reserved = data.createField(FIELD_RESERVED, FieldTypeRegistry.U1);
      root.addChild(reserved);
    } else {
      Field dChain = data.createField(FIELD_D_CHAIN, FieldTypeRegistry.U1);
      root.addChild(dChain);
      // Stored on the shared dissector before dissect, which reads it.
      PROFILE_SPECIFIC_INFORMATION.setDChain(dChain.getValue(int.class));
    }
    Field profileField = data.createField(FIELD_PROFILE, TYPE_PROFILE);
    root.addChild(profileField);
    PROFILE_SPECIFIC_INFORMATION.setProfile(profileField.getValue(int.class));
    PROFILE_SOURCE_MAP.put(context.getSrcId(), profileField.getValue(int.class));
    root.addChild(data.createField(FIELD_CRC, FieldTypeRegistry.U8));
    // With profile 0 nothing follows the CRC, so no profile-specific part is parsed.
    if (profileInt != 0) {
      root.addChild(PROFILE_SPECIFIC_INFORMATION.dissect(layer, root, context, data));
    }
  }


  /**
   * Create Rohc UO-0 packet.
   *
   * @param data to be parsed.
   * @param root field associated to particular message.
   * @param profile which was computed from profile octet.
   */
  public static void addRochUo0Packet(IDataInfo data, Field root, Integer profile) {
    if (profile != null && checkValidProfile(profile)) {
      // Only the leading zero bit is skipped, leaving 4 SN and 3 CRC bits in one octet.
      data.movePosition(1);
      root.addChild(TYPE_ROHC_UO0_PACKET_FIELD);
      root.addChild(data.createField(FIELD_SN, FieldTypeRegistry.U4));
      root.addChild(data.createField(FIELD_CRC, FieldTypeRegistry.U3));
    }
  }

  /**
   * Create Rohc extension field.
   *
   * @param data : to be parsed.
   * @param root field associated to particular message.
   * @param profile : which was computed from profile octet.
   * @param tFieldValue : value of t field
   * @param extensionX : extension flag field
   */
  public static void addExtension(IDataInfo data, Field root, Integer profile,
                                  Integer tFieldValue, Field extensionX) {
    // The extension is parsed only when the flag field reads 1; any other value adds nothing.
    if (extensionX.getValue(int.class) == 1) {
      RohcPacketExtension.extension(root, data, tFieldValue, profile);
    }
  }


  /**
   *  Create Rohc UO-1 packet.
   *  @param data to be parsed.
   *  @param root field associated to particular message.
   */
  public static void addRohcUo1Packet(IDataInfo data, Field root) {
    // Skips the two type bits; 6+5+3 bits follow.
    data.movePosition(2);
    root.addChild(TYPE_ROHC_UO1_PACKET_FIELD);
    root.addChild(data.createField(FIELD_IP_ID, FieldTypeRegistry.U6));
    root.addChild(data.createField(FIELD_SN, FieldTypeRegistry.U5));
    root.addChild(data.createField(FIELD_CRC, FieldTypeRegistry.U3));
  }

  /**
   *  Create Rohc UO-1-ID packet.
   *  @param data to be parsed.
   *  @param root field associated to particular message.
   *  @param profile which was computed from profile octet.
   */
  public static void addRohcUo1IdPacket(IDataInfo data, Field root, Integer profile) {
    if (profile != null && checkValidProfile(profile)) {
      // Skips two type bits, then 1+5+1+4+3 bits follow.
      data.movePosition(2);
      root.addChild(TYPE_ROHC_UO1ID_PACKET_FIELD);
      Field tField = data.createField(FIELD_T, FieldTypeRegistry.U1);
      root.addChild(tField);
      root.addChild(data.createField(FIELD_IP_ID, FieldTypeRegistry.U5));
      Field extensionX = data.createField(FIELD_EXTENSION_X, FieldTypeRegistry.U1);
      root.addChild(extensionX);
      root.addChild(data.createField(FIELD_SN, FieldTypeRegistry.U4));
      root.addChild(data.createField(FIELD_CRC, FieldTypeRegistry.U3));
      // The extension comes after the CRC, so it must be parsed last, with the T value read above.
      addExtension(data, root, profile,tField.getValue(int.class), extensionX);
    }
  }

  /**
   *  Create Rohc UOR-2-ID or UOR-2-TS packet.
   *  @param data to be parsed.
   *  @param root field associated to particular message.
   *  @param profile which was computed from profile octet.
   *  @param tFieldData is the value of t field.
   */
  public static void addUOR2IdOrTs(IDataInfo data, Field root, Integer profile,
      byte[] tFieldData) {
    // A zero peeked bit selects UOR-2-ID; any other value selects UOR-2-TS.
    if (tFieldData[0] == 0) {
      root.addChild(TYPE_ROHC_UOR2ID_PACKET_FIELD);
      root.addChild(data.createField(FIELD_IP_ID, FieldTypeRegistry.U5));
      Field tField = data.createField(FIELD_T, FieldTypeRegistry.U1);
      root.addChild(tField);
      root.addChild(data.createField(FIELD_M, FieldTypeRegistry.U1));
      root.addChild(data.createField(FIELD_SN, FieldTypeRegistry.U6));
      Field extensionX = data.createField(FIELD_EXTENSION_X, FieldTypeRegistry.U1);
      root.addChild(extensionX);
      root.addChild(data.createField(FIELD_CRC, FieldTypeRegistry.U7));
      addExtension(data, root, profile,tField.getValue(int.class), extensionX);
    } else {
      root.addChild(TYPE_ROHC_UOR2TS_PACKET_FIELD);
      // Same layout as the ID branch, but the first five bits are TS instead of IP-ID.
      root.addChild(data.createField(FIELD_TS, FieldTypeRegistry.U5));
      Field tField = data.createField(FIELD_T, FieldTypeRegistry.U1);
      root.addChild(tField);
      root.addChild(data.createField(FIELD_M, FieldTypeRegistry.U1));
      root.addChild(data.createField(FIELD_SN, FieldTypeRegistry.U6));
      Field extensionX = data.createField(FIELD_EXTENSION_X, FieldTypeRegistry.U1);
      root.addChild(extensionX);
      root.addChild(data.createField(FIELD_CRC, FieldTypeRegistry.U7));
      addExtension(data, root, profile, tField.getValue(int.class), extensionX);
    }
  }

}
