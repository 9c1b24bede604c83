/*
 * Maps each 8-bit 5GSM cause code to its text. SMcause5GDissector uses this map through its shared
 * decoder. Only the codes registered here have an entry, so gaps such as 30, 32, 33 or 37 have no
 * text. The map is filled once, in the constructor. To support a new cause, add a register call
 * with its numeric code; a code registered twice is handled however ValueMapDecoder treats
 * repeated keys.
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class SMCause5GDecoder extends ValueMapDecoder {
    public SMCause5GDecoder() {
        // For example, a cause octet of 0x1A is decimal 26, so it decodes to "Insufficient
        // resources".
        register(26, "Insufficient resources");
        register(27, "Missing or unknown DNN");
        register(28, "Unknown PDU session type");
        register(29, "User authentication or authorization failed");
        register(31, "Request rejected, unspecified");
        register(34, "Service option temporarily out of order");
        register(35, "PTI already in use");
        register(36, "Regular deactivation");
        register(39, "Reactivation requested");
        register(43, "Invalid PDU session identity");
        register(44, "Semantic errors in packet filter(s)");
        register(45, "Syntactical error in packet filter(s)");
        register(46, "Out of LADN service area");
        register(47, "PTI mismatch");
        register(50, "PDU session type IPv4 only allowed");
        register(51, "PDU session type IPv6 only allowed");
        register(54, "PDU session does not exist");
        register(67, "Insufficient resources for specific slice and DNN");
        register(68, "Not supported SSC mode");
        register(69, "Insufficient resources for specific slice");
        register(70, "Missing or unknown DNN in a slice");
        register(81, "Invalid PTI value");
        register(82, "Maximum data rate per UE for user-plane integrity protection is too low");
        register(83, "Semantic error in the QoS operation");
        register(84, "Syntactical error in the QoS operation");
        register(85, "Invalid mapped EPS bearer identity");
        // Codes from 95 upward are the generic protocol-error group. 111 is the last entry.
        register(95, "Semantically incorrect message");
        register(96, "Invalid mandatory information");
        register(97, "Message type non-existent or not implemented");
        register(98, "Message type not compatible with the protocol state");
        register(99, "Information element non-existent or not implemented");
        register(100, "Conditional IE error");
        register(101, "Message not compatible with the protocol state");
        register(111, "Protocol error, unspecified");

    }
}
