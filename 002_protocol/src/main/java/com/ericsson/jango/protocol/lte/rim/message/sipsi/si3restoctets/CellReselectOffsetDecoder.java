/*
 * Turns a numeric CELL_RESELECT_OFFSET code into a readable dB label by filling the lookup table
 * inherited from ValueMapDecoder in the constructor. Decoding itself is left to the parent class,
 * so this class only decides which codes have labels and what each label says, and the table is
 * complete once construction finishes.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si3restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * CELL_RESELECT_OFFSET <br>
 * Specifies in dB, a cell reselect offset (OFFSET) to be subtracted for cell reselection in dB in steps of 2dB.
 *
 */
public class CellReselectOffsetDecoder extends ValueMapDecoder implements IDecoder {

    /**
     * Registers codes 0 through 63, which is every value a six-bit field can hold, each with
     * exactly one label.
     */
    public CellReselectOffsetDecoder() {
        super();
        // Each label is the code times 2 dB, so code 0 reads as 0 dB rather than as the first 2 dB
        // step.
        register( 0, "0 dB" );
        register( 1, "2 dB" );
        register( 2, "4 dB" );
        register( 3, "6 dB" );
        register( 4, "8 dB" );
        register( 5, "10 dB" );
        register( 6, "12 dB" );
        register( 7, "14 dB" );
        register( 8, "16 dB" );
        register( 9, "18 dB" );
        register( 10, "20 dB" );
        register( 11, "22 dB" );
        register( 12, "24 dB" );
        register( 13, "26 dB" );
        register( 14, "28 dB" );
        register( 15, "30 dB" );
        register( 16, "32 dB" );
        register( 17, "34 dB" );
        register( 18, "36 dB" );
        register( 19, "38 dB" );
        register( 20, "40 dB" );
        register( 21, "42 dB" );
        register( 22, "44 dB" );
        register( 23, "46 dB" );
        register( 24, "48 dB" );
        register( 25, "50 dB" );
        register( 26, "52 dB" );
        register( 27, "54 dB" );
        register( 28, "56 dB" );
        register( 29, "58 dB" );
        register( 30, "60 dB" );
        // Worked example of the rule: code 31 gives 31 × 2 = 62 dB; the labels are written out by
        // hand, so any edit must keep this arithmetic.
        register( 31, "62 dB" );
        register( 32, "64 dB" );
        register( 33, "66 dB" );
        register( 34, "68 dB" );
        register( 35, "70 dB" );
        register( 36, "72 dB" );
        register( 37, "74 dB" );
        register( 38, "76 dB" );
        register( 39, "78 dB" );
        register( 40, "80 dB" );
        register( 41, "82 dB" );
        register( 42, "84 dB" );
        register( 43, "86 dB" );
        register( 44, "88 dB" );
        register( 45, "90 dB" );
        register( 46, "92 dB" );
        register( 47, "94 dB" );
        register( 48, "96 dB" );
        register( 49, "98 dB" );
        register( 50, "100 dB" );
        register( 51, "102 dB" );
        register( 52, "104 dB" );
        register( 53, "106 dB" );
        register( 54, "108 dB" );
        register( 55, "110 dB" );
        register( 56, "112 dB" );
        register( 57, "114 dB" );
        register( 58, "116 dB" );
        register( 59, "118 dB" );
        register( 60, "120 dB" );
        register( 61, "122 dB" );
        register( 62, "124 dB" );
        // The last code, 63, gives the largest label, 63 × 2 = 126 dB.
        register( 63, "126 dB" );
    }
}
