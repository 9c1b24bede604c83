package com.ericsson.jango.core.stack;

import com.ericsson.jango.core.crashdump.CrashDumpSystem;
import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.BasicDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.payload.IPostPayload;
import com.ericsson.jango.core.payload.IReassembler;
import com.ericsson.jango.core.protocol.ParsingErrorProtocol;
import com.ericsson.jango.core.protocol.PayloadProtocol;
import com.ericsson.jango.core.util.FieldUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes consecutive layers of one type from a buffer, each followed by its payload, until the
 * buffer is empty or decoding fails.
 */
public class LayerFactory implements ILayerFactory {

	private static final FieldInfo DATA_FIELD_INFO = FieldUtility.createInfo("data");

	private String name;
	private final List<IDissector> dissectors = new ArrayList<IDissector>();
	private IPayload payload;
	private IMultiPayload multiPayload;
	private IPostPayload postPayload;
	private ISelector selector;
	private IReassembler reassembler;

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void addDissector(IDissector dissector) {
		dissectors.add(dissector);
	}

	@Override
	public void setReassembler(IReassembler reassembler) {
		this.reassembler = reassembler;
	}

	@Override
	public void setPayload(IPayload payload) {
		this.payload = payload;
	}

	@Override
	public void setMultiPayload(IMultiPayload multiPayload) {
		this.multiPayload = multiPayload;
	}

	@Override
	public IPostPayload getPostPayload() {
		return postPayload;
	}

	@Override
	public void setPostPayload(IPostPayload postPayload) {
		this.postPayload = postPayload;
	}

	/**
	 * Traverses the stack, parse, build intermediate objects, and delegates the responsibility of parsing other
	 * parts to new instances of ILayerFactory.
	 * 
	 * @param parent
	 *            The parent layer that the created layers are associated with
	 * @param parentNode
	 *            The selector node whose children are used to select the layers for the payload
	 * @param context
	 *            MessageContext is used to share variables and data among layers e.g. if length of layer has been
	 *            given as 255 bytes by a previous layer, this layer can obtain its length from MessageContext.
	 * @param data
	 *            IDataInfo is used for reading from the trace.
	 */
	public List<Layer> process(Layer parent, SelectorNode parentNode, MessageContext context, IDataInfo data) {
		List<Layer> layers = new ArrayList<Layer>();

		// For at least one iteration, decoding has not yet failed.
		boolean parsingError = false;
		// Loops so that one buffer holding several back-to-back units of this layer yields one
		// layer per unit; a dissector that consumes nothing must not run forever on a non-empty
		// buffer.
		while (!data.isEmpty() && !parsingError) {

			long offset = data.getCurrentPosition();

			// The layer starts out complete; only a decoding failure marks it otherwise.
			Layer layer = createLayer(this, parent, data, offset);
			layers.add(layer);

			for (IDissector d : dissectors) {
				try {
					Field field = d.dissect(layer, null, context, data);
					if (field != null) {
						layer.addField(field);
					}
				} catch (RuntimeException exc) {
					// A failing dissector ends the whole call: the layers decoded so far plus a
					// parsing-error layer are returned, and later dissectors never run.
					CrashDumpSystem.getCrashDumpObserver().registerEvent().setDescription("Could not decode trace")
							.addStackTrace(exc.getStackTrace()).addTrace(context);
					handleDecodingError(layer, layers, d, data);
					return layers;
				}
			}

			long currentPosition = data.getCurrentPosition();
			// Length covers only the bytes the dissectors consumed, e.g. offset 14 and position 34
			// gives 20; payload bytes are not counted.
			layer.setLength(currentPosition - offset);

			// remaining data after the layer is decoded as payload.
			parsingError = decodePayloads(layer, layers, context, data, parentNode);

			if (postPayload != null) {
				postPayload.postPayload(layer, data);
			}

			// A pass that consumed nothing ends the loop; its empty layer is dropped after an
			// earlier one, and the unread rest is left to the caller.
			if (!parsingError && data.getCurrentPosition() == offset) {
				if (layers.size() > 1) {
					layers.remove(layer);
				}
				break;
			}
		}

		return layers;
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public void setSelector(ISelector selector) {
		this.selector = selector;
	}

	public ISelector getSelector() {
		return selector;
	}

	private Layer createLayer(ILayerFactory layerType, Layer parent, IDataInfo data, long offset) {
		Layer layer = new Layer(layerType);
		layer.setDataInfo(data);
		layer.setOffset(offset);
		layer.setComplete(true);
		layer.setParent(parent);
		return layer;
	}

	private boolean decodePayloads(Layer layer, List<Layer> layers, MessageContext context, IDataInfo data,
			SelectorNode parentNode) {
		try {
			IDataInfo payloadData = getPayloadData(layer, context, data);
			// The multi-payload path runs only when no single payload was produced, so a
			// reassembler returning null (e.g. a fragment still incomplete) falls through to it.
			if (payloadData == null && multiPayload != null) {
				List<IDataInfo> payloads = multiPayload.process(layer, context, data);
				if (payloads != null) {
					for (IDataInfo multiPayloadData : payloads) {
						if (!multiPayloadData.isEmpty()) {
							decodePayload(layer, context, parentNode, multiPayloadData);
						}
					}
				}
			} else if (payloadData != null && !payloadData.isEmpty()) {
				decodePayload(layer, context, parentNode, payloadData);
			}
			return false;
		} catch (RuntimeException rte) {
			// Payload errors are caught here so the error layer joins this level's list and the
			// loop in process stops.
			handleDecodingError(layer, layers, data);
			return true;
		}
	}

	private void decodePayload(Layer layer, MessageContext context, SelectorNode parentNode, IDataInfo payloadData) {
		// Only the first matching child decodes the payload; with no match the whole payload
		// becomes a raw data layer.
		for (SelectorNode selectorNode : parentNode.getChildren()) {
			if (selectorNode.getSelector().isMatch(layer, context, payloadData)) {
				// Choose layer; a selector has determined the layer should be selected.
				LayerFactory layerFactory = selectorNode.getLayerFactory();
				layer.addLayers(layerFactory.process(layer, selectorNode, context, payloadData));
				break;
			}
		}

		// still some payload data left to be decoded.
		if (!payloadData.isEmpty()) {
			Layer payloadLayer = createPayload(layer, context, payloadData);
			layer.addLayer(payloadLayer);
		}
	}

	private IDataInfo getPayloadData(Layer layer, MessageContext context, IDataInfo data) {
		// if both a reassembler and a payload are set, the reassembler is prioritized.
		if (reassembler != null) {
			return reassembler.process(layer, context, data);
		} else if (payload != null) {
			return payload.dissect(layer, data);
		}

		return null;
	}

	private Layer createPayload(Layer parent, MessageContext context, IDataInfo payloadData) {
		// Remaining bytes, e.g. length 100 with position 60 gives a 40-byte data field.
		long length = payloadData.getLength() - payloadData.getCurrentPosition(); // remaining data not decoded.
		ILayerFactory payloadFactory = PayloadProtocol.createPayloadProtocol().getLayerFactory();
		// payload layer should show relative offset to its parent layer.
		long offset = payloadData.getCurrentPosition();
		Layer layer = createLayer(payloadFactory, parent, payloadData, offset);
		layer.setLength(length);
		IFieldType fieldType = FieldUtility.createType(length, false);
		IDissector dissector = new BasicDissector(DATA_FIELD_INFO, fieldType);
		Field field = dissector.dissect(layer, null, context, payloadData);
		layer.addField(field);

		return layer;
	}

	private void handleDecodingError(Layer layer, List<Layer> layers, IDissector dissector, IDataInfo data) {
		// Keeps whatever the failing dissector had already built so the partial decoding stays
		// visible.
		if (dissector.hasRootField()) {
			layer.addField(dissector.getRootField());
		}
		handleDecodingError(layer, layers, data);
	}

	private void handleDecodingError(Layer layer, List<Layer> layers, IDataInfo data) {
		layer.setDecodingFailed();
		Layer parsingErrorLayer = createParsingErrorLayer(data);
		parsingErrorLayer.setParent(layer);
		layers.add(parsingErrorLayer);
	}

	private Layer createParsingErrorLayer(IDataInfo originalData) {
		// The error layer has no parent here; callers set the failing layer as its parent
		// afterwards.
		Layer layer = createLayer(ParsingErrorProtocol.createParsingErrorProtocol().getLayerFactory(), null,
				originalData, originalData.getOffset());

		// reading raw bytes; originalData may have active position other than 0.
		int remainingLength = (int) originalData.getRemainingLength();
		if (remainingLength > 0) {
			byte[] unparsedBytes = new byte[remainingLength];
			// Bytes are copied into a fresh buffer so the info field's offsets start at 0.
			originalData.get(unparsedBytes, originalData.getCurrentPosition(), remainingLength);
			IDataInfo newData = new DataInfo(unparsedBytes);
			layer.addField(newData.createField(FieldUtility.createInfo("info"),
					FieldUtility.createType(remainingLength, false)));
		} else {
			layer.addField(FieldUtility.createStringField("info", "too few bytes available"));
		}
		layer.setComplete(true);

		return layer;
	}

}
