/*
 * Trace formats, each with the display name the reader stores as the protocol.
 */
package com.ericsson.jango.reader.common.text;

public enum TraceType {

	CPP("CPP"), HICAP("HiCap"), TEXT("Text"), TRI("TRI"), L3SIM("L3SIM"),GTE("GteTrace");

	private final String name;

	TraceType(final String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
