/*
 * Builds a field tree for a ROHC feedback packet carried inside PDCP data. The first octet gives a
 * 5-bit static part and a 3-bit code that is the size in octets or, when 0, announces a separate
 * size octet. A peek decides whether an Add-CID octet follows, and the remaining size chooses
 * between a short form with an 8-bit SN and a long form with ack type, mode, 12-bit SN and
 * options. The default CID and the feedback kind are read from constant buffers, not the packet.
 */
package com.ericsson.jango.protocol.lte.pdcp;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

public class InterspersedRohcFeedbackPacketDissector extends AbstractDissector
    implements
      IDissector {

  private static final FieldInfo FIELD_INTERSPERSED_ROHC_FEEDBACK_PACKET = FieldUtility
      .createInfo("interpersedRohcFeedbackPacket");
  private static final FieldInfo FIELD_ROHC_STATIC_BITS = FieldUtility
      .createInfo("fieldRohcStaticBits", "binary");
  private static final FieldInfo FIELD_CODE = FieldUtility.createInfo("code", "int");
  private static final FieldInfo FIELD_SIZE = FieldUtility.createInfo("size", "int");
  private static final FieldInfo FIELD_CID = FieldUtility.createInfo("cid", "int");
  /**
   * A single zero octet read in place of the packet when no Add-CID octet is present, giving a CID
   * field of 0.
   */
  private static final byte[] CID_DATA = new byte[]{(byte) 0};
  private static final FieldInfo FIELD_FEEDBACK = FieldUtility.createInfo("feedback", "int");
  /**
   * Feedback kind shown in the tree, 1 for the short form and 2 for the long form; the branch
   * taken picks it.
   */
  private static final byte[] FEEDBACK_1 = new byte[]{(byte) 1};
  private static final byte[] FEEDBACK_2 = new byte[]{(byte) 2};
  private static final FieldInfo FIELD_SN = FieldUtility.createInfo("sn", "int");
  private static final FieldInfo FIELD_ACKTYPE = FieldUtility.createInfo("acktype", "string");
  /**
   * The static block sets the decoder once on this shared type, so every acktype field created
   * from it uses that decoder.
   */
  private static final IFieldType TYPE_ACKTYPE = FieldUtility.createType(2, false);
  static {
    TYPE_ACKTYPE.setDecoder(new RohcAcktypeDecoder());
  }
  private static final FieldInfo FIELD_MODE = FieldUtility.createInfo("mode", "string");
  private static final IFieldType TYPE_MODE = FieldUtility.createType(2, false);
  static {
    TYPE_MODE.setDecoder(new RohcModeDecoder());
  }
  private static final FieldInfo FIELD_OPTION_TYPE = FieldUtility.createInfo("optionType",
      "string");
  private static final IFieldType TYPE_OPTION_TYPE = FieldUtility.createType(4, false);
  static {
    TYPE_OPTION_TYPE.setDecoder(new RohcOptionTypeDecoder());
  }
  private static final FieldInfo FIELD_OPTION_LENGTH = FieldUtility.createInfo("optionLength",
      "int");

  @Override
  public Field dissect(final Layer layer, final Field parent, final MessageContext context,
      final IDataInfo data) {
    Field root = createRootField(data, FIELD_INTERSPERSED_ROHC_FEEDBACK_PACKET);

    // firstOctet
    root.addChild(data.createField(FIELD_ROHC_STATIC_BITS, FieldTypeRegistry.U5));
    Field code = data.createField(FIELD_CODE, FieldTypeRegistry.U3);
    root.addChild(code);
    // Code values 1 to 7 are used directly as the size; 0 means the size is in the next octet.
    int size = (int) code.getValue(int.class);
    if (size == 0) {
      Field rohcSize = data.createField(FIELD_SIZE, FieldTypeRegistry.U8);
      root.addChild(rohcSize);
      size = (int) rohcSize.getValue(int.class);
    }
    // first optional possible octet
    int cid = (int) data.peekUInt(0, 8);
    // Octets of the declared size already consumed, counting the Add-CID octet when present.
    int octetPosition;
    if ((cid & 0xF0) == 0xE0) {
      // Add-CID octet present: skip its 4-bit prefix and read the CID
      data.movePosition(4);
      root.addChild(data.createField(FIELD_CID, FieldTypeRegistry.U4));
      octetPosition = 1;
    } else {
      // No Add-CID octet: CID defaults to 0
      IDataInfo cidDataInfo = new DataInfo(CID_DATA);
      root.addChild(cidDataInfo.createField(FIELD_CID, FieldTypeRegistry.U8));
      octetPosition = 0;
    }


    // More than one octet left after any Add-CID octet is decoded as the longer feedback form
    // with options; otherwise as a one-octet feedback with an 8-bit SN.
    if (size - octetPosition > 1) {
      addFeedback2(data, root);
      // Ack type, mode and SN take 2 + 2 + 12 = 16 bits, two octets; e.g. size 2 without Add-CID
      // stops here with no options.
      octetPosition += 2;
      // Each option adds a 4-bit type, a 4-bit length and length octets of data, so the counter
      // advances by one octet plus the option length.
      while (octetPosition < size) {
        Field optionType = data.createField(FIELD_OPTION_TYPE, TYPE_OPTION_TYPE);
        root.addChild(optionType);
        Field optionLength = data.createField(FIELD_OPTION_LENGTH, FieldTypeRegistry.U4);
        root.addChild(optionLength);
        root.addChild(data.createField(PdcpDissectorHelper.FIELD_DATA,
            FieldUtility.createType((int) optionLength.getValue(int.class) * 8, false)));
        // E.g. size 5 without Add-CID: the counter starts at 2 and one option of length 2 brings
        // it to 5, ending the loop.
        octetPosition += 1 + (int) optionLength.getValue(int.class);
      }
    } else {
      IDataInfo feedbackInfo = new DataInfo(FEEDBACK_1);
      root.addChild(feedbackInfo.createField(FIELD_FEEDBACK, FieldTypeRegistry.U8));
      root.addChild(data.createField(FIELD_SN, FieldTypeRegistry.U8));
    }

    return root;
  }

  private void addFeedback2(final IDataInfo data, final Field root) {
    IDataInfo feedbackInfo = new DataInfo(FEEDBACK_2);
    root.addChild(feedbackInfo.createField(FIELD_FEEDBACK, FieldTypeRegistry.U8));
    root.addChild(data.createField(FIELD_ACKTYPE, TYPE_ACKTYPE));
    root.addChild(data.createField(FIELD_MODE, TYPE_MODE));
    root.addChild(data.createField(FIELD_SN, FieldTypeRegistry.U12));
  }
}
