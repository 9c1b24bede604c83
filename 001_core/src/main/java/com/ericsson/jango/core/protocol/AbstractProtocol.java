/*
 * Builds and configures one layer factory per protocol instance during construction. The factory
 * is built from an XML resource when the subclass implements IXmlProtocol, and is otherwise a new
 * empty factory. Name and selector are then copied onto it. Dissectors, payload, multi-payload,
 * post-payload and reassembler are each copied only when the subclass implements the matching
 * interface.
 */
package com.ericsson.jango.core.protocol;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.stack.ILayerFactory;
import com.ericsson.jango.core.stack.LayerFactory;
import com.ericsson.jango.core.xml.LayerFactoryBuilder;

/**
 * This base class will initialize a {@link ILayerFactory} by reading resources for xml and then
 * add registered payload or dissectors to the {@link LayerFactory}.
 */
public abstract class AbstractProtocol implements IProtocol {

	private final LayerFactory layerFactory;

	/**
	 * This runs inside the superclass constructor, so the overridden getters run before the
	 * subclass's own fields are initialised and must not depend on them.
	 */
	protected AbstractProtocol() {
		layerFactory = createLayerFactory();
		layerFactory.setName(getName());
		layerFactory.setSelector(getSelector());
		addDissectors();
		setPayload();
		setMultiPayload();
		setPostPayload();
		setReassembler();
	}

	@Override
	public ILayerFactory getLayerFactory() {
		return layerFactory;
	}

	private LayerFactory createLayerFactory() {
		if (this instanceof IXmlProtocol) {
			final LayerFactoryBuilder layerBuilder = new LayerFactoryBuilder();
			return layerBuilder.create(((IXmlProtocol) this).getXmlResource());
		}
		return new LayerFactory();
	}

	private void addDissectors() {
		if (this instanceof IDissectorProtocol) {
			// getDissectors must return a non-null list, because it is iterated directly;
			// dissectors are added in list order.
			for (final IDissector dissector : ((IDissectorProtocol) this).getDissectors()) {
				layerFactory.addDissector(dissector);
			}
		}
	}

	private void setPayload() {
		if (this instanceof IPayloadProtocol) {
			layerFactory.setPayload(((IPayloadProtocol) this).getPayload());
		}
	}

	private void setMultiPayload() {
		if (this instanceof IMultiPayloadProtocol) {
			layerFactory.setMultiPayload(((IMultiPayloadProtocol) this).getPayload());
		}
	}

	private void setPostPayload() {
		if (this instanceof IPostPayloadProtocol) {
			layerFactory.setPostPayload(((IPostPayloadProtocol) this).getPostPayload());
		}
	}

	private void setReassembler() {
		if (this instanceof IReassemblerProtocol) {
			layerFactory.setReassembler(((IReassemblerProtocol) this).getReassembler());
		}
	}
}
