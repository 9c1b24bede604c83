package com.ericsson.jango.protocol.wcdma;

import static com.ericsson.jango.core.TestProtocols.messages;
import static com.ericsson.jango.core.TestProtocols.stack;

import com.ericsson.jango.core.TestProtocols;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.protocol.IProtocol;
import com.ericsson.jango.core.protocol.ProtocolManager;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.core.stack.LayerFactory;
import com.ericsson.jango.core.stack.Stack;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
        Stack stack = stack(pm, "<stack name=\"t\"><layer name=\"" + parent + "\"><layer name=\"" + child + "\"/></layer></stack>");
        // Stack properties reach the parent's dissector through its MessageContext. fields must
        // not be null, because the dissector iterates it without a check.
        stack.setProperty(FIELDS, fields);
        context.forEach(stack::setProperty);
        // Without message info, the parent leaves the data's info as it is.
        if (messageInfo != null) {
            stack.setProperty(INFO, messageInfo);
        }
        // Each frame is decoded as its own message, and the texts are joined with no separator.
        return messages(stack, new TestProtocols.ListReader(false, frames)).stream().map(TestProtocols::text)
                .collect(Collectors.joining());
    }

    private static final String FIELDS = "test.parentFields";
    private static final String INFO = "test.parentMessageInfo";

    /** Parent stand-in: root layer, string fields from the context, all data as payload. */
    abstract static class Parent extends AbstractProtocol implements IDissectorProtocol, IPayloadProtocol {
        @Override
        public ISelector getSelector() {
            // The parent matches only as the root layer, so it sits at the top of every frame.
            return (layer, context, data) -> layer == null;
        }

        @Override
        public List<IDissector> getDissectors() {
            return List.of(new AbstractDissector() {
                @SuppressWarnings("unchecked")
                @Override
                public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
                    // Each given field becomes a string field on the parent layer, in the map's
                    // iteration order.
                    for (Map.Entry<String, String> e : ((Map<String, String>) context.get(FIELDS, Map.class)).entrySet()) {
                        layer.addField(FieldUtility.createStringField(e.getKey(), e.getValue()));
                    }
                    String info = context.get(INFO);
                    if (info != null) {
                        // The same text is used for both arguments of the message info.
                        data.setMessageInfo(new MessageInfo(info, info));
                    }
                    // The parent has no field of its own, because everything is added straight to
                    // the layer.
                    return null;
                }
            });
        }

        @Override
        public IPayload getPayload() {
            // The whole data is handed on unchanged as the child's payload.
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
}
