package com.ericsson.jango.protocol.nas;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.formatter.MessageFormatter;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.protocol.ProtocolManager;
import com.ericsson.jango.core.stack.LayerFactory;
import com.ericsson.jango.core.stack.SelectorNode;
import com.ericsson.jango.core.stack.StackConfig;
import com.ericsson.jango.core.xml.StackConfigBuilder;

/**
 * Hands NAS bytes to a registered NAS protocol under a parent layer of the given name, as the
 * parent's payload step does (the parents need the ASN.1 runtime).
 */
final class NasHost {

    private NasHost() {
    }

    static byte[] hex(String s) {
        s = s.replace(" ", "");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /** Decodes and returns the first layer as formatted text. */
    static String text(String stackXml, String parentName, String messageInfo, String direction, String hex) {
        StringBuilder sb = new StringBuilder();
        new MessageFormatter().format(decode(stackXml, parentName, messageInfo, direction, hex(hex)).get(0), sb);
        return sb.toString();
    }

    static void assertHas(String text, String... parts) {
        for (String part : parts) {
            assertTrue(text.contains(part), part + " missing in\n" + text);
        }
    }

    static List<Layer> decode(String stackXml, String parentName, String messageInfo, String direction, byte[] bytes) {
        ProtocolManager pm = new ProtocolManager();
        pm.load();
        StackConfig config = new StackConfigBuilder(pm)
                .create(new ByteArrayInputStream(stackXml.getBytes(StandardCharsets.UTF_8)));
        SelectorNode node = config.getSelectors().get(0);
        LayerFactory parentType = new LayerFactory();
        parentType.setName(parentName);
        Layer parent = new Layer(parentType);
        DataInfo data = new DataInfo(bytes);
        data.setMessageInfo(new MessageInfo(messageInfo, "nas"));
        MessageContext context = new MessageContext();
        if (direction != null) {
            context.set("direction", direction);
        }
        assertTrue(node.getSelector().isMatch(parent, context, data));
        return node.getLayerFactory().process(parent, node, context, data);
    }
}
