/*
 * Maps the 7-bit cause value of a cause element to its text; CauseDissector sets a new instance as
 * the decoder of that field. The table registers codes from 0x01 to 0x7f, each code once, so every
 * key fits in 7 bits. Codes without an entry here, such as 0x00 or 0x02, are not registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class CauseDecoder extends ValueMapDecoder {

  /**
   * Entries are in ascending order and grouped by value. Codes up to 0x1f describe normal call
   * events and clearing, 0x22 to 0x2f unavailable resources and channels, and 0x31 to 0x3f
   * services that are unavailable, barred or not authorised.
   */
  CauseDecoder() {
    register(0x01, "Unassigned (unallocated) number");
    register(0x03, "No route to destination");
    register(0x06, "Channel unacceptable");
    register(0x08, "Operator determined barring");
    register(0x0d, "Call completed elsewhere");
    register(0x10, "Normal call clearing");
    register(0x11, "User busy");
    register(0x12, "No user responding");
    register(0x13, "User alerting, no answer");
    register(0x15, "Call rejected");
    register(0x16, "Number changed");
    register(0x18, "Call rejected due to feature at the destination");
    register(0x19, "Pre-emption");
    register(0x1a, "Non selected user clearing");
    register(0x1b, "Destination out of order");
    register(0x1c, "Invalid number format");
    register(0x1d, "Facility rejected");
    register(0x1e, "Response to STATUS ENQUIRY");
    register(0x1f, "Normal, unspecified");
    register(0x22, "No circuit/channel available");
    register(0x26, "Network out of order");
    register(0x29, "Temporary failure");
    register(0x2a, "Switching equipment congestion");
    register(0x2b, "Access information discarded");
    register(0x2c, "requested circuit/channel not available");
    register(0x2f, "Resources unavailable, unspecified");
    register(0x31, "Quality of service unavailable");
    register(0x32, "Requested facility not subscribed");
    register(0x37, "Incoming calls barred within the CUG");
    register(0x39, "Bearer capability not authorized");
    register(0x3a, "Bearer capability not presently available");
    register(0x3f, "Service or option not available, unspecified");
    // Codes 0x41 to 0x4f cover what is not implemented, 0x51 to 0x5f invalid or incompatible
    // requests and messages, 0x60 to 0x6f protocol errors, and 0x7f interworking.
    register(0x41, "Bearer service not implemented");
    register(0x44, "ACM equal to or greater than ACMmax");
    register(0x45, "Requested facility not implemented");
    register(0x46, "Only restricted digital information bearer capability is available");
    register(0x4f, "Service or option not implemented, unspecified");
    register(0x51, "Invalid transaction identifier value");
    register(0x57, "User not member of CUG");
    register(0x58, "Incompatible destination");
    register(0x5b, "Invalid transit network selection");
    register(0x5f, "Semantically incorrect message");
    register(0x60, "Invalid mandatory information");
    register(0x61, "Message type non-existent or not implemented");
    register(0x62, "Message type not compatible with protocol state");
    register(0x63, "Information element non-existent or not implemented");
    register(0x64, "Conditional IE error");
    register(0x65, "Message not compatible with protocol state");
    register(0x66, "Recovery on timer expiry");
    register(0x6f, "Protocol error, unspecified");
    register(0x7f, "Interworking, unspecified");
  }

}
