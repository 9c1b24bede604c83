/*
 * Maps the GERAN feature package 1 field's values to text: 0 means not supported and 1 means
 * supported.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class GERANFeaturePackage1Decoder extends ValueMapDecoder {
    public GERANFeaturePackage1Decoder() {
        register(0, "GERAN feature package 1 not supported.");
        register(1, "GERAN feature package 1 supported.");
    }

}
