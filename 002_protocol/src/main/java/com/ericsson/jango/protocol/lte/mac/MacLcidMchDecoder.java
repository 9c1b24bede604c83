/*
 * Registers each LcidMchEnum entry's start-to-stop value range under that entry's name, so MCH
 * lcid values display as names.
 */
package com.ericsson.jango.protocol.lte.mac;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class MacLcidMchDecoder extends ValueMapDecoder {
    public MacLcidMchDecoder() {
        for (LcidMchEnum lcidMchEnums : LcidMchEnum.values()) {
            registerInterval(lcidMchEnums.getStart(), lcidMchEnums.getStop(),
                lcidMchEnums.getName());
        }
    }
}
