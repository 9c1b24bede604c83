/*
 * Maps the TAI type-of-list value to text; only 0, 1 and 2 are registered, so 3, which still fits
 * in the two-bit field it decodes, has no entry.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decodes TAI type of list to string.
 *
 */
public class TAITypeOfListDecoder extends ValueMapDecoder {

    /**
     * Default constructor
     */
    public TAITypeOfListDecoder() {
        register(0, "list of TACs belonging to one PLMN, with non-consecutive TAC values");
        register(1, "list of TACs belonging to one PLMN, with consecutive TAC values");
        register(2, "list of TAIs belonging to different PLMNs");
    }
}
