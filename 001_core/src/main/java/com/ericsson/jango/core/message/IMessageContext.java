package com.ericsson.jango.core.message;

import com.ericsson.jango.core.read.IReader;

import java.net.InetAddress;

/**
 * Holds free-form properties together with the source, port and a timestamp kept in three units.
 */
public interface IMessageContext {

	void set(String name, String value);

	void set(String name, Object value);

	/**
	 * The value is cast to String, so a property stored as another type throws ClassCastException.
	 */
	String get(String name);

	String remove(String name);

	/**
	 * Get properties attached to the message, with casting.
	 * 
	 * @param name
	 *            the name of the property
	 * @param cls
	 *            the class of the property
	 * @return the property value
	 */
	<T> T get(String name, Class<T> cls);

	<T> T remove(String name, Class<T> cls);

	boolean contains(String name);

	/**
	 * Returns the source address of the message.
	 * 
	 * @return the source address.
	 */
	InetAddress getSrcAddress();

	int getDstPort();

	/**
	 * These return true only for a positive value, so zero means unset.
	 */
	boolean hasMilliseconds();

	boolean hasMicroseconds();

	boolean hasNanoseconds();

	long getMilliseconds();

	long getMicroseconds();

	long getNanoseconds();

	/**
	 * Returns the reader the message was read with.
	 * 
	 * @return the reader.
	 */
	IReader getReader();

	long getSrcId();
}
