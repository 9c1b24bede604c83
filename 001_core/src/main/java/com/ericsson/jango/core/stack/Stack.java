/*
 * Turns raw reads from an IReader into Messages by running the configured selector tree over each
 * read. The first top-level selector that matches hands the data to its LayerFactory. The
 * resulting layers collect in a buffer shared across calls. Each get call reads until at least one
 * complete layer is found, or the reader runs dry with nothing pending. It then moves every
 * complete layer out of the buffer and into a new Message. Incomplete layers stay buffered for a
 * later call unless the caller asks for them too.
 */
package com.ericsson.jango.core.stack;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.payload.IReassembler;
import com.ericsson.jango.core.protocol.ProtocolManager;
import com.ericsson.jango.core.read.IReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stack is the low level part of handling the decoding. Stack is not a singleton !
 */
public final class Stack {
	private static final Logger log = LoggerFactory.getLogger(Stack.class);

	private final StackConfig config;
	private final ProtocolManager protocolManager;
	/**
	 * Pending layers that have not been returned yet; a layer left incomplete by one read waits
	 * here until a later read completes it.
	 */
	private final List<Layer> layers = new ArrayList<Layer>();
	/**
	 * Copied into each new context by createMessageContext, so setting a property later does not
	 * reach contexts already created.
	 */
	private final Map<String, Object> properties = new HashMap<String, Object>();

	public MessageContext createMessageContext(IReader reader) {
		if (Objects.isNull(reader)) {
			IllegalArgumentException exception = new IllegalArgumentException(
					"Cannot create messageContext when reader is null");
			log.error(exception.getMessage());
			throw exception;
		}
		MessageContext context = new MessageContext();
		context.setReader(reader);
		context.setReaderId(reader.getReaderId());
		setContextProperties(context);
		return context;
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public Message get(IReader reader) {
		if (Objects.isNull(reader)) {
			IllegalArgumentException exception = new IllegalArgumentException("Cannot get message when reader is null");
			log.error(exception.getMessage());
			throw exception;
		}
		boolean recurse = true;
		boolean getIncompleteLayers = false;
		return internalGet(reader, recurse, getIncompleteLayers);
	}

	/**
	 * @return Returns a Message for a packet read from the data source. Can return multiple protocol stacks for the
	 *         packet.
	 */
	public Message getNonRecursive(IReader reader, boolean getIncompleteLayers) {
		boolean recurse = false;
		return internalGet(reader, recurse, getIncompleteLayers);
	}

	private Message internalGet(IReader reader, boolean recurse, boolean getIncompleteLayers) {
		MessageContext context = createMessageContext(reader);

		List<Layer> completeLayers = new ArrayList<Layer>();

		// Set once any complete layer is seen, which makes the current pass the last one.
		boolean complete = false;
		while (!complete) {
			IDataInfo data = reader.read(context);
			if (Objects.nonNull(data)) {
				reader.updatePosition(context);
				decodeLayers(context, data);
			}

			// A null read means the reader is exhausted, so every reassembler is terminated to
			// flush what it holds; with nothing buffered the result is null.
			if (Objects.isNull(data) || getIncompleteLayers) {
				for (IReassembler reassembler : protocolManager.getReassemblers()) {
					reassembler.terminate(context);
				}
				if (layers.isEmpty()) {
					break;
				}
			}

			// For example, if two layers are buffered and only the second is complete, only that
			// one is returned and the first stays buffered, unless incomplete layers are
			// requested.
			for (Layer layer : layers) {
				if (layer.isComplete()) {
					complete = true;
					completeLayers.add(layer);
				} else if (getIncompleteLayers) {
					completeLayers.add(layer);
				}
			}

			for (Layer layer : completeLayers) {
				layers.remove(layer);
			}
			// The non-recursive form makes exactly one read and decode pass, even if nothing
			// completed.
			if (!recurse) {
				break;
			}
		}

		if (completeLayers.isEmpty()) {
			return null;
		}

		Message message = new Message();
		message.addLayers(completeLayers);
		message.setContext(context);
		return message;
	}

	private void decodeLayers(MessageContext context, IDataInfo data) {
		// Only the first matching top-level node decodes the data, with no parent layer; if none
		// match, the read yields no layers.
		for (SelectorNode node : config.getSelectors()) {
			if (node.getSelector().isMatch(null, context, data)) {
				LayerFactory layerFactory = node.getLayerFactory();
				layers.addAll(layerFactory.process(null, node, context, data));
				break;
			}
		}
	}

	private void setContextProperties(MessageContext context) {
		for (Map.Entry<String, Object> property : properties.entrySet()) {
			context.set(property.getKey(), property.getValue());
		}
	}

	public Stack(StackConfig config, ProtocolManager protocolManager) {
		super();
		this.config = config;
		this.protocolManager = protocolManager;
	}
}
