package com.ericsson.jango.example;

import com.ericsson.jango.core.formatter.MessageFormatter;
import com.ericsson.jango.core.message.IMessage;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.protocol.ProtocolManager;
import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.ReaderManager;
import com.ericsson.jango.core.stack.SelectorNode;
import com.ericsson.jango.core.stack.Stack;
import com.ericsson.jango.core.stack.StackConfig;
import com.ericsson.jango.core.xml.StackConfigBuilder;
import com.ericsson.jango.protocol.common.translation.TranslationFactory;
import com.ericsson.jango.reader.common.ctf.CtfReader;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.function.Supplier;

/**
 * Decodes a trace file with the registered protocols and prints every message.
 * Arguments: the stack XML, the trace file, then the translation files of the node the trace was
 * taken on as {@code <kind> <file> <version>} triples (kind: baseband, ifmodel, defaultifmodel,
 * gpb, adx or wcdmaevent; version: the string list version, or an ADX translation id, in decimal;
 * a WCDMA event specification names its revision itself, and the default interface model is for
 * CTF and TRI signals, which name no version, so their version is not used).
 */
public final class DecodeTrace {

	private DecodeTrace() {}

	public static void main(String[] args) throws Exception {
		// The stack XML and the trace are required; a usage error exits with status 2.
		if (args.length < 2) {
			System.err.println("usage: DecodeTrace <stack xml> <trace file> [<baseband|ifmodel|defaultifmodel|gpb|adx|wcdmaevent> <file> <version>]...");
			System.exit(2);
		}
		ProtocolManager protocolManager = new ProtocolManager();
		// The builder and the stack both take this manager, so its protocols are loaded before the
		// stack XML is read.
		protocolManager.load();
		StackConfig config;
		try (InputStream stackXml = new FileInputStream(args[0])) {
			config = new StackConfigBuilder(protocolManager).create(stackXml);
		}
		Stack stack = new Stack(config, protocolManager);

		// Only complete triples are read: with 7 arguments, i = 2 reads arguments 2 to 4, then i =
		// 5 fails 5 + 2 < 7, so arguments 5 and 6 are ignored.
		for (int i = 2; i + 2 < args.length; i += 3) {
			String file = args[i + 1];
			// A version must be given even where it is not used (wcdmaevent, defaultifmodel); for
			// baseband it must parse as a long or NumberFormatException ends the run.
			String version = args[i + 2];
			boolean loaded;
			switch (args[i]) {
				case "baseband":
					loaded = TranslationFactory.getBasebandTraceCache().addBasebandTraceSpecification(file, Long.parseLong(version));
					break;
				case "ifmodel":
					loaded = TranslationFactory.getInterfaceModelCache().addInterfaceModel(file, version);
					break;
				case "defaultifmodel":
					loaded = TranslationFactory.getInterfaceModelCache().setDefaultInterfaceModel(file);
					break;
				case "gpb":
					loaded = TranslationFactory.getGoogleProtocolBuffersSignalsTraceCache().loadFromStorage(file, version);
					break;
				case "adx":
					loaded = TranslationFactory.getAdxTraceCache().loadFromStorage(file, version);
					break;
				case "wcdmaevent":
					loaded = TranslationFactory.getWcdmaEventSpecificationCache().loadWcdmaEventSpec(file);
					break;
				default:
					// An unknown kind ends the run, whereas a file that fails to load is only
					// reported and the rest still load.
					throw new IllegalArgumentException("Unknown translation kind " + args[i]);
			}
			if (!loaded) {
				System.err.println("Could not load translation file " + file);
			}
		}

		String trace = args[1];
		// CTF is checked before the reader registry, so a CTF directory never reaches
		// ReaderManager.
		if (CtfReader.containsCtf(trace)) {
			decodeCtf(config, trace);
			return;
		}
		IFileReader reader = ReaderManager.getInstance().getFileReader(trace);
		if (reader == null) {
			System.out.println("No reader supports " + trace);
			return;
		}
		reader.setFilename(trace);
		reader.setInputStream(new FileInputStream(trace));

		int count = printAll(() -> stack.get(reader));
		reader.close(true);
		System.out.println(count + " messages decoded by " + reader.getName());
	}

	/**
	 * A CTF trace directory is read by CtfReader, which decodes each event itself under the
	 * stack's "CTF" layer.
	 */
	private static void decodeCtf(StackConfig config, String directory) {
		SelectorNode ctfNode = null;
		for (SelectorNode node : config.getSelectors()) {
			// No break: if several selectors have a CTF layer, the last one is used.
			if ("CTF".equals(node.getLayerFactory().getName())) {
				ctfNode = node;
			}
		}
		if (ctfNode == null) {
			System.out.println("The stack has no CTF layer for " + directory);
			return;
		}
		CtfReader reader = new CtfReader(directory, ctfNode);
		// Each event gets a fresh context, so context values never carry over between CTF events.
		int count = printAll(() -> reader.process(new MessageContext()));
		reader.close(true);
		System.out.println(count + " messages decoded by " + reader.getName());
	}

	/**
	 * Prints each message the source gives until it gives null.
	 *
	 * @return the number of messages printed
	 */
	private static int printAll(Supplier<? extends IMessage> source) {
		MessageFormatter formatter = new MessageFormatter();
		int count = 0;
		// Stops at the first null, which marks the end of the trace.
		for (IMessage message = source.get(); message != null; message = source.get()) {
			StringBuilder text = new StringBuilder();
			formatter.format(message, text);
			System.out.println(text);
			count++;
		}
		return count;
	}
}
