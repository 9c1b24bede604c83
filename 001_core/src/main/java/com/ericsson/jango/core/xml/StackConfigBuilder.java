package com.ericsson.jango.core.xml;

import com.ericsson.jango.core.protocol.ProtocolManager;
import com.ericsson.jango.core.stack.LayerFactory;
import com.ericsson.jango.core.stack.SelectorNode;
import com.ericsson.jango.core.stack.StackConfig;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Not safe to share across threads: the node map is instance state reused by each create call.
 */
public class StackConfigBuilder {

    private static final Logger LOG = LoggerFactory.getLogger(StackConfigBuilder.class);

    private final Map<String, SelectorNode> selectorNodes = new HashMap<>();

    private final ProtocolManager serviceManager;

    public StackConfigBuilder(ProtocolManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /**
     * Creates a StackConfig
     *
     * @param inputStream The source of the XML file
     * @return The StackConfig
     */
    public StackConfig create(InputStream inputStream) {
        XMLStack stackInfo = JacksonXmlAdapter.read(XMLStack.class, inputStream);
        StackConfig config = new StackConfig(stackInfo.getName());

        // Clearing stops nodes from a previous stack leaking into this one.
        selectorNodes.clear();

        // Create all known root level layers
        for (XMLLayer layerInfo : stackInfo.getLayers()) {
            if (serviceManager.hasProtocol(layerInfo.getName())) {
                SelectorNode node = registerLayer(config, layerInfo, null);
                selectorNodes.put(layerInfo.getName(), node);
            } else {
                LOG.error("Could not find layer: " + layerInfo.getName());
            }
        }

        // Link layers to root level layers
        for (XMLLayer layerInfo : stackInfo.getLayers()) {
            if (serviceManager.hasProtocol(layerInfo.getName())) {
                // Present because the first pass registered every known root layer.
                SelectorNode parentNode = selectorNodes.get(layerInfo.getName());

                for (XMLLayer childLayerInfo : layerInfo.getLayers()) {
                    traverse(config, childLayerInfo, parentNode);
                }
            } else {
                LOG.error("Could not find layer: " + layerInfo.getName());
            }
        }

        return config;
    }

    /**
     * Traverses through all the layers and fills in the StackConfig
     *
     * @param config     The StackConfig
     * @param layerInfo  The layer XML definition
     * @param parentNode The layer parent
     */
    private void traverse(StackConfig config, XMLLayer layerInfo, SelectorNode parentNode) {
        // Unknown layers are logged and skipped together with their whole subtree.
        if (!serviceManager.hasProtocol(layerInfo.getName())) {
            LOG.error("Could not find layer: " + layerInfo.getName());
            return;
        }

        // Only root layers are in the map; nested layers not already there are registered fresh
        // each time they appear.
        SelectorNode node = selectorNodes.get(layerInfo.getName());

        if (node == null) {
            node = registerLayer(config, layerInfo, parentNode);
        } else {
            // An existing root node is attached under this parent, so one node can have several
            // parents, and its own children are traversed again here.
            parentNode.addChild(node);
        }

        for (XMLLayer l : layerInfo.getLayers()) {
            traverse(config, l, node);
        }
    }

    /**
     * Registers a layer with the StackConfig
     *
     * @param config     The StackConfig
     * @param layerInfo  The layer XML definition
     * @param parentNode The layer parent
     * @return The SelectorNode of the registered layer
     */
    private SelectorNode registerLayer(StackConfig config, XMLLayer layerInfo, SelectorNode parentNode) {
        LayerFactory layerFactory = serviceManager.createLayerFactory(layerInfo.getName());
        // A null parent registers the layer as a root of the stack.
        return config.register(layerFactory, parentNode);
    }
}
