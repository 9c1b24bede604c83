/*
 * Holds the table that turns GMM cause codes into text. The constructor fills it through two
 * private helpers, and GMMCauseDissector then shares one instance. The codes are sparse, and 0, 1
 * and 4 are among those never registered.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class GMMCauseDecoder extends ValueMapDecoder {
    
    /*
     * GMMCause field Decoder.
     */
    public GMMCauseDecoder() {
        
        // The two helpers register disjoint codes, 2 to 28 and then 40 to 111, so swapping these
        // calls leaves the mapping unchanged.
        register0to20();
        register20plus();
        
    }
    
    /**
     * Despite the name, this helper also registers codes 21, 22, 23, 25 and 28, which are above
     * 20.
     */
    private void register0to20() {
        
        register(2, "IMSI unknown in HLR");
        register(3, "Illegal UE");
        register(5, "IMEI not accepted");
        register(6, "Illegal ME");
        register(7, "GPRS services not allowed");
        register(8, "GPRS services and non-GPRS services not allowed");
        register(9, "MS identity cannot be derived by the network");
        register(10, "Implicitly detached");
        register(11, "PLMN not allowed");
        register(12, "Location Area not allowed");
        register(13, "Roaming not allowed in this location area");
        register(14, "GPRS services not allowed in this PLMN");
        register(15, "No Suitable Cells In Location Area");
        register(16, "MSC temporarily not reachable");
        register(17, "Network failure");
        register(20, "MAC failure");
        register(21, "Synch failure");
        register(22, "Congestion");
        register(23, "GSM authentication unacceptable");
        register(25, "Not authorized for this CSG");
        register(28, "SMS provided via GPRS in this routing area");
        
    }
    
    /**
     * Holds codes 40 and up, so no code here collides with the first helper.
     */
    private void register20plus() {
        
        register(40, "No EPS bearer context activated");
        // All codes from 48 to 63 share the single retry label, for example code 50.
        registerInterval(48, 63, "retry upon entry into a new cell");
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
