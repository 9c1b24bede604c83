/*
 * Holds a field type's properties as plain mutable state with no checks: length, signedness,
 * decoder, byte order and the parent and union flags. Each getter returns exactly what its setter
 * last stored.
 */
package com.ericsson.jango.core.message;

import com.ericsson.jango.core.decode.IDecoder;

import java.nio.ByteOrder;

/**
 * Basic implementation of a field type. The length is in bits; the byte order is null until set.
 */
public class FieldType implements IFieldType {

	private long length;

	private boolean signed;

	private IDecoder decoder;

	private ByteOrder byteOrder;

	private boolean parent;

	private boolean union;

	@Override
	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	@Override
	public boolean isSigned() {
		return signed;
	}

	public void setSigned(boolean signed) {
		this.signed = signed;
	}

	@Override
	public IDecoder getDecoder() {
		return decoder;
	}

	@Override
	public void setDecoder(IDecoder decoder) {
		this.decoder = decoder;
	}

	@Override
	public void setByteOrder(ByteOrder byteOrder) {
		this.byteOrder = byteOrder;
	}

	@Override
	public ByteOrder getByteOrder() {
		return byteOrder;
	}

	/**
	 * Only presence is tested, so any explicit order counts as set, and setting null makes it
	 * unset again.
	 */
	@Override
	public boolean hasByteOrder() {
		return byteOrder != null;
	}

	@Override
	public boolean isParent() {
		return parent;
	}

	@Override
	public void setParent(boolean parent) {
		this.parent = parent;
	}

	@Override
	public boolean isUnion() {
		return union;
	}

	@Override
	public void setUnion(boolean union) {
		this.union = union;
	}
}
