package com.ericsson.jango.example;

import com.ericsson.jango.core.formatter.MessageFormatter;
import com.ericsson.jango.core.message.Message;
import com.ericsson.jango.core.protocol.ProtocolManager;
import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.core.read.ReaderManager;
import com.ericsson.jango.core.stack.Stack;
import com.ericsson.jango.core.xml.StackConfigBuilder;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Decodes a trace file with the registered protocols and prints every message.
 * Arguments: the stack XML and the trace file.
 */
public final class DecodeTrace {

	private DecodeTrace() {}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: DecodeTrace <stack xml> <trace file>");
			System.exit(2);
		}
		ProtocolManager protocolManager = new ProtocolManager();
		protocolManager.load();
		Stack stack;
		try (InputStream stackXml = new FileInputStream(args[0])) {
			stack = new Stack(new StackConfigBuilder(protocolManager).create(stackXml), protocolManager);
		}

		String trace = args[1];
		IFileReader reader = ReaderManager.getInstance().getFileReader(trace);
		if (reader == null) {
			System.out.println("No reader supports " + trace);
			return;
		}
		reader.setFilename(trace);
		reader.setInputStream(new FileInputStream(trace));

		MessageFormatter formatter = new MessageFormatter();
		int count = 0;
		for (Message message = stack.get(reader); message != null; message = stack.get(reader)) {
			StringBuilder text = new StringBuilder();
			formatter.format(message, text);
			System.out.println(text);
			count++;
		}
		reader.close(true);
		System.out.println(count + " messages decoded by " + reader.getName());
	}
}
