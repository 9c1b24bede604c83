/*
 * Tests lookups in a hand-built ASN.1 tree: by component or type name, by order of list entries,
 * by protocol IE id and by regex on component names, plus what each lookup gives for a null tree,
 * then message-name finding and message enums. The tree is an XnAP-PDU CHOICE whose
 * initiatingMessage is a HandoverRequest SEQUENCE holding IE 24, IE 72 and then the transparent
 * container. Each IE wraps a NAS-PDU octet string, so the walk order is nas1, nas2, then the
 * container's octet strings. The fixture fields are instance fields, so every test gets a fresh
 * tree.
 */
package com.ericsson.jango.protocol.common.asn1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ericsson.jango.protocol.common.asn1.Asn1Host.Choice;
import com.ericsson.jango.protocol.common.asn1.Asn1Host.Ie;
import com.ericsson.jango.protocol.common.asn1.Asn1Host.Octets;
import com.ericsson.jango.protocol.common.asn1.Asn1Host.Seq;
import com.ericsson.jango.protocol.lte.asn1.nrppa.NrppaMessage;
import com.ericsson.jango.protocol.lte.asn1.x2ap.v15_3.X2Message;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.List;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

class ObjectiveSearcherTest {

    /** A transparent container with components named in Java form. */
    public static class Container extends Asn1Seq {
        /**
         * Named in Java form with an underscore; the first test finds it as "rRC-Container", so
         * hyphens and underscores must compare alike.
         */
        public Asn1Type rRC_Container;
        public Asn1Type nr_RadioBearerConfig1_r15;
        /**
         * Never assigned, so it stays null; hasField("absent") must be false, which means a
         * declared but unset component does not count.
         */
        public Asn1Type absent;

        @Override
        public String getAsn1TypeName() {
            // Hyphenated type name that the first test looks up in its underscore form.
            return "SourceeNB-ToTargeteNB-TransparentContainer";
        }
    }

    /** A message SEQUENCE with its "message" or "value" component. */
    public static class Wrapper extends Asn1Seq {
        /**
         * Only one of these two is set per tree: InitiatingMessage uses value and DL-DCCH-Message
         * uses message.
         */
        public Asn1Type message;
        public Asn1Type value;
        private final String name;

        Wrapper(String name) {
            this.name = name;
        }

        @Override
        public String getAsn1TypeName() {
            return name;
        }
    }

    /**
     * The distinct byte values keep the four octet strings from being equal to each other, so the
     * same-instance and list-order checks mean something.
     */
    private final Octets rrcContainer = new Octets("OCTET STRING", (byte) 1);
    private final Octets nas1 = new Octets("NAS-PDU", (byte) 2);
    private final Octets nas2 = new Octets("NAS-PDU", (byte) 3);
    private final Container container = new Container();
    private final Ie ie24 = new Ie(24, nas1);
    private final Ie ie72 = new Ie(72, nas2);
    private final Asn1Type root = new Choice("XnAP-PDU", "initiatingMessage",
            new Seq("HandoverRequest", ie24, ie72, container));

    {
        // Assigned after construction; the tree already holds this same container object, so the
        // searcher sees these values.
        container.rRC_Container = rrcContainer;
        container.nr_RadioBearerConfig1_r15 = new Octets("OCTET STRING", (byte) 4);
    }

    @Test
    void findsByComponentOrTypeNameWithHyphensAndUnderscoresAlike() {
        // Also shows that a whole SEQUENCE matches by type name, and that the root itself matches.
        assertSame(rrcContainer, ObjectiveSearcher.getField("rRC-Container", root));
        assertSame(container, ObjectiveSearcher.getField("SourceeNB_ToTargeteNB_TransparentContainer", root));
        assertSame(root, ObjectiveSearcher.getField("XnAP-PDU", root));
        assertTrue(ObjectiveSearcher.hasField("initiatingMessage", root));
        assertFalse(ObjectiveSearcher.hasField("absent", root));
    }

    @Test
    void walksListEntriesInOrderAndMatchesAnyOctetString() {
        // Both IEs are walked in list order, so nas1 comes before nas2.
        assertEquals(List.of(nas1, nas2), ObjectiveSearcher.getFields("NAS-PDU", root));
        // Returns nas1 although its type name is NAS-PDU: any octet string matches "OCTET STRING",
        // and nas1 is reached before rrcContainer.
        assertSame(nas1, ObjectiveSearcher.getField("OCTET STRING", root));
    }

    @Test
    void findsProtocolIesById() {
        assertSame(ie72, ObjectiveSearcher.getFieldById(72, root));
        // No IE has id 77, so the result is null rather than an exception.
        assertNull(ObjectiveSearcher.getFieldById(77, root));
    }

    @Test
    void matchesComponentNamesByPattern() {
        // The hyphenated pattern matches the Java field nr_RadioBearerConfig1_r15, so regex
        // matching also uses the hyphen form; rRC_Container does not match.
        List<ObjectiveSearchResult> found = ObjectiveSearcher.getFieldsRegex(Pattern.compile("nr-RadioBearerConfig1.*"), root);

        assertEquals(1, found.size());
        assertSame(container.nr_RadioBearerConfig1_r15, found.get(0).getAsn1Type());
    }

    @Test
    void givesNothingForANullTree() {
        assertNull(ObjectiveSearcher.getField("NAS-PDU", null));
        assertFalse(ObjectiveSearcher.hasField("NAS-PDU", null));
        assertTrue(ObjectiveSearcher.getFields("NAS-PDU", null).isEmpty());
        assertTrue(ObjectiveSearcher.getFieldsRegex(Pattern.compile(".*"), null).isEmpty());
        assertNull(ObjectiveSearcher.getFieldById(24, null));
    }

    @Test
    void namesTheProcedureOrChannelMessage() {
        Wrapper initiating = new Wrapper("InitiatingMessage");
        initiating.value = new Seq("SgNBAdditionRequest");
        Wrapper dlDcch = new Wrapper("DL-DCCH-Message");
        dlDcch.message = new Choice("DL-DCCH-MessageType", "c1",
                new Choice("DL-DCCH-MessageType-c1", "rrcConnectionReconfiguration", new Seq("RRCConnectionReconfiguration")));

        // Reaches the name through the layer's pdu field: X2AP-PDU CHOICE, then
        // InitiatingMessage.value, whose type name is taken.
        assertEquals("SgNBAdditionRequest", Asn1MessageNameFinder.getMessageName(
                Asn1Host.layer("X2AP", Asn1Host.pdu(new Choice("X2AP-PDU", "initiatingMessage", initiating)))));
        // Descends through the message component and two nested CHOICEs to the chosen
        // RRCConnectionReconfiguration SEQUENCE.
        assertEquals("RRCConnectionReconfiguration", Asn1MessageNameFinder.findMessageName(dlDcch, null));
        // A CHOICE with no chosen element gives an empty name, the same as a null tree.
        assertEquals("", Asn1MessageNameFinder.findMessageName(new Choice("X2AP-PDU", null, null), null));
        assertEquals("", Asn1MessageNameFinder.findMessageName(null, null));
    }

    @Test
    void messageEnumsFallBackToTheMainPdu() {
        // A null name falls back to X2AP-PDU, and an unknown name such as "NGAP" falls back to
        // NRPPA-PDU.
        assertEquals("X2AP-Ericsson-PDU", X2Message.getMessage(X2Message.X2AP_ERICSSON_PDU.getName()).getAsn1TypeName());
        assertEquals("X2AP-PDU", X2Message.getMessage(null).getAsn1TypeName());
        assertEquals("NRPPA-PDU", NrppaMessage.getMessage("NGAP").getAsn1TypeName());
    }
}
