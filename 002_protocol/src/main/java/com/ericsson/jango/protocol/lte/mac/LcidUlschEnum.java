/*
 * Maps an LCID value to a named range and a dissector, with its own table of ten constants. The
 * ranges are inclusive and together cover 0 to 31 without gaps or overlaps. The static block
 * creates one dissector per constant through its no-argument constructor and keeps it in MAP for
 * all callers. The two lookups scan values() in declaration order, return the first range that
 * holds the index, and throw IllegalArgumentException otherwise.
 */
package com.ericsson.jango.protocol.lte.mac;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidCRnti;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidCcch;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidExtPowerHeadroom;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidIdentity;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidLongBsr;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidPadding;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidPowerHeadroomrep;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidReserved;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidShortBsr;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidTruncatedBsr;

import java.lang.reflect.InvocationTargetException;
import java.util.EnumMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum LcidUlschEnum {
	LCID_CCCH(0, 0, "CCCH", LcidCcch.class),
	LCID_IDENTITY(1, 10, "Identity", LcidIdentity.class),
	/**
	 * Its range 11..24 is shorter than the 11..26 reserved range in LcidDlschEnum, because 25 and
	 * 26 carry power headroom reports here.
	 */
	LCID_RESERVED(11, 24, "Reserved", LcidReserved.class),
	LCID_EXTENDED_POWER_HEADROOM_REPORT(25, 25, "Extended Power Headroom Report", LcidExtPowerHeadroom.class),
	LCID_POWER_HEADROOM_REPORT(26, 26, "Power Headroom Report", LcidPowerHeadroomrep.class),
	LCID_C_RNTI(27, 27, "C-RNTI", LcidCRnti.class),
	LCID_TRUNCATED_BSR(28, 28, "Truncated BSR", LcidTruncatedBsr.class),
	LCID_SHORT_BSR(29, 29, "Short BSR", LcidShortBsr.class),
	LCID_LONG_BSR(30, 30,"Long BSR", LcidLongBsr.class),
	LCID_PADDING(31, 31,"Padding", LcidPadding.class);
	
	private static final Logger LOG = LoggerFactory.getLogger(LcidUlschEnum.class);
	/**
	 * Instances are created once when the enum is initialised. A failed instantiation leaves that
	 * constant without an entry, and its lookup then yields null.
	 */
	private static final Map<LcidUlschEnum, IDissector> MAP;
	static {
		MAP = new EnumMap<LcidUlschEnum, IDissector>(LcidUlschEnum.class);
		for (LcidUlschEnum lcidEnum : values()) {
			try {
				// Exceptions from reflection are caught and logged, so one broken dissector class
				// does not stop the other constants from loading.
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
	
	private LcidUlschEnum(int start, int stop, String name, Class<? extends IDissector> clazz) {
		this.start = start;
		this.stop = stop;
		this.name = name;
		this.clazz = clazz;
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
	 * Example: index 25 falls in LCID_EXTENDED_POWER_HEADROOM_REPORT (25..25), and 7 falls in
	 * LCID_IDENTITY (1..10). Index 32 or any negative index throws IllegalArgumentException.
	 */
	public static IDissector getLcidUlschDissector(int index) {
		for (LcidUlschEnum lcid: LcidUlschEnum.values()) {
			if (index >= lcid.getStart() && index <= lcid.getStop()) {
				return MAP.get(lcid);
			}
		}
		
		throw new IllegalArgumentException("LcidUlschEnum with index " + index + " not found");
	}
	
	/**
	 * Uses the same scan as getLcidUlschDissector but returns the constant, for example
	 * LCID_SHORT_BSR for index 29.
	 */
	public static LcidUlschEnum getLcidUlschEnum(int index) {
		for (LcidUlschEnum lcid: LcidUlschEnum.values()) {
			if (index >= lcid.getStart() && index <= lcid.getStop()) {
				return lcid;
			}
		}

		throw new IllegalArgumentException("LcidUlschEnum with the index " + index + " not present");
	}
}
