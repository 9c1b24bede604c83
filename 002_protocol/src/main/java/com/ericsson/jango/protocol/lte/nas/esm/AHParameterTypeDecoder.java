/*
 * Maps raw values 0 through 8 to display labels through ValueMapDecoder's register table; values 0
 * to 7 each pair a hexadecimal code with a protocol, and 8 reads Other.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class AHParameterTypeDecoder extends ValueMapDecoder {
    public AHParameterTypeDecoder() {
        register(0, "0x0000 (No Compression)");
        register(1, "0x0002 (UDP/IP)");
        register(2, "0x0003 (ESP/IP)");
        register(3, "0x0004 (IP)");
        register(4, "0x0006 (TCP/IP)");
        register(5, "0x0102 (UDP/IP)");
        register(6, "0x0103 (ESP/IP)");
        register(7, "0x0104 (IP)");
        register(8, "Other");
    }
}
