package com.ericsson.jango.protocol.common.translation.basebandtracespecification;

/**
 * How the arguments of a string id are encoded.
 */
public enum EncodingType {
    /** The text is a printf-style format string rendered with the argument words. */
    PRINTF,
    /** The text names an interface-model struct that the arguments hold. */
    IF_MODEL_1
}
