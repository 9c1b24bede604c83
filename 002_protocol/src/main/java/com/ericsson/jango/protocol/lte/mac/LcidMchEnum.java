/*
 * Maps an LCID value to a named range and a dissector, using a separate table from the other LCID
 * enums. Five constants cover 0 to 31 in inclusive, non-overlapping ranges. The static block
 * builds one shared dissector per constant by reflection. Each lookup returns the first constant
 * whose range holds the index and throws IllegalArgumentException when none does.
 */
package com.ericsson.jango.protocol.lte.mac;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidMcch;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidMchSchedulingInfo;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidMtch;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidPadding;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidReserved;

import java.lang.reflect.InvocationTargetException;
import java.util.EnumMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum LcidMchEnum {
	LCID_MCCH(0, 0, "MCCH", LcidMcch.class),
	/**
	 * A single constant covers the whole range 1..28, so every index in it shares one dissector.
	 */
	LCID_MTCH(1, 28, "MTCH", LcidMtch.class),
	LCID_RESERVED(29, 29, "Reserved", LcidReserved.class),
	LCID_MCH_SCHEDULING_INFORMATION(30, 30, "MCH Scheduling Information", LcidMchSchedulingInfo.class),
	LCID_PADDING(31, 31, "Padding", LcidPadding.class);
	
	private static final Logger LOG = LoggerFactory.getLogger(LcidMchEnum.class);
	/**
	 * If an instantiation fails, that constant has no entry and getLcidMchDissector returns null
	 * for its range.
	 */
	private static final Map<LcidMchEnum, IDissector> MAP;
	static {
		MAP = new EnumMap<LcidMchEnum, IDissector>(LcidMchEnum.class);
		for (LcidMchEnum lcidEnum : values()) {
			try {
				// Each dissector class must offer an accessible no-argument constructor; otherwise
				// the failure is only logged.
				MAP.put(lcidEnum, lcidEnum.getClazz().getDeclaredConstructor().newInstance());
			} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
				LOG.error("Failed to instantiate dissector", e);
			}
		}
	}

	private int start;
	private int stop;
	private String name;
	private Class<? extends IDissector> clazz;
	
	private LcidMchEnum(int start, int stop, String name, Class<? extends IDissector> clazz) {
		this.start = start;
		this.stop = stop;
		this.clazz = clazz;
		this.name = name;
	}

	public int getStart() {
		return start;
	}
	
	public int getStop() {
		return stop;
	}
	
	public String getName() {
		return name;
	}
	
	public Class<? extends IDissector> getClazz() {
		return clazz;
	}
	
	/**
	 * Example: index 29 matches LCID_RESERVED (29..29), and 30 matches
	 * LCID_MCH_SCHEDULING_INFORMATION. Any index outside 0..31 throws.
	 */
	public static IDissector getLcidMchDissector(int index) {
		for (LcidMchEnum lcid: LcidMchEnum.values()) {
			if (index >= lcid.getStart() && index <= lcid.getStop()) {
				return MAP.get(lcid);
			}
		}
		
		throw new IllegalArgumentException("LcidMchEnum with index " + index + " not found");
	}
	
	/**
	 * Uses the same range scan as getLcidMchDissector but returns the constant, for example
	 * LCID_MTCH for index 12.
	 */
	public static LcidMchEnum getLcidMchEnum(int index) {
		for (LcidMchEnum lcid: LcidMchEnum.values()) {
			if (index >= lcid.getStart() && index <= lcid.getStop()) {
				return lcid;
			}
		}

		throw new IllegalArgumentException("LcidMchEnum with the index " + index + " not present");
	}
}
