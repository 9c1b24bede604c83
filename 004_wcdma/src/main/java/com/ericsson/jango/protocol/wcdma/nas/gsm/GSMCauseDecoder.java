/*
 * Maps a GSM cause value to its text. The constructor fills the table through two private helpers,
 * split at 0x30: the first registers 0x08 and then 0x18 to 0x30, and the second registers 0x32 up
 * to 0x71. Only the listed codes get an entry, and values in the gaps, such as 0x31, are never
 * registered. For example, a cause byte of 0x24 (36) reads as Regular deactivation.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class GSMCauseDecoder extends ValueMapDecoder {

    /**
     * The two helpers register disjoint values, so calling them in either order gives the same
     * table.
     */
    public GSMCauseDecoder() {
        this.register0to30();
        this.register30plus();
    }

    /**
     * Registers 0x08 and then every value from 0x18 to 0x30 (24 to 48 decimal) with no gaps.
     */
    private void register0to30() {
        this.register(0x08, "Operator Determined Barring");
        this.register(0x18, "MBMS bearer capabilities insufficient for the service");
        this.register(0x19, "LLC or SNDCP failure(A/Gb mode only)");
        this.register(0x1A, "Insufficient resources");
        this.register(0x1B, "Missing or unknown APN");
        this.register(0x1C, "Unknown PDP address or PDP type");
        this.register(0x1D, "User authentication failed");
        this.register(0x1E, "Activation rejected by GGSN, Serving GW or PDN GW");
        this.register(0x1F, "Activation rejected, unspecified");
        this.register(0x20, "Service option not supported");
        this.register(0x21, "Requested service option not subscribed");
        this.register(0x22, "Service option temporarily out of order");
        this.register(0x23, "NSAPI already used (not sent)");
        this.register(0x24, "Regular deactivation");
        this.register(0x25, "QoS not accepted");
        this.register(0x26, "Network failure");
        this.register(0x27, "Reactivation requested");
        this.register(0x28, "Feature not supported");
        this.register(0x29, "Semantic error in the TFT operation");
        this.register(0x2A, "Syntactical error in the TFT operation");
        this.register(0x2B, "Unknown PDP context");
        this.register(0x2C, "Semantic errors in packet filter(s)");
        this.register(0x2D, "Syntactical errors in packet filter(s)");
        this.register(0x2E, "PDP context without TFT already activated");
        this.register(0x2F, "Multicast group membership time-out");
        this.register(0x30, "Request rejected, BCM violation");
    }

    /**
     * Registers scattered codes from 0x32 (50) to 0x71 (113). Skipped values, such as 0x35 to 0x37
     * or 0x43 to 0x50, get no entry.
     */
    private void register30plus() {
        this.register(0x32, "PDP type IPv4 only allowed");
        this.register(0x33, "PDP type IPv6 only allowed");
        this.register(0x34, "Single address bearers only allowed");
        this.register(0x38, "Collision with network initiated request");
        this.register(0x39, "PDP type IPv4v6 only allowed");
        this.register(0x3A, "PDP type non IP only allowed");
        this.register(0x3C, "Bearer handling not supported");
        this.register(0x41, "Maximum number of PDP contexts reached");
        this.register(0x42, "Requested APN not supported in current RAT and PLMN combination");
        this.register(0x51, "Invalid transaction identifier value");
        this.register(0x5F, "Semantically incorrect message");
        this.register(0x60, "Invalid mandatory information");
        this.register(0x61, "Message type non-existent or not implemented");
        this.register(0x62, "Message type not compatible with the protocol state");
        this.register(0x63, "Information element non-existent or not implemented");
        this.register(0x64, "Conditional IE error");
        this.register(0x65, "Message not compatible with the protocol state");
        this.register(0x6F, "Protocol error, unspecified");
        this.register(0x70, "APN restriction value incompatible with active PDP context");
        this.register(0x71, "Multiple accesses to a PDN connection not allowed");
    }
}
