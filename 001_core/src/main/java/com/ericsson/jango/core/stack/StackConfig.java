package com.ericsson.jango.core.stack;

import java.io.PrintStream;
import java.util.List;

/**
 * This class handles the registration of the various types of ILayerFactory and their dependencies.
 *
 */
public class StackConfig {

    private final String name;
    /**
     * Root node with no factory or selector; only its children are real registrations.
     */
    private final SelectorNode selectors;

    /**
     * Constructs a new instance.
     *
     * @param name the name of this configuration.
     */
    public StackConfig(String name) {
        this.name = name;
        this.selectors = new SelectorNode();
    }

    /**
     * @return the name of this configuration.
     */
    public String getName() {
        return name;
    }

    /**
     * Registers {@code layerFactory} with the specified {@code parentNode}, or at the top level if
     * {@code parentNode} is {@code null}.
     *
     * @param layerFactory the {@link LayerFactory} to be invoked for traffic selected by its {@link ISelector}.
     * @param parentNode   the {@link SelectorNode} under which {@code layerFactory} is registered.
     * @return a {@link SelectorNode} with the protocol {@link ISelector} from {@code layerFactory} and {@code layerFactory}.
     */
    public SelectorNode register(final LayerFactory layerFactory, final SelectorNode parentNode) {
        SelectorNode selectorNode = new SelectorNode();
        selectorNode.setLayerFactory(layerFactory);
        // The selector is read once here, so changing the factory's selector afterwards does not
        // affect this node.
        selectorNode.setSelector(layerFactory.getSelector());
        // A null parent registers the factory at the top level, where Stack tries it first on
        // every read.
        if (parentNode == null) {
            selectors.addChild(selectorNode);
        } else {
            parentNode.addChild(selectorNode);
        }
        return selectorNode;
    }

    /**
     * @return the top level {@link SelectorNode}s registered for this configuration.
     */
    public List<SelectorNode> getSelectors() {
        // Returns the live child list, so changes made through it alter the configuration.
        return selectors.getChildren();
    }

    /**
     * Prints the {@link SelectorNode} tree starting at {@code node} into the specified {@code out}.
     *
     * @param node   the {@link SelectorNode} to print.
     * @param indent the number of levels to indent.
     * @param out    the {@link PrintStream} to print into.
     */
    private void traceStack(SelectorNode node, int indent, PrintStream out) {
        // Two spaces per level, so a node at depth 3 is preceded by six spaces.
        for (int i = 0; i < indent; i++) {
            out.print("  ");
        }
        out.print(node);
        out.println();
        for (SelectorNode c : node.getChildren()) {
            traceStack(c, indent + 1, out);
        }
    }

}
