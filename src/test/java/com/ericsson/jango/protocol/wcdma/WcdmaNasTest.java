package com.ericsson.jango.protocol.wcdma;

import static com.ericsson.jango.core.TestProtocols.assertHasFlat;
import static com.ericsson.jango.core.TestProtocols.hex;
import static com.ericsson.jango.protocol.wcdma.WcdmaHost.decode;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.Test;

/** WCDMA_NAS under a RANAP layer whose payload carries the WCDMA_NAS message info. */
class WcdmaNasTest {

    private static String nas(String... frames) {
        byte[][] bytes = new byte[frames.length][];
        for (int i = 0; i < frames.length; i++) {
            bytes[i] = hex(frames[i]);
        }
        return decode("RANAP", "WCDMA_NAS", Map.of(), "WCDMA_NAS", Map.of("direction", "UL"), bytes);
    }


    @Test
    void oneMessagePerFamily() {
        String out = nas(
                // MM LOCATION UPDATING REQUEST: CKSN 7/normal, LAI 240-01/0x1234, classmark 1, IMSI
                "05 08 70 42F010 1234 57 08 2904102143658709",
                // MM LOCATION UPDATING ACCEPT: LAI, TMSI, equivalent PLMNs 240-01 and 310-410
                "05 02 42F010 1234 17 05 F4 11223344 4A 06 42F010 130014",
                // CC SETUP: bearer capability (speech), called party +467012345678
                "03 05 04 01 A0 5E 07 91 64 07 21 43 65 87",
                // SS REGISTER: facility with a registerSS invoke, SS version
                "0B 3B 1C 08 A1 06 02 01 01 02 01 0A 7F 01 00",
                // SMS CP-DATA / RP-DATA (network to MS) / SMS-DELIVER "hello" in the 7-bit alphabet
                "09 01 23 01 05 06 91 64 07 21 43 65 00 18 04 0B 91 64 07 21 43 65 F7 00 00 21 10 21 41 35 40 00 05 E8 32 9B FD 06",
                // GMM ATTACH REQUEST: MS network capability, CKSN 7, GPRS attach, DRX, P-TMSI, old RAI, MS RAC
                "08 01 02 E5 E0 71 0000 05 F4 11223344 42F010 1234 56 03 119182",
                // SM ACTIVATE PDP CONTEXT REQUEST: NSAPI 5, SAPI 3, QoS, IPv4, APN "internet", PCO with PAP
                "0A 41 05 03 03 1B9391 02 01 21 28 09 08 696E7465726E6574 27 08 80 C023 04 01 00 00 04",
                // RR SYSTEM INFORMATION TYPE 3 (no L2 pseudo length)
                "06 1B 0001 42F010 1234 000000 00 0000 000000 2B2B2B2B");
        assertHasFlat(out, "protocolDiscriminator: MM (5)", "LUT: Normal location updating (0)",
                "Identity Digits MiString:: 240011234567890",
                "EquivalentPLMNs {\n          plmnID {\n            mcc: Sweden (240),\n            mnc: Telia Sonera Sverige AB (1)",
                "mcc: United States of America (310),\n            mnc: Cingular Wireless (410)",
                "Bearer Capability 1", "informationTransferCapability: speech (0)", "NumOfCalledPartyBCD: 467012345678",
                "operationCode: registerSS (10)", "SS_Version: '00'H",
                "RP-MTI: RP-DATA(DL) (1)", "TP-MTI: SMS-DELIVER (0)", "UDL: 5,\n                UD: 'E8 32 9B FD 06'H",
                "Type of attach: GPRS attach (1)", "RAC: '56'H", "Access Technology Type: GSM E",
                "Revision Level Indicator: The ME is Release 99 onwards (1)",
                "NSAPIValue: NSAPI 5 (5)", "AccessPointName: internet", "identifier: PAP ('C0 23'H)",
                "SIT-3 {", "cellIdentity: '00 01'H", "locationAreaCode: '12 34'H", "si3RestOct: '2B 2B 2B 2B'H");
        assertTrue(!out.contains("ParsingError"), out);
    }

    @Test
    void informationElementLayoutsDecode() {
        String out = nas(
                // CC ALERTING with the SS version indicator (IEI 0x7F)
                "03 01 7F 01 00",
                // CC RECALL: recall type, then the mandatory facility as LV
                "03 0B 00 08 A1 06 02 01 01 02 01 0A",
                // CC CC-ESTABLISHMENT CONFIRMED: bearer capability 1 as TLV (IEI 0x04)
                "03 06 04 01 A0",
                // CC MODIFY: bearer capability (speech), high layer compatibility: CCITT, first
                // identification, high layer protocol profile, telephony
                "03 17 01 A0 7D 02 91 81",
                // MM CM SERVICE PROMPT: spare 00, SAPI 3, PD 9
                "05 25 39",
                // GMM AUTHENTICATION AND CIPHERING REQUEST: IMEISV request 1 | GEA/3, A&C ref 2 | force to standby 0
                "08 12 13 20");
        assertHasFlat(out, "messageType: 1, SsVersion: '00'H }",
                "recallType: CCBS (0) }, facility { invokeComponent { invoke_ID: '01'H, operationCode: registerSS (10)",
                "Bearer capability 1 { radioChannelRequirment: full rate support only MS (1)",
                "Presentation method of protocol profile: High layer protocol profile (without specification of attributes) (1)",
                "SAPI: SAPI 3 (3), PD: SMS (9)",
                "IMEISVrequestvalue: IMEISV requested (1)", "Typeofcipheringalgorithm: GEA/3 (3)",
                "A&Creferencenumber: '02'H");
    }

    @Test
    void causeTablesAndUserDataCoding() {
        String out = nas(
                // CC DISCONNECT cause 16, CC RELEASE COMPLETE cause 34, RR CHANNEL RELEASE cause 0, MM ABORT cause 17
                "03 25 02 E0 90", "03 2A 08 02 E0 A2", "06 0D 00", "05 29 11",
                // SMS-DELIVER in UCS2: 4 octets of user data
                "09 01 22 01 05 06 91 64 07 21 43 65 00 17 04 0B 91 64 07 21 43 65 F7 00 08 21 10 21 41 35 40 00 04 00680069");
        assertHasFlat(out, "causeValue: Normal call clearing (16)", "causeValue: No circuit/channel available (34)",
                "rrCauseValue: Normal event (0)", "Rejectcausevalue: Network failure (17)",
                "UDL: 4, UD: '00 68 00 69'H");
    }

    @Test
    void dataCallSetupAndOddLengthCalledNumber() {
        String out = nas(
                // CC SETUP: bearer capability with other ITC, octet 5a last in its group (no 5b), then
                // octets 6 to 6c; called party 467012345 (odd count, filler 0xF)
                "03 05 04 08 A5 B8 19 D0 21 15 63 A0 5E 06 91 64 07 21 43 F5");
        assertHasFlat(out, "otherRateAdaption: PIAFS (2), Layer 1 identity: octet identifier (1)",
                "Synchronous/asynchronous: asynchronous (1)", "connectionElement: non transparent (RLP) (1)",
                "NumOfCalledPartyBCD: 467012345 }");
    }

    @Test
    void imeisvWithEvenDigitCount() {
        // GMM IDENTITY RESPONSE: IMEISV 3512345678901201, 16 digits, last high nibble the filler 0xF
        String out = nas("08 16 09 33 15 32 54 76 98 10 02 F1");
        assertHasFlat(out, "Identity Digits MiString:: 3512345678901201 }");
    }

    @Test
    void classmark3WithOneBand() {
        // RR CLASSMARK CHANGE: classmark 2, classmark 3 with P-GSM only and associated radio capability 4
        String out = nas("06 16 03 33 19 A2 20 04 10 04 00 00");
        assertHasFlat(out, "P_GSM: supported (1)", "associatedRadioCap1: 4, R_Support: not present (0)");
    }

    @Test
    void tftSecurityParameterIndexAndIpv4LocalAddress() {
        // SM ACTIVATE SECONDARY PDP CONTEXT REQUEST: TFT with one filter holding an SPI (4 octets)
        // and an IPv4 local address with mask
        String out = nas("0A 4D 05 03 03 1B9391 01 00 36 12 21 20 0B 0E 60 12345678 11 0A000001 FFFFFF00");
        assertHasFlat(out, "ipsecSecurityParameterIndex: 305419896 }",
                "address: 10.0.0.1, mask: 255.255.255.0");
    }

    @Test
    void smsSubmitWithAbsoluteValidityPeriod() {
        // SMS CP-DATA / RP-DATA (MS to network) / SMS-SUBMIT with TP-VPF absolute: 7-octet TP-VP, then "hello"
        String out = nas("09 01 24 00 05 00 06 91 64 07 21 43 65 19 19 05 0B 91 64 07 21 43 65 F7 00 00 21 10 21 41 35 40 00 05 E8 32 9B FD 06");
        assertHasFlat(out, "TP-VP: '21 10 21 41 35 40 00'H, user_data { UDL: 5, UD: 'E8 32 9B FD 06'H }");
    }

    @Test
    void mmInformationTimeZones() {
        // MM INFORMATION: local time zone +20 quarters (02), time stamp with time zone +32 quarters (23)
        String out = nas("05 32 46 02 47 21 10 21 41 35 40 23");
        assertHasFlat(out, "Offset from UTC: 5 Hours and 0 Minutes: '02'H", "Offset from UTC: 8 Hours and 0 Minutes: '23'H");
    }

    @Test
    void locationUpdatingAcceptNon3gppPolicy() {
        // MM LOCATION UPDATING ACCEPT: LAI, then the half-octet IEI E- non-3GPP NW provided policies
        assertHasFlat(nas("05 02 42F010 1234 E1"), "non3gppNWProvidedPolicy: '01'H");
    }

    @Test
    void nccPermittedBitsMostSignificantFirst() {
        // RR SYSTEM INFORMATION TYPE 6: cell identity, LAI, cell options, NCC permitted 0x80 (NCC 7 only), rest octets
        assertHasFlat(nas("06 1E 0001 42F010 1234 05 80 2B2B2B2B2B2B2B"), "NCC7: Permitted For Monitoring (1)",
                "NCC0: Not Permitted For Monitoring (0)");
    }
}
