/*
 * Carries one received trace from a reader task to the queue consumer: protocol name, destination
 * port, length, sender address bytes and payload. The arrays are stored and returned as given, not
 * copied, and the sender address may be null.
 */
package com.ericsson.jango.reader.lte.read;

/**
 * Wrapper class for receieved Traces
 */
public class TraceInfo {
	private final int length;
	private final byte[] sourceAddress;
	private final byte[] data;
	private final String protocol;
	private final int port;

	public TraceInfo (String protocol, int port, int length, byte[] sourceAddress, byte[] data) {
		this.protocol = protocol;
		this.port = port;
		this.length = length;
		this.sourceAddress = sourceAddress;
		this.data = data;
	}

	/**
	 * @return length
	 */
	public int getLength () {
		return length;
	}

	/**
	 * @return sourceAddress
	 */
	public byte[] getSourceAddress () {
		return sourceAddress;
	}

	/**
	 * @return data
	 */
	public byte[] getData () {
		return data;
	}

	/**
	 * @return protocol
	 */
	public String getProtocol () {
		return protocol;
	}

	/**
	 * @return port
	 */
	public int getPort () {
		return port;
	}
}
