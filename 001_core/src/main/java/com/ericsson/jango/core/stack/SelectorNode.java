/*
 * Holds one node of a tree that pairs a selector with the layer factory to run when it matches.
 * Children are kept in the order they were added. A node with no layer factory prints as the root.
 */
package com.ericsson.jango.core.stack;

import java.util.ArrayList;
import java.util.List;

public class SelectorNode {

	private final List<SelectorNode> children = new ArrayList<SelectorNode>();
	private ISelector selector;
	private LayerFactory layerFactory;

	public SelectorNode() {
	}

	public ISelector getSelector() {
		return selector;
	}

	public void setSelector(ISelector selector) {
		this.selector = selector;
	}

	public LayerFactory getLayerFactory() {
		return layerFactory;
	}

	public void setLayerFactory(LayerFactory layerFactory) {
		this.layerFactory = layerFactory;
	}

	public List<SelectorNode> getChildren() {
		return children;
	}

	public void addChild(SelectorNode child) {
		children.add(child);
	}

	@Override
	public String toString() {
		if (layerFactory == null) {
			return "<root>";
		}
		return layerFactory.getName();
	}
}
