/*
 * Maps SST values 1 to 4 to their slice descriptions and the interval 5 to 8 to Operator-specific;
 * only classes in this package can use it.
 */
package com.ericsson.jango.protocol.nr.nas.common;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class SSTDecoder extends ValueMapDecoder {

  public SSTDecoder() {
    register(1, "Slice suitable for the handling of 5G enhanced Mobile Broadband.");
    register(2, "Slice suitable for the handling of ultra- reliable low latency communications.");
    register(3, "Slice suitable for the handling of massive IoT.");
    register(4, "Slice suitable for the handling of V2X services.");
    registerInterval(5, 8, "Operator-specific");
  }

}
