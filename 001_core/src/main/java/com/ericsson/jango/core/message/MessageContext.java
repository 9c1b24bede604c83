/*
 * Carries per-message metadata: a free-form property map plus source address, destination port,
 * ids, the reader, and one timestamp stored in milliseconds, microseconds and nanoseconds. The
 * three time fields are only written together: each setter stores its own unit and derives the
 * other two, so the most recent setter call defines all three.
 */
package com.ericsson.jango.core.message;

import com.ericsson.jango.core.read.IReader;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

public class MessageContext implements IMessageContext {

	private final Map<String, Object> properties;
	private InetAddress srcAddress;
	private int dstPort;
	private long milliseconds;
	private long microseconds;
	private long nanoseconds;
	private long readerId;
	private long srcId;
	private IReader reader;

	public MessageContext() {
		this.properties = new HashMap<>();
	}

	@Override
	public void set(String name, String value) {
		properties.put(name, value);
	}

	@Override
	public void set(String name, Object value) {
		properties.put(name, value);
	}

	@Override
	public String get(String name) {
		// The value is cast to String, so a non-String value stored through the Object overload
		// makes this throw ClassCastException.
		return (String) properties.get(name);
	}

	@Override
	public String remove(String name) {
		return (String) properties.remove(name);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T get(String name, Class<T> clazz) {
		// The cast is unchecked, so a type mismatch surfaces as a ClassCastException where the
		// caller uses the result, not here.
		return (T) properties.get(name);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T remove(String name, Class<T> clazz) {
		return (T) properties.remove(name);
	}

	@Override
	public boolean contains(String name) {
		return properties.containsKey(name);
	}

	@Override
	public InetAddress getSrcAddress() {
		return srcAddress;
	}

	public void setSrcAddress(InetAddress srcAddress) {
		this.srcAddress = srcAddress;
	}

	@Override
	public int getDstPort() {
		return dstPort;
	}

	public void setDstPort(int dstPort) {
		this.dstPort = dstPort;
	}

	@Override
	public boolean hasMilliseconds() {
		// Zero, which is the initial value, counts as no timestamp, and so does a negative value.
		return milliseconds > 0;
	}

	@Override
	public boolean hasMicroseconds() {
		return microseconds > 0;
	}

	@Override
	public boolean hasNanoseconds() {
		return nanoseconds > 0;
	}

	@Override
	public long getMilliseconds() {
		return milliseconds;
	}

	/**
	 * Sets the time in milliseconds and derives the finer units from it.
	 */
	public void setMilliseconds(long milliseconds) {
		this.milliseconds = milliseconds;
		// Plain long multiplication: 3 ms gives 3000 µs and 3000000 ns, and values above about
		// 9.2e12 ms wrap silently in the nanosecond product.
		this.microseconds = milliseconds * 1000;
		this.nanoseconds = microseconds * 1000;
	}

	@Override
	public long getMicroseconds() {
		return microseconds;
	}

	/**
	 * Sets the time in microseconds and derives the other units from it.
	 */
	public void setMicroseconds(long microseconds) {
		this.microseconds = microseconds;
		// Integer division truncates: 1500 µs gives 1 ms and 1500000 ns.
		this.milliseconds = microseconds / 1000;
		this.nanoseconds = microseconds * 1000;
	}

	@Override
	public IReader getReader() {
		return reader;
	}

	public void setReader(IReader reader) {
		this.reader = reader;
	}

	public long getReaderId() {
		return readerId;
	}

	public void setReaderId(long readerId) {
		this.readerId = readerId;
	}

	@Override
	public long getSrcId() {
		return srcId;
	}

	public void setSrcId(long srcId) {
		this.srcId = srcId;
	}

	@Override
	public long getNanoseconds() {
		return nanoseconds;
	}

	/**
	 * Sets the time in nanoseconds and derives the coarser units from it.
	 */
	public void setNanoseconds(long nanoseconds) {
		this.nanoseconds = nanoseconds;
		// Both divisions truncate: 2500000 ns gives 2500 µs, then 2 ms.
		this.microseconds = nanoseconds / 1000;
		this.milliseconds = microseconds / 1000;
	}

}
