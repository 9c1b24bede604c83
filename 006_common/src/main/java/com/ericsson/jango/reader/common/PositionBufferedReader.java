/*
 * Reads lines while keeping a running count of the bytes they took in the reader's charset, so a
 * caller can note where each line starts. readLine reads one character at a time, adds the encoded
 * length of the text and then one or two bytes for the terminator, and getPosition returns the
 * total. Characters read through the inherited read methods are not counted.
 */
package com.ericsson.jango.reader.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Line reader that keeps the byte offset of the next unread line, counting each line terminator
 * (\n, \r\n or \r) as read.
 */
public class PositionBufferedReader extends BufferedReader {

    private final Charset charset;
    private long position;

    public PositionBufferedReader(final Reader in) {
        super(in);
        // Byte counts follow the encoding of an InputStreamReader; any other reader is counted in
        // the default charset.
        charset = in instanceof InputStreamReader ? Charset.forName(((InputStreamReader) in).getEncoding()) : Charset.defaultCharset();
    }

    @Override
    public String readLine() throws IOException {
        final StringBuilder line = new StringBuilder();
        int c;
        while ((c = read()) != -1 && c != '\n' && c != '\r') {
            line.append((char) c);
        }
        // Null only at end of data with nothing read; a last line without a terminator is still
        // returned.
        if (c == -1 && line.length() == 0) {
            return null;
        }
        final String text = line.toString();
        // Counted in encoded bytes, not characters: "héllo" in UTF-8 adds 6, not 5.
        position += text.getBytes(charset).length;
        if (c == '\r') {
            position++;
            // A lone \r must not eat the first character of the next line, so one character is
            // marked and put back by reset when it is not \n.
            mark(1);
            if (read() == '\n') {
                position++;
            } else {
                reset();
            }
        } else if (c == '\n') {
            position++;
        }
        return text;
    }

    public long getPosition() {
        return position;
    }
}
