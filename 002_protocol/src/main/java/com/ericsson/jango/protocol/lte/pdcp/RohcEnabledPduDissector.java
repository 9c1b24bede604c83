/*
 * Dissects a ROHC-enabled PDU into a field tree with a CID child, then hands the packet type octet
 * to RohcPacketBuilder. The profile passed on is the one the builder stored for this source ID
 * when it last built an IR or IR-DYN packet, so such a packet must come first.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissector for ROHC enabled PDUs.
 *
 */
public class RohcEnabledPduDissector extends AbstractDissector implements IDissector {

  private static final FieldInfo ROHC_ENABLED_PDU = FieldUtility.createInfo("rohcEnabledPdu");

  private static final FieldInfo FRAGMENTED_ROHC = FieldUtility.createInfo("fragmentedRohcPdu");

  private static final FieldInfo FIELD_CID = FieldUtility.createInfo("cid", "int");
  /**
   * A single zero octet that backs the CID field shown as 0 when no add-CID octet is present.
   */
  private static final byte[] CID_DATA = new byte[] { 0 };

  private static final FieldInfo FIELD_F = FieldUtility.createInfo("finalBit", "int");

  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context,
      IDataInfo data) {

    int forPadding = (int) data.peekUInt(0, 8);

    // skip padding octets
    while (forPadding == 0xe0) {
      // Positions move in bits, so 8 skips one octet. peekUInt reads ahead without moving.
      data.movePosition(8);
      forPadding = (int) data.peekUInt(0, 8);
    }

    // Fragmented ROHC
    if ((forPadding & 0xfe) == 0xfe) {
      Field root = this.createRootField(data, FRAGMENTED_ROHC);
      // Skips the seven set bits so the final bit is read from the octet's lowest bit.
      data.movePosition(7);
      root.addChild(data.createField(FIELD_F, FieldTypeRegistry.U1));
      return root;
    }

    Field root = this.createRootField(data, ROHC_ENABLED_PDU);

    int firstOctet = (int) data.peekUInt(0, 8);
    int last4Bits  = firstOctet & 0xf0;

    // A top nibble of 1110 marks an add-CID octet whose low four bits are the CID; for example,
    // 0xE3 gives CID 3.
    if (last4Bits == 0xe0) {
      byte[] firstOctetCopy = new byte[1];
      data.get(firstOctetCopy, data.getCurrentPosition() + 8, 8);
      data.movePosition(4);
      int cidValue = firstOctetCopy[0] & 0xf8;
      // The next octet is masked: 0xF4 & 0xF8 = 0xF0 returns with no CID field, while 0xFC gives
      // 0xF8 and keeps it.
      if (cidValue == 0xf0) {
        return root;
      } else {
        root.addChild(data.createField(FIELD_CID, FieldTypeRegistry.U4));
      }
    } else {
      // The data position is left unchanged here.
      IDataInfo tempDataInfo = new DataInfo(CID_DATA);
      root.addChild(tempDataInfo.createField(FIELD_CID, FieldTypeRegistry.U8));
    }

    int cidValue = (int) data.peekUInt(0, 8);
    // Null before any IR or IR-DYN packet from this source; builders that check the profile then
    // add nothing.
    Integer profile = RohcPacketBuilder.PROFILE_SOURCE_MAP.get(context.getSrcId());
    if (IsRohcPacketsChecker.isRohcIrPacket(cidValue)) {
      RohcPacketBuilder.addRohcIrPacket(layer, context, data, root);
    } else if (IsRohcPacketsChecker.isRohcIrDynPacket(cidValue)) {
      RohcPacketBuilder.addRohcIrDynPacket(layer, context, data, root);
    } else if (IsRohcPacketsChecker.isRohcUo0Packet(cidValue)) {
      RohcPacketBuilder.addRochUo0Packet(data, root, profile);
    } else if (IsRohcPacketsChecker.isRohcUo1Packet(cidValue, profile)) {
      RohcPacketBuilder.addRohcUo1Packet(data, root);
    } else if (IsRohcPacketsChecker.isRohcUo1IdPacket(cidValue)) {
      RohcPacketBuilder.addRohcUo1IdPacket(data, root, profile);
    } else if (IsRohcPacketsChecker.isRohcUo1TsPacket(cidValue)) {
      RohcPacketBuilder.addRohcUo1TsPacket(data, root, profile);
    } else if ((cidValue & 0xe0) == 0xc0) {
      RohcPacketBuilder.addUor2OrUor2tsOfUo2IdPacket(data, root, profile);
    }
    return root;
  }

}
