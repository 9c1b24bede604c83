/*
 * Maps a one-bit code to a sentence on whether the cell supports circuit-switched paging
 * co-ordination, with 0 for no and 1 for yes, both registered in the constructor.
 */
package com.ericsson.jango.protocol.lte.rim.message.sipsi.si13restoctets;

import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;

public class BssPagingCoordinationDecoder extends ValueMapDecoder implements IDecoder {

  /** The default constructor for BssPagingCoordinationDecoder class. */
  public BssPagingCoordinationDecoder() {
    register(0, "The cell does not support Circuit-Switched paging co-ordination.");
    register(1, "The cell supports Circuit-Switched paging co-ordination.");
  }
}
