/*
 * Holds a private copy of a byte array and reads it at bit granularity, counting bits from the
 * most significant bit of byte 0. get copies whole bytes when both offset and length are
 * byte-aligned. Otherwise it gathers the bits one at a time through getBit and putBit into a
 * right-justified result.
 */
package com.ericsson.jango.core.data;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Core representation of the data.
 */
public class BitArray
{
  private final byte[] data;
  private final long length;

  /**
   * Constructor.
   *
   * @param originalData original data
   */
  public BitArray(byte[] originalData)
  {
    data = new byte[originalData.length];
    System.arraycopy(originalData, 0, data, 0, originalData.length);
    // Length in bits is fixed when the object is built; nothing in this class changes data
    // afterwards.
    length = data.length * 8L;
  }

  /**
   * Get data.
   *
   * @param dst dest buffer
   * @param offset offset (bits)
   * @param length length (bits)
   */
  public void get(byte[] dst, long offset, long length)
  {
    if (offset % 8 == 0 && length % 8 == 0)
    {
      System.arraycopy(data, (int) (offset / 8), dst, 0, (int) (length / 8));
    } else
    {
      getBits(dst, offset, length);
    }
  }

  public int getByte(long offset)
  {
    if (offset % 8 == 0)
    {
      return data[(int) (offset / 8)];
    }

    // The unaligned case assembles eight bits, most significant first, into a value from 0 to 255.
    int result = 0;
    for (int i = 0; i < 8; i++)
    {
      final int bit = getBit(offset + i);
      result |= bit << (7 - i);
    }

    return result;
  }

  /**
   * Get length.
   *
   * @return length (bits)
   */
  public long getLength()
  {
    return this.length;
  }

  /**
   * Write data to the stream.
   *
   * @param out output stream
   * @throws IOException on error
   */
  public void write(OutputStream out) throws IOException
  {
    out.write(data, 0, data.length);
  }

  private void getBits(byte[] dst, long offset, long length)
  {
    // The leading dst byte holds only length % 8 bits, right-justified. For length 12, the first
    // four bits land in the low nibble of dst[0], then writtenBits jumps from 4 to 8 and the next
    // eight bits fill dst[1]. Partly filled bytes keep whatever high bits dst already had, so dst
    // should start zeroed.
    int dataEnding = (int) (length % 8);
    int paddingInFirstByte = 0;
    long writtenBits = 0;
    boolean firstByteWritten = false;

    if (dataEnding > 0)
    {
      paddingInFirstByte = 8 - dataEnding;
    }

    for (long i = 0; i < length; i++)
    {
      putBit(dst, writtenBits, getBit(offset + i));
      writtenBits++;

      if (!firstByteWritten)
      {
        writtenBits = checkPadding(writtenBits, paddingInFirstByte);
      }
    }
  }

  private int getBit(long offset)
  {
    int byteIndex = (int)(offset / 8);

    int value = (int) data[byteIndex];
    // Shifting by the in-byte index moves the wanted bit to position 7, and masking then >>> 7
    // leaves 0 or 1. Offset 10 reads bit 2, counted from the top, of byte 1.
    value <<= (int)(offset % 8);
    value =  (value & 0xFF) >>> 7;

    return value;
  }

  private void putBit(byte[] data, long offset, int value)
  {
    int byteIndex = (int)(offset / 8);

    // Shifts earlier bits up and appends the new bit at the low end, so a byte filled over eight
    // calls ends up in read order.
    data[byteIndex] = (byte)(data[byteIndex] << 1);
    data[byteIndex] += value;
  }

  private long checkPadding(long writtenBits, long padding)
  {
    // Only the first byte can be short. Once writtenBits passes 8 the sum can no longer equal 8,
    // so later calls return writtenBits unchanged.
    long bitsTotal = writtenBits + padding;
    if (bitsTotal == 8)
    {
      return 8;
    } else
    {
      return writtenBits;
    }
  }
}
