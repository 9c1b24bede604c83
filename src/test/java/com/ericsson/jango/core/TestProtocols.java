package com.ericsson.jango.core;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.payload.BasicPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.protocol.AbstractProtocol;
import com.ericsson.jango.core.protocol.IDissectorProtocol;
import com.ericsson.jango.core.protocol.IPayloadProtocol;
import com.ericsson.jango.core.protocol.IXmlProtocol;
import com.ericsson.jango.core.protocol.ProtocolManager;
import com.ericsson.jango.core.read.AbstractReader;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.core.stack.Stack;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.StackConfigBuilder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * Two small protocols and an in-memory reader for the core tests, registered in the test
 * resources' services file.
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
			return (layer, context, data) -> layer.getField("hdr.type").getValue(long.class) == 1;
		}

		@Override
		public List<IDissector> getDissectors() {
			return List.of(new AbstractDissector() {
				@Override
				public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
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
			return records.size();
		}

		@Override
		public void close(boolean force) {
			records.clear();
		}

		@Override
		public File writeTrace(long position, String directory, String filename) throws IOException {
			File file = new File(directory, filename + ".txt");
			Files.writeString(file.toPath(), "record " + position);
			return file;
		}
	}

	static byte[] bytes(int... values) {
		byte[] result = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = (byte) values[i];
		}
		return result;
	}

	static Stack stack(ProtocolManager protocolManager, String xml) {
		return new Stack(new StackConfigBuilder(protocolManager)
				.create(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))), protocolManager);
	}

	static Stack outerInnerStack() {
		ProtocolManager protocolManager = new ProtocolManager();
		protocolManager.load();
		return stack(protocolManager, "<stack name=\"t\"><layer name=\"Outer\"><layer name=\"Inner\"/></layer></stack>");
	}
}
