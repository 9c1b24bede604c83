/*
 * Maps EMM cause values to readable cause texts, with registration split across two helper methods
 * that the constructor calls in turn. Values with no entry here, such as 0x00, 0x01, 0x04 and 0x1b
 * to 0x22, are left unregistered, so how they display depends on ValueMapDecoder.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class EMMCauseDecoder extends ValueMapDecoder {

    public EMMCauseDecoder() {
        super();
        register0to20();
        register20plus();
    }

    /**
     * Registers the causes from 0x02 to 0x1a, skipping 0x04; for example, a field value of 0x11
     * decodes to "Network failure".
     */
    private void register0to20() {
        register(0x02, "IMSI unknown in HSS");
        register(0x03, "Illegal UE");
        register(0x05, "IMEI not accepted");
        register(0x06, "Illegal ME");
        register(0x07, "EPS services not allowed");
        register(0x08, "EPS services and non-EPS services not allowed");
        register(0x09, "UE identity cannot be derived by the network");
        register(0x0a, "Implicitly detached");
        register(0x0b, "PLMN not allowed");
        register(0x0c, "Tracking Area not allowed");
        register(0x0d, "Roaming not allowed in this tracking area");
        register(0x0e, "EPS services not allowed in this PLMN");
        register(0x0f, "No Suitable Cells In tracking area"); // No suitable
                                                              // cells in
        // tracking area
        register(0x10, "MSC temporarily not reachable");
        register(0x11, "Network failure");
        register(0x12, "CS domain not available");
        register(0x13, "ESM failure");
        register(0x14, "MAC failure");
        register(0x15, "Synch failure");
        register(0x16, "Congestion");
        register(0x17, "UE security capabilities mismatch");
        register(0x18, "Security mode rejected, unspecified");
        register(0x19, "Not authorized for this CSG");
        register(0x1a, "Non-EPS authentication unacceptable");
    }

    /**
     * Registers the sparse higher causes from 0x23 up to 0x6f; 0x5f to 0x65 form a contiguous
     * block of message and information element error causes, and 0x6f is the highest value given.
     */
    private void register20plus() {
        register(0x23, "Requested service option not authorized in this PLMN");
        register(0x27, "CS service temporarily not available");
        register(0x28, "No EPS bearer context activated");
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
