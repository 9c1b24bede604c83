/*
 * Parses a user data container, which is a 16-bit length followed by that many bytes of content.
 * Both fields are attached as children of one root field named userDataContainer.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class UserDataContainerDissector extends AbstractNasDissector {

  private static final FieldInfo USER_DATA_CONTAINER_INFO = FieldUtility.createInfo("userDataContainer");
  private static final FieldInfo LENGTH_INFO = FieldUtility.createInfo("length");
  private static final IFieldType LENGTH_TYPE = FieldUtility.createType(16L, false);
  private static final FieldInfo USER_DATA_CONTAINER_CONTENT_INFO = FieldUtility.createInfo("userDataContainerContent");

  /**
   * Always the same constant, so every root field gets the name userDataContainer.
   */
  private final FieldInfo fieldInfo = UserDataContainerDissector.USER_DATA_CONTAINER_INFO;
  
  @Override
  protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
    Field parentInfo = createRootField(data, this.fieldInfo);

    Field length = data.createField(LENGTH_INFO, LENGTH_TYPE);
    parentInfo.addChild(length);

    // Converts the byte count into the content width in bits, as a long. For example, a length of
    // 5 gives a 40-bit content field.
    long remainingLength = (long) length.getValue(long.class) * 8;
    Field userDataContainerContent = data.createField(USER_DATA_CONTAINER_CONTENT_INFO, FieldUtility.createType(remainingLength, false));
    parentInfo.addChild(userDataContainerContent);

    return parentInfo;
  }
}
