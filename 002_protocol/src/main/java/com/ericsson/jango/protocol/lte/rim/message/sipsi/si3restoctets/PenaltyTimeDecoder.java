/*
 * Maps a numeric PENALTY_TIME code to a readable label through the ValueMapDecoder table filled in
 * the constructor. Most codes give a duration, but the top code gives a rule instead.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si3restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * PENALTY_TIME <br>
 * Specifies the penalty time in seconds, in steps of 20 s; the highest value instead means that
 * CELL_RESELECT_OFFSET is subtracted from C2 and TEMPORARY_OFFSET is ignored.
 *
 */
public class PenaltyTimeDecoder extends ValueMapDecoder implements IDecoder {

    /**
     * Codes 0 through 30 follow (code + 1) × 20 s, so code 0 means 20 s, not zero; for example,
     * code 4 gives 5 × 20 = 100 s.
     */
    public PenaltyTimeDecoder() {
        super();
        register( 0, "20 s" );
        register( 1, "40 s" );
        register( 2, "60 s" );
        register( 3, "80 s" );
        register( 4, "100 s" );
        register( 5, "120 s" );
        register( 6, "140 s" );
        register( 7, "160 s" );
        register( 8, "180 s" );
        register( 9, "200 s" );
        register( 10, "220 s" );
        register( 11, "240 s" );
        register( 12, "260 s" );
        register( 13, "280 s" );
        register( 14, "300 s" );
        register( 15, "320 s" );
        register( 16, "340 s" );
        register( 17, "360 s" );
        register( 18, "380 s" );
        register( 19, "400 s" );
        register( 20, "420 s" );
        register( 21, "440 s" );
        register( 22, "460 s" );
        register( 23, "480 s" );
        register( 24, "500 s" );
        register( 25, "520 s" );
        register( 26, "540 s" );
        register( 27, "560 s" );
        register( 28, "580 s" );
        register( 29, "600 s" );
        register( 30, "620 s" );
        // By the formula, code 31 would read 640 s, but it carries the sentence shown instead, so
        // callers get text rather than a duration.
        register( 31, "Indicates that CELL_RESELECT_OFFSET is subtracted from C2 and TEMPORARY_OFFSET is ignored." );
    }
}
