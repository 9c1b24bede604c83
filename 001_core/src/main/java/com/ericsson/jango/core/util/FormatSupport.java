package com.ericsson.jango.core.util;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class contains various utility methods to write a message as text.
 */
public final class FormatSupport {

	/** The logger */
	protected static final Logger LOG = LoggerFactory.getLogger(FormatSupport.class);

	/** A table for processing the output. */
	private static final char[] HEX_CHAR_TABLE = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

	/**
	 * This constructor is intentionally empty. Nothing special is needed here.
	 */
	private FormatSupport() {
		//Nothing special needed in the constructor
	}

	/**
	 * Writes a byte array to string as hexadecimals. Each byte is represented as two hexadecimals and separated from
	 * other bytes with space for increased readability. The bytes in the message is represented with hexadecimals surrounded with '%value' %'H'.
	 * E.g. '12 34 56 78 90 AB CD EF'H.
	 * @param msg The message.
	 * @param offset The offset in number of bytes from the start of the byte array where writing begins
	 * @param length The index in the byte array (exclusive) where writing ends.
	 * @param writer The {@linkplain Writer} object where the message as text should be output.
	 * @throws IOException I/O errors.
	 * @deprecated since R103B - This method has been replaced by {@link #writeHexString(byte[], int, int, StringBuilder)}.
	 */
	@Deprecated(since = "R103B", forRemoval = false)
	public static void writeHexString(byte[] msg, int offset, int length, Writer writer) throws IOException {
		// Built in a buffer first, so the writer gets a single append; its IOException propagates.
		StringBuilder stringBuilder = new StringBuilder();
		writeHexString(msg, offset, length, stringBuilder);
		writer.append(stringBuilder.toString());
	}

	/**
	 * Writes a byte array to string as hexadecimals. Each byte is represented as two hexadecimals and separated from
	 * other bytes with space for increased readability. The bytes in the message is represented with hexadecimals surrounded with '%value' %'H'.
	 * E.g. '12 34 56 78 90 AB CD EF'H.
	 * @param msg The message.
	 * @param offset The offset in number of bytes from the start of the byte array where writing begins
	 * @param length The index in the byte array (exclusive) where writing ends.
	 * @param strBuilder to write to
	 */
	public static void writeHexString(byte[] msg, int offset, int length, StringBuilder strBuilder) {
		// Example output: "'01 A0'H". An empty range gives "''H".
		strBuilder.append("'");
		writeBytesAsHex(msg, offset, length, true, strBuilder); // separate bytes with space
		strBuilder.append("'H");
	}

	/**
	 * Writes a byte array to string as unicode UTF8.
	 * @param msg The message.
	 * @param strBuilder to write to
	 */
	public static void writeString(byte[] msg, StringBuilder strBuilder) {
		// Always decodes as UTF-8, whatever the platform charset; invalid sequences become U+FFFD.
		writeBytesAsString(msg, strBuilder);
	}

	/**
	 * Writes a byte array to string as hexadecimals.
	 * Each byte is represented as two hexadecimals.
	 * The bytes in the message is represented with hexadecimals surrounded with '%value' %'H'.
	 * E.g. '1234567890ABCDEF'H.
	 * @param msg The message.
	 * @param offset The offset in number of bytes from the start of the byte array where writing begins
	 * @param length The index in the byte array (exclusive) where writing ends.
	 * @param strBuilder to write to
	 */
	public static void writeHexStringWithoutSpace(byte[] msg, int offset, int length, StringBuilder strBuilder) {
		strBuilder.append("'");
		writeBytesAsHex(msg, offset, length, false, strBuilder); // don't separate bytes with space
		strBuilder.append("'H");
	}


	/**
	 * Writes the byte array to the string builder as hexadecimals.
	 * Each byte is represented as two hexadecimals.
	 * The boolean value indicates if writing should space as separator between bytes.
	 * @param msg The message.
	 * @param offset The offset in number of bytes from the start of the byte array where writing begins
	 * @param length The index in the byte array (exclusive) where writing ends.
	 * @param spaceBetweenBytes True if byte should be separated with space, false otherwise
	 * @param strBuilder to write to
	 */
	public static void writeBytesAsHex(byte[] msg, int offset, int length, boolean spaceBetweenBytes, StringBuilder strBuilder) {
		String hex = convertBytesToHex(msg, offset, length, spaceBetweenBytes);
        strBuilder.append(hex);
	}

	/**
	 * Converts the byte array to hexadecimals.
	 * Each byte is represented as two hexadecimals.
	 * The boolean value indicates if writing should space as separator between bytes.
	 * @param msg The message.
	 * @param offset The offset in number of bytes from the start of the byte array where writing begins
	 * @param length The index in the byte array (exclusive) where writing ends.
	 * @param spaceBetweenBytes True if byte should be separated with space, false otherwise
	 * @return the hexadecimal string
	 */
	public static String convertBytesToHex(byte[] msg, int offset, int length, boolean spaceBetweenBytes) {
		StringBuilder strBuilder = new StringBuilder();

		// Note: length is compared against the absolute index in the array,
		// i.e. (offset + i < length)
		for (int i = 0; i + offset < length; i++) {
			// The mask maps the byte to 0..255, so both table indexes stay within 0..15. Example:
			// 0xAB gives 'A' then 'B'. If offset >= length the result is empty; a length beyond
			// msg.length throws ArrayIndexOutOfBoundsException.
			int value = msg[offset + i] & 0xff;

			if (spaceBetweenBytes) {
				// Spaces go only between bytes, never leading or trailing.
				if (i > 0) {
					strBuilder.append(" ");
				}
			}
			strBuilder.append(HEX_CHAR_TABLE[value >>> 4]);
			strBuilder.append(HEX_CHAR_TABLE[value & 0x0f]);
		}
        return strBuilder.toString();
	}

	/**
	 * Writes bytes as readable string.
	 * @param msg The message.
	 * @param strBuilder to write to
	 */
	public static void writeBytesAsString(byte[] msg, StringBuilder strBuilder) {
		// Null bytes are kept in the decoded string.
		String result = new String(msg, StandardCharsets.UTF_8);

		strBuilder.append(result);
	}

	/**
	 * Writes the integer as a string.
	 * @param value Value to write
	 * @param strBuilder to write to
	 *
	 */
	public static void writeInteger(long value, StringBuilder strBuilder) {
		// Signed decimal, e.g. -5 gives "-5".
		strBuilder.append(String.valueOf(value));
	}

}
