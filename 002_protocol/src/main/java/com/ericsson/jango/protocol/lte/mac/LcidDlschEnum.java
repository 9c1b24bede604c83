/*
 * Maps an LCID value to a named range and a dissector. Each constant covers an inclusive
 * start..stop range; together they span 0 to 31 with no gaps or overlaps. The static block creates
 * one dissector per constant through its no-argument constructor and stores it in MAP. Both
 * lookups scan values() in declaration order and return the first range holding the index.
 */
package com.ericsson.jango.protocol.lte.mac;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidActDeact;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidCcch;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidDrxCommand;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidIdentity;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidPadding;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidReserved;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidTimingAdvanceCommand;
import com.ericsson.jango.protocol.lte.mac.lcid.LcidUeContentionResolutionIdentity;

import java.lang.reflect.InvocationTargetException;
import java.util.EnumMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum LcidDlschEnum {
	/**
	 * Ranges must not overlap, because the lookups return the first constant whose range contains
	 * the index.
	 */
	LCID_CCCH(0, 0, "CCCH", LcidCcch.class),
	LCID_IDENTITY(1, 10,"Identity", LcidIdentity.class),
	LCID_RESERVED(11, 26,"Reserved", LcidReserved.class),
	LCID_ACT_DEACT(27, 27,"Activation/Deactivation", LcidActDeact.class),
	LCID_UE_CONTENTION_RESOLUTION_IDENTITY(28, 28,"UE Contention Resolution Identity", LcidUeContentionResolutionIdentity.class),
	LCID_TIMING_ADVANCE_COMMAND(29, 29,"Timing Advance Command", LcidTimingAdvanceCommand.class),
	LCID_DRX_COMMAND(30, 30,"DRX Command", LcidDrxCommand.class),
	LCID_PADDING(31, 31,"Padding", LcidPadding.class);
	
	private static final Logger LOG = LoggerFactory.getLogger(LcidDlschEnum.class);
	/**
	 * Holds one dissector per constant, shared by every caller. If an instantiation fails, the
	 * error is logged and the entry stays absent, so a lookup for that range returns null.
	 */
	private static final Map<LcidDlschEnum, IDissector> MAP;
	static {
		MAP = new EnumMap<LcidDlschEnum, IDissector>(LcidDlschEnum.class);
		for (LcidDlschEnum lcidEnum : values()) {
			try {
				// Reflection requires each class to have an accessible no-argument constructor.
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
	
	private LcidDlschEnum(int start, int stop, String name, Class<? extends IDissector> clazz) {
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
	 * Example: index 20 falls in LCID_RESERVED (11..26), so the shared reserved dissector is
	 * returned. Index 32 or -1 matches nothing and throws IllegalArgumentException.
	 */
	public static IDissector getLcidDlschDissector(int index) {
		for (LcidDlschEnum lcid: LcidDlschEnum.values()) {
			if (index >= lcid.getStart() && index <= lcid.getStop()) {
				return MAP.get(lcid);
			}
		}
		
		throw new IllegalArgumentException("LcidDlschEnum with index " + index + " not found");
	}
	
	/**
	 * Uses the same scan as getLcidDlschDissector but returns the constant itself, for example
	 * LCID_ACT_DEACT for 27.
	 */
	public static LcidDlschEnum getLcidDlschEnum(int index) {
		for (LcidDlschEnum lcid: LcidDlschEnum.values()) {
			if (index >= lcid.getStart() && index <= lcid.getStop()) {
				return lcid;
			}
		}

		throw new IllegalArgumentException("LcidDlschEnum with the index " + index + " not present");
	}
}
