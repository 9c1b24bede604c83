package com.ericsson.jango.core.util;

import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;

import java.util.HashMap;
import java.util.Map;

/**
 * This class contains field templates, stored by field name.
 */
public class FieldTemplateRegistry {

	/**
	 * Keyed by field name: registering an existing name replaces the earlier template. The map is
	 * not synchronized.
	 */
	private final Map<String, FieldTemplate> templates = new HashMap<String, FieldTemplate>();

	/**
	 * This method adds a FieldTemplate to the templates map, keyed by the name of the field info.
	 *
	 * @param fieldInfo
	 *            Info of the field
	 * @param fieldType
	 *            Type of the field
	 */
	public void register(FieldInfo fieldInfo, IFieldType fieldType) {
		// The key is read once from fieldInfo; renaming the info later does not re-key the entry.
		templates.put(fieldInfo.getName(), new FieldTemplate(fieldInfo, fieldType));
	}

	/**
	 * This method adds an unsigned binary FieldTemplate to the templates map.
	 *
	 * @param name
	 *            Name of the field
	 * @param length
	 *            Length of the field
	 */
	public void register(String name, long length) {
		// Same literal as FieldUtility.CONTENT_TYPE_BINARY.
		register(name, "binary", length, false);
	}

	/**
	 * This method adds a FieldTemplate to the templates map.
	 *
	 * @param name
	 *            Name of the field
	 * @param contentType
	 *            Content type of the field
	 * @param length
	 *            Length of the field
	 * @param signed
	 *            Signed or not
	 */
	public void register(String name, String contentType, long length, boolean signed) {
		FieldTemplate template = new FieldTemplate();
		template.setFieldInfo(FieldUtility.createInfo(name, contentType));
		template.setFieldType(FieldUtility.createType(length, signed));
		templates.put(name, template);
	}

	public boolean contains(String name) {
		return templates.containsKey(name);
	}

	/**
	 * This method gets the field info of the template registered under the
	 * specified name
	 *
	 * @param name
	 *            Name of the field
	 * @return the field info of the corresponding template
	 */
	public FieldInfo getInfo(String name) {
		// An unregistered name throws NullPointerException here; check contains first.
		return templates.get(name).getFieldInfo();
	}

	public IFieldType getType(String name) {
		// Same as getInfo: an unknown name throws NullPointerException.
		return templates.get(name).getFieldType();
	}

}
