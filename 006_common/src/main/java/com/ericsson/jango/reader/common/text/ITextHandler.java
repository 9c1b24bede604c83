/*
 * Contract between the text reader and a trace format: detect a trace's first line, take it and
 * the following lines until complete, then expose the bytes and metadata.
 */
package com.ericsson.jango.reader.common.text;

import java.io.IOException;
import java.net.InetAddress;

public interface ITextHandler {

	public TraceType getTraceType();
	public boolean isTraceStart(String line);
	public boolean isFromBuffer();

	public void addFirstLine(String line);
	public boolean addLine(String line);
	public boolean isComplete();
	public void setComplete(boolean complete);

	public byte[] getBytes() throws IOException;
	public InetAddress getSrcAddress();
	public int getSrcPort();
	public long getTime();

	public String getLines();
}
