/*
 * Checks 5GS NAS decoding through NasHost.text, which decodes hex under an NGAP parent with a
 * given stack and returns formatted text for assertHas. Most tests use a stack with one 5GS_NAS
 * layer nested in another. The DL NAS transport test instead takes the NGAP children from the
 * example stack file, so it also tests that file's configuration.
 */
package com.ericsson.jango.protocol.nas;

import static com.ericsson.jango.core.TestProtocols.assertHas;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class Nas5gsJobTest {

    /**
     * The nested 5GS_NAS layer lets a transport message's payload decode as an inner NAS message.
     */
    private static final String STACK = "<stack name=\"nr\"><layer name=\"5GS_NAS\"><layer name=\"5GS_NAS\"/></layer></stack>";

    private static String nas(String hex) {
        return NasHost.text(STACK, "NGAP", "5GS_NAS", null, hex);
    }

    /** The layers that the example's stack puts under NGAP. */
    private static String exampleNgapChildren() throws IOException {
        // Without DOTALL the match stays on one line, and the greedy group runs to the last
        // </layer> on that line, so NGAP's children must be on the same line as its opening tag.
        Matcher row = Pattern.compile("<layer name=\"NGAP\">(.*)</layer>").matcher(Files.readString(Path.of("example/stack.xml")));
        assertTrue(row.find());
        return "<stack name=\"nr\">" + row.group(1) + "</stack>";
    }

    @Test
    void registrationRequest() {
        String text = nas("7E 00 41 71 000C 01 00F110 F0FF 00 00 21436587 2E 02 E0E0");
        assertHas(text, "messageType: registrationRequest(65, 0x41)", "NASKeySetIdentifier: 7",
                "5GSRegistrationTypeValue: Initial registration (1)", "typeOfIdentity: SUCI (1)", "128-5G-IA2: 1");
    }

    @Test
    void messagesTooShortForTheirHeaderStayRaw() {
        // One or two octets are too short for a header, so the whole input stays as raw octets.
        assertHas(nas("7E"), "5GSNASMessage: '7E'H");
        assertHas(nas("7E 00"), "5GSNASMessage: '7E 00'H");
    }

    @Test
    void registrationRejectCause() {
        // The cause octet 0x49 is 73 in decimal.
        assertHas(nas("7E 00 44 49"), "5GMMCause: Serving network not authorized (73)");
    }

    @Test
    void dlNasTransportCarriesModificationCommand() throws IOException {
        // Payload container type 1 with PDU session 05 carries an inner modification command,
        // which the example stack must decode as a nested 5GS_NAS layer.
        String text = NasHost.text(exampleNgapChildren(), "NGAP", "5GS_NAS", null,
                "7E 00 68 01 0021 2E 05 01 CB 2A 06 06 0064 06 00C8 7A 0009 01 0006 31 31 01 01 FF 01"
                + " 79 0006 01 20 41 01 01 09 12 05");
        assertHas(text, "payloadContainerType: 1", "PduSessionID: '05'H", "  5GS_NAS {",
                "messageType: pduSessionModificationCommand(203, 0xCB)", "session_ambr_dl: 100Mb/s",
                "session_ambr_ul: 200Mb/s", "ruleOperation: Create new QoS rule (1)", "type: Match-all type (1)",
                "qfi: 1", "operation: Create new QoS flow description (1)", "id: 5QI (1)", "value: 9");
    }
}
