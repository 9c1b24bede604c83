/*
 * Maps an 8-bit 5GMM cause value to its description text.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class MMCause5GDecoder extends ValueMapDecoder {

    public MMCause5GDecoder() {


        // Codes 0x03 to 0x1C cover identity, access, authentication and security failures; e.g.
        // 0x15 (decimal 21) is a synch failure and 0x16 (22) is congestion.
        register(0x03, "Illegal UE");
        register(0x05, "PEI not accepted");
        register(0x06, "Illegal ME");
        register(0x07, "5GS services not allowed");
        register(0x09, "UE identity cannot be derived by the network");
        register(0x0A, "Implicitly de-registered");
        register(0x0B, "PLMN not allowed");
        register(0x0C, "Tracking area not allowed");
        register(0x0D, "Roaming not allowed in this tracking area");
        register(0x0F, "No suitable cells in tracking area");
        register(0x14, "MAC failure");
        register(0x15, "Synch failure");
        register(0x16, "Congestion");
        register(0x17, "UE security capabilities mismatch");
        register(0x18, "Security mode rejected, unspecified");
        register(0x1A, "Non-5G authentication unacceptable");
        register(0x1B, "N1 mode not allowed");
        register(0x1C, "Restricted service area");
        // 0x2B stands apart from the groups around it and covers LADN availability.
        register(0x2B, "LADN not available");
        // Codes 0x41 to 0x5C cover limits on PDU sessions, slice and DNN resources, and network
        // authorization.
        register(0x41, "Maximum number of PDU sessions reached");
        register(0x42, "Insufficient resources for specific slice and DNN");
        register(0x45, "Insufficient resources for specific slice");
        register(0x47, "ngKSI already in use");
        register(0x48, "Non-3GPP access to 5GCN not allowed");
        register(0x49, "Serving network not authorized");
        register(0x5A, "Payload was not forwarded");
        register(0x5B, "DNN not supported or not subscribed in the slice");
        register(0x5C, "Insufficient user-plane resources for the PDU session");
        // Codes 0x5F to 0x6F are protocol error causes. Values that fall in the gaps, such as
        // 0x04, 0x08 or 0x0E, have no text registered here.
        register(0x5F, "Semantically incorrect message");
        register(0x60, "Invalid mandatory information");
        register(0x61, "Message type non-existent or not implemented");
        register(0x62, "Message type not compatible with the protocol state");
        register(0x63, "Information element non-existent or not implemented");
        register(0x64, "Conditional IE error");
        register(0x65, "Message not compatible with the protocol state");
        register(0x6F, "Protocol error, unspecified");
    }
}
