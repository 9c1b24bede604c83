/*
 * Tests the core decoding path end to end: a stack built by TestProtocols reads byte frames from a
 * list reader and returns messages, whose layers and fields are checked and then passed to the
 * formatter and the filter. Other tests cover 3GPP release lookup, a crash dump that collects
 * decoding failures into a zip, and a protocol plugin that is compiled and packed into a jar at
 * run time, then loaded through ClasspathManager and a service entry. The last test checks the
 * example program's report for a trace no reader can open. Tests that change global state (the
 * context class loader, System.out) restore it in finally.
 */
package com.ericsson.jango.core;

import static com.ericsson.jango.core.TestProtocols.bytes;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ericsson.jango.core.crashdump.CrashDumpObserver;
import com.ericsson.jango.core.crashdump.CrashDumpSystem;
import com.ericsson.jango.core.filter.Filter;
import com.ericsson.jango.core.filter.Match;
import com.ericsson.jango.core.formatter.MessageFormatter;
import com.ericsson.jango.core.message.ILayer;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.stack.Stack;
import com.ericsson.jango.core.util.ClasspathManager;
import com.ericsson.jango.core.util.Invalid3gppVersionException;
import com.ericsson.jango.core.util.Version3gpp;
import com.ericsson.jango.example.DecodeTrace;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;
import javax.tools.ToolProvider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CoreJobsTest {

	/**
	 * JUnit creates a new directory for each test; it holds crash dumps, plugin sources, classes
	 * and jars, and the unreadable trace path.
	 */
	@TempDir
	Path tmp;

	@Test
	void stackDecodesChildPayloadAndParsingErrorLayers() {
		Stack stack = TestProtocols.outerInnerStack();
		// The reader returns the three frames in order, one per stack.get call; in each frame the
		// second byte equals the number of bytes that follow it.
		TestProtocols.ListReader reader = new TestProtocols.ListReader(false,
				bytes(1, 2, 0x12, 0x34), bytes(2, 1, 0xAA), bytes(1, 2, 0xFF, 0x07));

		// In the first frame the type byte 1 leads to an Inner child, and its two body bytes 0x12
		// 0x34 become the value 0x1234.
		Layer outer = (Layer) stack.get(reader).getLayer("Outer");
		assertEquals(1L, outer.getField("hdr.type").getValue(long.class));
		assertEquals(0x1234L, outer.getLayer("Inner").getField("value").getValue(long.class));

		// Type 2 in the second frame gives a Payload layer instead, which keeps its body byte as
		// raw data.
		Layer payload = (Layer) stack.get(reader).getLayer("Outer").getLayer("Payload");
		assertArrayEquals(bytes(0xAA), payload.getField("data").getBytes());

		// The third frame has the Inner type, but its body fails to decode; the message is still
		// returned and flagged, and the undecoded bytes are kept in a ParsingError layer under
		// Outer.
		Message failed = stack.get(reader);
		assertTrue(failed.hasDecodingFailed());
		Layer error = ((Layer) failed.getLayer("Outer")).getLayer("ParsingError");
		assertArrayEquals(bytes(0xFF, 0x07), error.getField("info").getBytes());

		// Once all three frames are read, get returns null instead of throwing.
		assertNull(stack.get(reader));
	}

	@Test
	void formatsMessagesWithAndWithoutOffsets() {
		Message message = TestProtocols.outerInnerStack()
				.get(new TestProtocols.ListReader(false, bytes(1, 2, 0x12, 0x34)));
		MessageFormatter formatter = new MessageFormatter();
		StringBuilder plain = new StringBuilder();
		formatter.format(message, plain);
		assertTrue(plain.toString().contains("Inner"), plain::toString);
		// 4660 is 0x1234 in decimal (4096 + 512 + 48 + 4), so the formatter prints integer values
		// in decimal.
		assertTrue(plain.toString().contains("4660"), plain::toString);

		formatter.setPrintOffset(true);
		StringBuilder withOffsets = new StringBuilder();
		formatter.format(message, withOffsets);
		// With offsets on, the placeholder xxxx must not appear in the output.
		assertFalse(withOffsets.toString().contains("xxxx"), withOffsets::toString);
		// The value field follows the two header bytes, so its line starts with offset 0002.
		assertTrue(withOffsets.toString().contains("0002 0001     value: 4660"), withOffsets::toString);
	}

	@Test
	void filtersLayersAndFields() {
		Message message = TestProtocols.outerInnerStack()
				.get(new TestProtocols.ListReader(false, bytes(1, 2, 0x12, 0x34)));
		Filter filter = new Filter(message);
		filter.addConstraint("L[name='Inner']");
		filter.addConstraint("F[name='value']");
		filter.addConstraint("X[name='value']");
		// find reports whether anything matched, and hasNext and next then walk the matches; three
		// constraints yield only the two matches asserted below.
		assertTrue(filter.find());
		List<String> matches = new ArrayList<>();
		while (filter.hasNext()) {
			Match match = filter.next();
			matches.add(match.toString());
		}
		assertEquals(List.of("Layer [name=Inner]", "Layer [name=Inner],  Field [name=value]"), matches);
	}

	@Test
	void choosesThe3gppRelease() throws Exception {
		assertEquals(Version3gpp.V15_7, Version3gpp.get3gppVersion("15.7"));
		// A minor part that is not numeric raises the checked exception instead of mapping to a
		// release.
		assertThrows(Invalid3gppVersionException.class, () -> Version3gpp.get3gppVersion("15.x"));
	}

	@Test
	void crashDumpCollectsDecodingFailures() throws Exception {
		CrashDumpObserver observer = CrashDumpSystem.getCrashDumpObserver();
		// A log from an earlier run is placed in the dump folder under the base directory, so the
		// test can check that initialize removes it.
		Path staleLog = Files.createDirectories(tmp.resolve(".ltng-crash-dumps")).resolve(CrashDumpObserver.LOG_OUTPUT_FILE);
		Files.writeString(staleLog, "an earlier run\n");
		observer.initialize(tmp.toString());
		assertFalse(Files.exists(staleLog));
		Stack stack = TestProtocols.outerInnerStack();
		// A reader that is not size-aware gives no position: the failure must still decode.
		assertTrue(stack.get(new TestProtocols.ListReader(false, bytes(1, 2, 0xFF, 0))).hasDecodingFailed());
		// The same failing frame is read through a size-aware reader, so both reader kinds go
		// through the failure path before the dump.
		assertTrue(stack.get(new TestProtocols.ListReader(true, bytes(1, 2, 0xFF, 0))).hasDecodingFailed());
		// Gives the observer's log file some content to put in the dump.
		Files.writeString(Path.of(observer.getLogOutputFile()), "decoding the trace\n");

		observer.createCrashDump();

		File[] zips = new File(observer.getOutputDirectory()).listFiles((dir, name) -> name.endsWith(".zip"));
		assertEquals(1, zips.length);
		try (ZipFile zip = new ZipFile(zips[0])) {
			// Each zip entry is wrapped as a JarEntry only to read its name.
			List<String> names = zip.stream().map(JarEntry::new).map(JarEntry::getName).collect(Collectors.toList());
			assertTrue(names.containsAll(List.of("events.txt", "log-with-events.txt")), names::toString);
			assertTrue(new String(zip.getInputStream(zip.getEntry("events.txt")).readAllBytes(), StandardCharsets.UTF_8)
					.contains("Could not decode trace"));
		}
	}

	@Test
	void loadsProtocolPluginsAddedAtRunTime() throws Exception {
		Path src = Files.createDirectories(tmp.resolve("src/plugin"));
		// The protocol is named Plugin, its selector accepts every input, and its layer
		// description is the plugin.cfg.xml resource next to the class.
		Files.writeString(src.resolve("PluginProtocol.java"), "package plugin;\n"
				+ "public class PluginProtocol extends com.ericsson.jango.core.protocol.AbstractProtocol\n"
				+ "    implements com.ericsson.jango.core.protocol.IXmlProtocol {\n"
				+ "  public String getName() { return \"Plugin\"; }\n"
				+ "  public com.ericsson.jango.core.stack.ISelector getSelector() { return (l, c, d) -> true; }\n"
				+ "  public java.io.InputStream getXmlResource() { return getClass().getResourceAsStream(\"plugin.cfg.xml\"); }\n"
				+ "}\n");
		// The dissector for field x; the decoded value asserted below comes through it.
		Files.writeString(src.resolve("PluginDissector.java"), "package plugin;\n"
				+ "public class PluginDissector extends com.ericsson.jango.core.dissect.BasicDissector {\n"
				+ "  public PluginDissector() { super(com.ericsson.jango.core.util.FieldUtility.createInfo(\"x\", \"int\"),\n"
				+ "      com.ericsson.jango.core.util.FieldTypeRegistry.U8); }\n"
				+ "}\n");
		Path classes = Files.createDirectories(tmp.resolve("classes"));
		// Both sources are compiled against the test's own classpath; the compiler returns 0 on
		// success.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.toString(),
				"-cp", System.getProperty("java.class.path"),
				src.resolve("PluginProtocol.java").toString(), src.resolve("PluginDissector.java").toString()));
		Path plugins = Files.createDirectories(tmp.resolve("plugins"));
		try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(plugins.resolve("plugin.jar")))) {
			for (String name : List.of("plugin/PluginProtocol.class", "plugin/PluginDissector.class")) {
				jar.putNextEntry(new JarEntry(name));
				jar.write(Files.readAllBytes(classes.resolve(name)));
			}
			jar.putNextEntry(new JarEntry("plugin/plugin.cfg.xml"));
			jar.write("<layer name=\"Plugin\"><field name=\"x\" dissector=\"plugin.PluginDissector\"/></layer>"
					.getBytes(StandardCharsets.UTF_8));
			// The service file lists the protocol class, following the standard
			// java.util.ServiceLoader layout, so the protocol can be found without naming it in
			// code.
			jar.putNextEntry(new JarEntry("META-INF/services/com.ericsson.jango.core.protocol.IProtocol"));
			jar.write("plugin.PluginProtocol\n".getBytes(StandardCharsets.UTF_8));
		}

		// The loader is saved here and restored in finally, so whatever loader the plugin setup
		// installs does not outlast this test.
		ClassLoader original = Thread.currentThread().getContextClassLoader();
		try {
			// The plugins directory holds a single jar, so one entry is expected back.
			assertEquals(1, ClasspathManager.add(plugins.toString()).size());
			Stack stack = TestProtocols.stack("<stack name=\"p\"><layer name=\"Plugin\"/></stack>");
			ILayer layer = stack.get(new TestProtocols.ListReader(false, bytes(7))).getLayer("Plugin");
			// The single byte 7 decodes through the plugin's dissector into field x.
			assertEquals(7L, layer.getField(0).getValue(long.class));
		} finally {
			Thread.currentThread().setContextClassLoader(original);
		}
	}

	@Test
	void exampleReportsAFileNoReaderSupports() throws Exception {
		// The text reader accepts any file, so only a path no reader can open (a directory) is unsupported.
		Path trace = Files.createDirectory(tmp.resolve("unknown"));
		// DecodeTrace prints its report to System.out, so output is sent to a buffer and the real
		// stream is put back in finally.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			DecodeTrace.main(new String[] {"example/stack.xml", trace.toString()});
		} finally {
			System.setOut(out);
		}
		assertNotNull(printed.toString(StandardCharsets.UTF_8));
		assertTrue(printed.toString(StandardCharsets.UTF_8).contains("No reader supports"), printed::toString);
	}
}
