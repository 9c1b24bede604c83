/*
 * Models one node of a decoded message tree, located by a bit offset inside a data container. The
 * node's IFieldType supplies its length, decoder and optional byte order, and its FieldInfo
 * supplies its name and content type. Child fields are attached with addChild. getBytes copies
 * this node's bits out of the container, and getValue passes those bytes to the type's decoder.
 * Name lookups accept dotted paths such as "a.b". The first segment is matched against direct
 * children, and the rest of the path is resolved on each match in turn.
 */
package com.ericsson.jango.core.message;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;

import java.nio.ByteOrder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents a decoded field including data and meta data.
 * 
 */
public class Field implements IField {

	/**
	 * Position in bits within dataInfo; getBytes starts reading here.
	 */
	private long offset;
	private IFieldType type;
	private IDataInfo dataInfo;
	private FieldInfo info;
	/**
	 * Created by the first non-null addChild, so a non-null list always holds at least one child;
	 * hasChildren, getLength, isList and the lookups all branch on this null check.
	 */
	private List<Field> children;
	private boolean visible = true;
	/**
	 * Kept apart from children and never searched by the name lookups; getElements reports it as
	 * null until it is set.
	 */
	private List<Field> elements;

	@Override
	public List<IField> getChildren() {
		// Returns a fresh copy each call, so callers cannot change the tree through it; an empty
		// list means no children.
		if (Objects.isNull(children)) {
			return new ArrayList<>();
		}
		return new ArrayList<>(children);
	}

	@Override
	public List<IField> getElements() {
		// Unlike getChildren, an unset list yields null rather than an empty list.
		return Objects.nonNull(elements) ? new ArrayList<>(elements) : null;
	}

	public void setElements(List<Field> elements) {
		this.elements = elements;
	}

	public void addChild(Field child) {
		// Null children are dropped silently, which keeps every stored child non-null for the
		// loops below.
		if (Objects.isNull(child)) {
			return;
		}

		if (Objects.isNull(children)) {
			children = new ArrayList<>();
		}

		children.add(child);
	}

	@Override
	public long getOffset() {
		return offset;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	@Override
	public long getLength() {
		// A leaf takes its length from its type. A parent sums only children that read from the
		// same container as itself. For example, with children of 8 and 16 bits where the 16-bit
		// one lives in another container, the result is 8.
		if (Objects.isNull(children)) {
			return type.getLength();
		}

		long length = 0;
		for (final Field child : children) {
			if (child.getDataInfo() == dataInfo) {
				length += child.getLength();
			}
		}
		return length;
	}

	@Override
	public byte[] getBytes() {
		long bitLength = getLength();
		// Bit length is rounded up to whole bytes, so 12 bits give ceil(12 / 8.0) = 2 bytes.
		int length = (int) Math.ceil(bitLength / 8.0);
		byte[] dst = new byte[length];
		dataInfo.get(dst, offset, bitLength);
		return dst;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getValue(Class<T> dataType) {
		// Without a container there are no bits to read, so null is returned before the type is
		// consulted.
		if (Objects.isNull(dataInfo)) {
			return null;
		}

		final IDecoder decoder = type.getDecoder();
		final byte[] bytes = getBytes();
		ByteOrder byteOrder = dataInfo.getByteOrder();
		// A byte order set on the type takes precedence over the container's default.
		if (type.hasByteOrder()) {
			byteOrder = type.getByteOrder();
		}
		return (T) decoder.decode(dataType, type, byteOrder, bytes);
	}

	@Override
	public boolean hasChildren() {
		return children != null;
	}

	@Override
	public boolean isParent() {
		return type.isParent() || hasChildren();
	}

	@Override
	public boolean isUnion() {
		return type.isUnion();
	}

	@Override
	public boolean isList() {
		// True only when there is at least one child and every child carries this field's own
		// name, as in a repeated element.
		if (Objects.isNull(children)) {
			return false;
		}

		for (final IField child : children) {
			if (!child.getName().equals(getName())) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String getName() {
		return info.getName();
	}

	@Override
	public String getContentType() {
		return info.getContentType();
	}

	@Override
	public String toString() {
		return MessageFormat.format("Field = {0} -> {1}", getName(), getContentType()); //$NON-NLS-1$
	}

	@Override
	public IFieldType getType() {
		return type;
	}

	public void setType(IFieldType type) {
		this.type = type;
	}

	@Override
	public int noFields() {
		if (Objects.isNull(children)) {
			return 0;
		}

		return children.size();
	}

	@Override
	public IField getField(int index) {
		if (Objects.isNull(children)) {
			// Throws even for index 0 when there are no children; otherwise List.get enforces the
			// bounds.
			throw new IndexOutOfBoundsException("Index " + index + " does not exist"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		return children.get(index);
	}

	@Override
	public boolean hasField(String fieldName) {
		return Objects.nonNull(getField(fieldName));
	}

	@Override
	public Field getField(String fieldName) {
		if (Objects.isNull(children)) {
			return null;
		}

		// For "a.b", every direct child named "a" is asked for "b" in order, and the first
		// non-null result wins; deeper paths recurse through the child's own getField.
		if (fieldName.contains(".")) { //$NON-NLS-1$
			List<IField> fieldsSingle = getFieldsSingle(fieldName.substring(0, fieldName.indexOf('.')));
			for (final IField fieldSingle : fieldsSingle) {
				IField field = fieldSingle.getField(fieldName.substring(fieldName.indexOf('.') + 1));
				if (field != null) {
					return (Field) field;
				}
			}
		} else {
			// Returns the first direct child with an exact name match; later duplicates are
			// ignored.
			for (final Field field : children) {
				if (field.getName().equals(fieldName)) {
					return field;
				}
			}
		}

		return null;
	}

	@Override
	public List<IField> getFields(String fieldName) {
		List<IField> fields = new ArrayList<>();
		if (Objects.isNull(children)) {
			return fields;
		}

		// Unlike getField, results from every matching first segment are gathered, so "a.b"
		// returns each "b" under each "a".
		if (fieldName.contains(".")) { //$NON-NLS-1$
			String fieldsAfterFirstFieldName = fieldName.substring(fieldName.indexOf('.') + 1);
			List<IField> fieldsSingle = getFieldsSingle(fieldName.substring(0, fieldName.indexOf('.')));
			for (final IField fieldSingle : fieldsSingle) {
				fields.addAll(fieldSingle.getFields(fieldsAfterFirstFieldName));
			}
		} else {
			fields.addAll(getFieldsSingle(fieldName));
		}
		return fields;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	private List<IField> getFieldsSingle(String fieldName) {
		List<IField> fields = new ArrayList<>();
		if (Objects.isNull(children)) {
			return fields;
		}

		// Searches direct children only, preserving their order.
		for (final Field field : children) {
			if (field.getName().equals(fieldName)) {
				fields.add(field);
			}
		}

		return fields;
	}

	public IDataInfo getDataInfo() {
		return dataInfo;
	}

	public void setDataInfo(IDataInfo dataInfo) {
		this.dataInfo = dataInfo;
	}

	public FieldInfo getInfo() {
		return info;
	}

	public void setInfo(FieldInfo info) {
		this.info = info;
	}
}
