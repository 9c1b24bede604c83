package com.ericsson.jango.protocol.wcdma;

import static com.ericsson.jango.core.TestProtocols.assertHasFlat;
import static com.ericsson.jango.core.TestProtocols.hex;
import static com.ericsson.jango.protocol.wcdma.WcdmaHost.decode;

import java.util.Map;
import org.junit.jupiter.api.Test;

/** IUB, IUC, IUR, WCDMA_MAC, SPBAG and WCDMA_UehEventHistory under a CPP layer. */
class WcdmaTraceProtocolsTest {


    @Test
    void iubFachDataFrameAndTimingAdjustmentControlFrame() {
        String out = decode("CPP", "IUB", Map.of("process", "IUB_CP_DL_CELL", "message", "SEND"), null, Map.of(),
                // CRC 0x2A + FT 0, CFN 16, TFI 1, transmit power level, one 168-bit transport block
                hex("54 10 01 20 A1B2C3D4E5F60718293A4B5C6D7E8F90A1B2C3D4E5 BEEF"),
                // CRC 3 + FT 1, type 2 (timing adjustment), CFN 33, TOA 10
                hex("07 02 21 000A"),
                // type 241 (HS-DSCH PQ status report), PQ length 5, Uu rate 10
                hex("07 F1 05 0A"));
        assertHasFlat(out, "CCH_Dataframe", "CFN: 16", "TB1: 'A1 B2 C3 D4 E5 F6 07 18 29 3A 4B 5C 6D 7E 8F 90 A1 B2 C3 D4 E5'H",
                "Iub contrl frame: TIMING ADJUSTMENT", "CFN: 33", "Time of Arrival : 1250 micro sec",
                "PQ length: 5, Uu Rate: 10");
    }

    @Test
    void iubEdchType2FrameWithExtendedTsn() {
        String out = decode("CPP", "IUB", Map.of("process", "IUB_UP_UL_UE", "message", "rbType 0:1:7 Receive FT 2 extended TSN"),
                null, Map.of(),
                // FSN 5, one subframe, CFN 33, one MAC-is SDU; HARQ 3, subframe 2, one MAC-is PDU;
                // LCH-ID 2 length 2; SS 1 and a 14-bit TSN 5; the 2-octet SDU
                hex("02 05 00 21 00000001 1A10 2004 4005 CAFE"));
        assertHasFlat(out, "EDCH_Dataframe_type2", "FSN: 5", "CFN: 33", "SS: 1, TSN: 5, LCH-ID: 3, Length: 2, mac-is SDU: 'CA FE'H");
    }

    @Test
    void iubEdchType1FrameWithTwoMacEsPdus() {
        String out = decode("CPP", "IUB", Map.of("process", "IUB_UP_UL_UE", "message", "rbType 0:1:7 Receive FT 1"), null, Map.of(),
                // FSN 5, one subframe, CFN 33; HARQ 3, subframe 2; 2 MAC-es PDUs (DDI 1 N 1, DDI 5 N 1: 28 bits);
                // TSN 7 and an 18-octet UM PDU of LSN 3; TSN 9 and an AM status PDU: MRW of one SN 10, ACK 123, no_more
                hex("540500211A 2041141 07 06 1112131415161718191A1B1C1D1E1F2021 09 06100A0207B0 0"));
        assertHasFlat(out, "N of MAC-ES PDUs 1 { DDI1: SRB 1 (1), N1: 1, TSN1: 7,", "UM Data PDU, LSN: 3",
                "N of MAC-ES PDUs 2 { DDI2: Interactive PS (5), N2: 1, TSN2: 9,",
                "SuFi: mrw(10), SuFi: ack(123), SuFi: no_more");
    }

    @Test
    void iuUpPduTypes0And1AndInitialisation() {
        String out = decode("CPP", "IUC", Map.of("process", "IUC_CONTROL_DL_UE"), null, Map.of(),
                hex("05 01 A4 12 DEAD"), hex("13 42 FC 1122"),
                // type 14 procedure, initialisation; TI 0, 3 sub-flows; RFCI 0 (81/103/60), RFCI 1
                // last (39/0/0); mode version 1 supported; data PDU type 0
                hex("E0 00 0000 06 00 51 67 3C 81 27 00 00 0001 00"));
        assertHasFlat(out, "IuUP PDU type 0 {\n      Frame Number: 5,\n      FQC: frame good (0),\n      RFCI: 1,\n"
                + "      Header CRC: 41,\n      Payload CRC: 18", "data: 'DE AD'H",
                "FQC: frame bad (1),\n      RFCI: 2", "data: '11 22'H",
                "Iuc Control Frame: Initialisation (0)", "RFCI#0 {\n          SubFlow#1: 81,",
                "Rate (kbps): 12.2", "RFCI#1 {\n          SubFlow#1: 39,", "Rate (kbps): 1.95",
                "Version 1: Supported (1)");
    }

    @Test
    void iurDchDataFrame() {
        String out = decode("CPP", "IUR", Map.of("process", "IUR_UP_DL_UE", "message", "rbType 1:1:1 SEND"), null, Map.of(),
                // CFN 33, TFIs 1/1/1 of the three AMR 4.75 sub-flows, then their transport blocks
                hex("54 21 01 01 01 C3D4E5F607 18293A4B5C6D7E BEEF"));
        assertHasFlat(out, "DCH_Dataframe", "rabUserType: Conversational CS Speech", "CFN: 33", "TB1: 'C3 D4 E5 F6 07'H",
                "TB2: '18 29 3A 4B 5C 6D 7E'H");
    }

    @Test
    void macUmPdu() {
        String out = decode("CPP", "WCDMA_MAC", Map.of("process", "MAC_UP_DL_UE"), null, Map.of(), hex("00 0A 112233"));
        assertHasFlat(out, "UM Data PDU, LSN: 5", "data: '11 22 33'H");
    }

    @Test
    void spbagPrimitive() {
        String out = decode("CPP", "SPBAG", Map.of("process", "SP_CONFIG_UE"), null, Map.of(), hex("03E8 0008 0001 0004 0000002A"));
        assertHasFlat(out, "ccsSpSelectCell/dcsSpSelectUe (no: 1000; len:8)", "42: '00 00 00 2A'H");
    }

    @Test
    void spbagArgumentWithAShortTail() {
        // primitive 1000 of 18 bytes: argument 1 of 6 bytes (a word and a 2-byte tail), argument 2 of 4 bytes
        String out = decode("CPP", "SPBAG", Map.of("process", "SP_CONFIG_UE"), null, Map.of(),
                hex("03E8 0012 0001 0006 0000002A BEEF 0002 0004 00000007"));
        assertHasFlat(out, "(no: 1000; len:18) { { 42: '00 00 00 2A'H, 48879: 'BE EF'H }, { 7: '00 00 00 07'H } }");
    }

    @Test
    void uehBufferWithShippedSpec() {
        String out = decode("CPP", "WCDMA_UehEventHistory", Map.of("message", "UE CONTEXT HISTORY BUFFER"), null, Map.of(),
                // project 23, increment 23, 16 bytes of events; two 8-byte slots
                hex("17 17 0010 01 0000003C 2A FFFF 01 00000078 07 0000"));
        assertHasFlat(out, "format-version-project: 23", "buffer-contents-length: 16", "event-id: 1, UEH_EVENT_1",
                "timestamp: Thursday January 01 00:01:00 1970", "value: 42", "rest_in_event: 'FF FF'H",
                "timestamp: Thursday January 01 00:02:00 1970", "value: 7");
    }
}
