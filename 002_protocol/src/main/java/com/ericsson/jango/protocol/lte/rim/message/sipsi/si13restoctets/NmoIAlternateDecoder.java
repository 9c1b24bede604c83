package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class NmoIAlternateDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for NmoIAlternateDecoder class. */
  public NmoIAlternateDecoder() {
    register(0, "The mobile station shall use the Network Mode of Operation indicated in the NMO field.");
    register(1,
        "The mobile station shall use Network Mode of Operation I irrespective of the value in the NMO field.");
  }
}
