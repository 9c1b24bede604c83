package com.ericsson.jango.protocol.nas;

import static com.ericsson.jango.core.TestProtocols.config;
import static com.ericsson.jango.core.TestProtocols.hex;
import static com.ericsson.jango.core.TestProtocols.layer;
import static com.ericsson.jango.core.TestProtocols.protocols;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.ericsson.jango.core.TestProtocols;
import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.stack.SelectorNode;

/**
 * Hands NAS bytes to a registered NAS protocol under a parent layer of the given name, as the
 * parent's payload step does (the parents need the ASN.1 runtime).
 */
final class NasHost {

    private NasHost() {
    }

    /** Decodes and returns the first layer as formatted text. */
    static String text(String stackXml, String parentName, String messageInfo, String direction, String hex) {
        // hex turns the spaced hex text into bytes. Only the first returned layer is formatted.
        return TestProtocols.text(decode(stackXml, parentName, messageInfo, direction, hex(hex)).get(0));
    }

    static List<Layer> decode(String stackXml, String parentName, String messageInfo, String direction, byte[] bytes) {
        // Only the stack's first selector is tried, so the layer under test must be listed first.
        SelectorNode node = config(protocols(), stackXml).getSelectors().get(0);
        Layer parent = layer(parentName);
        DataInfo data = new DataInfo(bytes);
        // The data carries this message info, as the parent's payload step would set it, before
        // the selector looks at it.
        data.setMessageInfo(new MessageInfo(messageInfo, "nas"));
        MessageContext context = new MessageContext();
        // A null direction leaves the key unset instead of storing null.
        if (direction != null) {
            context.set("direction", direction);
        }
        // This fails here if the selector rejects the parent, context or data, rather than
        // decoding under a layer that would not match.
        assertTrue(node.getSelector().isMatch(parent, context, data));
        return node.getLayerFactory().process(parent, node, context, data);
    }
}
