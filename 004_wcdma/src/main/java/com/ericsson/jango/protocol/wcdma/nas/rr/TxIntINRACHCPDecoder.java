/*
 * Turns the Tx-integer code of the RACH control parameters into readable text. It does this by
 * registering one description for each code from 0 to 15 with the ValueMapDecoder base.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decodes the Tx-integer of the RACH control parameters.
 */
class TxIntINRACHCPDecoder extends ValueMapDecoder
{
    /**
     * The mapping is not linear. Codes 0 to 9 give 3 to 12 slots, one per step; after that the
     * steps widen, so 10 gives 14, 13 gives 25 and 15 gives 50. Codes outside 0 to 15 have no
     * entry here.
     */
    public TxIntINRACHCPDecoder()
    {
        register(0, "3 slots used to spread transmission");
        register(1, "4 slots used to spread transmission");
        register(2, "5 slots used to spread transmission");
        register(3, "6 slots used to spread transmission");
        register(4, "7 slots used to spread transmission");
        register(5, "8 slots used to spread transmission");
        register(6, "9 slots used to spread transmission");
        register(7, "10 slots used to spread transmission");
        register(8, "11 slots used to spread transmission");
        register(9, "12 slots used to spread transmission");
        register(10, "14 slots used to spread transmission");
        register(11, "16 slots used to spread transmission");
        register(12, "20 slots used to spread transmission");
        register(13, "25 slots used to spread transmission");
        register(14, "32 slots used to spread transmission");
        register(15, "50 slots used to spread transmission");

    }

}
