package com.ericsson.jango.protocol.common.translation.basebandtracespecification;

/**
 * A trace producer, identified by the producer id of the trace headers.
 */
public class Producer {

    private final int id;

    public Producer(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
