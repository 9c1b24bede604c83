/*
 * Renders a message, layer or field as indented text in a caller's string builder by filling in
 * the output hooks of the shared formatter base: names, " {" and "}", commas between fields and
 * line breaks. With offset printing on, each layer and field line starts with its position
 * relative to the data the public format call started from, and closing lines get extra indent to
 * match. Each public format call rebinds the builder and the starting data, so one instance writes
 * to one builder at a time.
 */
package com.ericsson.jango.core.formatter;

import com.ericsson.jango.core.data.BitArray;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.ILayer;
import com.ericsson.jango.core.message.IMessage;
import com.ericsson.jango.core.message.Layer;

import java.util.Formatter;

public class MessageFormatter extends AbstractMessageFormatter {

	private static final String UNKNOWN_OFFSET = "xxxx xxxx ";
	/**
	 * Five indents of two spaces give ten columns, the width of an offset prefix or of the
	 * placeholder, so closing braces line up with the lines that carry offsets.
	 */
	private static final int OFFSET_EXTRA_INDENT = 5;

	private StringBuilder strBuilder;
	private Formatter formatter;
	private boolean printOffset = false;
	private BitArray bitArray;
	/**
	 * Bit array and offset of the starting data; printed offsets are measured from here.
	 */
	private long zeroDataOffset;

	/**
	 * Format the message string.
	 * @param message
	 * 		message to be dumped.
	 * @param strBuilder
	 * 		receives the formatted message.
	 */
	public void format(IMessage message,StringBuilder strBuilder) {
        setWriter(strBuilder);
        // Offsets are measured from the first layer's data.
        if (!message.getLayers().isEmpty()) {
            setInitialDataInfo(((Layer) message.getLayers().get(0)).getDataInfo());
        }
		super.format(message);
	}

	public void format(ILayer layer,StringBuilder strBuilder) {
        setWriter(strBuilder);
        // Offsets are relative to this layer's data.
        setInitialDataInfo(((Layer) layer).getDataInfo()); // cast seems to be needed...
		super.format(layer);
	}

	public void format(IField field,StringBuilder strBuilder) {
        setWriter(strBuilder);
        setInitialDataInfo(((Field) field).getDataInfo()); // cast seems to be needed...
		super.format(field);
	}

	public void setPrintOffset(boolean printOffset) {
		this.printOffset = printOffset;
	}

	@Override
	protected void addLayer(Layer layer) {
		strBuilder.append(layer.getName());
	}

	@Override
	protected void prepareLayer(Layer layer) {
		printOffset(layer.getDataInfo(), layer.getOffset());
		super.prepareLayer(layer);
	}

	@Override
	protected void startLayer() {
		strBuilder.append(START_STRUCT);
	}

	@Override
	protected void prepareSubLayer() {
		strBuilder.append(NEWLINE);
	}

	@Override
	protected void prepareSubsequentLayer() {
		strBuilder.append(NEWLINE);
	}

	@Override
	protected void endLayer() {
		strBuilder.append(END_STRUCT);
	}

	@Override
	protected void prepareEndLayer() {
		strBuilder.append(NEWLINE);
		addOffsetIndent();
	}

	@Override
	protected void prepareField() {
		strBuilder.append(NEWLINE);
	}

	@Override
	protected void prepareField(Field field) {
		super.prepareField(field);
		// Runs after the base hook's line break, so the offset starts the new line ahead of the
		// indent.
		printOffset(field.getDataInfo(), field.getOffset());
	}

	@Override
	protected void addField(Field field) {
		strBuilder.append(field.getName());
	}

	@Override
	protected void endField() {
		strBuilder.append(END_STRUCT);
	}

	@Override
	protected void prepareEndField() {
		strBuilder.append(NEWLINE);
		addOffsetIndent();
	}

	@Override
	protected void startField() {
		strBuilder.append(START_STRUCT);
	}

	@Override
	protected void prepareSubsequentField() {
		strBuilder.append(FIELD_SEPARATOR);
	}

	@Override
	protected void formatField(IFieldFormatter fieldFormatter, Field field, int indent) {
		fieldFormatter.format(field, strBuilder, indent);
	}

	@Override
	protected void appendSpace() {
		strBuilder.append(SPACE);
	}

	@Override
	protected void appendHidden() {
		strBuilder.append(HIDDEN);
	}

	@Override
	protected void prepareParsingError() {
		strBuilder.append(NEWLINE);
	}

	@Override
	protected void appendIndent(int indent) {
		for (int i = 0; i < indent; i++) {
			strBuilder.append(INDENT);
		}
	}

	// *****************************************************
	// auxiliary and 'private' methods

    private void setWriter(StringBuilder strBuilder) {
        this.strBuilder = strBuilder;
        // The Formatter writes into the same builder, so formatted offsets and plain appends stay
        // in order.
        this.formatter = new Formatter(strBuilder);
    }

	/**
	 * To have a relative offset for the layer we "store" the initial data info.
	 *
	 * @param dataInfo
	 * 		the data info the printed offsets are relative to.
	 */
	private void setInitialDataInfo(IDataInfo dataInfo) {
		this.bitArray = dataInfo.getBitArray();
		this.zeroDataOffset = dataInfo.getOffset();
	}

	private void addOffsetIndent() {
		if (this.printOffset)
			appendIndent(OFFSET_EXTRA_INDENT);
	}

	private void printOffset(IDataInfo currentDataInfo, long fieldOffset) {
		if (this.printOffset) {
			// Identity check: only data on the same bit array as the starting data has a
			// meaningful relative offset.
			if (currentDataInfo.getBitArray() == this.bitArray) {
				final long myOffset = currentDataInfo.getOffset() + fieldOffset - this.zeroDataOffset;
				// Offsets count bits; for example, 40 bits past the start prints "0005 0002 ",
				// that is, 40 shifted right by 3 and by 4, as four hex digits each.
				this.formatter.format("%04x %04x ", myOffset >> 3, myOffset >> 4);
			} else {
				this.strBuilder.append(UNKNOWN_OFFSET);
			}
		}
	}

	@Override
	protected void appendColon() {
		// The base hook is empty; this override puts the colon between a field name and its value.
		this.strBuilder.append(COLON);
	}

}
