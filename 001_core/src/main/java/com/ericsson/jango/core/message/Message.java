/*
 * Holds the root layers of one decoded message along with its MessageContext. Layer lookups search
 * each root's tree in insertion order. The decoding-failure flag is raised when addLayers finds a
 * layer named "ParsingError" anywhere in the added trees; addLayer performs no such check.
 * getMessageData collects the distinct data containers behind the root layers, and getByteLength
 * sums their sizes.
 */
package com.ericsson.jango.core.message;

import com.ericsson.jango.core.data.IDataInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a decoded packet in a {@link List} of
 * {@link Layer}.
 * 
 *
 */
public class Message implements IMessage {

	private final List<Layer> messageLayers;
	private MessageContext context;
	private boolean decodingFailed;

	public Message() {
		this.messageLayers = new ArrayList<>();
	}

	public void addLayer(Layer layer) {
		messageLayers.add(layer);
	}

	@Override
	public List<ILayer> getLayers() {
		return new ArrayList<>(messageLayers);
	}

	@Override
	public boolean hasLayer(String layerName) {
		return getLayer(layerName) != null;
	}

	@Override
	public ILayer getLayer(String layerName) {
		for (final Layer subLayer : messageLayers) {
			Layer layer = subLayer.getLayer(layerName);
			if (layer != null) {
				return layer;
			}
		}
		return null;
	}

	@Override
	public List<ILayer> getLayers(String layerName) {
		List<ILayer> foundLayers = new ArrayList<>();
		for (final Layer layer : messageLayers) {
			layer.getLayers(layerName, foundLayers);
		}
		return foundLayers;
	}

	@Override
	public MessageContext getContext() {
		return context;
	}

	public void setContext(MessageContext messageContext) {
		this.context = messageContext;
	}

	public void addLayers(List<Layer> layers) {
		// All layers are added before the scan, so an early return on the first "ParsingError"
		// still keeps the rest. The flag is only ever set to true.
		messageLayers.addAll(layers);
		for (final Layer layer : layers) {
			// Layer.getLayer checks the layer itself and all of its nested sublayers.
			if (layer.getLayer("ParsingError") != null) { //$NON-NLS-1$
				decodingFailed = true;
				return;
			}
		}

	}

	@Override
	public boolean hasDecodingFailed() {
		return decodingFailed;
	}

	@Override
	public List<IDataInfo> getMessageData() {
		List<IDataInfo> dataInfos = new ArrayList<>();
		for (final Layer layer : messageLayers) {
			IDataInfo dataInfo = layer.getDataInfo();
			// Deduplicates with equals while keeping first-seen order, so roots sharing a
			// container contribute it once.
			if (!dataInfos.contains(dataInfo)) {
				dataInfos.add(dataInfo);
			}
		}
		return dataInfos;
	}

	@Override
	public int getByteLength() {
		int length = 0;
		// Summing over distinct containers means a container shared by several layers is counted
		// only once.
		for (final IDataInfo info : getMessageData()) {
			length += info.getByteLength();
		}
		return length;
	}
}
