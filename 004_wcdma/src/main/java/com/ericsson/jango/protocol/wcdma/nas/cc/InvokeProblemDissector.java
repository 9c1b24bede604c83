/*
 * Dissects an invoke problem element, a TLV with tag 0x81. The first 8 bits of its value are
 * decoded to text by InvokeProblemCodeDecoder and attached as a child of the TLV field.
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

class InvokeProblemDissector extends AbstractDissector {

  private final IDissector DISSECTOR = new TLVDissector(FieldUtility.createInfo("invokeProblem"), 8, 0x81, 8);

  public InvokeProblemDissector() {
  }

  @Override
  public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    // A null here means the element was not matched, and it is passed straight to the caller.
    Field field = DISSECTOR.dissect(layer, parent, context, data);
    if (field == null)
      return null;
    // The code is read from a view over the TLV's value, not from the outer data.
    IDataInfo value = data.create(field);

    FieldInfo code_info = FieldUtility.createInfo("invokeProblemCode", "string");
    IFieldType code_type = FieldUtility.createType(8L, false);
    code_type.setDecoder(new InvokeProblemCodeDecoder());
    // The decoded code hangs under the TLV field, so callers get a single field holding both.
    field.addChild(value.createField(code_info, code_type));
    return field;
  }
}
