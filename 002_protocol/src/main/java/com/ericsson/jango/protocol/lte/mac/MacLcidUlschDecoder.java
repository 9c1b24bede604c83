/*
 * Registers each LcidUlschEnum entry's start-to-stop value range under that entry's name, so
 * UL-SCH lcid values display as names.
 */
package com.ericsson.jango.protocol.lte.mac;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class MacLcidUlschDecoder extends ValueMapDecoder {
    public MacLcidUlschDecoder() {
        for (LcidUlschEnum lcidUlschEnums : LcidUlschEnum.values()) {
            registerInterval(lcidUlschEnums.getStart(), lcidUlschEnums.getStop(),
                lcidUlschEnums.getName());
        }
    }
}
