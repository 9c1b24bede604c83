/*
 * Holds the ADX signal map built by AdxSignalInformation and looks signals up by number; it keeps
 * the map it is given, not a copy.
 */
package com.ericsson.jango.protocol.common.translation.adxtracespecification;

import java.util.Map;

/**
 * The ADX signals by signal number.
 */
public class AdxSignalList {

    private final Map<Long, AdxSignal> adxSignals;

    public AdxSignalList(Map<Long, AdxSignal> adxSignals) {
        this.adxSignals = adxSignals;
    }

    public AdxSignal getAdxSignal(long signalNumber) {
        // Returns null for a number that is not in the table.
        return adxSignals.get(signalNumber);
    }

    public Map<Long, AdxSignal> getAdxSignals() {
        return adxSignals;
    }
}
