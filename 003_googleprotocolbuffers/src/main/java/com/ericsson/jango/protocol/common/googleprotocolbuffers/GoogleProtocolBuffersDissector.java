package com.ericsson.jango.protocol.common.googleprotocolbuffers;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Decodes a GPB (protobuf) encoded signal. The data starts with the plankton header, which the
 * caller has already decoded into the last field of the layer, followed by the encoded message.
 * The message type is the one whose signal id (from the registered callbacks) equals the context's
 * msg_id and whose message number, where the callback gives one, equals the context's prot_id. The
 * message is added to the layer as a field named after the message type, with one child per set
 * protobuf field.
 */
public class GoogleProtocolBuffersDissector extends AbstractDissector {

	private static final Logger LOG = LoggerFactory.getLogger(GoogleProtocolBuffersDissector.class);

	/** The owners of the generated protobuf classes register their callbacks here. */
	private static final List<IGoogleProtocolBuffersCallback> CALLBACKS = new CopyOnWriteArrayList<>();

	/**
	 * Callbacks may be added while messages are dissected. The copy-on-write list gives each
	 * search a stable snapshot to iterate.
	 */
	public static void addCallback(IGoogleProtocolBuffersCallback callback) {
		CALLBACKS.add(callback);
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// The layer must already hold at least one field, with the plankton header as the last
		// one.
		Field planktonHeader = (Field) layer.getField(layer.noFields() - 1);
		// The position is set from the start of the data, so the message begins right after the
		// header whatever the position was before.
		data.setCurrentPosition(planktonHeader.getLength());
		byte[] encoded = data.get(data.getCurrentPosition(), data.getRemainingLength());

		// Either context value may be null, and a null msg_id matches no callback.
		Descriptor descriptor = findDescriptor(context.get("msg_id", Long.class), context.get("prot_id", Long.class));
		Field messageField = null;
		if (descriptor != null) {
			try {
				messageField = createMessageField(descriptor.getName(), DynamicMessage.parseFrom(descriptor, encoded));
			} catch (InvalidProtocolBufferException e) {
				LOG.debug("Could not parse {}", descriptor.getFullName(), e);
			}
		}
		// Reached when no descriptor matched or when parsing failed. The remaining bytes are then
		// kept as raw data.
		if (messageField == null) {
			messageField = data.createField(FieldUtility.createInfo("unknownMessage"), FieldTypeRegistry.U0);
			messageField.addChild(createBinaryField(data, FieldUtility.createInfo("data")));
		} else {
			// A parsed message takes up everything after the header.
			data.movePosition(data.getRemainingLength());
		}
		layer.addField(messageField);
		return messageField;
	}

	private static Descriptor findDescriptor(Long msgId, Long protId) {
		// The first match wins, in order of registration and then of descriptors.
		for (IGoogleProtocolBuffersCallback callback : CALLBACKS) {
			for (Descriptor descriptor : getDescriptors(callback.getProtoClass())) {
				Integer signalId = callback.getSignalId(descriptor);
				Integer messageNumber = callback.getMessageNumber(descriptor);
				if (signalId != null && msgId != null && signalId.longValue() == msgId
						&& (messageNumber == null || Objects.equals(protId, messageNumber.longValue()))) {
					return descriptor;
				}
			}
		}
		return null;
	}

	/**
	 * The message types of a generated class: a file's outer class gives all its messages, a message
	 * class gives itself; nested types are included.
	 */
	private static List<Descriptor> getDescriptors(Class<?> protoClass) {
		List<Descriptor> descriptors = new ArrayList<>();
		try {
			// getDescriptor is a static method, hence the null receiver. Any other descriptor type
			// yields no entries.
			Object descriptor = protoClass.getMethod("getDescriptor").invoke(null);
			if (descriptor instanceof FileDescriptor) {
				((FileDescriptor) descriptor).getMessageTypes().forEach(d -> addWithNested(d, descriptors));
			} else if (descriptor instanceof Descriptor) {
				addWithNested((Descriptor) descriptor, descriptors);
			}
		} catch (ReflectiveOperationException e) {
			// When this fails, that callback contributes nothing to the search.
			LOG.warn("{} is no generated protobuf class", protoClass, e);
		}
		return descriptors;
	}

	private static void addWithNested(Descriptor descriptor, List<Descriptor> descriptors) {
		// Depth first, each message type is added before its nested types.
		descriptors.add(descriptor);
		descriptor.getNestedTypes().forEach(d -> addWithNested(d, descriptors));
	}

	private static Field createMessageField(String name, Message message) {
		Field field = FieldUtility.createStringField(name, "");
		for (Map.Entry<FieldDescriptor, Object> entry : message.getAllFields().entrySet()) {
			FieldDescriptor fieldDescriptor = entry.getKey();
			// Each element of a repeated field becomes its own child under the same name.
			if (fieldDescriptor.isRepeated()) {
				for (Object value : (List<?>) entry.getValue()) {
					field.addChild(createValueField(fieldDescriptor.getName(), value));
				}
			} else {
				field.addChild(createValueField(fieldDescriptor.getName(), entry.getValue()));
			}
		}
		return field;
	}

	private static Field createValueField(String name, Object value) {
		if (value instanceof Message) {
			return createMessageField(name, (Message) value);
		}
		// The int32 and int64 families arrive as Integer or Long. Floats, booleans and strings
		// fall through to text.
		if (value instanceof Integer || value instanceof Long) {
			return FieldUtility.createLongField(name, ((Number) value).longValue());
		}
		if (value instanceof ByteString) {
			IDataInfo bytes = new DataInfo(((ByteString) value).toByteArray());
			// Lengths are in bits, so this type spans the whole byte string.
			return bytes.createField(FieldUtility.createInfo(name), FieldUtility.createType(bytes.getRemainingLength(), false));
		}
		if (value instanceof EnumValueDescriptor) {
			return FieldUtility.createStringField(name, ((EnumValueDescriptor) value).getName());
		}
		return FieldUtility.createStringField(name, String.valueOf(value));
	}
}
