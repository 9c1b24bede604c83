package com.ericsson.jango.reader.lte.crashdump;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * This class is a helper class for the {@link CrashDumpData} class. It allows
 * that class to add values to a Map in a simple way, and it supports variable
 * length entries up to a fixed capacity.
 * 
 */
public class DataEntry {

	/**
	 * length is the capacity and, after trimByteArray, the number of bytes toByteArray returns;
	 * minLength is the least it may be trimmed to.
	 */
	private int length, minLength;
	private ByteBuffer buffer;

	/**
	 * Constructor with only the length as parameter. The entry then always
	 * has this length. For variable length entries use
	 * {@link #DataEntry(int, int)}.
	 * @param length
	 *            the length of this DataEntry
	 */
	public DataEntry(int length) {
		this(length, length);
	}

	/**
	 * Constructor for a DataEntry.
	 * @param length
	 *            an integer specifying the initial and maximum length of this
	 *            DataEntry.
	 * @param minLength
	 *            the minimum length to be reserved if only smaller data is
	 *            added later.
	 */
	public DataEntry(int length, int minLength) {
		this.length = length;
		this.minLength = minLength;
		buffer = ByteBuffer.allocate(length);
	}

	/**
	 * Clears the buffer of this DataEntry.
	 */
	public void reset() {
		buffer.clear();
	}

	/**
	 * Sets that buffer values to those of the provided byte array.
	 * @param bytes an array of bytes to use as buffer data
	 * @throws IOException declared for callers, not thrown here
	 */
	public void set(byte[] bytes) throws IOException {
		set(bytes, bytes.length);
	}

	/**
	 * Sets that buffer values to those of the provided byte array, up to the
	 * specified length. Data that does not fit into the buffer is dropped.
	 * @param bytes an array of bytes to use as buffer data
	 * @param length
	 *            the length of the array
	 * @throws IOException declared for callers, not thrown here
	 */
	public void set(byte[] bytes, int length) throws IOException {
		// Bytes that do not fit in the remaining capacity are dropped without an error.
		int len = Math.min(buffer.remaining(), length);
		buffer.put(bytes, 0, len);
	}

	/**
	 * Sets the buffer to contain the bytes of the provided string.
	 * @param value a String to add to the buffer
	 * @throws IOException declared for callers, not thrown here
	 */
	public void set(String value) throws IOException {
		int rem = buffer.remaining();
		if (rem == 0) {
			return;
		}
		int len;

		// properly terminate string if too long for the proposed buffer,
		// only one char too short at least.
		if (value.length() >= rem) {
			// One byte is kept free for the zero terminator; for example with 5 bytes free,
			// "abcdef" is stored as "abcd" followed by 0.
			len = rem - 1;
		} else {
			len = value.length();
		}
		set(value.getBytes(), len);
		buffer.put((byte) 0);
	}

	/**
	 * Puts a specific value to this buffer, implicitly truncating the given
	 * value to the length specific by the constructor of this DataEntry.
	 * @param value a long value to put to the buffer
	 * @throws IOException declared for callers, not thrown here
	 */
	public void set(long value) throws IOException {
		// We expect truncated data
		switch (length) {
		// Writes big-endian with the entry length as width, for example 0x1234 in a 2-byte entry
		// becomes 0x12 0x34; larger values lose their upper bytes.
		case 1:
			buffer.put((byte) value);
			break;
		case 2:
			buffer.putShort((short) value);
			break;
		case 4:
			buffer.putInt((int) value);
			break;
		case 8:
			buffer.putLong(value);
			break;
		default: // other lengths are ignored
		}
	}

	/**
	 * Sets the length used by {@link #toByteArray()} to the current position
	 * of the buffer, but at least to the minimum length.
	 */
	public void trimByteArray() {
		// Variable entries created with a minimum of 0 shrink to their content; fixed entries
		// always keep their full width.
		if (buffer.position() < minLength) {
			length = minLength;
		} else {
			length = buffer.position();
		}
	}

	public byte[] toByteArray() {
		// Flip sets the limit to the written data, and the limit is then moved to length, so a
		// fixed entry that was never written comes back as zeros.
		buffer.flip();
		buffer.limit(length);
		byte[] buf = new byte[length];
		buffer.get(buf);
		return buf;
	}

	public int length() {
		return buffer.limit();
	}

	public int add(String string) throws IOException {
		int pos = buffer.position();
		set(string);
		return pos;
	}

	public int add(byte[] bytes) throws IOException {
		int pos = buffer.position();
		set(bytes);
		return pos;
	}

	public boolean hasValue() {
		return buffer.position() > 0;
	}

	public int add(byte[] bytes, int length) throws IOException {
		int pos = buffer.position();
		set(bytes, length);
		return pos;
	}

	public String trace() {
		return String.format("-- BB: %d : %d", buffer.position(),
				buffer.limit());
	}

}
