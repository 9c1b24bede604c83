package com.ericsson.jango.protocol.common.translation.basebandtracespecification;

/**
 * A trace producer, as named by the baseband trace specification listener callbacks.
 */
public class Producer {
}
