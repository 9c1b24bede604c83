package com.ericsson.jango.protocol.nas;

import static com.ericsson.jango.core.TestProtocols.assertHas;
import static com.ericsson.jango.core.TestProtocols.hex;
import static com.ericsson.jango.core.TestProtocols.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.common.nas.esm.ProtocolConfigurationOptionsDissector;
import com.ericsson.jango.protocol.lte.common.ImsiDissector;
import com.ericsson.jango.protocol.lte.nas.emm.EmmDissectorEnum;
import com.ericsson.jango.protocol.lte.nas.esm.EsmDissectorEnum;
import com.ericsson.jango.protocol.nr.nas.emm.Emm5gsDissectorEnum;
import com.ericsson.jango.protocol.nr.nas.esm.Esm5gsDissectorEnum;

class NasRulesTest {

    private static final String LTE = "<stack name=\"lte\"><layer name=\"NAS\"/></stack>";
    private static final String NR = "<stack name=\"nr\"><layer name=\"5GS_NAS\"/></stack>";

    /** A message whose resource is missing or broken gets no dissector (or stops the ESM family). */
    @Test
    void everyMessageFamilyLoads() {
        // Looking up each declared type makes its resource load. On a null, the assertion message
        // names the failing message.
        for (EmmDissectorEnum e : EmmDissectorEnum.values()) {
            assertNotNull(EmmDissectorEnum.getDissector(e.getMessageType()), e.getName());
        }
        for (EsmDissectorEnum e : EsmDissectorEnum.values()) {
            assertNotNull(EsmDissectorEnum.getDissector(e.getMessageType()), e.getName());
        }
        for (Emm5gsDissectorEnum e : Emm5gsDissectorEnum.values()) {
            assertNotNull(Emm5gsDissectorEnum.getDissector(e.getMessageType()), e.getName());
        }
        // For the 5GSM family only these listed types are checked, not every value of the enum.
        for (int type : new int[] { 0xC9, 0xCA, 0xCB, 0xCC, 0xCD, 0xD1, 0xD2, 0xD3, 0xD4, 0xD6 }) {
            assertNotNull(Esm5gsDissectorEnum.getDissector(type), Integer.toHexString(type));
        }
    }

    /** Present, absent and unknown optional IEs; PPP (IPCP) contents of the PCO. */
    @Test
    void optionalIesAndPcoContents() {
        // The PCO holds an IPCP Configure-Nak with a primary DNS address. The unknown IE 0x99 must
        // appear as raw data instead of stopping the decode.
        List<Layer> layers = NasHost.decode(LTE, "S1AP", "NAS", "DL", hex("02 01 DA 28 09 08 696E7465726E6574"
                + " 27 0E 80 8021 0A 03 00 000A 81 06 08080808 99 01 00"));
        String text = text(layers.get(0));
        assertHas(text, "ESMInformationResponse {", "accessPointName: internet",
                "identifier: IPCP (", "code: Configure-Nak", "Primary DNS server address: 8.8.8.8",
                "data: '99 01 00'H");
        // With no extended PCO IE in the bytes, none may appear in the output.
        assertFalse(text.contains("extendedProtocolConfigurationOptions"), text);

        // IEI 0x28 is not the PCO's 0x27. The dissector must return null and leave the position at
        // 0, consuming nothing.
        DataInfo data = new DataInfo(hex("28 01 00"));
        assertNull(new ProtocolConfigurationOptionsDissector().dissect(null, null, new MessageContext(), data));
        assertEquals(0, data.getCurrentPosition());
    }

    /** TLV-E: the 5GS extended PCO has a 16-bit length; the 5GSM cause is a TV IE. */
    @Test
    void extendedPcoHasTwoOctetLength() {
        // 7B 0004 is the extended PCO with a two-octet length of 4. 59 1A is the 5GSM cause as a
        // TV IE with one value octet.
        assertHas(nr("2E 05 01 D1 59 1A 7B 0004 80 000D 00"), "pduSessionReleaseRequest {", "5GSMCause: ", "extendedProtocolConfigurationOptions {",
                "identifier: DNS Server IPv4 Address Request (13)");
    }

    /** GPRS timer (V and TV), GPRS timer 3 (TLV) units. */
    @Test
    void gprsTimerUnits() {
        // Each timer octet has the unit in its top three bits and the value in its low five. 0x49
        // is unit 2 with value 9, 0x21 is unit 1 with value 1, and 0x45 is unit 2 with value 5.
        String text = NasHost.text(LTE, "S1AP", "NAS", "DL",
                "07 42 01 49 06 00 42F010 0001 0003 52 01 C2 17 21 5E 01 45");
        assertHas(text, "t3412Value {\n      unit: decihours (2),\n      timerValue: 9",
                "t3402Value {\n      unit: 1 minute (1),\n      timerValue: 1",
                "t3412ExtendedValue {\n      unit: 10 hours (2),\n      timerValue: 5",
                "activateDefaultEPSBearerContextAccept {");
    }

    /** Each message must decode completely, with the IE named. */
    @Test
    void ieLayoutsDecodeCompletely() {
        // dedicated bearer request: negotiated LLC SAPI is one octet, radio priority follows
        assertHas(lte("52 01 C5 05 01 09 01 20 32 03 84"), "negotiatedLlcSapi: '03'H", "radioPriority");
        // modify bearer request: radio priority has a half-octet IEI
        assertHas(lte("52 01 C9 84"), "radioPriority");
        // modify bearer reject: PCO
        assertHas(lte("52 01 CB 1A 27 04 80 000D 00"), "protocolConfigurationOptions {");
        // bearer resource modification request: required traffic flow QoS is optional (0x5B)
        assertHas(lte("52 01 D6 05 01 20 58 1A"), "ESMCause");
        // 5GSM modification request: always-on PDU session requested has the half-octet IEI B
        assertHas(nr("2E 05 01 C9 B1"), "alwaysOnPduSEssionRequested");
        // 5GMM control plane service request (0x4F): two half-octet V IEs
        assertHas(nr("7E 00 4F 17"), "controlPlaneServiceRequest(79, 0x4F)", "controlPlaneServiceType: '01'H",
                "ngKSI: '07'H");
        // modify bearer request: TFT with an IPv4 local address and a four-octet security parameter index
        assertHas(lte("52 01 C9 36 12 21 20 10 0E 11 C0A80001 FFFFFFFF 60 11223344"), "address: 192.168.0.1",
                "ipsecSecurityParameterIndex: 287454020");
        // modify bearer request: NBIFOM mode is one octet; a routing filter flagging an address and a port
        assertHas(lte("52 01 C9 33 13 01 01 01 04 0E 0D 01 41 01 01010000 C0A80001 1F90"),
                "NbifomMode: UE-initiated NBIFOM mode (1)", "SourceIPv4Address: 192.168.0.1",
                "StartSourcePortRange: '1F 90'H");
        // 5GMM configuration update command: CAG information list (0x75) and half-octet IEI A
        assertHas(nr("7E 00 54 75 0004 00F110 00 A1"), "CAGInformationList: '00 F1 10 00'H",
                "UERadioCapabilityIDDeletionIndication: '01'H");
    }

    /**
     * If "Payload" is left in the output, bytes were not decoded, so every case checked through
     * this helper fails on it.
     */
    private static String lte(String hex) {
        String text = NasHost.text(LTE, "S1AP", "NAS", "DL", hex);
        assertFalse(text.contains("Payload"), text);
        return text;
    }

    /**
     * Same check as lte, for the 5GS stack under NGAP with no direction.
     */
    private static String nr(String hex) {
        String text = NasHost.text(NR, "NGAP", "5GS_NAS", null, hex);
        assertFalse(text.contains("Payload"), text);
        return text;
    }

    /** IMSI: MNC length from the country's table (2-digit, 3-digit, mixed). */
    @Test
    void imsiMncFromCountryTables() {
        // Digits are read low nibble first. 42 00 21 gives 2 4 0 0 1 2, so MCC 240 takes a
        // two-digit MNC 01 and the MSIN starts at 2.
        assertHas(imsi("42 00 21 43 65 87 09 F1"), "mcc: Sweden (240)", "(1)", "msin: 2345678901");
        assertHas(imsi("13 40 01 21 43 65 87 F9"), "mnc: Cingular Wireless (410)", "msin: 123456789");
        // Under MCC 302, MNC 656 takes three digits while MNC 64 in the next row takes two, so one
        // country can mix lengths.
        assertHas(imsi("03 62 65 21 43 65 87 F9"), "mnc: Tbay Mobility (656)", "msin: 123456789");
        assertHas(imsi("03 62 14 32 54 76 98 F0"), "mnc: Bell Mobility (64)", "msin: 1234567890");
        assertHas(imsi("42 90 09 00 00 00 40 F2"), "mcc: Sweden (240)", "msin: 0000000042");
    }

    private static String imsi(String hex) {
        // The dissector runs directly on the bytes, with no layer and no parent field.
        return text(new ImsiDissector(64).dissect(null, null, new MessageContext(), new DataInfo(hex(hex))));
    }
}
