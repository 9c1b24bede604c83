package com.ericsson.jango.core.data;

import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * A descriptor for a data that should be decoded.
 * Holds actual data and meta information such as current position, offset etc.
 * Each decoder takes this object as an argument.
 */
public interface IDataInfo
{
  /**
   * Returns byte order.
   *
   * @return byte order
   */
  ByteOrder getByteOrder();

  /**
   * Sets byte order.
   *
   * @param byteOrder byte order
   */
  void setByteOrder(ByteOrder byteOrder);

  /**
   * Puts the current data to the given buffer.
   *
   * @param data buffer to put data to
   * @param offset offset from start (bits)
   * @param length number of bits to copy
   */
  void get(byte[] data, long offset, long length);

  /**
   * Get the data.
   *
   * @param offset offset from start (bits)
   * @param length number of bits to return
   * @return data
   */
  byte[] get(long offset, long length);

  /**
   * Returns the byte starting at the given bit offset of the whole data.
   *
   * @param offset offset in the whole data (bits)
   * @return byte value
   */
  int getByte(long offset);

  /**
   * Sets the position inside data available for decoding.
   * The position must be between the offset and the length.
   *
   * @param position offset in data
   */
  void setCurrentPosition(long position);

  /**
   * Returns the current position.
   * @return current position
   */
  long getCurrentPosition();

  /**
   * Checks if there is no more data in this IDataInfo to move.
   *
   * @return true if there is no remaining data
   */
  boolean isEmpty();

  /**
   * Moves current position.
   *
   * @param length length of move
   */
  void movePosition(long length);

  /**
   * Returns all data.
   *
   * @return whole data
   */
  BitArray getBitArray();

  /**
   * Set length.
   *
   * @param length length (bits)
   */
  void setLength(long length);

  /**
   * Return data length.
   *
   * @return data length (bits)
   */
  long getLength();

  /**
   * Length of the data in bytes rounded up
   * @return length of data in bytes
   */
  int getByteLength();

  /**
   * Checks if there is still some data to read between current position and end offset.
   * @return true if there is data avaiable for reading
   */
  boolean hasRemainingData();

  /**
   * Get count of bits which could be possibly read from current position till the end.
   *
   * @return number of remaining bits
   */
  long getRemainingLength();

  /**
   * A beginning of data in the whole dataInfo.
   * @param offset number of bits to the beginning of the data.
   */
  void setOffset(long offset);

  /**
   * A beginning of data in the whole dataInfo.
   * @param offset number of bits to be added to previous offset.
   */
  void addOffset(long offset);

  /**
   * Returns the offset.
   * @return offset
   */
  long getOffset();

  /**
   * Creates a field with length and type.
   *
   * @param fieldInfo field info
   * @param fieldType field type
   * @return field
   */
  Field createField(FieldInfo fieldInfo, IFieldType fieldType);

  /**
   * Create a dataInfo on a portion of the data starting from the current position with a specific length.
   *
   * @param length length
   * @param update if true then move current position
   * @return new Data descriptor on a given portion of data.
   */
  IDataInfo create(long length, boolean update);

  /**
   * Creates new data descriptor with sub-range of this data.
   *
   * @param offset offset in this data
   * @param length number of bits
   * @return new data descriptor
   */
  IDataInfo create(long offset, long length);

  /**
   * Creates new data descriptor with data field.
   *
   * @param field data field
   * @return new data descriptor
   */
  IDataInfo create(IField field);

  /**
   * Create data info for the layer.
   *
   * @param layer layer
   * @param data data
   * @return data info
   */
  IDataInfo create(Layer layer, byte[] data);

  /**
   * Finds a portion of the data and creates a new dataInfo starting at the position of it.
   * @param data data to find
   * @param indexStart first bit index to search from in the current dataInfo
   * @param indexLimit length of the searched range (bits)
   * @return new data or null if no data found
   */
  IDataInfo find(byte[] data, long indexStart, long indexLimit);

  /**
   * Write data to the stream.
   *
   * @param out output stream
   * @throws IOException if writing in the output stream fails
   */
  void writeBytes(OutputStream out) throws IOException;

  /**
   * Returns true if this data descriptor contains protocol info.
   *
   * @return true if there is protocol info
   */
  boolean hasMessageInfo();

  /**
   * Returns true if this data descriptor contains protocol info with the specified protocol name.
   *
   * @param protocol protocol name
   * @return true if this is the protocol
   */
  boolean hasMessageInfo(String protocol);

  /**
   * Removes protocol info associated with the data and returns a copy of it.
   *
   * @return protocol information
   */
  MessageInfo removeMessageInfo();

  /**
   * Sets protocol info.
   *
   * @param messageInfo message info
   */
  void setMessageInfo(MessageInfo messageInfo);

  /**
   * Peeks unsigned int value at a certain position in the data.
   *
   * @param offsetInBits offset of the field to read in bits
   * @param lengthInBits length of the field to read in bits
   * @return int value on the specified length
   */
  long peekUInt(long offsetInBits, long lengthInBits);
}
