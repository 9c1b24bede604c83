package com.ericsson.jango.core.util;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.BasicDecoder;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.FieldType;
import com.ericsson.jango.core.message.IFieldType;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * This class contains utility methods to create fields.
 */
public final class FieldUtility {

	public static final String CONTENT_TYPE_BINARY = "binary";
	public static final String CONTENT_TYPE_BOOLEAN = "boolean";
	public static final String CONTENT_TYPE_CHAR = "char";
	public static final String CONTENT_TYPE_DOUBLE = "double";
	public static final String CONTENT_TYPE_FLOAT = "float";
	public static final String CONTENT_TYPE_INT = "int";
	public static final String CONTENT_TYPE_BIG_INTEGER = "biginteger";
	public static final String CONTENT_TYPE_IP_ADDRESS = "binary/ip-address";
	public static final String CONTENT_TYPE_OBJECTIVE = "binary/objective";
	public static final String CONTENT_TYPE_STRING = "string";
	public static final String CONTENT_TYPE_UE_TRACE_ID = "ue_trace_id";
	public static final String CONTENT_TYPE_ESI_U32 = "esi_U32";
	/** Basic decoder instance. */
	private static final IDecoder DECODER = new BasicDecoder();

	private FieldUtility(){}

	/**
	 * Creates a {@linkplain FieldInfo} instance with the specified name and content-type.
	 * @param name The name.
	 * @param contentType The content-type.
	 * @return The {@linkplain FieldInfo}.
	 */
	public static FieldInfo createInfo(String name, String contentType) {
		FieldInfo fieldInfo = new FieldInfo();
		fieldInfo.setContentType(contentType);
		fieldInfo.setName(name);
		return fieldInfo;
	}

	/**
	 * Creates a {@linkplain IFieldType} instance with the specified attributes.
	 * @param length Length.
	 * @param signed Signed or not.
	 * @return The {@linkplain IFieldType}
	 */
	public static IFieldType createType(long length, boolean signed) {
		FieldType fieldType = new FieldType();
		fieldType.setLength(length);
		fieldType.setSigned(signed);
		// Byte order, parent and union keep FieldType's defaults.
		fieldType.setDecoder(DECODER);
		return fieldType;
	}

	/**
	 * Returns a copy of a field type.
	 * @param fieldInstance Field instance
	 * @return A copy
	 */
	public static IFieldType copyType(IFieldType fieldInstance){
		FieldType fieldType = new FieldType();
		// Attributes are copied one by one; the copy refers to the same decoder object as the
		// source.
		fieldType.setByteOrder(fieldInstance.getByteOrder());
		fieldType.setDecoder(fieldInstance.getDecoder());
		fieldType.setLength(fieldInstance.getLength());
		fieldType.setParent(fieldInstance.isParent());
		fieldType.setSigned(fieldInstance.isSigned());
		fieldType.setUnion(fieldInstance.isUnion());
		return fieldType;
	}

	/**
	 * Creates a {@linkplain FieldInfo} instance with the specified name and binary content-type.
	 * @param name Name
	 * @return {@linkplain FieldInfo} instance
	 */
	public static FieldInfo createInfo(String name) {
		return createInfo(name, FieldUtility.CONTENT_TYPE_BINARY);
	}

	/**
	 * Creates a string field instance with the specified name and value.
	 * @param name Name
	 * @param value Value
	 * @return {@linkplain Field} instance
	 */
	public static Field createStringField(String name, String value) {
		// Uses the platform default charset, so non-ASCII text can encode to different bytes on
		// different hosts.
		IDataInfo data = new DataInfo(value.getBytes(Charset.defaultCharset()));
		return data.createField(FieldUtility.createInfo(name, FieldUtility.CONTENT_TYPE_STRING), createType(data.getRemainingLength(), false));
	}

	/**
	 * Creates a int field instance with the specified name and value.
	 * @param name Name
	 * @param value Value
	 * @return {@linkplain Field} instance
	 */
	public static Field createIntField(String name, int value) {
		// ByteBuffer writes big-endian by default. Example: 258 becomes {0, 0, 1, 2}. The type is
		// unsigned even for negative values.
		IDataInfo data = new DataInfo(ByteBuffer.allocate(4).putInt(value).array());
		return data.createField(FieldUtility.createInfo(name, FieldUtility.CONTENT_TYPE_INT), createType(data.getRemainingLength(), false));
	}

	/**
	 * Creates a long field instance with the specified name and value.
	 * @param name Name
	 * @param value Value
	 * @return {@linkplain Field} instance
	 */
	public static Field createLongField(String name, long value) {
		IDataInfo data = new DataInfo(ByteBuffer.allocate(8).putLong(value).array());
		// Carries the int content type as well; only the eight-byte width tells it apart from
		// createIntField.
		return data.createField(FieldUtility.createInfo(name, FieldUtility.CONTENT_TYPE_INT), createType(data.getRemainingLength(), false));
	}
}
