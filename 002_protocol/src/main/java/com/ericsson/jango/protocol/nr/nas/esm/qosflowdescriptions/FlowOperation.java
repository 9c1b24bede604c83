/*
 * Maps a numeric QoS flow operation code to a constant and its display text, which the decoders in
 * this package register as labels.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosflowdescriptions;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

enum FlowOperation {
    RESERVED(0, "reserved"),
    CREATE_NEW(1, "Create new QoS flow description"),
    DELETE_EXISTING(2, "Delete existing QoS flow description"),
    MODIFY_EXISTING(3, "Modify existing QoS flow description");

    /**
     * Built once from values(); Collectors.toMap throws on duplicate keys, so each constant needs
     * a distinct code.
     */
    private static final Map<Integer, FlowOperation> FLOW_OPERATIONS = Arrays.stream(FlowOperation.values()).collect(Collectors.toMap(flowOperation -> flowOperation.code, Function.identity()));

    private final int code;
    private final String text;

    static FlowOperation getByCode(int currentCode) {
        // Unmapped codes, for example 6, fall back to RESERVED.
        return FlowOperation.FLOW_OPERATIONS.getOrDefault(currentCode, RESERVED);
    }

    @Override
    public String toString() {
        return text;
    }

    FlowOperation(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
