/*
 * Decodes hex NAS messages through NasHost under an S1AP parent layer and checks the formatted
 * text for the expected lines. The cases are an uplink attach request with a PDN connectivity
 * request, a downlink default bearer activation, and a security-protected message.
 */
package com.ericsson.jango.protocol.nas;

import static com.ericsson.jango.core.TestProtocols.assertHas;

import org.junit.jupiter.api.Test;

class LteNasJobTest {

    private static final String STACK = "<stack name=\"lte\"><layer name=\"NAS\"/></stack>";

    /**
     * The direction, UL or DL, is set in the message context before decoding.
     */
    private static String nas(String direction, String hex) {
        return NasHost.text(STACK, "S1AP", "NAS", direction, hex);
    }

    @Test
    void attachRequestWithPdnConnectivityRequest() {
        String text = nas("UL", "07 41 71 08 09101010 32547698 02 E0E0 0015"
                + "02 01 D0 11 28 09 08 696E7465726E6574 27 04 80 000D 00");
        assertHas(text, "attachRequest {", "NASKeySetIdentifier: 7", "EPSAttachTypeValue: EPS attach (1)",
                "IMSI: 001010123456789", "128-EIA2: 1", "PDNConnectivityRequest {", "PDNTypeValue: IPv4 (1)",
                "RequestTypeValue: Initial request (1)", "accessPointName: internet",
                "identifier: DNS Server IPv4 Address Request (13)");
    }

    @Test
    void activateDefaultBearerRequest() {
        String text = nas("DL", "52 01 C1 01 09 09 08 696E7465726E6574 05 01 0A000001 27 08 80 000D 04 08080808");
        assertHas(text, "activateDefaultEPSBearerContextRequest {", "EPSBearerIdentity: 5", "qci: 9",
                "accessPointName: internet", "ipv4Address: 10.0.0.1", "contents: 8.8.8.8");
    }

    @Test
    void securityProtected() {
        // The first byte holds the security header type; after it come the 4-byte MAC and the
        // 1-byte sequence number, and the remaining bytes decode as the inner detach accept.
        String text = nas("DL", "17 01020304 05 07 46");
        assertHas(text, "securityProtectedNASMessage {", "securityHeaderType: Integrity (1)",
                "messageAuthenticationCode: '01 02 03 04'H", "sequenceNumber: 5", "detachAccept {");
    }
}
