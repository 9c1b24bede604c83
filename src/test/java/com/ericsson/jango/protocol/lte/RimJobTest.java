package com.ericsson.jango.protocol.lte;

import static com.ericsson.jango.core.TestProtocols.assertHasFlat;
import static com.ericsson.jango.core.TestProtocols.hex;
import static com.ericsson.jango.protocol.common.asn1.Asn1Host.decodeUnder;
import static com.ericsson.jango.protocol.common.asn1.Asn1Host.layer;
import static com.ericsson.jango.protocol.common.asn1.Asn1Host.pdu;
import static com.ericsson.jango.protocol.common.asn1.Asn1Host.pduOf;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ericsson.asn1.s1ap.S1AP_PDU_Descriptions.S1AP_PDU;
import com.ericsson.jango.core.TestProtocols;
import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.common.asn1.Asn1Host.Choice;
import com.ericsson.jango.protocol.common.asn1.Asn1Host.Seq;
import com.ericsson.jango.protocol.lte.asn1.s1ap.S1apPayload;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** LTE RIM PDUs (TS 48.018) carried in an S1AP eNB direct information transfer, through the registered RIM layer. */
public class RimJobTest {

    /** Destination: GERAN cell identifier (RAI 262-01, LAC 0x1234, RAC 0x56, CI 0xABCD). */
    private static final String GERAN = "54 89 00 62F210 1234 56 ABCD";
    /** Source: eNB identifier (TAI 262-01/1, global eNB id 262-01 macro 0x12345). */
    private static final String ENB = "54 8E 02 62F210 0001 00 62F210 00 123450";

    /** RIM-Transfer with its RIMInformation octets. */
    public static class RimTransfer extends Asn1Seq {
        public Asn1Type rIMInformation;

        public RimTransfer(byte[] rim) {
            Asn1OctetString octets = new Asn1OctetString();
            octets.value = rim;
            rIMInformation = octets;
        }

        @Override
        public String getAsn1TypeName() {
            return "RIMTransfer";
        }
    }

    static List<Layer> decode(String hex, String layers) {
        S1AP_PDU tree = new S1AP_PDU();
        byte[] rim = hex(hex);
        tree.setElement("initiatingMessage", new Seq("ENBDirectInformationTransfer",
                new Choice("Inter-SystemInformationTransferType", "rIMTransfer", new RimTransfer(rim))));
        Layer s1ap = layer("S1AP", pdu(tree));
        return decodeUnder(s1ap, layers, new S1apPayload().process(s1ap, new MessageContext(), new DataInfo(new byte[1])).get(0));
    }

    static String decode(String hex) {
        return decode(hex, "<layer name=\"RIM\"/>").stream().map(TestProtocols::text).collect(Collectors.joining());
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        // RAN-INFORMATION-REQUEST, NACC, single report, reporting cell = GERAN cell identifier
        "71 " + GERAN + ENB + " 57 99 4B8101 4C8400000001 4F8102 558101 4D88 62F210 1234 56 ABCD"
            + "| RAN-INFORMATION-REQUEST { pduType: '71'H, destinationCell { routingAddressDiscriminator: GERAN (0),"
            + "; cellID: 43981 } }, sourceCell { routingAddressDiscriminator: E-UTRAN (2), trackingAreaIdentity"
            + "; tac: 1 }, globalEnbID; type: Macro (0), enbID: 74565"
            + "; rimContainer { applicationID: NACC (1), sequenceNumber: 1, pduIndications { pduTypeExtension:"
            + " SingleReportPDU (1) }, protocolVersionNumber: 1, applicationContainer { cellIdentifier",
        // RAN-INFORMATION-REQUEST, SON transfer: the request container ends its application
        // container, and the SON transfer application identity follows
        "71 " + GERAN + ENB + " 57 9F 4B8104 4C8400000001 4F8102 558101 4D8B 62F210 1234 56 ABCD 010203 848101"
            + "| requestContainer: '01 02 03'H }, sonTransferApplicationID: '01'H",
        // RAN-INFORMATION, NACC with one SI: SYSTEM INFORMATION TYPE 3 (TS 44.018 9.1.35), its rest
        // octets with the 3G early classmark sending restriction H
        "70 " + GERAN + ENB + " 58 AF 4B8101 4C8400000001 4F8103 558101 4E9E 62F210 1234 56 ABCD 02"
            + " 1B ABCD 62F2101234 C8020A 63 454A B00000 292B2B2B"
            + "| ack: ACKRequested (1); noSiPsi: 1, type: SI (0), siPsi { systemInformationType3 { cellIdentity {"
            + " cellIdentityValue: 43981 }; bsPaMfrms: 4 multiframes; t3212: 10 }; radioLinkTimeout: 16 (3) }"
            + "; rxlevAccessMin: 10 }; txInteger: 20 slots; 3gEarlyClassmarkSendingRestriction: The sending"
            + "; si2QuaterIndicator: notPresent (L), si13AltPosition",
        // RAN-INFORMATION, NACC with SI3 whose rest octets send scheduling info (WHERE H, WHERE 000),
        // then the GPRS indicator H with RA colour 5
        "70 " + GERAN + ENB + " 58 AF 4B8101 4C8400000001 4F8103 558101 4E9E 62F210 1234 56 ABCD 02"
            + " 1B ABCD 62F2101234 C8020A 63 454A B00000 20D72B2B"
            + "| schedulingifAndWhere: BCCH scheduling information is sent in SYSTEM INFORMATION TYPE 9"
            + "; gprsIndicator { raColour: 5, si13Position",
        // RAN-INFORMATION, NACC with SI13 (TS 44.018 10.5.2.37b): PBCCH present with ARFCN, Rel-6
        // additions with LB_MS_TXPWR_MAX_CCH
        "70 " + GERAN + ENB + " 58 AF 4B8101 4C8400000001 4F8103 558101 4E9E 62F210 1234 56 ABCD 02"
            + " 00 A04D5D6015EAAB 2B2B2B2B2B2B2B2B2B2B2B2B2B"
            + "| psi1RepeatPeriod: PSI1 repeat period = 4 multiframe (3), pbcchDescription { pb: -10 dB (5), tsc: 3,"
            + " tn: 5, arfcn: 513 }; ldMsTxpwrMaxCch: '15'H, si2nSupport: SI2n is supported on PACCH (1)",
        // RAN-INFORMATION, SI3 application: the 21-octet SI3
        "70 " + GERAN + ENB + " 58 AE 4B8102 4C8400000001 4F8103 558101 4E9D 62F210 1234 56 ABCD"
            + " 1B ABCD 62F2101234 C8020A 63 454A B00000 2B2B2B2B"
            + "| applicationID: SI3 (2); cellID: 43981 }, si3: '1B AB CD 62 F2 10 12 34 C8 02 0A 63 45 4A B0 00 00 2B 2B 2B 2B'H",
        // RAN-INFORMATION-ACK
        "72 " + GERAN + ENB + " 5A 8C 4B8101 4C8400000001 558101"
            + "| RAN-INFORMATION-ACK; rimContainer { applicationID: NACC (1), sequenceNumber: 1, protocolVersionNumber: 1 }",
        // RAN-INFORMATION-ERROR, cause 0x2B, PDU in error
        "73 " + GERAN + ENB + " 5B 8D 4B8101 07812B 558101 1582 7154"
            + "| rimContainer { applicationID: NACC (1), cause: '2B'H, protocolVersionNumber: 1, pduInError: '71 54'H }",
        // RAN-INFORMATION-APPLICATION-ERROR, NACC cause 1 and the erroneous application container
        "74 " + GERAN + ENB + " 59 9C 4B8101 4C8400000001 4F8101 558101 568B 01 4E88 62F210 1234 56 ABCD"
            + "| pduIndications { ack: ACKRequested (1) }, protocolVersionNumber: 1, applicationErrorContainer {"
            + " cause: '01'H, erraneousApplicationContainer: '4E 88 62 F2 10 12 34 56 AB CD'H }",
    })
    void decodesRimPdu(String hex, String expected) {
        assertHasFlat(decode(hex), expected.split("\\s*;\\s*"));
    }

    @Test
    void handsTheUtraSiContainerToRrcUtran() {
        List<Layer> rim = decode("70 54 89 01 62F210 1234 56 0ABC " + ENB
                + " 58 9D 4B8105 4C8400000001 4F8103 558101 4E8C 00 62F210 C0 0ABC1234 112233",
                "<layer name=\"RIM\"><layer name=\"RRCUtran\"/></layer>");

        Layer rrc = (Layer) rim.get(0).getSubLayers().get(0);
        assertEquals("RRCUtran", rrc.getName());
        assertArrayEquals(new byte[] {0x11, 0x22, 0x33}, pduOf(rrc).getDecodeBuffer().getData());
    }
}
