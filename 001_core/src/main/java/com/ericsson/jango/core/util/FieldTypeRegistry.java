/*
 * Holds shared, ready-made unsigned field types, one per listed length. Each is built once, when
 * the class loads, by FieldUtility.createType with signed set to false, so each one carries that
 * utility's basic decoder.
 */
package com.ericsson.jango.core.util;

import com.ericsson.jango.core.message.IFieldType;

/**
 *
 * This class contains standard unsigned field types.
 */
public final class FieldTypeRegistry {

	/**
	 * The number in each name equals the length passed to createType, so U0 has length 0. Lengths
	 * that are not listed, such as 13, must be made with createType directly. Each constant is a
	 * single instance shared by all users, so take a copy with FieldUtility.copyType before
	 * changing one.
	 */
	public static final IFieldType U0 = FieldUtility.createType(0L, false);
	public static final IFieldType U1 = FieldUtility.createType(1L, false);
	public static final IFieldType U2 = FieldUtility.createType(2L, false);
	public static final IFieldType U3 = FieldUtility.createType(3L, false);
	public static final IFieldType U4 = FieldUtility.createType(4L, false);
	public static final IFieldType U5 = FieldUtility.createType(5L, false);
	public static final IFieldType U6 = FieldUtility.createType(6L, false);
	public static final IFieldType U7 = FieldUtility.createType(7L, false);
	public static final IFieldType U8 = FieldUtility.createType(8L, false);
	public static final IFieldType U9 = FieldUtility.createType(9L, false);
	public static final IFieldType U10 = FieldUtility.createType(10L, false);
	public static final IFieldType U11 = FieldUtility.createType(11L, false);
	public static final IFieldType U12 = FieldUtility.createType(12L, false);
	public static final IFieldType U15 = FieldUtility.createType(15L, false);
	public static final IFieldType U16 = FieldUtility.createType(16L, false);
	public static final IFieldType U20 = FieldUtility.createType(20L, false);
	public static final IFieldType U21 = FieldUtility.createType(21L, false);
	public static final IFieldType U24 = FieldUtility.createType(24L, false);
	public static final IFieldType U28 = FieldUtility.createType(28L, false);
	public static final IFieldType U32 = FieldUtility.createType(32L, false);
	public static final IFieldType U48 = FieldUtility.createType(48L, false);
	public static final IFieldType U64 = FieldUtility.createType(64L, false);
	public static final IFieldType U128 = FieldUtility.createType(128L, false);

	/**
	 * Private, so the class serves only as a holder for these constants.
	 */
	private FieldTypeRegistry() {
	}
}
