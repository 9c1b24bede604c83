/*
 * Stand-in for the trace router's trace types (outside code that cannot be had). The ordinal is
 * the trace type byte of the router's datagrams: [1 byte n][n bytes source address][1 byte trace
 * type][4-byte length][data].
 */
package com.ericsson.ltt.remote;

public enum TraceType {
    CPP, HICAP, LTEEVENT, UNKNOWN, NRCELLTRACE, NRUETRACE;

    /**
     * Returns the type whose name in lower case is the given name, else UNKNOWN.
     */
    public static TraceType getTraceTypeByName(final String name) {
        for (final TraceType traceType : values()) {
            if (traceType.name().toLowerCase().equals(name)) {
                return traceType;
            }
        }
        return UNKNOWN;
    }
}
