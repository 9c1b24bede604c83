package com.ericsson.jango.core.message;

import com.ericsson.jango.core.decode.IDecoder;

import java.nio.ByteOrder;

/**
 * Represents a type for a field.
 *
 */
public interface IFieldType {

	/**
	 * Returns the size of the type. The size can vary depending on the type.
	 * 
	 * @return the size of the type.
	 */
	long getLength();

	/**
	 * True if the value represented by the byte array contains a sign.
	 * 
	 * @return true if the value represented by the byte array contains a sign.
	 */
	boolean isSigned();

	/**
	 * Returns the set decoder of the type.
	 * 
	 * @return the set decoder, null otherwise.
	 */
	IDecoder getDecoder();

	/**
	 * Set a decoder for this type.
	 * 
	 * @param decoder
	 *            the decoder for this type.
	 */
	void setDecoder(IDecoder decoder);

	/**
	 * Set a byte order for this type.
	 * 
	 * @param byteOrder
	 *            the byte order for this type.
	 */
	void setByteOrder(ByteOrder byteOrder);

	/**
	 * Returns the set byte order of the type.
	 * 
	 * @return the set byte order, null otherwise.
	 */
	ByteOrder getByteOrder();

	/**
	 * Determines if this Type has a byte order set.
	 * 
	 * @return true if a byte order is set, false otherwise.
	 */
	boolean hasByteOrder();

	/**
	 * True if the type forces decoding into sub fields. Field.isParent is also true when the field
	 * simply has children.
	 */
	boolean isParent();

	/**
	 * Set if the the type forces a parent node to be decoded in detail.
	 * 
	 * @param parent
	 *            the parent status.
	 */
	void setParent(boolean parent);

	/**
	 * Field.isUnion delegates to this flag, which is set through setUnion.
	 */
	boolean isUnion();

	/**
	 * Set the type as union field.
	 * 
	 * @param union
	 *            the union field status.
	 */
	void setUnion(boolean union);
}
