/*
 * Tests that each WCDMA ASN.1 protocol layer decodes its PDU from the data handed to it under a
 * parent layer. The Asn1Host helpers build the parent layers, run a child stack fragment over the
 * record and pull out the PDU. The CPP cases pick the child protocol from the parent's "message"
 * text, and the WCDMAEvent and RRCUtran cases pick it from a MessageInfo tag. The SABP cases split
 * one record into a chain of nested layers by each message's length field. Most checks compare
 * only the PDU's type name and decode buffer; the last test calls the RANAP payload dissector
 * directly on a stub tree.
 */
package com.ericsson.jango.protocol.wcdma.asn1;

import static com.ericsson.jango.core.TestProtocols.concat;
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

import com.ericsson.asn1.ranap.RANAP_PDU_Descriptions.RANAP_PDU;
import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.common.asn1.Asn1Host.Octets;
import com.ericsson.jango.protocol.common.asn1.Asn1Host.Seq;
import com.ericsson.jango.protocol.wcdma.asn1.ranap.RanapPayload;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class WcdmaAsn1ProtocolsTest {

    /**
     * The same three bytes serve as every record; the asserts only check that they arrive
     * unchanged in the PDU's decode buffer, not what they decode to.
     */
    private static final byte[] RECORD = {0x10, 0x20, 0x30};

    /** DCS and SIB11 come first: each must leave the other protocols' PDUs alone. */
    private static final String CPP_CHILDREN = "<layer name=\"DcsUeDiagnosticsInformation\"/><layer name=\"SIB11\"/>"
            + "<layer name=\"RANAP\"/><layer name=\"NBAP\"/><layer name=\"PCAP\"/><layer name=\"RNSAP\"/>";

    /**
     * Each row gives the layer expected to take the data, the CPP message text that selects it,
     * the field holding its PDU and that PDU's ASN.1 type name; for example, the text
     * "Sib11NcellInfo PDU" must select SIB11, whose PDU sits in the field Sib11NcellInfo.
     */
    @ParameterizedTest
    @CsvSource({
        "RANAP, RANAP PDU, pdu, RANAP-PDU",
        "NBAP, NBAP PDU, pdu, NBAP-PDU",
        "PCAP, PCAP PDU, pdu, PCAP-PDU",
        "RNSAP, RNSAP PDU, pdu, RNSAP-PDU",
        "SIB11, Sib11NcellInfo PDU, Sib11NcellInfo, Sib11NcellInfo",
        "DcsUeDiagnosticsInformation, DCS PDU, DcsUeDiagnosticsInformation, DcsUeDiagnosticsInformation",
    })
    void decodesThePduNamedInCppText(String protocol, String text, String field, String type) {
        Layer cpp = layer("CPP", FieldUtility.createStringField("message", text));

        // All six protocols are offered as siblings and only the first returned layer is checked,
        // so a sibling that wrongly claimed this text would make the row fail on the name assert.
        Layer decoded = decodeUnder(cpp, CPP_CHILDREN, new DataInfo(RECORD)).get(0);

        assertEquals(protocol, decoded.getName());
        Asn1Type pdu = decoded.getField(field).getValue(Asn1Type.class);
        assertEquals(type, pdu.getAsn1TypeName());
        // All six rows expect an aligned decode buffer, in contrast to the unaligned UTRAN RRC
        // case below.
        assertTrue(pdu.getDecodeBuffer().isAligned());
        assertArrayEquals(RECORD, pdu.getDecodeBuffer().getData());
    }

    @Test
    void decodesMeasurementDataOfWcdmaEvents() {
        Layer event = layer("WCDMAEvent");

        // The MessageInfo tag names MEASUREMENTDATA, which routes the record to that child and to
        // the MeasurementData type.
        Layer decoded = decodeUnder(event, "<layer name=\"MEASUREMENTDATA\"/>",
                tagged(new MessageInfo("MEASUREMENTDATA", null), RECORD)).get(0);

        assertEquals("MeasurementData", decoded.getField("MEASUREMENTDATA").getValue(Asn1Type.class).getAsn1TypeName());
    }

    @Test
    void decodesTaggedUtranRrcUnaligned() {
        // The tag gives both the layer and the ASN.1 type to decode the record as, so the PDU must
        // come back as InterRATHandoverInfo.
        Message decoded = decode("<layer name=\"RRCUtran\"/>", new MessageInfo("RRCUtran", "InterRATHandoverInfo"), RECORD, null);

        assertFalse(decoded.hasDecodingFailed());
        Asn1Type pdu = pduOf((Layer) decoded.getLayer("RRCUtran"));
        assertEquals("InterRATHandoverInfo", pdu.getAsn1TypeName());
        assertFalse(pdu.getDecodeBuffer().isAligned());
    }

    /**
     * Each SABP message here is three leading bytes, a one-octet length and that many bytes: first
     * is 3 + 1 + 2 = 6 bytes, second is 3 + 1 + 1 = 5.
     */
    @Test
    void splitsSabpMessagesByTheirLengths() {
        Layer cpp = layer("CPP", FieldUtility.createStringField("message", "SABP PDU"));
        byte[] first = {1, 2, 3, 0x02, (byte) 0xAA, (byte) 0xBB};
        byte[] second = {4, 5, 6, 0x01, (byte) 0xCC};
        byte[] record = new byte[first.length + second.length];
        System.arraycopy(first, 0, record, 0, first.length);
        System.arraycopy(second, 0, record, first.length, second.length);

        // Nesting SABP inside SABP lets the second message land on a sublayer of the first, while
        // the outer layer's PDU holds exactly the first six bytes.
        Layer sabp = decodeUnder(cpp, "<layer name=\"SABP\"><layer name=\"SABP\"/></layer>", new DataInfo(record)).get(0);

        assertArrayEquals(first, pduOf(sabp).getDecodeBuffer().getData());
        assertArrayEquals(second, pduOf((Layer) sabp.getSubLayers().get(0)).getDecodeBuffer().getData());
    }

    @Test
    void splitsSabpMessagesWithTwoOctetLengths() {
        Layer cpp = layer("CPP", FieldUtility.createStringField("message", "SABP PDU"));
        // length determinant 10 + 14 bits: 300 = 0x012C, 260 = 0x0104
        byte[] first = new byte[305];
        // Only the first five bytes of each array are set and the rest stay zero, so first is 5 +
        // 300 = 305 bytes and second 5 + 260 = 265, matching the lengths their headers encode.
        System.arraycopy(new byte[] {1, 2, 3, (byte) 0x81, 0x2C}, 0, first, 0, 5);
        byte[] second = new byte[265];
        System.arraycopy(new byte[] {4, 5, 6, (byte) 0x81, 0x04}, 0, second, 0, 5);

        Layer sabp = decodeUnder(cpp, "<layer name=\"SABP\"><layer name=\"SABP\"/></layer>",
                new DataInfo(concat(first, second))).get(0);

        assertArrayEquals(first, pduOf(sabp).getDecodeBuffer().getData());
        assertArrayEquals(second, pduOf((Layer) sabp.getSubLayers().get(0)).getDecodeBuffer().getData());
    }

    @Test
    void sabpLeavesTrailingBytesShorterThanAHeaderUnread() {
        Layer cpp = layer("CPP", FieldUtility.createStringField("message", "SABP PDU"));
        // The first six bytes form one message of length 2; the two trailing bytes are too few for
        // another three-byte prefix plus length octet, so no second layer is made.
        DataInfo data = new DataInfo(new byte[] {0, 0, 0, 0x02, 0x33, 0x44, 0x00, (byte) 0xAA});

        List<Layer> layers = decodeUnder(cpp, "<layer name=\"SABP\"/>", data);

        assertEquals(1, layers.size());
        assertArrayEquals(new byte[] {0, 0, 0, 0x02, 0x33, 0x44}, pduOf(layers.get(0)).getDecodeBuffer().getData());
        // The position counts bits: six bytes read times 8 gives 48, leaving the final two bytes
        // unconsumed.
        assertEquals(48, data.getCurrentPosition());
    }

    @Test
    void ranapFindsTheTransparentContainerInShortData() {
        RANAP_PDU tree = new RANAP_PDU();
        // Seq and Octets build a stub tree that only names the RelocationRequired message and its
        // transparent container; the dissector has to find the container's bytes from this tree
        // and the raw record.
        tree.setElement("initiatingMessage", new Seq("RelocationRequired", new Octets("Source-ToTarget-TransparentContainer")));
        byte[] record = {0x00, 0x3d, 0x11, 0x02, (byte) 0xAB, (byte) 0xCD};

        assertArrayEquals(new byte[] {(byte) 0xAB, (byte) 0xCD},
                new RanapPayload().dissect(layer("RANAP", pdu(tree)), new DataInfo(record)).get(0, 16));
    }
}
