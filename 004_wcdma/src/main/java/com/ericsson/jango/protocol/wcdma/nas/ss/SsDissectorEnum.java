/*
 * Table of supplementary service message types, each giving the type code, a name and a dissector
 * class. A static block builds one dissector per constant through its no-argument constructor.
 * These go into a map keyed by type code, which getDissector then shares across all lookups. When
 * a class cannot be instantiated, the error is logged and that type is left out of the map, so
 * lookups for it return null.
 */
package com.ericsson.jango.protocol.wcdma.nas.ss;

import com.ericsson.jango.core.dissect.IDissector;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum SsDissectorEnum {
	SS_RELEASE_COMPLETE(0x2a, "releaseComplete", SSReleaseCompleteDissector.class),
	SS_FACILITY(0x3a, "facility", SSFacilityDissector.class),
	SS_REGISTER(0x3b, "register", SSRegisterDissector.class);

	private static final Logger LOG = LoggerFactory.getLogger(SsDissectorEnum.class);
	private static final Map<Integer, IDissector> DISSECTORS = new HashMap<Integer, IDissector>();
	static {
		for (SsDissectorEnum value : SsDissectorEnum.values()) {
			try {
				// The three listed classes declare no constructor, so each has the implicit public
				// no-argument one that newInstance needs.
				DISSECTORS.put(value.messageType, value.clazz.newInstance());
			} catch (InstantiationException ie) {
				LOG.error("Failed to instantiate dissector", ie);
			} catch (IllegalAccessException iae) {
				LOG.error("Failed to create dissector", iae);
			}
		}
	}

	/**
	 * Returns the dissector for the given naspacket message type.
	 * 
	 * @param messageType
	 *            the message type in network order.
	 * @return the dissector or null if no dissector supports the given message
	 *         type.
	 */
	public static IDissector getDissector(int messageType) {
		return DISSECTORS.get(messageType);
	}

	/**
	 * Matches on the name strings above, not on type codes, and does not depend on whether
	 * instantiation succeeded.
	 */
	public static boolean hasDissector(String name) {
		for (SsDissectorEnum value : SsDissectorEnum.values()) {
			if (value.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	private int messageType;
	private String name;
	private Class<? extends IDissector> clazz;

	private SsDissectorEnum(int messageType, String name, Class<? extends IDissector> clazz) {
		this.messageType = messageType;
		this.name = name;
		this.clazz = clazz;
	}

	public int getMessageType() {
		return messageType;
	}

	public String getName() {
		return name;
	}

	public Class<? extends IDissector> getClazz() {
		return clazz;
	}
}
