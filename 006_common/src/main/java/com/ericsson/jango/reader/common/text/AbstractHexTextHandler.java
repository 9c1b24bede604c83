/*
 * Accumulates bytes from hex dump lines of a text trace into a fixed 2048-byte buffer that
 * subclasses combine with their own parsing. addFirstLine clears the buffer and the completion
 * flag for a new trace. handleHex recognises and parses dump lines as a subclass feeds them, and
 * getBytes returns what was collected.
 */
package com.ericsson.jango.reader.common.text;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractHexTextHandler implements ITextHandler {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractHexTextHandler.class);

    /**
     * Matches a run of non-space characters followed by colon and space, only at the very start of
     * the input.
     */
    protected static final Pattern PATTERN_CPU = Pattern.compile("^([^\\s]+): ");

    private static final int PAYLOAD_SIZE = 512 * 4;

    private byte[] payload = new byte[PAYLOAD_SIZE];
    private int payloadPosition;
    private boolean complete;
    private boolean fromBuffer;
    private DataEntry payloadEntry = new DataEntry(PAYLOAD_SIZE, 0);

    public AbstractHexTextHandler() {

    }

    @Override
    public void addFirstLine(String line) {
        complete = false;
        payloadPosition = 0;
        payloadEntry.reset();
    }

    @Override
    public byte[] getBytes() throws IOException {

        if (payloadPosition == 0) {
            return new byte[0];
        }

        payloadEntry.set(payload, payloadPosition);
        payloadEntry.trimByteArray();

        return payloadEntry.toByteArray();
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
    public boolean isFromBuffer() {
        return fromBuffer;
    }

    public int getPayloadPosition() {
        return payloadPosition;
    }

    public byte[] getPayload() {
        return payload;
    }

    /**
     * After the optional prefix, a dump line must start with '0', have spaces at the fifth and
     * sixth positions and contain an apostrophe ending the hex part. For "0000  01 0a ff 'ab'" the
     * bytes 0x01, 0x0a and 0xff are appended and true is returned.
     */
    protected boolean handleHex(String line) {

        Matcher matcherCpu = PATTERN_CPU.matcher(line);
        int hexOffset = 0;

        if (matcherCpu.find()) {
            hexOffset = matcherCpu.group(0).length();
        }

        if (hexOffset + 5 < line.length() && line.charAt(hexOffset) == '0' && line.charAt(hexOffset + 4) == ' ' && line.charAt(hexOffset + 5) == ' ') {

            int hexEndIndex = line.indexOf('\'');
            if (hexEndIndex < 1) {
                return false;
            }

            parseHex(line, hexOffset, hexEndIndex);
            return true;
        }

        return false;
    }

    /**
     * The hex starts four characters past the prefix and runs to the first apostrophe. Runs of
     * spaces give empty tokens, which are skipped. A token that is not hex stops the rest of the
     * line but keeps the bytes already stored.
     */
    private void parseHex(String line, int hexOffset, int hexEndIndex) {

        String hexPart = line.substring(hexOffset + 4, hexEndIndex);
        hexPart = hexPart.trim();

        String[] tmpArray = hexPart.split("\\s");

        try {

            for (String hex : tmpArray) {

                // Bytes past the payload's size are dropped, as DataEntry truncates.
                if (hex.length() > 0 && payloadPosition < payload.length) {

                    byte value = (byte) Integer.parseInt(hex, 16);
                    payload[payloadPosition++] = value;
                }
            }

        } catch (NumberFormatException nfe) {
            LOG.error("Failed to extract data", nfe);
        }
    }

}
