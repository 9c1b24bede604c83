package com.ericsson.jango.protocol.common.asn1;

import com.ericsson.jango.core.TestProtocols;
import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.protocol.ProtocolManager;
import com.ericsson.jango.core.stack.SelectorNode;
import com.ericsson.jango.core.stack.Stack;
import com.ericsson.jango.core.stack.StackConfig;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.util.Version3gpp;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1Integer;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.List;

/** Runs the ASN.1 protocols through the host: registered protocols, stack XML, stack and layer factories. */
public final class Asn1Host {

    /**
     * Loaded once and shared by every decode in the test run.
     */
    private static final ProtocolManager PROTOCOLS = TestProtocols.protocols();

    private Asn1Host() {
    }

    private static StackConfig config(String layers) {
        return TestProtocols.config(PROTOCOLS, "<stack name=\"t\">" + layers + "</stack>");
    }

    /** Decodes one record, tagged with the message info as an upstream payload tags it, at the top of a stack. */
    public static Message decode(String layers, MessageInfo info, byte[] record, Version3gpp version) {
        // A new stack per call, so a version set for one decode does not carry over to the next.
        Stack stack = new Stack(config(layers), PROTOCOLS);
        // With no version the property stays unset.
        if (version != null) {
            stack.setProperty(Version3gpp.VERSION_3GPP, version);
        }
        // A one-record reader, not size-aware; only the first message the stack gives is returned.
        return stack.get(new TestProtocols.ListReader(false, record) {
            @Override
            public IDataInfo read(MessageContext context) {
                IDataInfo data = super.read(context);
                // Tag only a record that was read; at the end read gives null.
                if (data != null) {
                    data.setMessageInfo(info);
                }
                return data;
            }
        });
    }

    /** Hands the data to the stack's top nodes as the payload of the parent layer, as LayerFactory does. */
    public static List<Layer> decodeUnder(Layer parent, String layers, IDataInfo data) {
        MessageContext context = new MessageContext();
        // The first top node whose selector matches decodes the data; later nodes are not tried.
        for (SelectorNode node : config(layers).getSelectors()) {
            if (node.getSelector().isMatch(parent, context, data)) {
                return node.getLayerFactory().process(parent, node, context, data);
            }
        }
        // No matching node gives an empty list, not null.
        return List.of();
    }

    /** A decoded layer of the named protocol holding the given fields. */
    public static Layer layer(String name, Field... fields) {
        Layer layer = TestProtocols.layer(name, fields);
        // Gives the layer zero bytes of data.
        layer.setDataInfo(new DataInfo(new byte[0]));
        return layer;
    }

    /** A "pdu" field whose value is the given tree, as a decoder gives it. */
    public static Field pdu(Asn1Type tree) {
        // 8 bits, matching the one-byte data the field is created on.
        IFieldType type = FieldUtility.createType(8, false);
        type.setDecoder(new AbstractObjectiveDecoder() {
            @Override
            protected Asn1Type getMessage(String message) {
                // Ignores the message name and always gives the same tree.
                return tree;
            }

            @Override
            protected boolean getAligned() {
                return true;
            }
        });
        // The single zero byte is never decoded; the value comes from the tree above.
        return new DataInfo(new byte[1]).createField(FieldUtility.createInfo("pdu", FieldUtility.CONTENT_TYPE_OBJECTIVE), type);
    }

    public static Asn1Type pduOf(Layer layer) {
        return layer.getField("pdu").getValue(Asn1Type.class);
    }

    public static IDataInfo tagged(MessageInfo info, byte... data) {
        IDataInfo dataInfo = new DataInfo(data);
        dataInfo.setMessageInfo(info);
        return dataInfo;
    }

    /** An OCTET STRING of the named ASN.1 type. */
    public static class Octets extends Asn1OctetString {
        private final String name;

        public Octets(String name, byte... value) {
            // The caller's array is stored as it is.
            this.value = value;
            this.name = name;
        }

        @Override
        public String getAsn1TypeName() {
            return name;
        }
    }

    /** A SEQUENCE of the named type whose components are given as a list (like protocolIEs). */
    public static class Seq extends Asn1Seq {
        private final String name;
        public Asn1Type[] elements;

        public Seq(String name, Asn1Type... elements) {
            this.name = name;
            this.elements = elements;
        }

        @Override
        public String getAsn1TypeName() {
            return name;
        }
    }

    /** A CHOICE of the named type with its chosen alternative. */
    public static class Choice extends Asn1Choice {
        private final String name;

        public Choice(String name, String elemName, Asn1Type element) {
            this.name = name;
            // The alternative is stored under the given name; a null name and element give a
            // CHOICE with nothing chosen.
            setElement(elemName, element);
        }

        @Override
        public String getAsn1TypeName() {
            return name;
        }
    }

    /** A protocol IE { id, value }. */
    public static class Ie extends Asn1Seq {
        public Asn1Integer id;
        public Asn1Type value;

        public Ie(long id, Asn1Type value) {
            this.id = new Asn1Integer();
            // Asn1Integer holds the id as a long.
            this.id.value = id;
            this.value = value;
        }

        @Override
        public String getAsn1TypeName() {
            return "ProtocolIE-Field";
        }
    }
}
