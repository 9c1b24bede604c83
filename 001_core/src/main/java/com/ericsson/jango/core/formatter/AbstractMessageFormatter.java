package com.ericsson.jango.core.formatter;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.ILayer;
import com.ericsson.jango.core.message.IMessage;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Format the message with layers, fields and subfields etc.
 *
 */
public abstract class AbstractMessageFormatter {

	protected static final String INDENT = "  ";
	protected static final String SPACE = " ";
	protected static final String COLON = ":";
	protected static final String NEWLINE = System.getProperty("line.separator");
	protected static final String FIELD_SEPARATOR = ",";
	protected static final String START_STRUCT = " {";
	protected static final String END_STRUCT = "}";
	protected static final String HIDDEN = "(hidden)";

	private final List<IFieldFormatter> fieldFormatters = new ArrayList<>();

	/**
	 * Constructor method.
	 */
	protected AbstractMessageFormatter() {
		// The basic formatter supports every field, so it stays last as the fallback.
		this.fieldFormatters.add(new BasicFieldFormatter());
	}

	/**
	 * Add more field formatter info to the basic field.
	 * @param fieldFormatter
	 * 		the other information of basic field.
	 */
	public void addFieldFormatter(IFieldFormatter fieldFormatter) {
		// Inserted at the front so later-added formatters are asked before earlier ones and before
		// the basic fallback.
		this.fieldFormatters.add(0, fieldFormatter);
	}

	/**
	 * Format the basic message object.
	 * @param message
	 * 		the basic layer. 
	 */
	protected void format(IMessage message) {
		boolean firstLayer = true;

		for (ILayer layer : message.getLayers()) {
			if (firstLayer) {
				firstLayer = false;
			} else {
				prepareSubsequentLayer();
			}
			format(layer);
		}
	}

	/**
	 * Format the Layer object.
	 * @param layer
	 * 		the basic layer. 
	 */
	protected void format(ILayer layer) {
		// SABP layers print their sub-layers after the closing brace at indent 0 instead of
		// nested.
		if ("SABP".equals(layer.getName()))
			formatSabpLayer((Layer) layer, 0);
		else
			formatLayer((Layer) layer, 0);
	}

	/**
	 * Format the basic field object.
	 * @param field
	 * 		the basic field. 
	 */
	protected void format(IField field) {
		formatField((Field) field, 0);
	}

	/**
	 * recursive function to format layer and sub-layers etc.
	 */
	private void formatLayer(Layer layer, int indent) {

		// An invisible layer is skipped together with all its sub-layers.
		if (!layer.isVisible()) {
			return;
		}

		openLayer(layer, indent);

		final int childIndent = indent + 1;
		boolean firstField = true;
		for (IField field : layer.getFields()) {
			try {
				if (firstField) {
					firstField = false;
				} else {
					prepareSubsequentField();
				}
				formatField((Field) field, childIndent);
			} catch (ArrayIndexOutOfBoundsException aioobe) {
				// parsing error detected...
				layer.setDecodingFailed();
				addParsingError((Field) field, indent, childIndent);
				return;
			}
		}

		for (ILayer subLayer : layer.getSubLayers()) {
			if (subLayer.isVisible()) {
				prepareSubLayer();
				formatLayer((Layer) subLayer, childIndent);
			}
		}
		prepareEndLayer();
		closeLayer(indent);
	}

	/**
	 * Specific format SABP layer. Starts and ends a struct/layer on separated lines.
	 *
	 */
	private void formatSabpLayer(Layer layer, int indent) {
		openLayer(layer, indent);

		final int childIndent = indent + 1;
		boolean firstField = true;
		for (IField field : layer.getFields()) {
			try {
				if (firstField) {
					firstField = false;
				} else {
					prepareSubsequentField();
				}
				formatField((Field) field, childIndent);
			} catch (ArrayIndexOutOfBoundsException aioobe) {
				// parsing error detected...
				layer.setDecodingFailed();
				addParsingError((Field) field, indent, childIndent);
				return;
			}
		}
		prepareEndLayer();
		closeLayer(indent);

		// Sub-layers are formatted after this layer is closed, each starting at indent 0, and
		// without the visibility check used in formatLayer.
		for (ILayer subLayer : layer.getSubLayers()) {
			prepareSubLayer();
			formatSabpLayer((Layer) subLayer, 0);
		}
	}

	/**
	 * Format the field information.
	 */
	private void formatField(Field field, int indent) {
		prepareField(field);
		appendIndent(indent);
		addField(field);

		// The first formatter whose isSupported returns true handles the field; the others are not
		// asked.
		for (IFieldFormatter ff : this.fieldFormatters) {
			if (ff.isSupported(field)) {
				internalFormatField(field, indent, ff);
				return;
			}
		}
	}

	/**
	 * Field format with basic field and other information of basic field.
	 * @param field
	 * 		basic field.
	 * @param indent
	 * 		set message layout structure.
	 * @param fieldFormatter
	 * 			the other information of basic field
	 */
	private void internalFormatField(Field field, int indent, IFieldFormatter fieldFormatter) {
		// A hidden parent prints only the hidden marker; its children are not shown.
		if (field.isParent()) {
			if (!field.isVisible()) {
				appendColon();
				appendSpace();
				appendHidden();
				return;
			}

			// A formatter that declines children formats the parent as a single value instead.
			if (fieldFormatter.processChildren()) {
				startField();

				boolean first = true;
				for (IField childField : field.getChildren()) {
					if (first) {
						first = false;
					} else {
						prepareSubsequentField();
					}
					formatField((Field) childField, indent + 1);
				}

				prepareEndField();
				appendIndent(indent);
				endField();
			} else {
				appendColon();
				appendSpace();
				formatField(fieldFormatter, field, indent);
			}
		} else {
			childField(field, indent, fieldFormatter);
		}
	}

	/**
	 * Format the field with colon, space and field formatter information etc. 
	 */
	private void childField(Field field, int indent, IFieldFormatter fieldFormatter) {
		if (!field.isVisible()) {
			appendColon();
			appendSpace();
			appendHidden();
		} else {
			appendColon();
			appendSpace();
			formatField(fieldFormatter, field, indent);
		}
	}

	private void openLayer(Layer layer, int indent) {
		prepareLayer(layer);
		appendIndent(indent);
		addLayer(layer);
		startLayer();
	}

	private void closeLayer(int indent) {
		appendIndent(indent);
		endLayer();
	}

	private void addParsingError(Field field, int indent, int childIndent) {
		IDataInfo originalData = field.getDataInfo();
		long offset = field.getOffset();

		// note the '(int)' cast in next line, it should be safe to downcast since this should
		// never be used on a long unparsed message...
		int remainingLength = (int) (originalData.getLength() - offset);

		byte[] unparsedBytes = new byte[remainingLength];
		originalData.get(unparsedBytes, offset, remainingLength);

		// create new data info with minimum sized array to avoid offset problems...
		IDataInfo newData = new DataInfo(unparsedBytes);

		Field parsingError = newData.createField(FieldUtility.createInfo("parsingError"), FieldUtility.createType(remainingLength, false));

		prepareParsingError();
		// The closing brace at child indent plus the one at the layer indent replace the normal
		// closeLayer of the interrupted layer.
		closeLayer(childIndent);  // super close layer, below the current layer and at correct indent
		formatField(parsingError, childIndent);
		closeLayer(indent);  // insert closing of current layer
	}

	// *****************************************************
	// Exposed Template methods

	/**
	 * Format layer name.
	 * @param layer
	 * 		the basic layer.
	 */
	protected abstract void addLayer(Layer layer);

	/**
	 * Format start of layer.
	 */
	protected abstract void startLayer();

	/**
	 * Format sub layer.
	 */
	protected abstract void prepareSubLayer();

	/**
	 * Format subsequent layer.
	 */
	protected abstract void prepareSubsequentLayer();

	/**
	 * Format end of layer.
	 */
	protected abstract void prepareEndLayer();

	/**
	 * Format end of layer.
	 */
	protected abstract void endLayer();

	/**
	 * Format start of field.
	 */
	protected abstract void prepareField();

	/**
	 * Format field name.
	 * @param field
	 * 		the basic field.
	 */
	protected abstract void addField(Field field);

	/**
	 * Format field information.
	 * @param fieldFormatter
	 * 		other information of basic field.
	 * @param field
	 * 		the basic field.
	 * @param indent
	 * 		set the message layout structure.
	 */
	protected abstract void formatField(IFieldFormatter fieldFormatter, Field field, int indent);

	/**
	 * Format the start of field.
	 */
	protected abstract void startField();

	/**
	 * Format subsequent field.
	 */
	protected abstract void prepareSubsequentField();

	/**
	 * Format end of field.
	 */
	protected abstract void prepareEndField();

	/**
	 * Format end of field.
	 */
	protected abstract void endField();

	/**
	 * Format parsing error.
	 */
	protected abstract void prepareParsingError();

	/**
	 * append indentation for the given level.
	 */
	protected abstract void appendIndent(int indent);

	/**
	 * append a space.
	 */
	protected abstract void appendSpace();

	/**
	 * append the hidden marker.
	 */
	protected abstract void appendHidden();


	// *****************************************************
	// Hooks, template methods

	/**
	 * Prepare the start of a field.
	 * @param field
	 * 		the basic field.
	 */
	protected void prepareField(Field field) { prepareField(); }

	/**
	 * Prepare the start of a layer.
	 * @param layer
	 * 		the basic layer.
	 */
	protected void prepareLayer(Layer layer) { /* override as needed */ }

	/**
	 * append colon.
	 */
	protected void appendColon() { /* empty */ }
}
