/*
 * Holds the GPB signal map built by GpbSignalInformation and looks signals up by number; it keeps
 * the map it is given, not a copy.
 */
package com.ericsson.jango.protocol.common.translation.gpbsignaltracetranslation;

import java.util.Map;

/**
 * The GPB-encoded signals by signal number.
 */
public class GpbSignalList {

    private final Map<Long, GpbSignal> gpbSignals;

    public GpbSignalList(Map<Long, GpbSignal> gpbSignals) {
        this.gpbSignals = gpbSignals;
    }

    public GpbSignal getGpbSignal(long signalNumber) {
        // Null for an unknown number.
        return gpbSignals.get(signalNumber);
    }

    public Map<Long, GpbSignal> getGpbSignals() {
        return gpbSignals;
    }
}
