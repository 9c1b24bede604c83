package com.ericsson.jango.core.message;

import java.util.List;

/**
 * Represents a decoded Field.
 *
 */
public interface IField {

	/**
	 * Returns the name of a field.
	 * 
	 * @return the name of a field.
	 */
	String getName();

	/**
	 * Returns a content type information of a field.
	 * 
	 * @return the content type information.
	 */
	String getContentType();

	/**
	 * Return the offset in its data container (usually the layer).
	 * 
	 * @return the offset in its data container in bit.
	 */
	long getOffset();

	/**
	 * Returns the length in bit.
	 * 
	 * @return the bit length.
	 */
	long getLength();

	/**
	 * Returns the value cast to the given type.
	 * 
	 * @param dataType
	 *            the type to cast the value.
	 * @return the value cast to the given type.
	 */
	<T> T getValue(Class<T> dataType);

	/**
	 * Gives the raw bytes which are the base for this field.
	 * 
	 * @return the byte array which this field value is derived from.
	 */
	byte[] getBytes();

	/**
	 * In Field this is true once any child has been added.
	 */
	boolean hasChildren();

	/**
	 * In Field, true when every sub field has this field's name. It is false without sub fields.
	 */
	boolean isList();

	List<IField> getChildren();

	/**
	 * May return null when no elements were set.
	 */
	List<IField> getElements();

	/**
	 * Counts direct sub fields only. It is zero when there are none and is the upper bound for
	 * getField(int).
	 */
	int noFields();

	/**
	 * Dotted names descend one level per segment, as in getField(String).
	 */
	boolean hasField(String fieldName);

	/**
	 * Returns a sub field by index.
	 * 
	 * @param index
	 *            the index of the sub field. Must be less than {@link #noFields()}.
	 * @return the field.
	 */
	IField getField(int index);

	/**
	 * Returns a field by name. If there are more than one field with this name, it
	 * depends on the implementation which is returned.
	 * 
	 * @param fieldName
	 *            the name of the field.
	 * @return the field or null, if no field by this name could be found.
	 */
	IField getField(String fieldName);

	/**
	 * Returns a field by name. The name can resolve to an array of fields.
	 * 
	 * @param fieldName
	 *            the name of the field.
	 * @return the fields.
	 */
	List<IField> getFields(String fieldName);

	/**
	 * Returns true, if this expands the fields, returns false if is not decoded in
	 * levels.
	 * 
	 * @return true if the field gets decoded into levels.
	 */
	boolean isParent();

	/**
	 * Returns true, if this is a union field, returns false otherwise.
	 * 
	 * @return true if the field is an union field.
	 */
	boolean isUnion();

	/**
	 * The type supplies the leaf length, the decoder and any byte order override.
	 */
	IFieldType getType();

	/**
	 * The field has to be visible in the UI. e.g. represented by a tree item.
	 * 
	 * @param visible
	 *            the visibility.
	 */
	void setVisible(boolean visible);

	/**
	 * Field and Layer start out visible.
	 */
	boolean isVisible();
}
