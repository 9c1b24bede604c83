/*
 * Reads the one-octet message type as a field named messageType whose text, through
 * MessageTypeDecoder, shows the parent message's name.
 */
package com.ericsson.jango.protocol.nr.nas.common;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * MessageTypeDissector
 */
public class MessageTypeDissector extends AbstractNasDissector {

  public MessageTypeDissector() {
  }

  @Override
  protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    final FieldInfo fieldInfo = FieldUtility.createInfo("messageType", "string");
    // A new type is built on each call because its decoder holds the parent name, so each field
    // carries its own parent's name.
    final IFieldType fieldType = FieldUtility.createType(8, false);

    // parent must not be null, since its name is read here.
    fieldType.setDecoder(new MessageTypeDecoder(parent.getName()));

    return data.createField(fieldInfo, fieldType);
  }

}
