/*
 * Checks that RIM PDUs carried in a RANAP direct information transfer decode through the
 * registered WCDMA_RIM layer. decode builds a RANAP PDU tree in memory around the raw RIM bytes,
 * takes the RANAP payload from it and runs that payload through WCDMA_RIM, joining the text of
 * every resulting layer. The parameterized test matches fragments of that flattened text for each
 * RIM PDU type. Two direct tests call the cause decoder and the routing information dissector
 * without a stack.
 */
package com.ericsson.jango.protocol.wcdma;

import static com.ericsson.jango.core.TestProtocols.assertHasFlat;
import static com.ericsson.jango.core.TestProtocols.hex;
import static com.ericsson.jango.protocol.common.asn1.Asn1Host.decodeUnder;
import static com.ericsson.jango.protocol.common.asn1.Asn1Host.layer;
import static com.ericsson.jango.protocol.common.asn1.Asn1Host.pdu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ericsson.asn1.ranap.RANAP_PDU_Descriptions.RANAP_PDU;
import com.ericsson.jango.core.TestProtocols;
import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.asn1.Asn1Host.Choice;
import com.ericsson.jango.protocol.common.asn1.Asn1Host.Seq;
import com.ericsson.jango.protocol.lte.RimJobTest.RimTransfer;
import com.ericsson.jango.protocol.wcdma.asn1.ranap.RanapPayload;
import com.ericsson.jango.protocol.wcdma.rim.BaseRimContainer;
import com.ericsson.jango.protocol.wcdma.rim.RimRoutingInformationDissector;

import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** WCDMA RIM PDUs (TS 48.018) in a RANAP direct information transfer, through the registered WCDMA_RIM layer. */
class WcdmaRimTest {

    /** eNB identifier: TAI 262-01/1, global eNB id (PER) 262-01 macro 0x12345. */
    private static final String ENB = "54 8E 02 62F210 0001 00 62F210 00 123450";
    /** RNC identifier: RAI 262-01, LAC 0x1234, RAC 0x56, RNC-ID 0x0ABC. */
    private static final String RNC = "54 89 01 62F210 1234 56 0ABC";
    /** Reporting cell (PER source cell id): PLMN 262-01, cell id 0x0ABC1234. */
    private static final String CELL = "00 62F210 C0 0ABC1234";

    /**
     * Decodes the hex string as the rIM-Transfer choice of a RANAP DirectInformationTransfer and
     * returns the joined text of all decoded layers.
     */
    static String decode(String hex) {
        RANAP_PDU tree = new RANAP_PDU();
        // The tree is set element by element rather than decoded from RANAP bytes, so only the RIM
        // bytes come from the test input.
        tree.setElement("initiatingMessage", new Seq("DirectInformationTransfer",
                new Choice("InterSystemInformationTransferType", "rIM-Transfer", new RimTransfer(hex(hex)))));
        Layer ranap = layer("RANAP", pdu(tree));
        // RanapPayload.dissect gets the RANAP layer and a one-byte buffer, and its result is the
        // data that decodeUnder passes to the child WCDMA_RIM layer.
        return decodeUnder(ranap, "<layer name=\"WCDMA_RIM\"/>", new RanapPayload().dissect(ranap, new DataInfo(new byte[1])))
                .stream().map(TestProtocols::text).collect(Collectors.joining());
    }

    /**
     * The delimiter is '|' because the expected text contains commas; each row is the RIM hex,
     * then expected fragments joined by ';'. In ENB, 54 is the IEI and 8E is a length with the
     * high bit set: 0x8E minus 0x80 gives 14, which counts the discriminator 02 and the 13 address
     * octets after it.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        // RAN-INFORMATION-REQUEST, UTRA SI, single report
        "71 " + ENB + RNC + " 57 9A 4B8105 4C8400000001 4F8102 558101 4D89 " + CELL
            + "| PDU type: RAN-INFORMATION-REQUEST (0x71) (113), Destination Cell Identifier { IEI: 0x54, Length: 14 ('8E'H),"
            + " RIM Routing Address discriminator: eNB identifier (0x02) (2), RIM Routing Address { TAI {"
            + "; TAC: 1(0x0001) }, Global ENB ID: '00 62 F2 10 00 12 34 50'H } }, Source Cell Identifier"
            + "; RIM Routing Address discriminator: RNC identifier (0x01) (1), RIM Routing Address { RAI {"
            + " PLMN: '62 F2 10'H, LAC: 4660(0x1234), RAC: 86(0x56) }, RNC ID: 2748 } }, RIM container { IEI: 0x57"
            + "; RIM Application Identity: UTRA SI (5); RIM Sequence Number: 0x00000001"
            + "; PDU Type Extension: RAN-INFORMATION/Single (0x01), ACK requested : False"
            + "; RIM Protocol Version Number: Version 1 (1) }, Application Container { IEI: 0x4D, Length: 9 ('89'H),"
            + " Reporting Cell Identifier { PLMN: '62 F2 10'H, UTRAN Cell identity : '0A BC 12 34'H } } } } }",
        // RAN-INFORMATION with the UTRA SI container (its RRC bytes are kept whole)
        "70 " + ENB + RNC + " 58 9D 4B8105 4C8400000001 4F8103 558101 4E8C " + CELL + " 112233"
            + "| ACK requested : True; Application Container { IEI: 0x4E, Length: 12 ('8C'H), Reporting Cell Identifier {"
            + " PLMN: '62 F2 10'H, UTRAN Cell identity : '0A BC 12 34'H }, UTRA SI Container : '11 22 33'H } } } }",
        // RAN-INFORMATION-ACK
        "72 " + ENB + RNC + " 5A 8C 4B8105 4C8400000001 558101"
            + "| RAN-INFORMATION-ACK (0x72); RIM Protocol Version Number: Version 1 (1) } } } }",
        // RAN-INFORMATION-ERROR: RIM cause 0x2B and the PDU in error
        "73 " + ENB + RNC + " 5B 8D 4B8105 07812B 558101 1582 7154"
            + "| Rim Cause { IEI: 0x07, Length: 1 ('81'H), Cause : '2B'H }"
            + "; PDU in Error { IEI: 0x15, Length: 2 ('82'H), PDU in Error : '71'H, Erroneous PDU : '54'H } } } }",
        // RAN-INFORMATION-APPLICATION-ERROR: UTRA SI cause 1 and the erroneous application container
        "74 " + ENB + RNC + " 59 A2 4B8105 4C8400000001 4F8101 558101 568F 01 4E8C " + CELL + " 112233"
            + "| Application Error Container { IEI: 0x56, Length: 15 ('8F'H), Utra Si Cause : '01'H,"
            + " Erroneous Application Container { IEI: 0x4E, Length: 12 ('8C'H), Reporting Cell Identifier {"
            + " PLMN: '62 F2 10'H, UTRAN Cell identity : '0A BC 12 34'H }, UTRA SI Container : '11 22 33'H } } } } }",
    })
    void decodesRimPduUnderRanap(String hex, String expected) {
        String out = decode(hex);
        // Any ParsingError means some IE did not decode, even if the expected fragments still
        // appear.
        assertFalse(out.contains("ParsingError"), out);
        // Each ';'-separated piece must appear on its own in the flattened output, so one row can
        // check scattered parts of a long tree.
        assertHasFlat(out, expected.split(";"));
    }

    @Test
    void namesTheRimCauseFromTheCauseTable() {
        // The bytes are IEI 0x07, length 0x81 (one octet) and cause 0x2B.
        Field cause = new BaseRimContainer().decodeRimCause(new DataInfo(hex("07812B")));
        // The value carries a trailing parenthesised code, so everything from " (" on is cut off
        // before the name is compared.
        assertEquals("Unknown RIM Application Identity or RIM application disabled",
                cause.getField("Cause ").getValue(String.class).replaceAll(" \\(.*", ""));
    }

    @Test
    void leavesOutARoutingAddressCutShort() {
        // An empty buffer is enough here because the field only collects what the dissector adds
        // as children.
        Field cell = new DataInfo(new byte[0]).createField(FieldUtility.createInfo("cell"), null);
        // The length 0x89 announces nine octets, but only the discriminator 01 and one PLMN octet
        // follow.
        new RimRoutingInformationDissector().dissect(null, cell, new MessageContext(), new DataInfo(hex("548901 62")));

        // The discriminator is still decoded and named before the address is found too short.
        assertEquals("RNC identifier (0x01) (1)", cell.getField("RIM Routing Address discriminator").getValue(String.class));
        // The routing address field is added but left without children instead of holding partial
        // values.
        assertFalse(cell.getField("RIM Routing Address").hasChildren());
    }
}
