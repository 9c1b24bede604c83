package com.ericsson.jango.core.formatter;

import com.ericsson.jango.core.message.IField;

import java.io.IOException;
import java.io.Writer;

/**
 * Field formatters are used by the message formatter to print better output than simple hex.
 *
 */
public interface IFieldFormatter {
	/**
	 * Check if field formatter has any or more information apart from basic field.
	 * @param field
	 * 		basic field object.
	 * @return if the field formatter has any information, it will return true, false otherwise.
	 */
	boolean isSupported(IField field);

	/**
	 * Format the basic field and other unknown information of basic field.
	 * @param field
	 * 		basic field object.
	 * @param strBuilder
	 * 		string stream for different field information.
	 * @param indent
	 * 		set same number for the message structure each time.
	 */
	void format(IField field, StringBuilder strBuilder, int indent);

	/**
	 * Format the basic field and other unknown information of basic field.
	 * @param field
	 * 		basic field object.
	 * @param writer
	 * 		writer for different field information.
	 * @param indent
	 * 		set same number for the message structure each time.
	 * @throws IOException
	 * 		if writing to the writer fails.
	 */
	@Deprecated
	void format(IField field, Writer writer, int indent) throws IOException;

	/**
	 * If we need to process sub fields after the current field or skip them.
	 * @return true if we need to process sub fields after current field, false otherwise.
	 */
	boolean processChildren();
}
