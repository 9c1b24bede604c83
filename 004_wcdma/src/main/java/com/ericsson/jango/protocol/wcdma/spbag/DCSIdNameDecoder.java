/*
 * Fills the map from DcsIdEnum, registering each constant's getValue key with its getResult text.
 */
package com.ericsson.jango.protocol.wcdma.spbag;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class DCSIdNameDecoder extends ValueMapDecoder{

    public DCSIdNameDecoder() {
        DcsIdEnum[] dcsIdEnums = DcsIdEnum.values();
        for (DcsIdEnum dcsId : dcsIdEnums) {
            register(dcsId.getValue(), dcsId.getResult());

        }
    }
}
