/*
 * Pairs a line with the input position where it starts; the reader uses a null line to mark end of
 * stream.
 */
package com.ericsson.jango.reader.common.text;

public class LineEntry {
	
	private final String line;
	private final long position;
	
	public LineEntry(String line, long position) {
		this.line = line;		
		this.position =position;		
	}

	public String getLine() {
		return line;
	}

	public long getPosition() {
		return position;
	}

}
