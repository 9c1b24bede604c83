/*
 * Dissects an invoke component: an outer TLV with tag 0xA1 whose value is then read as a run of
 * inner TLVs. dissect unwraps the outer element, then dissectInternal reads up to three elements,
 * each only while at least 24 bits remain: an ID chosen by the next tag byte, a linked ID, and an
 * operation code decoded by OperationCodeDecoder. Any bits left after the operation code become
 * one raw field named after the decoded operation text.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class InvokeComponetDissector extends AbstractDissector {

  private static final int COMPONENT_ID_TAG_NULL_TAG = 0x03;
  private static final int COMPONENT_ID_TAG_INVOKE_ID_TAG = 0x02;
  private static final int COMPONENT_ID_TAG_LINK_ID_TAG = 0x80;

  /**
   * Names the root field that dissectInternal creates. It is a separate info object from the one
   * given to DISSECTOR.
   */
  private final FieldInfo name_info = FieldUtility.createInfo("invokeComponent");
  private final IDissector DISSECTOR = new TLVDissector(FieldUtility.createInfo("invokeComponent"), 8, 0xA1, 8);

  private static final IDissector INVOKE_ID_DISSECTOR = new TLVDissector(FieldUtility.createInfo("invoke_ID"), 8,
      COMPONENT_ID_TAG_INVOKE_ID_TAG, 8);

  private static final IDissector LINKED_ID_DISSECTOR = new TLVDissector(FieldUtility.createInfo("linked_ID"), 8,
      COMPONENT_ID_TAG_LINK_ID_TAG, 8);

  private static final IDissector NULL_DISSECTOR = new TLVDissector(FieldUtility.createInfo("null_ID"), 8,
      COMPONENT_ID_TAG_NULL_TAG, 8);
  private static final IDissector OPERATION_CODE_DISSECTOR = new TLVDissector(
      FieldUtility.createInfo("operationCode"), 8, 2, 8);

  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    Field field = DISSECTOR.dissect(layer, parent, context, data);
    if (field == null)
      return null;
    // A view over just the TLV's value, so the inner parse cannot run past the element's length.
    IDataInfo value = data.create(field);
    long lenRemaining = data.getRemainingLength();
    // Skips a trailing remainder of 1 to 8 bits in the outer data. For example, 5 leftover bits
    // move the position by 5, and 0 leaves it unchanged.
    if (lenRemaining != 0 && (lenRemaining < 8 || lenRemaining == 8))
      data.movePosition(data.getRemainingLength());

    return dissectInternal(value, context, layer);
  }

  protected Field dissectInternal(IDataInfo data, MessageContext context, Layer layer) {
    Field IC = createRootField(data, name_info);

    // 24 bits is the smallest inner TLV: an 8-bit tag, an 8-bit length and one 8-bit value octet.
    if (data.getRemainingLength() >= 24) {
      byte componentIdTag[] = new byte[1];
      // Reads the tag byte at the current position so the matching dissector below can parse the
      // whole TLV starting from that same tag.
      data.get(componentIdTag, data.getCurrentPosition(), 8);
      int componentIdTagInt = (componentIdTag[0] & 0xff);
      // Tag 0x02 gives an invoke ID and tag 0x03 a null ID, while tag 0x80 adds nothing here.
      if (componentIdTagInt == COMPONENT_ID_TAG_INVOKE_ID_TAG) {
        IC.addChild(INVOKE_ID_DISSECTOR.dissect(layer, IC, context, data));
      } else if (componentIdTagInt == COMPONENT_ID_TAG_NULL_TAG) {
        IC.addChild(NULL_DISSECTOR.dissect(layer, IC, context, data));
      } else if (componentIdTagInt == COMPONENT_ID_TAG_LINK_ID_TAG) {
        // the linked ID is dissected below
      } else {
        // An unrecognised tag gets a TLV dissector built on the spot with that tag, so the element
        // is still parsed and shown as unkown_ID.
        IDissector unknownID = new TLVDissector(FieldUtility.createInfo("unkown_ID"), 8, componentIdTagInt, 8);
        Field ff = unknownID.dissect(layer, IC, context, data);
        IC.addChild(ff);
      }
    }
    // Whatever element comes next is handed to the linked ID dissector, whose tag is 0x80.
    if (data.getRemainingLength() >= 24) {
      IC.addChild(LINKED_ID_DISSECTOR.dissect(layer, IC, context, data));
    }
    if (data.getRemainingLength() >= 24) {
      // The operation code TLV uses tag 2. Its field is then wrapped as data again and re-read as
      // one 8-bit value with OperationCodeDecoder, so the child carries text.
      Field code = OPERATION_CODE_DISSECTOR.dissect(layer, IC, context, data);
      FieldInfo code_info = FieldUtility.createInfo("operationCode", "string");
      IFieldType code_type = FieldUtility.createType(8L, false);
      code_type.setDecoder(new OperationCodeDecoder());
      Field fOperationCode = data.create(code).createField(code_info, code_type);
      IC.addChild(fOperationCode);
    }
    // Without an operation code there is no name for the parameter field, so the result is
    // returned with only the IDs.
    if (IC.getField("operationCode") == null)
      return IC;
    if (data.getRemainingLength() > 0) {
      // All remaining bits form a single field named by the decoded operation text. For example,
      // 40 bits left give one 40-bit field.
      FieldInfo fieldInfo = FieldUtility.createInfo((String) IC.getField("operationCode").getValue(String.class));
      IFieldType fieldType = FieldUtility.createType(data.getRemainingLength(), false);
      Field paramField = data.createField(fieldInfo, fieldType);
      IC.addChild(paramField);
    }
    return IC;
  }
}
