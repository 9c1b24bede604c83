/*
 * Holds a fixed-size byte buffer that fields are appended into: numbers in a width of 1, 2, 4 or 8
 * bytes chosen by the length, strings zero-terminated and byte arrays clipped to the room left.
 * The add methods return the offset where each value begins, so callers can refer back to it.
 * trimByteArray sets the output length to the bytes written (not below the minimum), and
 * toByteArray then flips the buffer and copies the written bytes out.
 */
package com.ericsson.jango.reader.common.text;

import java.io.IOException;
import java.nio.ByteBuffer;

public class DataEntry {

	// Max length
	private int length;

	// Minimum length
	private int minLength;

	// ByteBuffer for data
	private ByteBuffer buffer;

	public DataEntry(int length) {

		// Fixed-width entry: the minimum equals the capacity, so trimming never shrinks it.
		this(length,length);
	}

	public DataEntry(int length, int minLength) {

		this.length = length;
		this.minLength=minLength;

		// Capacity is fixed here, and writes never grow the buffer.
		buffer = ByteBuffer.allocate(length);

	}

	public void reset() {
		buffer.clear();
	}

	/**
	 * Writes at most remaining-1 bytes plus a zero terminator, so a full buffer never
	 * overflows; with 10 bytes left a 20-char string stores 9 bytes and the zero. A full buffer
	 * silently ignores the call.
	 */
	public void set(String value) throws IOException {

		int remaining = buffer.remaining();
		int maxLength = 0;

		if (remaining == 0) {

			return;
		}

		byte[] bytes = value.getBytes();

		// Leave room for the terminating zero byte
		if (bytes.length >= remaining) {

			maxLength = remaining - 1;

		} else {

			maxLength = bytes.length;
		}

		set(bytes, maxLength);

		buffer.put((byte) 0);
	}

	public void set(long value) throws IOException {

		if (!buffer.hasRemaining()) {

			throw new IOException("CppTextDataEntry: Value already written, buffer is full. Length: " + length);
		}

		// The width comes from the capacity, not the value; any other length writes nothing, and
		// the casts truncate, so 300 in a 1-byte entry stores 44.
		switch (length) {
		case 1: {

			buffer.put((byte) value);
			break;
		}
		case 2: {

			buffer.putShort((short) value);
			break;
		}
		case 4: {

			buffer.putInt((int) value);
			break;
		}
		case 8: {

			buffer.putLong(value);
			break;
		}

		}

	}

	public void set(byte[] value) throws IOException {
		set(value, value.length);
	}

	public void set(byte[] value, int length) throws IOException {

		// Copies at most the room left; with 3 bytes left and 5 requested, only the first 3 go in.
		int maxLength = Math.min(buffer.remaining(), length);

		buffer.put(value, 0, maxLength);

	}

	public void trimByteArray() {

		// With minLength 4 and 2 bytes written the length stays 4; with 6 written it becomes 6.
		if (buffer.position() < minLength) {
			length = minLength;
		} else {
			length = buffer.position();
		}
	}

	public byte[] toByteArray() {

		buffer.flip();

		byte[] bytes = new byte[length];

		buffer.get(bytes, 0, buffer.limit());

		return bytes;
	}

	public int length() {

		return buffer.limit();
	}

	public int add(String value) throws IOException {

		int position = buffer.position();

		set(value);

		return position;
	}

	public int add(byte[] value) throws IOException {

		int position = buffer.position();

		set(value);

		return position;
	}

	public boolean hasValue() {

		return buffer.position() > 0;
	}

	public int add(byte[] value, int length) throws IOException {

		int position = buffer.position();

		set(value, length);

		return position;
	}

	public String trace() {
		return String.format("-- BB: %d : %d", buffer.position(), buffer.limit());
	}
}
