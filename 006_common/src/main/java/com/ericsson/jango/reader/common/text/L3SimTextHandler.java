/*
 * Collects one or more lines of an L3SIM trace until the accumulated text matches the dissector's
 * complete-trace pattern, then stores it as zero-terminated bytes. Until a complete match has been
 * parsed, the handler reports itself as plain text and getBytes returns the raw lines, so a trace
 * cut short still yields its text. Regex stack overflows are logged and leave the trace incomplete
 * rather than aborting the read.
 */
package com.ericsson.jango.reader.common.text;

import com.ericsson.jango.protocol.common.l3sim.L3SimDissector;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class L3SimTextHandler implements ITextHandler {

    private static final Logger log = LoggerFactory.getLogger(L3SimTextHandler.class);
    private static final String ERROR_FAIL = "Failed to parse L3SIM trace: ";

    private StringBuilder lines;
    private boolean complete;
    private byte[] data;
    private boolean parseOk;

    @Override
    public TraceType getTraceType() {
        if (parseOk) {
            return TraceType.L3SIM;
        } else {
            return TraceType.TEXT;
        }
    }

    @Override
    public boolean isTraceStart(String line) {
        try {
            return L3SimDissector.PATTERN_TRACE_START.matcher(line).find();
        } catch (StackOverflowError e) {
            log.error("Failed to parse TRI trace: " + line, e);
            return false;
        }
    }

    @Override
    public boolean isFromBuffer() {
        return true;
    }

    @Override
    public void addFirstLine(String line) {
        // State is reset on each first line; if neither complete pattern matches, the trace stays
        // incomplete and the reader keeps feeding lines through addLine.
        complete = false;
        parseOk = false;
        lines = new StringBuilder(line);
        try {
            Matcher completeTraceMatcher = L3SimDissector.PATTERN_COMPLETE_TRACE.matcher(line.trim());
            // A single line may match with or without a date, but only the first line is tried
            // against the dated pattern.
            Matcher completeDateTraceMatcher = L3SimDissector.PATTERN_COMPLETE_TRACE_DATE.matcher(line.trim());
            if (completeTraceMatcher.matches() || completeDateTraceMatcher.matches()) {
                if ( parseTrace(line) ) {
                	setComplete(true);
                	parseOk = true;
                	return;
                }
            }
        } catch (StackOverflowError e) {
            log.error(ERROR_FAIL + line, e);
        }
    }

    @Override
    public boolean addLine(String line) {
        lines.append("\n").append(line);
        // The whole text so far is matched again on every added line, so an N-line trace costs N
        // full matches.
        String completeLine = lines.toString();
        Matcher completeTraceMatcher = null;
        try {
            completeTraceMatcher = L3SimDissector.PATTERN_COMPLETE_TRACE.matcher(completeLine.trim());
        } catch (StackOverflowError e) {
            log.error(ERROR_FAIL + line, e);
        }
        try {
            if (Objects.nonNull(completeTraceMatcher) && completeTraceMatcher.matches()) {
                // A failed encode returns false, which makes the reader close the trace and start
                // again from this line.
                if ( !parseTrace(completeLine) ) {
                    return false;
                }
                setComplete(true);
                parseOk = true;
            } 
            // Lines that do not yet complete the pattern are accepted, so the trace keeps growing.
            return true;
        } catch (StackOverflowError e) {
            // The line is kept and the trace stays open, so reading continues with the next line.
            log.error(ERROR_FAIL + line, e);
            return true;
        }
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    @Override
    public byte[] getBytes() {
        if (parseOk) {
            return data;
        }
        return lines.toString().getBytes(Charset.defaultCharset());
    }

    @Override
    public InetAddress getSrcAddress() {
        return null;
    }

    @Override
    public int getSrcPort() {
        return 0;
    }

    @Override
    public long getTime() {
        return 0L;
    }

    @Override
    public String getLines() {
        return lines.toString();
    }

    private boolean parseTrace(String line) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            writeString(line, dos);
            data = baos.toByteArray();
            return true;
        } catch (IOException ioe) {
            log.error("Failed to parse L3SIM trace", ioe);
            return false;
        }
    }

    private void writeString(String value, DataOutputStream dos) throws IOException {

        if (value != null) {
            byte[] valueBytes = value.getBytes();
            dos.write(valueBytes);
        }

        // Adds the zero terminator after the default-charset bytes.
        dos.writeByte(0);
    }
}
