/*
 * Field type whose length is read at runtime from another field given through setField, turning
 * that field's count into bits. It is unsigned, always decodes with a shared basic decoder, and
 * its setters for decoder, byte order, parent and union have no effect.
 */
package com.ericsson.jango.protocol.wcdma.event;

import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IFieldType;

import java.nio.ByteOrder;

public class L3FieldType implements IFieldType {

  private static final IDecoder DECODER = new BasicDecoder();

  private Field field;

  public void setField(Field field) {
    this.field = field;
  }

  public IDecoder getDecoder() {
    return DECODER;
  }

  /**
   * setField must be called before this method. A null value gives length 0; otherwise the value
   * is multiplied by 8, so a value of 5 gives 40.
   */
  public long getLength() {
    Long length = (Long) field.getValue(Long.class);
    if (length == null) {
      return 0;
    }
    return length * 8;
  }

  public boolean isSigned() {
    return false;
  }

  public void setDecoder(IDecoder decoder) {
  }

  public void setByteOrder(ByteOrder byteOrder) {
  }

  public ByteOrder getByteOrder() {
    return null;
  }

  public boolean hasByteOrder() {
    return false;
  }

  public boolean isParent() {
    return false;
  }

  public void setParent(boolean parent) {
  }

  @Override
  public boolean isUnion() {
    return false;
  }

  @Override
  public void setUnion(boolean union) {
  }
}
