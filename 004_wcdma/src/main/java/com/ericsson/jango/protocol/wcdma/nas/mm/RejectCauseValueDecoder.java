/*
 * Maps reject cause codes to display labels for RejectCauseDissector's 8-bit value field. Most
 * codes are registered one at a time, and one interval covers a whole block.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class RejectCauseValueDecoder extends ValueMapDecoder {
  public RejectCauseValueDecoder() {

    // The codes are written in hex, so 0x0b is 11 and 0x11 is 17. The list skips values such as
    // 0x01, 0x07 to 0x0a and 0x0e, which get no label here.
    register(0x02, "IMSI unknown in HLR");
    register(0x03, "Illegal MS");
    register(0x04, "IMSI unknown in VLR");
    register(0x05, "IMEI not accepted");
    register(0x06, "Illegal ME");
    register(0x0b, "PLMN not allowed");
    register(0x0c, "Location Area not allowed");
    register(0x0d, "Roaming not allowed in this location area");
    register(0x0f, "No Suitable Cells In Location Area");
    register(0x11, "Network failure");
    register(0x14, "MAC failure");
    register(0x15, "Synch failure");
    register(0x16, "Congestion");
    register(0x17, "GSM authentication unacceptable");
    register(0x19, "Not authorized for this CSG");
    register(0x20, "Service option not supported");
    register(0x21, "Requested service option not subscribed");
    register(0x22, "Service option temporarily out of order");
    register(0x26, "Call cannot be identified");
    // All sixteen codes from 0x30 to 0x3f, that is 48 to 63, share this one label.
    registerInterval(0x30, 0x3f, "retry upon entry into a new cell");
    register(0x5f, "Semantically incorrect message");
    register(0x60, "Invalid mandatory information");
    register(0x61, "Message type non-existent or not implemented");
    register(0x62, "Message type not compatible with the protocol state");
    register(0x63, "Information element non-existent or not implemented");
    register(0x64, "Conditional IE error");
    register(0x65, "Message not compatible with the protocol state");
    register(0x6f, "Protocol error, unspecified");
  }
}
