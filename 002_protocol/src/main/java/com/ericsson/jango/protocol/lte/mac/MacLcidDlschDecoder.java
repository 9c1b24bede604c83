/*
 * Registers each LcidDlschEnum entry's start-to-stop value range under that entry's name, so
 * DL-SCH lcid values display as names.
 */
package com.ericsson.jango.protocol.lte.mac;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class MacLcidDlschDecoder extends ValueMapDecoder {
    public MacLcidDlschDecoder() {
        for (LcidDlschEnum lcidDlschEnums : LcidDlschEnum.values()) {
            registerInterval(lcidDlschEnums.getStart(), lcidDlschEnums.getStop(),
                lcidDlschEnums.getName());
        }
    }
}
