/*
 * Checks the LTE and NR ASN.1 layers through the Asn1Host helpers. Tagged records decode into the
 * PDU type named by their message info, with an aligned or unaligned buffer holding the record
 * bytes, and a 3GPP version picks the package of generated types. Payload handlers walk hand-built
 * trees and hand inner containers to follow-on layers: S1AP to LPPa, XnAP containers tagged for NR
 * RRC, RRC and Verizon RRC feature group indicators, and CPP text to M3AP. An unknown feature
 * group name yields a layer with no fields.
 */
package com.ericsson.jango.protocol.lte.asn1;

import static com.ericsson.jango.protocol.common.asn1.Asn1Host.decode;
import static com.ericsson.jango.protocol.common.asn1.Asn1Host.decodeUnder;
import static com.ericsson.jango.protocol.common.asn1.Asn1Host.layer;
import static com.ericsson.jango.protocol.common.asn1.Asn1Host.pdu;
import static com.ericsson.jango.protocol.common.asn1.Asn1Host.pduOf;
import static com.ericsson.jango.protocol.common.asn1.Asn1Host.tagged;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.util.Version3gpp;
import com.ericsson.asn1.s1ap.S1AP_IEs.HandoverType;
import com.ericsson.asn1.s1ap.S1AP_PDU_Descriptions.S1AP_PDU;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.protocol.common.asn1.Asn1Host.Ie;
import com.ericsson.jango.protocol.common.asn1.Asn1Host.Octets;
import com.ericsson.jango.protocol.common.asn1.Asn1Host.Seq;
import com.ericsson.jango.protocol.lte.asn1.rrc.RrcPayload;
import com.ericsson.jango.protocol.lte.asn1.rrcverizon.RrcVerizonPayload;
import com.ericsson.jango.protocol.lte.asn1.s1ap.S1apPayload;
import com.ericsson.jango.protocol.lte.asn1.xnap.XnapPayload;
import com.objsys.asn1j.runtime.Asn1BitString;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class LteAsn1ProtocolsTest {

    /**
     * The tests expect these bytes to come out unchanged in each PDU's decode buffer.
     */
    private static final byte[] RECORD = {0x10, 0x20, 0x30};

    /**
     * Columns are the layer, the message in the info, the expected type name and alignment:
     * aligned for the AP protocols, unaligned for the RRC variants. NRPPa tagged NGAP still gives
     * NRPPA-PDU.
     */
    @ParameterizedTest
    @CsvSource({
        "S1AP, S1AP, S1AP-PDU, true",
        "X2AP, X2AP, X2AP-PDU, true",
        "NGAP, NGAP, NGAP-PDU, true",
        "F1AP, F1AP, F1AP-PDU, true",
        "E1AP, E1AP, E1AP-PDU, true",
        "XNAP, XNAP, XnAP-PDU, true",
        "NRPPa, NGAP, NRPPA-PDU, true",
        "RRC, DL_DCCH_Message, DL-DCCH-Message, false",
        "RRCVerizon, UL_xDCCH_Message, UL-xDCCH-Message, false",
        "NR_RRC, UL_DCCH_Message, UL-DCCH-Message, false",
    })
    void decodesTaggedRecordIntoItsLayer(String protocol, String message, String type, boolean aligned) {
        // A null version leaves the stack's 3GPP version property unset, so each layer uses its
        // default types.
        Message decoded = decode("<layer name=\"" + protocol + "\"/>", new MessageInfo(protocol, message), RECORD, null);

        assertFalse(decoded.hasDecodingFailed());
        Layer layer = (Layer) decoded.getLayer(protocol);
        Asn1Type pdu = pduOf(layer);
        assertEquals(type, pdu.getAsn1TypeName());
        assertEquals(aligned, pdu.getDecodeBuffer().isAligned());
        assertArrayEquals(RECORD, pdu.getDecodeBuffer().getData());
    }

    /**
     * Some versions map to versioned packages (NGAP V15_2_1 to ngap_15_2_0), while X2AP V15_7 and
     * NR RRC V16_11_0 use the unversioned package.
     */
    @ParameterizedTest
    @CsvSource({
        "X2AP, X2AP, V15_3, x2ap_15_3",
        "X2AP, X2AP, V15_7, x2ap",
        "NGAP, NGAP, V15_2_1, ngap_15_2_0",
        "E1AP, E1AP, V15_2_0, e1ap_15_2_0",
        "XNAP, XNAP, V15_2_0, xnap_15_2_0",
        "NR_RRC, UL_DCCH_Message, V15_2_1, nrrrc_15_2_1",
        "NR_RRC, UL_DCCH_Message, V16_11_0, nrrrc",
    })
    void decodesWithTheTypesOfThe3gppVersion(String protocol, String message, Version3gpp version, String asn1Package) {
        Message decoded = decode("<layer name=\"" + protocol + "\"/>", new MessageInfo(protocol, message), RECORD, version);

        assertEquals("com.ericsson.asn1." + asn1Package, pduOf((Layer) decoded.getLayer(protocol)).getClass().getPackageName());
    }

    @Test
    void s1apHandsLppaPduToLppaAndDropsContainersOfUnsupportedHandovers() {
        // Handover type 2, which the variable names LTE to GERAN, makes the payload drop the
        // Source-ToTarget container, so the single payload must be the LPPa-PDU.
        HandoverType lteToGeran = new HandoverType();
        lteToGeran.value = 2;
        S1AP_PDU tree = new S1AP_PDU();
        tree.setElement("initiatingMessage", new Seq("HandoverRequired", lteToGeran,
                new Octets("Source-ToTarget-TransparentContainer", (byte) 1), new Octets("LPPa-PDU", (byte) 0x42)));
        Layer s1ap = layer("S1AP", pdu(tree));

        // The payloads come from the S1AP layer's pdu tree, not from the DataInfo passed here;
        // LPPa ends up with 0x42, not RECORD.
        List<IDataInfo> payloads = new S1apPayload().process(s1ap, new MessageContext(), new DataInfo(RECORD));

        assertEquals(1, payloads.size());
        Layer lppa = decodeUnder(s1ap, "<layer name=\"LPPa\"/>", payloads.get(0)).get(0);
        assertEquals("LPPA-PDU", pduOf(lppa).getAsn1TypeName());
        assertArrayEquals(new byte[] {0x42}, pduOf(lppa).getDecodeBuffer().getData());
    }

    @Test
    void xnapTagsProtocolIeContainersAndTimingConfigurationForNrRrc() {
        // IE id 77 inside a HandoverRequest is tagged as a HandoverCommand message.
        Layer byId = layer("XNAP", pdu(new Seq("HandoverRequest", new Ie(77, new Octets("OCTET STRING", (byte) 7)))));
        assertEquals("HandoverCommand", new XnapPayload().dissect(byId, new DataInfo(RECORD)).removeMessageInfo().getMessage());

        // A measurementTimingConfiguration component is tagged for the NR_RRC layer rather than by
        // IE id.
        MessageInfo info = new XnapPayload().dissect(layer("XNAP", pdu(new Timing())), new DataInfo(RECORD)).removeMessageInfo();
        assertEquals("NR_RRC", info.getProtocol());
        assertEquals("MeasurementTimingConfiguration", info.getMessage());
    }

    /** An XnAP message carrying measurementTimingConfiguration. */
    public static class Timing extends com.objsys.asn1j.runtime.Asn1Seq {
        public Asn1Type measurementTimingConfiguration = new Octets("OCTET STRING", (byte) 1);

        @Override
        public String getAsn1TypeName() {
            return "SNodeAdditionRequest";
        }
    }

    /** UE-EUTRA-Capability with its release and feature group indicators. */
    public static class EutraCapability extends com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.UE_EUTRA_Capability {
        public com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.AccessStratumRelease accessStratumRelease =
                new com.ericsson.asn1.rrc.EUTRA_RRC_Definitions.AccessStratumRelease();
        public Asn1BitString featureGroupIndicators = new Asn1BitString();

        {
            // Four bytes give 32 indicator bits: the first is 1 (0x80), the next is 0 and the last
            // is 1.
            featureGroupIndicators.value = new byte[] {(byte) 0x80, 0, 0, 1};
        }
    }

    /** The Verizon UE-EUTRA-Capability, release 8. */
    public static class VerizonCapability extends com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.UE_EUTRA_Capability {
        public com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.AccessStratumRelease accessStratumRelease =
                new com.ericsson.asn1.verizon.rrc.EUTRA_RRC_Definitions.AccessStratumRelease();
        public Asn1BitString featureGroupIndicators = new Asn1BitString();

        {
            featureGroupIndicators.value = new byte[] {(byte) 0x80, 0, 0, 1};
        }
    }

    @Test
    void rrcHandsFeatureGroupIndicatorsToTheirLayer() {
        EutraCapability capability = new EutraCapability();
        // Sets the release that the RRC payload reads; the Verizon test leaves it unset and still
        // expects the Rel-8 indicators.
        capability.accessStratumRelease.value = 1;
        Layer rrc = layer("RRC", pdu(capability));

        IDataInfo bits = new RrcPayload().process(rrc, new MessageContext(), new DataInfo(RECORD)).get(0);

        IField indicators = decodeUnder(rrc, "<layer name=\"FeatureGroupIndicators\"/>", bits).get(0)
                .getField("UE-EUTRA-Capability:featureGroupIndicators");
        // One child per bit, each rendered as "bit: meaning", so 0x80 gives "1: " for the first
        // bit and "0: " for the second.
        assertEquals(32, indicators.getChildren().size());
        assertTrue(indicators.getChildren().get(0).getValue(String.class).startsWith("1: "));
        assertTrue(indicators.getChildren().get(1).getValue(String.class).startsWith("0: "));
    }

    @Test
    void rrcVerizonHandsRelease8FeatureGroupIndicatorsToTheirLayer() {
        Layer rrc = layer("RRCVerizon", pdu(new VerizonCapability()));

        IDataInfo bits = new RrcVerizonPayload().process(rrc, new MessageContext(), new DataInfo(RECORD)).get(0);

        Layer indicators = decodeUnder(rrc, "<layer name=\"FeatureGroupIndicators\"/>", bits).get(0);
        assertEquals(32, indicators.getField("featureGroupIndicatorsRel8").getChildren().size());
    }

    @Test
    void decodesM3apNamedInCppText() {
        // The CPP text "M3AP PDU" is what selects the M3AP layer; the data carries no message
        // info.
        Layer cpp = layer("CPP", FieldUtility.createStringField("message", "M3AP PDU"));

        Asn1Type pdu = pduOf(decodeUnder(cpp, "<layer name=\"M3AP\"/>", new DataInfo(RECORD)).get(0));

        assertEquals("M3AP-PDU", pdu.getAsn1TypeName());
        assertTrue(pdu.getDecodeBuffer().isAligned());
    }

    @Test
    void leavesFeatureGroupsOfUnknownNamesUndissected() {
        // The info names an unknown field, so the layer is still created once but is left without
        // fields.
        List<Layer> layers = decodeUnder(layer("RRC"), "<layer name=\"FeatureGroupIndicators\"/>",
                tagged(new MessageInfo("FeatureGroupIndicators", "UE-EUTRA-Capability:unknown"), RECORD));

        assertEquals(1, layers.size());
        assertEquals(0, layers.get(0).noFields());
    }
}
