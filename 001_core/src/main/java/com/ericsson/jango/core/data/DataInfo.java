/*
 * Provides a movable window over a shared BitArray, described by a bit offset into the whole
 * array, a length, and a current position relative to the window. Decoders read through get and
 * peekUInt, consume bits with movePosition, and carve child windows with create, find or
 * createField. Children reuse the same BitArray and add their own offset to the parent's offset,
 * so nested windows address the array directly. A MessageInfo can be attached and later detached
 * as a copy.
 */
package com.ericsson.jango.core.data;

import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.util.Convert;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;
import java.util.Objects;

/**
 * {@inheritDoc}
 */
public class DataInfo implements IDataInfo
{
  private static final int BITS_IN_BYTE = 8;

  /**
   * Shared by every descriptor derived through create, find and the Field constructor; only
   * offset, length and position differ between them.
   */
  private final BitArray data;
  private ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
  /**
   * Counted in bits from the start of this window, not from the start of the array.
   */
  private long currentPosition;
  private long length;
  /**
   * Bits from the start of the whole BitArray to the first bit of this window.
   */
  private long offset;
  private MessageInfo messageInfo;

  /**
   * Creates new data descriptor for a given data.
   *
   * @param data data
   */
  public DataInfo(byte[] data)
  {
    this(new BitArray(data));
  }

  /**
   * Creates new data descriptor for a given data. Operates on existing data array.
   *
   * @param data data array
   */
  public DataInfo(BitArray data)
  {
    this.data = data;
    currentPosition = 0;
    length = data.getLength();
    offset = 0;
  }

  /**
   * Created new data descriptor for a given field.
   *
   * @param field field
   */
  public DataInfo(Field field)
  {
    // currentPosition keeps its default 0, and the new window starts where the field starts within
    // its parent's array.
    data = field.getDataInfo().getBitArray();
    length = field.getLength();
    offset = field.getDataInfo().getOffset() + field.getOffset();
    byteOrder = field.getDataInfo().getByteOrder();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ByteOrder getByteOrder()
  {
    return byteOrder;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setByteOrder(ByteOrder byteOrder)
  {
    this.byteOrder = byteOrder;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void get(byte[] data, long offset, long length)
  {
    // Bounds are checked against this window, then the offset is shifted by this.offset into
    // whole-array coordinates.
    if (offset + length > this.length)
    {
      throw new IllegalStateException("Can not get data outside data length");
    }

    this.data.get(data, offset + this.offset, length);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public byte[] get(long offset, long length)
  {
    if (offset + length > this.length)
    {
      throw new IllegalStateException("Can not get data outside data length");
    }

    // Rounds up, so a length that is not a multiple of 8 fits.
    final byte[] tmpData = new byte[(int) ((length + 7) / 8)];
    data.get(tmpData, offset + this.offset, length);
    return tmpData;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getByte(long offset)
  {
    // Unlike get, the offset here is absolute in the whole array and this.offset is not added;
    // find adds getOffset itself.
    return data.getByte(offset);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setCurrentPosition(long position)
  {
    currentPosition = position;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long getCurrentPosition()
  {
    return currentPosition;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isEmpty()
  {
    return getLength() == currentPosition;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void movePosition(long length)
  {
    long position = currentPosition + length;
    // Only the upper bound is checked against length.
    if (position > this.length)
    {
      String error = String.format("Can not move position outside data length. "
              + "Current position: %d New position: %d Data Length: %d",
          currentPosition, position, this.length);
      throw new IllegalStateException(error);
    }

    currentPosition += length;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public BitArray getBitArray()
  {
    return data;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setLength(long length)
  {
    this.length = length;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long getLength()
  {
    return length;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getByteLength()
  {
    // Rounds up a partial byte, so 12 bits gives 2.
    return (int) Math.ceil(length / (double) BITS_IN_BYTE);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasRemainingData()
  {
    return getRemainingLength() > 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long getRemainingLength()
  {
    return this.length - currentPosition;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setOffset(long offset)
  {
    this.offset = offset;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addOffset(long offset)
  {
    this.offset += offset;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long getOffset()
  {
    return offset;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Field createField(FieldInfo fieldInfo, IFieldType fieldType)
  {
    final Field field = new Field();
    field.setInfo(fieldInfo);
    field.setDataInfo(this);
    // The field offset is relative to this window. A null type leaves the position unmoved, so the
    // caller must advance it.
    field.setOffset(currentPosition);

    if (Objects.nonNull(fieldType))
    {
      field.setType(fieldType);
      movePosition(fieldType.getLength());
    }

    return field;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IDataInfo create(long length, boolean update)
  {
    final IDataInfo dataInfo = new DataInfo(data);
    dataInfo.setLength(length);
    // The child begins at the current position in array coordinates, so offsets accumulate through
    // nesting.
    dataInfo.setOffset(offset + currentPosition);
    dataInfo.setByteOrder(byteOrder);

    if (update)
    {
      // The parent advances past the child's bits. movePosition throws if that overruns length,
      // even though the child is already built.
      movePosition(length);
    }

    return dataInfo;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IDataInfo create(long offset, long length)
  {
    IDataInfo dataInfo = new DataInfo(data);
    dataInfo.setOffset(getOffset() + offset);
    dataInfo.setLength(length);
    dataInfo.setByteOrder(byteOrder);

    return dataInfo;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IDataInfo create(IField field)
  {
    IDataInfo dataInfo = new DataInfo(data);
    dataInfo.setLength(field.getLength());
    dataInfo.setOffset(offset + field.getOffset());
    dataInfo.setByteOrder(byteOrder);

    return dataInfo;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IDataInfo find(byte[] data, long indexStart, long limitLength)
  {
    // This is the last start index at which the pattern still fits. For start 0, limit 64 and a
    // 2-byte pattern it is 48. The search steps one bit at a time.
    long lastIndex = indexStart + limitLength - data.length * 8L;

    for (long index = indexStart; index <= lastIndex; index++)
    {
      boolean mismatch = false;

      for (int compareIndex = 0; compareIndex < data.length; compareIndex++)
      {
        // Both sides are masked so the bytes compare as unsigned values.
        if ((getByte(index + getOffset() + compareIndex * 8L) & 0xFF) != (data[compareIndex] & 0xFF))
        {
          mismatch = true;
          break;
        }
      }

      if (!mismatch)
      {
        // index is relative to this window; create adds getOffset to it.
        return create(index, data.length * 8L);
      }
    }

    return null;
  }

  @Override
  public void writeBytes(OutputStream out) throws IOException
  {
    data.write(out);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasMessageInfo()
  {
    return Objects.nonNull(messageInfo);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasMessageInfo(String protocol)
  {
    return hasMessageInfo() && protocol.equals(messageInfo.getProtocol());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MessageInfo removeMessageInfo()
  {
    // The caller gets a copy and this descriptor drops its reference.
    final MessageInfo info = new MessageInfo(messageInfo);
    messageInfo = null;

    return info;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setMessageInfo(MessageInfo messageInfo)
  {
    this.messageInfo = messageInfo;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public long peekUInt(long offsetInBits, long lengthInBits)
  {
    // Reads relative to currentPosition without moving it; a bit length that is not a multiple of
    // 8 rounds up to a whole byte count.
    final int lengthInBytes = (int) Math.ceil(lengthInBits / (double) BITS_IN_BYTE);
    final byte[] valueData = new byte[lengthInBytes];
    get(valueData, currentPosition + offsetInBits, lengthInBits);

    return Convert.toUInt(valueData);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IDataInfo create(Layer layer, byte[] data)
  {
    final IDataInfo newDataInfo = find(data, layer.getOffset(), layer.getLength());
    if (Objects.nonNull(newDataInfo))
    {
      return newDataInfo;
    }

    // If the pattern is not found, the result is a descriptor over the pattern bytes themselves
    // rather than over this data.
    return new DataInfo(data);
  }
}
