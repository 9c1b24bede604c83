/*
 * Holds a decoded bit rate as an integer plus a unit string, or a subscribed-maximum marker, and
 * renders it as text.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

public class BitRate {
	
	public static final String UNIT_KBPS = "kbps";
	public static final String UNIT_MBPS = "Mbps";
	
	private int value;
	private String unit;
	/**
	 * Set only by the no-argument constructor; when true, toString ignores value and unit.
	 */
	private boolean isSubscribedMaximum;
	
	public BitRate() {
		isSubscribedMaximum = true;
	}
	
	public BitRate(final int value, final String unit) {
		this.value = value;
		this.unit = unit;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * For example, value 352 with UNIT_KBPS prints "352 kbps".
	 */
	public String toString() {
		if (isSubscribedMaximum) {
			return "Subscribed maximum bit rate";
		}
		
		StringBuilder result = new StringBuilder(String.valueOf(value));
		result.append(" ");
		result.append(unit);
		return result.toString();
	}

}
