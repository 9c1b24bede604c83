/*
 * Assembles one trace from timestamped text lines, optional hex dump lines and numbered segment
 * parts, and encodes it as a binary record of named fields. isTraceStart classifies each
 * timestamped line and updates the segment state that addLine later consults. addFirstLine resets
 * and starts collecting, and addLine appends text, sends dump lines to the inherited hex buffer or
 * rejects the line. setComplete(true) parses the collected text into the field entries, and
 * getBytes writes them in insertion order, so the constructor's put order fixes the record layout.
 */
package com.ericsson.jango.reader.common.text;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CppTextHandler extends AbstractHexTextHandler {

    private static final Logger LOG = LoggerFactory.getLogger(CppTextHandler.class);

    /**
     * Captures a bracketed timestamp with millisecond precision; a line without it never starts a
     * trace.
     */
    public static final Pattern PATTERN_TIME = Pattern.compile("\\[(\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3})\\]");

    /**
     * Finds a space-led "name:number" pair, used as file name and line number, and is only
     * searched after the timestamp.
     */
    private static final Pattern PATTERN_FILE = Pattern.compile(" ([^\\s]+):(\\d+)");
    private static final Pattern PATTERN_SOURCE = Pattern.compile("\\[(\\d+\\.\\d+\\.\\d+\\.\\d+)\\]");

    /**
     * A segment header announces a key and a count of parts to follow, and a part line carries a
     * key and a part number. Both need a timestamp on the same line, and since '.' stops at line
     * breaks, each match stays within one line.
     */
    private static final Pattern SEGMENT_PATTERN = Pattern.compile("\\[(\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3})\\].+< Segmenting traces for key (\\d+), (\\d+) parts will follow >");
    private static final Pattern SEGPART_PATTERN = Pattern.compile("\\[(\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3})\\].+<key (\\d+) part (\\d+)>");

    // number of lines for each cpp trace, before hex trace
    private static final int MAGIC_NUMBER_OF_LINES = 4;

    private static final String ABSOLUTE_MSEC = "absoluteMSec";
    private static final String ABSOLUTE_TICKS = "absoluteTicks";
    private static final String BINARY_DATA_LENGTH = "binaryDataLength";
    private static final String BINARY_DATA_POS = "binaryDataPos";
    private static final String DATA = "data";
    private static final String ENTRY_103 = "103";
    private static final String FILENAME_POS = "filenamePos";
    private static final String GROUP = "group";
    private static final String LINE_NUMBER = "lineNumber";
    private static final String LINK_HANDLER = "linkhandler";
    private static final String LOGGED = "logged";
    private static final String MESSAGE_POS = "messagePos";
    private static final String MONITOR = "monitor";
    private static final String PROCESS_POS = "processPos";
    private static final String REALTIME = "realtime";
    private static final String REALTIME_TICKS = "realtimeTicks";
    private static final String REALTIME_USEC = "realtimeUSec";
    private static final String SEQUENCE_NO = "sequenceNo";
    private static final String SLASH = "/";
    private static final String TICK_LENGTH = "tickLength";

    /**
     * Insertion-ordered so getBytes emits fields in constructor order. The *_POS entries hold the
     * values returned by adds to the DATA entry.
     */
    private final Map<String, DataEntry> entries = new LinkedHashMap<String, DataEntry>();
    private final CppTextConverter converter;
    private final SimpleDateFormat dateFormatter;

    /**
     * Text of the current trace, joined with newlines; it is null until the first addFirstLine.
     */
    private StringBuilder lines;
    private InetAddress srcAddress;
    /**
     * Milliseconds since the epoch from the last parsed timestamp. clear does not reset it, so a
     * trace without a timestamp keeps the previous value.
     */
    private long time;
    /**
     * Lines taken into the current trace, counting the first line and dump lines; ignored part
     * lines are taken back out.
     */
    private int noLinesRead;
    // indicates if hex trace is part of current cpp trace
    private boolean hasReceivedHex;

    // Seg info helpers

    private boolean segComplete;
    /**
     * Set only while the current timestamped line is part 1 of a segment. Alongside it,
     * segComplete is true when no segmented trace is open.
     */
    private boolean segFirstLine;
    /**
     * Counts segment header lines since the last part line; a part line resets it to 0.
     */
    private int segMsgNo;

    /**
     * Highest part number accepted so far. Zero means none, and then adjustTrace leaves the text
     * unchanged.
     */
    private int partNoLast;
    /**
     * While true, addLine swallows non-dump lines; it is used for repeated or out-of-order parts.
     */
    private boolean partIgnore;
    private int partNoInPart;
    /**
     * Part count announced by the last segment header.
     */
    private int partNoMaxInSegHead;

    public CppTextHandler() {

        converter = new CppTextConverter();
        entries.put(LINK_HANDLER, new DataEntry(100));
        entries.put(MONITOR, new DataEntry(1));
        entries.put(LOGGED, new DataEntry(1));
        entries.put(REALTIME, new DataEntry(1));
        entries.put(ENTRY_103, new DataEntry(1));
        entries.put(TICK_LENGTH, new DataEntry(4));
        entries.put(REALTIME_TICKS, new DataEntry(4));
        entries.put(REALTIME_USEC, new DataEntry(4));
        entries.put(ABSOLUTE_MSEC, new DataEntry(4));
        entries.put(ABSOLUTE_TICKS, new DataEntry(4));
        entries.put(LINE_NUMBER, new DataEntry(2));
        entries.put(FILENAME_POS, new DataEntry(2));
        entries.put(PROCESS_POS, new DataEntry(2));
        entries.put(MESSAGE_POS, new DataEntry(2));
        entries.put(BINARY_DATA_POS, new DataEntry(2));
        entries.put(BINARY_DATA_LENGTH, new DataEntry(2));
        entries.put(GROUP, new DataEntry(4));
        entries.put(DATA, new DataEntry(2600));
        entries.put(SEQUENCE_NO, new DataEntry(4));

        // UTC keeps the parsed time independent of the host's default zone; the pattern has the
        // same shape as PATTERN_TIME's capture.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public TraceType getTraceType() {
        return TraceType.CPP;
    }

    @Override
    public boolean isTraceStart(String line) {

        Matcher timeMatcher = PATTERN_TIME.matcher(line),
                segHeadMatcher = SEGMENT_PATTERN.matcher(line),
                segPartMatcher = SEGPART_PATTERN.matcher(line);

        boolean segHeadFind, segPartFind, rt;

        segHeadFind = segHeadMatcher.find();
        segPartFind = segPartMatcher.find();

        if (timeMatcher.find()) {
            if (segHeadFind && isFromBuffer()) { // skip complete segmented trace
                if (segMsgNo == 1) {
                    setSegFirstLine(false);
                }
            }

            if (segPartFind) {
                // segFirstLine becomes true only for part 1; any other timestamped line clears it.
                rt = Integer.valueOf(segPartMatcher.group(3)).equals(1);
                setSegFirstLine(rt);
            }
            else {
                setSegFirstLine(false);
            }

            if (segHeadFind) {
                // Example: "< Segmenting traces for key 7, 3 parts will follow >" records 3.
                // Unless the line is also marked part 1, it starts a new trace with partNoLast
                // reset to 0.
                partNoMaxInSegHead = Integer.valueOf(segHeadMatcher.group(3));
                if (!isSegFirstLine()) {
                    setSegComplete(false);
                    ++segMsgNo;
                    partIgnore = false;
                    partNoLast = 0;
                    return true;
                }

                // A header that also carries part 1 does not start a trace and sets partIgnore, so
                // addLine drops non-dump lines until a higher part clears it.
                setSegComplete(false);
                ++segMsgNo;
                partIgnore = true;
            }
            else if (segPartFind) {
                // A part line that arrives while no segmented trace is open is not accepted as
                // part of one.
                if (isSegComplete()) {
                    return false;
                }

                segMsgNo = 0;
                setPartNoInPart(Integer.valueOf(segPartMatcher.group(3)));
                setSegComplete(false);
                // Part numbers must increase. After part 1 is accepted, part 2 is kept, while a
                // second part 1 sets partIgnore so addLine drops its lines.
                if (getPartNoInPart() > partNoLast) {
                    partNoLast = getPartNoInPart();
                    partIgnore = false;
                }
                else {
                    partIgnore = true;
                }
            }
            else {
                // A plain timestamped line closes segment collection. partIgnore is cleared only
                // while fewer parts than announced have been accepted.
                if (partNoLast < partNoMaxInSegHead) {
                    partIgnore = false;
                }
                setSegComplete(true);
                return true;
            }

        }
        else {
            return false;
        }
        return false;
    }

    /**
     * When parts were accepted, folds a segmented trace into one line. Part markers after the
     * header are removed and newlines are dropped. Quoted pieces are joined by removing
     * space-quote runs and then all quotes. Finally the header span is replaced by the last part's
     * text before its marker. The part matcher scans the original string, so its positions stay
     * valid while inTrace is rewritten.
     */
    private String adjustTrace(String trace) {
        String inTrace = trace;
        Matcher segmentMatcher = SEGMENT_PATTERN.matcher(inTrace), segPartMatcher = SEGPART_PATTERN.matcher(inTrace);

        int position = 0;
        String s = "";

        if (partNoLast == 0) {
            return inTrace;
        }

        if (segmentMatcher.find()) {

            position = segmentMatcher.end();

            // Runs at most noLinesRead + 1 times, allowing one marker per collected line.
            for (int i = 0; i <= noLinesRead; i++) {
                if (segPartMatcher.find(position)) {
                    s = segPartMatcher.group(0);
                    inTrace = inTrace.replace(s, "");
                    position = segPartMatcher.end();
                }
            }

            inTrace = inTrace.replaceAll("\\n", "");
            inTrace = inTrace.replaceAll("\"* \"", "");
            inTrace = inTrace.replaceAll("\"", "");

            s = s.replaceAll("<key (\\d+) part (\\d+)>", "");

            inTrace = inTrace.replace(segmentMatcher.group(0), s);
        }
        return inTrace;
    }

    @Override
    public void addFirstLine(String line) {

        clear();

        // Counting starts at 1 for this line, and addLine's four-line limit includes it.
        noLinesRead = 1;
        hasReceivedHex = false;
        lines = new StringBuilder(line);
    }

    private void clear() {

        // Passes null because the inherited reset ignores the line. It empties the hex buffer and
        // clears the complete flag.
        super.addFirstLine(null);

        for (DataEntry entry : entries.values()) {
            entry.reset();
        }

        srcAddress = null;
    }

    @Override
    public boolean addLine(String line) {

        ++noLinesRead;

        if (handleHex(line)) {
            hasReceivedHex = true;
            return true;
        }

        if (partIgnore) {
            --noLinesRead;
            return true;
        }
        else if (!isSegComplete()) {
            lines.append('\n').append(line);
            return true;
        }
        else if (noLinesRead <= MAGIC_NUMBER_OF_LINES && !hasReceivedHex) {
            lines.append('\n').append(line);
            return true;
        }

        return false;

    }

    @Override
    public void setComplete(boolean complete) {

        super.setComplete(complete);

        if (complete) {

            try {
                updateEntries();
            } catch (IOException ioe) {
                clear();

                try {
                    updateEntries();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean isFromBuffer() {
        return false;
    }

    @Override
    public InetAddress getSrcAddress() {
        return srcAddress;
    }

    @Override
    public int getSrcPort() {
        return 33078;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public byte[] getBytes() throws IOException {

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        for (DataEntry entry : entries.values()) {
            out.write(entry.toByteArray());
        }

        return out.toByteArray();
    }

    @Override
    public String getLines() {
        // Returns the collected text before adjustTrace's rewriting, which works only on a local
        // copy.
        return lines.toString();
    }

    /**
     * Fills the record fields from the collected text in order: timestamp, source address and link
     * handler, then either the file-based layout or, without a "name:number" pair, a reduced one.
     * DATA receives strings and the hex payload in turn.
     */
    private void updateEntries() throws IOException {

        String trace = lines.toString(), linkhandler = "";
        int sourceStartPosition, position;
        Matcher matcher;

        trace = adjustTrace(trace);

        matcher = PATTERN_TIME.matcher(trace);

        if (matcher.find()) {

            updateTime(matcher.group(1));
            // Text after the timestamp begins one character past the closing bracket, skipping the
            // separator; the fixed 25 is used when no timestamp is found.
            sourceStartPosition = matcher.start(0) + matcher.group(0).length() + 1;
        }
        else {
            sourceStartPosition = 25;
        }

        matcher = PATTERN_SOURCE.matcher(trace);

        if (matcher.find()) {
            // The first bracketed dotted quad anywhere in the trace becomes the source address;
            // without one, srcAddress stays null.
            srcAddress = InetAddress.getByName(matcher.group(1));
        }

        // link Handler
        matcher = PATTERN_CPU.matcher(trace);

        // PATTERN_CPU is anchored at the start of the whole text, so only a prefix on the first
        // line provides the fallback link handler.
        if (matcher.find()) {
            linkhandler = matcher.group(1);

        }

        matcher = PATTERN_FILE.matcher(trace);

        // Searching from sourceStartPosition stops the " HH:mm" part of the timestamp from
        // matching as a file name and line number.
        if (matcher.find(sourceStartPosition)) {

            // filename
            position = entries.get(DATA).add(matcher.group(1)); // for filename
            entries.get(FILENAME_POS).set(position);

            int sourceEndPosition = matcher.start();

            String source = trace.substring(sourceStartPosition, sourceEndPosition);

            // process
            if (source.contains(SLASH)) {

                String[] sections = source.split(SLASH, 2);

                if (sections.length > 1) {
                    entries.get(LINK_HANDLER).set(sections[0]);
                    position = entries.get(DATA).add(sections[1]);
                }
                else {
                    entries.get(LINK_HANDLER).set(linkhandler);
                    position = entries.get(DATA).add(source);
                }
            }
            else {
                // no linkhandler field - use linkhandler from directly before the trace
                entries.get(LINK_HANDLER).set(linkhandler);
                position = entries.get(DATA).add(source);
            }

            entries.get(PROCESS_POS).set(position);

            // 103
            entries.get(ENTRY_103).set(0L);

            // monitor
            entries.get(MONITOR).set(0L);

            // logged
            entries.get(LOGGED).set(0L);

            // realtime
            entries.get(REALTIME).set(0L);

            // line number
            try {
                // The digits come from \d+, so the catch fires only for values beyond int range,
                // which are stored as 0.
                int lineNumber = Integer.parseInt(matcher.group(2));
                entries.get(LINE_NUMBER).set(lineNumber);
            }
            catch (NumberFormatException e) {
                entries.get(LINE_NUMBER).set(0L);
            }

            // Skips the space after the line number, and Math.min keeps the substring valid when
            // the match ends the text.
            String groupLine = trace.substring(Math.min(matcher.end() + 1, trace.length()));

            // group
            CppTextConverter.CppTraceType group = converter.parseType(groupLine);
            entries.get(GROUP).set(group.getId());

            // Skips the type word and one space when the type is known; an unknown type keeps the
            // whole text as the message. "TRACE1 hello  " gives offset 7 and the message "hello"
            // once trailing blanks are trimmed.
            int msgOffset = (group == CppTextConverter.CppTraceType.UNKNOWN) ? 0 : group.length() + 1;// length corresponds to group name length and
                                                                                          // one bias for separator space

            String message = null;

            // Text that is exactly the type name, such as "ERROR", has offset 6 beyond its length
            // of 5 and gets an empty message.
            if (msgOffset <= groupLine.length()) {
                message = groupLine.substring(msgOffset).replaceAll("\\s+$", "");
            }
            else {
                message = "";
            }

            // msg
            position = entries.get(DATA).add(message);
            entries.get(MESSAGE_POS).set(position);

            // binary data
            position = entries.get(DATA).add(getPayload(), getPayloadPosition());
            entries.get(BINARY_DATA_POS).set(position);
            entries.get(BINARY_DATA_LENGTH).set(getPayloadPosition());

            // seq
            entries.get(SEQUENCE_NO).set(0L);
        }
        else { // no filename field
            // Without a file match, the file position, line number and link handler keep the
            // values from the last reset, and the process position is 0.
            position = 0;
            entries.get(PROCESS_POS).set(position);

            // 103
            entries.get(ENTRY_103).set(0L);

            // monitor
            entries.get(MONITOR).set(0L);

            // logged
            entries.get(LOGGED).set(0L);

            // realtime
            entries.get(REALTIME).set(0L);

            // Starts one character before sourceStartPosition, which is directly after the closing
            // bracket when a timestamp matched.
            String groupLine = trace.substring(sourceStartPosition - 1);

            // group
            CppTextConverter.CppTraceType group = converter.parseType(groupLine);
            entries.get(GROUP).set(group.getId());

            int msgOffset = (group == CppTextConverter.CppTraceType.UNKNOWN) ? 0 : group.length() + 1;// length corresponds to group name length and
                                                                                          // one bias for separator space

            String message = null;

            if (msgOffset <= groupLine.length()) {
                message = groupLine.substring(msgOffset).replaceAll("\\s+$", "");
            }
            else {
                message = "";
            }

            // msg
            position = entries.get(DATA).add(message);
            entries.get(MESSAGE_POS).set(position);

            // binary data
            position = entries.get(DATA).add(getPayload(), getPayloadPosition());
            entries.get(BINARY_DATA_POS).set(position);
            entries.get(BINARY_DATA_LENGTH).set(getPayloadPosition());

            // seq
            entries.get(SEQUENCE_NO).set(0L);
        }
    }

    /**
     * Parses in UTC. For a time of 1234567 ms, realtime ticks get 567 and absolute msec gets 1234.
     * A parse failure is logged and leaves time and these fields unchanged.
     */
    private void updateTime(String value) throws IOException {

        try {
            time = dateFormatter.parse(value).getTime();

            // tick length, default of 1 ms
            entries.get(TICK_LENGTH).set(1000L);

            // realtimeTicks
            entries.get(REALTIME_TICKS).set(time % 1000L);

            // realtimeUSecs
            entries.get(REALTIME_USEC).set(0L);

            // absolute msec
            entries.get(ABSOLUTE_MSEC).set(time / 1000L);

            // absolute ticks
            entries.get(ABSOLUTE_TICKS).set(0L);

        } catch (ParseException pae) {
            LOG.error("Failed to update time", pae);
        }
    }

    public void setSegComplete(boolean segComplete) {
        this.segComplete = segComplete;
    }

    public boolean isSegComplete() {
        return segComplete;
    }

    public void setSegFirstLine(boolean segFirstLine) {
        this.segFirstLine = segFirstLine;
    }

    public boolean isSegFirstLine() {
        return segFirstLine;
    }

    private void setPartNoInPart(int num) {
        partNoInPart = num;
    }

    private int getPartNoInPart() {
        return partNoInPart;
    }

}
