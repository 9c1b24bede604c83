package com.ericsson.jango.core.util;

/**
 * This class contains util functions to convert a byte array to
 * the corresponding Base Java type.
 */
public final class Convert {

	private Convert() {}

	/**
	 * Takes the provided data, interprets it to a long.
	 * If the first bit is interpreted as the msb or as the
	 * sign bit is do not care.
	 * @param data raw data to convert to long
	 * @return interpreted value
	 */
	public static long toULong(byte[] data) {
		// An empty array yields 0. With more than 8 bytes the earlier bytes are shifted out, so
		// only the last 8 count.
		long returnValue = 0;
		for(int i = 0; i < data.length; i++){
			returnValue <<= 8;
			// The mask stops sign extension. Without it byte 0xFF would add -1 instead of 255.
			// Example: {0x01, 0xFF} gives 0x01FF = 511.
			returnValue += data[i] & 0xff;
		}
		return returnValue;
	}

	/**
	 * Takes the provided data, interprets it to a long.
	 * If the first bit is interpreted as the msb or as the
	 * sign bit is do not care.
	 * The difference to toULong is that toULongLe
	 * interprets the data in reverse order.
	 * @param data raw data to convert to long
	 * @return interpreted value
	 */
	public static long toULongLe(byte[] data) {
		long returnValue = 0;
		// Starts from the last byte, so data[0] ends up least significant. Example: {0x01, 0xFF}
		// gives 0xFF01 = 65281.
		for(int i = (data.length - 1); i >= 0; i--){
			returnValue <<= 8;
			returnValue += data[i] & 0xff;
		}
		return returnValue;
	}

	/**
	 * Takes the provided data, interprets it to a long.
	 * If the first bit is interpreted as the msb or as the
	 * sign bit is do: if it is set the created long is negative.
	 * @param data raw data to convert to long
	 * @return interpreted value
	 */
	public static long toLong(byte[] data) {
		// The first byte is taken signed, so its sign carries through the shifts. Example: {0xFF,
		// 0xFE} gives -2. An empty array throws ArrayIndexOutOfBoundsException.
		long returnValue = data[0];
		for(int i = 1; i < data.length; i++){
			returnValue <<= 8;
			returnValue += data[i] & 0xff;
		}
		return returnValue;
	}

	/**
	 * Takes the provided data, interprets it to a long.
	 * If the first bit is interpreted as the msb or as the
	 * sign bit is do: if it is set the created long is negative.
	 * The difference to toLong is that toLongLe
	 * interprets the data in reverse order.
	 * @param data raw data to convert to long
	 * @return interpreted value
	 */
	public static long toLongLe(byte[] data) {
		// The last byte is taken signed, since it is the most significant. An empty array throws
		// ArrayIndexOutOfBoundsException.
		long returnValue = data[data.length - 1];
		for(int i = (data.length - 2); i >= 0; i--){
			returnValue <<= 8;
			returnValue += data[i] & 0xff;
		}
		return returnValue;
	}

	/**
	 * Takes the provided data, interprets it to a int.
	 * If the first bit is interpreted as the msb or as the
	 * sign bit is do not care.
	 * @param data raw data to convert to int
	 * @return interpreted value
	 */
	public static int toUInt(byte[] data) {
		// The cast keeps only the low 32 bits, so four bytes with the top bit set come out
		// negative. Example: {0xFF, 0xFF, 0xFF, 0xFF} gives -1.
		return (int) toULong(data);
	}

	/**
	 * Takes the provided data, interprets it to a int.
	 * If the first bit is interpreted as the msb or as the
	 * sign bit is do not care.
	 * The difference to toUint is that toUIntLe
	 * interprets the data in reverse order.
	 * @param data raw data to convert to int
	 * @return interpreted value
	 */
	public static int toUIntLe(byte[] data) {
		return (int) toULongLe(data);
	}

	/**
	 * Takes the provided data, interprets it to a int.
	 * If the first bit is interpreted as the msb or as the
	 * sign bit is do not care.
	 * The difference to toUint is that toUIntLe
	 * interprets the data in reverse order.
	 * @param data raw data to convert to int
	 * @return interpreted value
	 */
	public static int toUIntLe(int data) {
		// Swaps the four bytes of the int. Example: 0x11223344 gives 0x44332211. The masks cancel
		// the sign extension from >>.
		int returnValue = data & 0xff;
		for(int i = 1; i < 4; i++){
			returnValue <<= 8;
			returnValue += (data >> (8*i)) & 0xff;
		}
		return returnValue;
	}

	/**
	 * Takes the provided data, interprets it to a int.
	 * If the first bit is interpreted as the msb or as the
	 * sign bit is do: if it is set the created long is negative.
	 * @param bs raw data
	 * @return interpreted value
	 */
	public static int toInt(byte[] bs) {
		// For more than 4 bytes the cast drops the upper bytes, together with the sign taken from
		// data[0].
		return (int)toLong(bs);
	}

	/**
	 * Takes the provided data, interprets it to a int.
	 * If the first bit is interpreted as the msb or as the
	 * sign bit is do: if it is set the created long is negative.
	 * The difference to toInt is that toIntLe
	 * interprets the data in reverse order.
	 * @param bs raw data
	 * @return interpreted value
	 */
	public static int toIntLe(byte[] bs) {
		return (int)toLongLe(bs);
	}

	/**
	 * Takes the provided data, interprets it to a byte.
	 * If the first bit is interpreted as the msb or as the
	 * sign bit is do not care.
	 * @param data raw data
	 * @return interpreted value
	 */
	public static byte toByte(byte[] data) {
		// Returns the least significant byte of big-endian data; an empty array throws.
		return data[data.length - 1];
	}

	/**
	 * Takes the provided data, interprets it to a byte.
	 * If the first bit is interpreted as the msb or as the
	 * sign bit is do not care.
	 * The difference to toByte is that toByteLe
	 * interprets the data in reverse order.
	 * @param data raw data
	 * @return interpreted value
	 */
	public static byte toByteLe(byte[] data) {
		// In little-endian data the first byte is the least significant.
		return data[0];
	}

	/**
	 * Takes the provided data, interprets it to a char.
	 * If the first bit is interpreted as the msb or as the
	 * sign bit is do not care.
	 * @param data raw data
	 * @return interpreted value
	 */
	public static char toChar(byte[] data) {
		// The cast keeps the low 16 bits, so only the last two bytes matter.
		return (char) toULong(data);
	}

	/**
	 * Takes the provided data, interprets it to a char.
	 * If the first bit is interpreted as the msb or as the
	 * sign bit is do not care.
	 * The difference to toChar is that toCharLe
	 * interprets the data in reverse order.
	 * @param data raw data
	 * @return interpreted value
	 */
	public static char toCharLe(byte[] data) {
		return (char) toULongLe(data);
	}

	/**
	 * Takes the provided data, interprets it to a boolean.
	 * all values 0 is false, all other values are true
	 * @param data raw data
	 * @return interpreted value
	 */
	public static boolean toBoolean(byte[] data){
		// Only the last 8 bytes are tested; earlier nonzero bytes are shifted out.
		return toULong(data) != 0;
	}

	/**
	 * Takes the provided data, interprets it to a double.
	 * The data is interpreted as a IEEE double.
	 * @param data raw data
	 * @return interpreted value
	 */
	public static double toDouble(byte[] data){
		// Expects 8 bytes; shorter data leaves the high bits, including sign and exponent, zero.
		return Double.longBitsToDouble(toULong(data));
	}

	/**
	 * Takes the provided data, interprets it to a double.
	 * The data is interpreted as a IEEE double.
	 * The difference to toDouble is that toDoubleLe
	 * interprets the data in reverse order.
	 * @param data raw data
	 * @return interpreted value
	 */
	public static double toDoubleLe(byte[] data){
		return Double.longBitsToDouble(toULongLe(data));
	}

	/**
	 * Takes the provided data, interprets it to a float.
	 * The data is interpreted as a IEEE float.
	 * @param data raw data
	 * @return interpreted value
	 */
	public static float toFloat(byte[] data){
		// Expects 4 bytes; the bits are reinterpreted, not converted numerically.
		return Float.intBitsToFloat(toUInt(data));
	}

	/**
	 * Takes the provided data, interprets it to a float.
	 * The data is interpreted as a IEEE float.
	 * The difference to toFloat is that toFloatLe
	 * interprets the data in reverse order.
	 * @param data raw data
	 * @return interpreted value
	 */
	public static float toFloatLe(byte[] data){
		return Float.intBitsToFloat(toUIntLe(data));
	}

}
