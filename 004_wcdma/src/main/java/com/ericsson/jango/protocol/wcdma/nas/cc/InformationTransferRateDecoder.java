/*
 * Turns information transfer rate codes into display text by registering each known code in the
 * constructor. Only 0x00, 0x10, 0x11, 0x13, 0x15, 0x17 and 0x18 have entries, so ValueMapDecoder
 * handles any other code.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class InformationTransferRateDecoder extends ValueMapDecoder {

  public InformationTransferRateDecoder() {
    register(0x00, "This code shall be used for all packet calls");
    register(0x10, "64 kbit/s");
    register(0x11, "2 × 64 kbit/s");
    register(0x13, "384 kbit/s");
    register(0x15, "1536 kbit/s");
    register(0x17, "1920 kbit/s");
    register(0x18, "Multirate (64 kbit/s base rate)");
  }

}
