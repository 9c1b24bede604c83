/*
 * Maps the TAI list number-of-elements value to text, where the stored value is one less than the
 * count: raw 0 reads "1 element" and raw 15 reads "16 elements".
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder for emm information element TAI number of elements field value.
 *
 */
public class TAINumberOfElementsDecoder extends ValueMapDecoder {

    /**
     * Default constructor
     */
    public TAINumberOfElementsDecoder() {
        // Sixteen entries cover raw values 0 to 15; the field that uses this decoder in
        // TrackingAreaIdentityList5GSDissector is five bits wide, so raw values 16 to 31 have no
        // entry here.
        register(0, "1 element");
        register(1, "2 elements");
        register(2, "3 elements");
        register(3, "4 elements");
        register(4, "5 elements");
        register(5, "6 elements");
        register(6, "7 elements");
        register(7, "8 elements");
        register(8, "9 elements");
        register(9, "10 elements");
        register(10, "11 elements");
        register(11, "12 elements");
        register(12, "13 elements");
        register(13, "14 elements");
        register(14, "15 elements");
        register(15, "16 elements");
    }
}
