package com.ericsson.jango.core.message;

/**
 * Meta data of a field: its name and content type. Instances are shared by every field
 * created from the same dissector.
 */
public class FieldInfo {

	private String name;

	private String contentType;

	public String getName() {
		return name;
	}

	/**
	 * Changes made through the setters apply to every field that shares this instance, not just
	 * one field.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
}
