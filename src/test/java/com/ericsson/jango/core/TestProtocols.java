package com.ericsson.jango.core;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.formatter.MessageFormatter;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.ILayer;
import com.ericsson.jango.core.message.IMessage;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.protocol.IXmlProtocol;
import com.ericsson.jango.core.protocol.ProtocolManager;
import com.ericsson.jango.core.read.AbstractReader;
import com.ericsson.jango.core.read.IReader;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.core.stack.LayerFactory;
import com.ericsson.jango.core.stack.Stack;
import com.ericsson.jango.core.stack.StackConfig;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.StackConfigBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * Two small protocols and an in-memory reader for the core tests, registered in the test
 * resources' services file; and the test support the other tests share (bytes, stacks from XML,
 * decoded messages as text, text checks).
 */
public final class TestProtocols {

	private TestProtocols() {}

	/** Root layer from a layer XML: a header struct (type, len), the rest is payload. */
	public static class Outer extends AbstractProtocol implements IXmlProtocol, IPayloadProtocol {
		@Override
		public String getName() {
			return "Outer";
		}

		@Override
		public ISelector getSelector() {
			// Matches only when there is no parent layer, so Outer can only be a root.
			return (layer, context, data) -> layer == null;
		}

		@Override
		public InputStream getXmlResource() {
			return TestProtocols.class.getResourceAsStream("outer-layer.cfg.xml");
		}

		@Override
		public IPayload getPayload() {
			return new BasicPayload();
		}
	}

	/** Child of Outer when hdr.type is 1: one 16-bit value; a first byte 0xFF fails. */
	public static class Inner extends AbstractProtocol implements IDissectorProtocol {
		@Override
		public String getName() {
			return "Inner";
		}

		@Override
		public ISelector getSelector() {
			// The parent must hold hdr.type; a null parent or one without that field fails here,
			// so Inner belongs only under Outer.
			return (layer, context, data) -> layer.getField("hdr.type").getValue(long.class) == 1;
		}

		@Override
		public List<IDissector> getDissectors() {
			return List.of(new AbstractDissector() {
				@Override
				public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
					// Any first byte but 0xFF gives a 16-bit unsigned value field.
					if (data.peekUInt(0, 8) == 0xFF) {
						throw new IllegalStateException("bad value");
					}
					return data.createField(FieldUtility.createInfo("value", "int"), FieldUtility.createType(16, false));
				}
			});
		}
	}

	/** Hands out byte records; the position is the number of records read. */
	public static class ListReader extends AbstractReader {
		private final Deque<byte[]> records;
		private final boolean sizeAware;
		/**
		 * Counts records handed out, not bytes.
		 */
		private long position;

		public ListReader(boolean sizeAware, byte[]... records) {
			this.records = new ArrayDeque<>(Arrays.asList(records));
			this.sizeAware = sizeAware;
		}

		@Override
		public String getName() {
			return "List";
		}

		@Override
		public IDataInfo read(MessageContext context) {
			// An empty deque gives null, which ends the stream for the stack.
			byte[] record = records.poll();
			if (record == null) {
				return null;
			}
			position++;
			return new DataInfo(record);
		}

		@Override
		public boolean isSizeAware() {
			return sizeAware;
		}

		@Override
		public long getCurrentPosition() {
			return position;
		}

		@Override
		public long getSize() {
			// Records still left, so it shrinks as records are read; position plus size stays the
			// original count.
			return records.size();
		}

		@Override
		public void close(boolean force) {
			// Drops unread records whether or not force is set; later reads give null.
			records.clear();
		}

		@Override
		public File writeTrace(long position, String directory, String filename) throws IOException {
			// The trace holds only the record position, in a ".txt" file under the directory.
			File file = new File(directory, filename + ".txt");
			Files.writeString(file.toPath(), "record " + position);
			return file;
		}
	}

	/**
	 * Each int keeps its low 8 bits, so chars and values up to 0xFF fit; 0x1FF would become 0xFF.
	 */
	public static byte[] bytes(int... values) {
		byte[] result = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = (byte) values[i];
		}
		return result;
	}

	/** Bytes from hex digit pairs; spaces are left out. */
	public static byte[] hex(String s) {
		// Only spaces are removed; other whitespace or an odd digit count breaks the pairing, and
		// non-hex digits make parseInt throw. "0A B1" gives {0x0A, 0xB1}.
		s = s.replace(" ", "");
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}

	public static byte[] concat(byte[]... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] part : parts) {
			out.writeBytes(part);
		}
		return out.toByteArray();
	}

	/** A protocol manager that has loaded the registered protocols. */
	public static ProtocolManager protocols() {
		ProtocolManager protocolManager = new ProtocolManager();
		// Every call builds and loads a new manager, so stacks from separate calls share no
		// protocol state.
		protocolManager.load();
		return protocolManager;
	}

	public static StackConfig config(ProtocolManager protocolManager, String xml) {
		return new StackConfigBuilder(protocolManager).create(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	public static Stack stack(ProtocolManager protocolManager, String xml) {
		return new Stack(config(protocolManager, xml), protocolManager);
	}

	/** A stack of the registered protocols from the stack XML. */
	public static Stack stack(String xml) {
		// Loads the protocols again on each call.
		return stack(protocols(), xml);
	}

	static Stack outerInnerStack() {
		return stack("<stack name=\"t\"><layer name=\"Outer\"><layer name=\"Inner\"/></layer></stack>");
	}

	/** Every message the stack decodes from the reader, until it gives none. */
	public static List<Message> messages(Stack stack, IReader reader) {
		List<Message> messages = new ArrayList<>();
		// Stops at the first null message; anything the reader still holds after that is not read.
		for (Message m = stack.get(reader); m != null; m = stack.get(reader)) {
			messages.add(m);
		}
		return messages;
	}

	/** A layer of the named protocol holding the given fields, as a parent layer. */
	public static Layer layer(String name, Field... fields) {
		LayerFactory factory = new LayerFactory();
		// Only the name is set on the factory; the layer's fields are just the ones added below,
		// in the given order.
		factory.setName(name);
		Layer layer = new Layer(factory);
		for (Field field : fields) {
			layer.addField(field);
		}
		return layer;
	}

	/** The message as the formatter prints it. */
	public static String text(IMessage message) {
		StringBuilder out = new StringBuilder();
		new MessageFormatter().format(message, out);
		return out.toString();
	}

	public static String text(ILayer layer) {
		StringBuilder out = new StringBuilder();
		new MessageFormatter().format(layer, out);
		return out.toString();
	}

	public static String text(IField field) {
		StringBuilder out = new StringBuilder();
		new MessageFormatter().format(field, out);
		return out.toString();
	}

	public static void assertHas(String text, String... parts) {
		for (String part : parts) {
			// Plain substring match, so whitespace and line breaks must match exactly.
			assertTrue(text.contains(part), part + " missing in\n" + text);
		}
	}

	/** Asserts that the text holds each part, whitespace runs counting as one space. */
	public static void assertHasFlat(String text, String... parts) {
		// Both sides are flattened, so "a {\n  b" in the text matches "a { b" in the part.
		String flat = text.replaceAll("\\s+", " ");
		for (String p : parts) {
			assertTrue(flat.contains(p.replaceAll("\\s+", " ")), p + " missing in\n" + text);
		}
	}
}
