package com.ericsson.jango.protocol.wcdma;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.formatter.MessageFormatter;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.protocol.IProtocol;
import com.ericsson.jango.core.protocol.ProtocolManager;
import com.ericsson.jango.core.read.AbstractReader;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.core.stack.LayerFactory;
import com.ericsson.jango.core.stack.Stack;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.StackConfigBuilder;

import org.junit.jupiter.api.Assertions;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Map;

/**
 * Runs bytes through the host (registered protocols, stack XML, Stack) under a parent layer that
 * is not in the build (CPP, RANAP): the parent puts the string fields a test gives it on its layer,
 * as the real parent would, and hands all of its data on as payload, with the given message info.
 */
final class WcdmaHost {

    private WcdmaHost() {
    }

    /**
     * Decodes each frame under a parent layer named parent with the given child layer; context holds
     * the context values the parent sets (e.g. RANAP sets "direction").
     */
    static String decode(String parent, String child, Map<String, String> fields, String messageInfo,
            Map<String, String> context, byte[]... frames) {
        ProtocolManager pm = new ProtocolManager() {
            private final IProtocol stand = "CPP".equals(parent) ? new Cpp() : new Ranap();

            @Override
            public boolean hasProtocol(String name) {
                return parent.equals(name) || super.hasProtocol(name);
            }

            @Override
            public LayerFactory createLayerFactory(String name) {
                return parent.equals(name) ? (LayerFactory) stand.getLayerFactory() : super.createLayerFactory(name);
            }
        };
        pm.load();
        String xml = "<stack name=\"t\"><layer name=\"" + parent + "\"><layer name=\"" + child + "\"/></layer></stack>";
        Stack stack = new Stack(new StackConfigBuilder(pm).create(
                new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))), pm);
        stack.setProperty(FIELDS, fields);
        context.forEach(stack::setProperty);
        if (messageInfo != null) {
            stack.setProperty(INFO, messageInfo);
        }
        Deque<byte[]> queue = new ArrayDeque<>(List.of(frames));
        StringBuilder out = new StringBuilder();
        Message m;
        while ((m = stack.get(new Reader(queue))) != null) {
            new MessageFormatter().format(m, out);
        }
        return out.toString();
    }

    /** Asserts that the printed tree holds each part, whitespace runs counting as one space. */
    static void has(String out, String... parts) {
        String flat = out.replaceAll("\\s+", " ");
        for (String p : parts) {
            Assertions.assertTrue(flat.contains(p.replaceAll("\\s+", " ")), p + " missing in\n" + out);
        }
    }

    static byte[] hex(String s) {
        s = s.replace(" ", "");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static final String FIELDS = "test.parentFields";
    private static final String INFO = "test.parentMessageInfo";

    /** Parent stand-in: root layer, string fields from the context, all data as payload. */
    abstract static class Parent extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {
        @Override
        public ISelector getSelector() {
            return (layer, context, data) -> layer == null;
        }

        @Override
        public List<IDissector> getDissectors() {
            return List.of(new AbstractDissector() {
                @SuppressWarnings("unchecked")
                @Override
                public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
                    for (Map.Entry<String, String> e : ((Map<String, String>) context.get(FIELDS, Map.class)).entrySet()) {
                        layer.addField(FieldUtility.createStringField(e.getKey(), e.getValue()));
                    }
                    String info = context.get(INFO);
                    if (info != null) {
                        data.setMessageInfo(new MessageInfo(info, info));
                    }
                    return null;
                }
            });
        }

        @Override
        public IPayload getPayload() {
            return (layer, data) -> data;
        }
    }

    static final class Cpp extends Parent {
        @Override
        public String getName() {
            return "CPP";
        }
    }

    static final class Ranap extends Parent {
        @Override
        public String getName() {
            return "RANAP";
        }
    }

    /** Hands out the queued frames, one per read. */
    static final class Reader extends AbstractReader {
        private final Deque<byte[]> frames;

        Reader(Deque<byte[]> frames) {
            this.frames = frames;
        }

        @Override
        public IDataInfo read(MessageContext context) {
            return frames.isEmpty() ? null : new DataInfo(frames.poll());
        }

        @Override
        public String getName() {
            return "test";
        }

        @Override
        public boolean isSizeAware() {
            return false;
        }

        @Override
        public long getCurrentPosition() {
            return 0;
        }

        @Override
        public long getSize() {
            return 0;
        }

        @Override
        public void close(boolean force) {
        }
    }
}
