/*
 * Maps a one-bit code to whether the cell supports the enhanced DTM CS establishment and release
 * procedures, with 0 read as not supported and 1 as supported, both registered when the decoder is
 * built.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class DtmEnhancementsCapabilityDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for DtmEnhancementsCapabilityDecoder class. */
  public DtmEnhancementsCapabilityDecoder() {
    register(0, "The cell does not support enhanced DTM CS establishment and enhanced DTM CS release procedures.");
    register(1, "The cell supports enhanced DTM CS establishment and enhanced DTM CS release procedures.");
  }
}
