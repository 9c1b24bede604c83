/*
 * Supplies display text for ESM cause codes through the inherited register table. The constructor
 * fills the table in two batches, codes up to 0x2f and codes from 0x31 upward. For example, 0x24
 * decodes to Regular deactivation. Codes absent from both batches, such as 0x28 or 0x30, get no
 * entry here. ESMCauseDissector attaches one shared instance to its eight-bit cause field.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

/**
 * Decoder implementation for ESM cause coded as IE type byte.
 */
public class ESMCauseDecoder extends ValueMapDecoder {

    public ESMCauseDecoder() {
        // The two batches register disjoint codes, so calling them in the other order would give
        // the same table.
        register0to30();
        register30plus();
    }

    /**
     * Registers 0x08 and the run from 0x1a to 0x2f; 0x28 is skipped.
     */
    private void register0to30() {
        register(0x08, "Operator Determined Barring");
        register(0x1a, "Insufficient resources");
        register(0x1b, "Missing or unknown APN");
        register(0x1c, "Unknown PDN type");
        register(0x1d, "User authentication failed");
        register(0x1e, "Request rejected by Serving GW or PDN GW");
        register(0x1f, "Request rejected, unspecified");
        register(0x20, "Service option not supported");
        register(0x21, "Requested service option not subscribed");
        register(0x22, "Service option temporarily out of order");
        register(0x23, "PTI already in use");
        register(0x24, "Regular deactivation");
        register(0x25, "EPS QoS not accepted");
        register(0x26, "Network failure");
        register(0x27, "Reactivation requested");
        register(0x29, "Semantic error in the TFT operation");
        register(0x2a, "Syntactical error in the TFT operation");
        register(0x2b, "Invalid EPS bearer identity");
        register(0x2c, "Semantic errors in packet filter(s)");
        register(0x2d, "Syntactical errors in packet filter(s)");
        register(0x2e, "Unused");
        register(0x2f, "PTI mismatch");
    }

    /**
     * Registers 0x31 to 0x38, 0x3b, 0x3c and scattered protocol error codes from 0x51 to 0x70;
     * 0x39 and 0x3a are left out.
     */
    private void register30plus() {
        register(0x31, "Last PDN disconnection not allowed");
        register(0x32, "PDN type IPv4 only allowed");
        register(0x33, "PDN type IPv6 only allowed");
        register(0x34, "Single address bearers only allowed");
        register(0x35, "ESM information not received");
        register(0x36, "PDN connection does not exist");
        register(0x37, "Multiple PDN connections for a given APN not allowed");
        register(0x38, "Collision with network initiated request");
        register(0x3b, "Unsupported QCI value");
        register(0x3c, "Bearer handling not supported");
        register(0x51, "Invalid PTI value");
        register(0x5f, "Semantically incorrect message");
        register(0x60, "Invalid mandatory information");
        register(0x61, "Message type non-existent or not implemented");
        register(0x62, "Message type not compatible with the protocol state");
        register(0x63, "Information element non-existent or not implemented");
        register(0x64, "Conditional IE error");
        register(0x65, "Message not compatible with the protocol state");
        register(0x6f, "Protocol error, unspecified");
        register(0x70, "APN restriction value incompatible with active EPS bearer context");
    }
}
