package com.ericsson.jango.core.util;

import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;

/**
 * Contains the information needed to create a {@link com.ericsson.jango.core.message.Field}
 */
public class FieldTemplate {

	/**
	 * Both fields stay null after the no-arg constructor until the setters are called.
	 */
	private FieldInfo fieldInfo;
	private IFieldType fieldType;

	public FieldTemplate(FieldInfo fieldInfo, IFieldType fieldType) {
		this.fieldInfo = fieldInfo;
		this.fieldType = fieldType;
	}

	/**
	 * Used by FieldTemplateRegistry, which fills both fields through the setters.
	 */
	public FieldTemplate(){

	}

	/**
	 * Getter for field info
	 * @return {@link FieldInfo} that belongs to this field
	 */
	public FieldInfo getFieldInfo() {
		return fieldInfo;
	}

	/**
	 * Setter for field info
	 * @param fieldInfo {@link FieldInfo} that belongs to this field
	 */
	public void setFieldInfo(FieldInfo fieldInfo) {
		this.fieldInfo = fieldInfo;
	}

	/**
	 * Getter for field type
	 * @return field type
	 */
	public IFieldType getFieldType() {
		return fieldType;
	}

	/**
	 * Setter for field type
	 * @param fieldType field type
	 */
	public void setFieldType(IFieldType fieldType) {
		this.fieldType = fieldType;
	}
}
