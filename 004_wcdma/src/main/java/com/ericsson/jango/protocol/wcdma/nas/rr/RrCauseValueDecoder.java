/*
 * Maps radio resource cause codes to readable text by registering each code with its label in the
 * ValueMapDecoder base when the decoder is built. Codes that are not listed, such as 0x07 or 0x0d
 * through 0x40, get no entry, so what they show depends on how the base class treats unknown
 * values.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RrCauseValueDecoder extends ValueMapDecoder {

  public RrCauseValueDecoder() {
    register(0x00, "Normal event");
    register(0x01, "Abnormal release, unspecified");
    register(0x02, "Abnormal release, channel unacceptable");
    register(0x03, "Abnormal release, timer expired");
    register(0x04, "Abnormal release, no activity on the radio path");
    register(0x05, "Preemptive release");
    register(0x06, "UTRAN configuration unknown");
    register(0x08, "Handover impossible, timing advance out of range");
    register(0x09, "Channel mode unacceptable");
    register(0x0a, "Frequency not implemented");
    register(0x0b, "Originator or talker leaving group call area");
    register(0x0c, "Lower layer failure");
    register(0x41, "Call already cleared");
    register(0x5f, "Semantically incorrect message");
    register(0x60, "Invalid mandatory information");
    register(0x61, "Message type non-existent or not implemented");
    register(0x62, "Message type not compatible with protocol state");
    register(0x64, "Conditional IE error");
    register(0x65, "No cell allocation available");
    register(0x6f, "Protocol error unspecified");
  }

}
