/*
 * Maps SMS service status codes 0 to 3 to text for the two unavailability cases, network failure
 * and congestion.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class SmsServiceStatusDecoder extends ValueMapDecoder {

    public SmsServiceStatusDecoder() {
        register(0, "SMS services not available");
        register(1, "SMS services not available in this PLMN");
        register(2, "Network failure");
        register(3, "Congestion");
    }
}
