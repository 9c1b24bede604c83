/*
 * Stand-in for Trace Compass's CTF library (not served by any registry): a CTF trace directory.
 * It hands the reading on to Debian's babeltrace2 program (package babeltrace2), which must be on
 * the PATH: the events come from its text output ("babeltrace2 --clock-cycles -f all -n all
 * DIR"), the clock and the event classes from its details output without data.
 */
package org.eclipse.tracecompass.ctf.core.trace;

import org.eclipse.tracecompass.ctf.core.CTFException;
import org.eclipse.tracecompass.ctf.core.event.IEventDeclaration;
import org.eclipse.tracecompass.ctf.core.event.IEventDefinition;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CTFTrace {

    private static final String BABELTRACE = "babeltrace2";
    private static final BigInteger NANOS_PER_SECOND = BigInteger.valueOf(1_000_000_000L);
    private static final Pattern EVENT_CLASS = Pattern.compile("Event class `(.*)` \\(ID \\d+\\):");
    private static final Pattern LOG_LEVEL = Pattern.compile("\\((-?\\d+)\\)$");

    private final String path;
    private final Map<String, String> environment = new LinkedHashMap<>();
    private final List<IEventDefinition> events = new ArrayList<>();
    /** "event/field" of the payload fields that are arrays of 8-bit integers. */
    private final Set<String> byteArrayFields = new HashSet<>();
    private BigInteger frequency = NANOS_PER_SECOND;
    private BigInteger offsetSeconds = BigInteger.ZERO;
    private BigInteger offsetCycles = BigInteger.ZERO;

    /**
     * This stub reads the whole trace in its constructor, running babeltrace2 twice (first the
     * class details, then the events) and keeping every event in memory. Trace Compass's CTFTrace
     * parses the metadata itself in Java and leaves event reading to a trace reader. A missing
     * babeltrace2 or a non-zero exit here gives a CTFException.
     */
    public CTFTrace(final String path) throws CTFException {
        this.path = path;
        readClasses(run("-c", "sink.text.details", "-p", "with-data=false", path));
        for (final String line : run("--clock-cycles", "--no-delta", "-f", "all", "-n", "all", path)) {
            events.add(createEvent(new Parser(line).entries('\0')));
        }
    }

    public String getPath() {
        return path;
    }

    /**
     * Trace Compass fills this map from the metadata's env block. Here it is filled only from the
     * "trace:" entries of the event lines, so a trace without events gives an empty map.
     */
    public Map<String, String> getEnvironment() {
        return environment;
    }

    /**
     * Only the first clock class in babeltrace2's details output is used. With none, the defaults
     * (1 GHz, zero offsets) make cycles equal nanoseconds. For example, at 100 MHz with a 2 s
     * offset and no cycle offset, 50 cycles give 2,000,000,500 ns.
     */
    public long timestampCyclesToNanos(final long cycles) {
        final BigInteger allCycles = offsetCycles.add(BigInteger.valueOf(cycles));
        return offsetSeconds.multiply(NANOS_PER_SECOND).add(allCycles.multiply(NANOS_PER_SECOND).divide(frequency)).longValue();
    }

    public long timestampNanoToCycles(final long nanos) {
        final BigInteger sinceOffset = BigInteger.valueOf(nanos).subtract(offsetSeconds.multiply(NANOS_PER_SECOND));
        return sinceOffset.multiply(frequency).divide(NANOS_PER_SECOND).subtract(offsetCycles).longValue();
    }

    /**
     * Trace Compass's CTFTrace has no such list; its events come through a trace reader.
     */
    List<IEventDefinition> getEvents() {
        return events;
    }

    private static List<String> run(final String... arguments) throws CTFException {
        final List<String> command = new ArrayList<>();
        command.add(BABELTRACE);
        command.addAll(List.of(arguments));
        final List<String> lines = new ArrayList<>();
        try {
            final File errors = File.createTempFile("babeltrace2", ".err");
            try {
                final Process process = new ProcessBuilder(command).redirectError(errors).start();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        lines.add(line);
                    }
                }
                if (process.waitFor() != 0) {
                    throw new CTFException(String.join(" ", command) + " failed: " + Files.readString(errors.toPath()));
                }
            } finally {
                errors.delete();
            }
        } catch (final IOException e) {
            throw new CTFException("Could not run " + BABELTRACE, e);
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new CTFException("Interrupted while running " + BABELTRACE, e);
        }
        return lines;
    }

    /**
     * Takes the first default clock class and, per event class, the top-level payload fields whose
     * element is an 8-bit integer.
     */
    private void readClasses(final List<String> lines) {
        boolean clockRead = false;
        String eventName = null;
        String fieldName = null;
        int payloadIndent = -1;
        for (final String line : lines) {
            final String text = line.trim();
            final int indent = line.indexOf(text);
            final Matcher eventClass = EVENT_CLASS.matcher(text);
            if (eventClass.matches()) {
                eventName = eventClass.group(1);
                payloadIndent = -1;
            } else if (text.startsWith("Payload field class:")) {
                payloadIndent = indent;
            } else if (payloadIndent >= 0 && indent <= payloadIndent) {
                payloadIndent = -1;
            } else if (payloadIndent >= 0 && indent == payloadIndent + 2) {
                fieldName = text.substring(0, text.indexOf(':'));
            } else if (payloadIndent >= 0 && indent == payloadIndent + 4 && text.startsWith("Element:") && text.contains("integer (8-bit")) {
                byteArrayFields.add(eventName + "/" + fieldName);
            } else if (!clockRead && text.startsWith("Frequency (Hz):")) {
                frequency = number(text);
            } else if (!clockRead && text.startsWith("Offset (s):")) {
                offsetSeconds = number(text);
            } else if (!clockRead && text.startsWith("Offset (cycles):")) {
                offsetCycles = number(text);
                clockRead = true;
            }
        }
    }

    private static BigInteger number(final String text) {
        return new BigInteger(text.substring(text.indexOf(':') + 1).replace(",", "").trim());
    }

    @SuppressWarnings("unchecked")
    private IEventDefinition createEvent(final Map<String, Object> entries) {
        final Event event = new Event();
        event.name = String.valueOf(entries.get("name"));
        final Object timestamp = entries.get("timestamp");
        event.timestamp = timestamp instanceof Long ? (Long) timestamp : 0;
        final Object logLevel = entries.get("loglevel");
        if (logLevel != null) {
            final Matcher matcher = LOG_LEVEL.matcher(String.valueOf(logLevel));
            event.logLevel = matcher.find() ? Long.parseLong(matcher.group(1)) : -1;
        }
        final Object packetContext = entries.get("stream.packet.context");
        if (packetContext instanceof Map) {
            event.packetAttributes.putAll((Map<String, Object>) packetContext);
        }
        final Object cpu = event.packetAttributes.get("cpu_id");
        event.cpu = cpu instanceof Long ? ((Long) cpu).intValue() : -1;
        final Object fields = entries.get("event.fields");
        if (fields instanceof Map) {
            for (final Map.Entry<String, Object> field : ((Map<String, Object>) fields).entrySet()) {
                Object value = field.getValue();
                if (value instanceof List && byteArrayFields.contains(event.name + "/" + field.getKey())) {
                    final List<Object> elements = (List<Object>) value;
                    final byte[] bytes = new byte[elements.size()];
                    for (int i = 0; i < bytes.length; i++) {
                        bytes[i] = ((Long) elements.get(i)).byteValue();
                    }
                    value = bytes;
                }
                event.fields.put(field.getKey(), value);
            }
        }
        for (final Map.Entry<String, Object> entry : entries.entrySet()) {
            if (entry.getKey().startsWith("trace:")) {
                environment.put(entry.getKey().substring("trace:".length()), String.valueOf(entry.getValue()));
            }
        }
        return event;
    }

    /**
     * One object serves as both the event and its declaration, so each event carries its own name
     * and log level.
     */
    private static final class Event implements IEventDefinition, IEventDeclaration {
        private String name;
        private long timestamp;
        private long logLevel = -1;
        private int cpu;
        private final Map<String, Object> packetAttributes = new LinkedHashMap<>();
        private final Map<String, Object> fields = new LinkedHashMap<>();

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public Map<String, Object> getPacketAttributes() {
            return packetAttributes;
        }

        @Override
        public int getCPU() {
            return cpu;
        }

        @Override
        public IEventDeclaration getDeclaration() {
            return this;
        }

        @Override
        public Map<String, Object> getFields() {
            return fields;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public long getLogLevel() {
            return logLevel;
        }
    }

    /**
     * Parses one line of babeltrace2's text output: "name = value" entries separated by commas,
     * where a value is a quoted string, a { structure }, an [ array ], an enumeration
     * ( "LABEL" : container = N ) or a bare number or word.
     */
    private static final class Parser {
        private static final String CONTAINER = " : container = ";
        private final String text;
        private int pos;

        Parser(final String text) {
            this.text = text;
        }

        Map<String, Object> entries(final char end) {
            final Map<String, Object> entries = new LinkedHashMap<>();
            while (skipSpaces() && text.charAt(pos) != end) {
                if (text.charAt(pos) == ',') {
                    pos++;
                    continue;
                }
                final int equals = text.indexOf(" = ", pos);
                final String name = text.substring(pos, equals);
                pos = equals + 3;
                entries.put(name, value());
            }
            pos++;
            return entries;
        }

        private Object value() {
            final char first = text.charAt(pos);
            if (first == '"') {
                return string();
            } else if (first == '{') {
                pos++;
                return entries('}');
            } else if (first == '[') {
                pos++;
                final List<Object> elements = new ArrayList<>();
                while (skipSpaces() && text.charAt(pos) != ']') {
                    if (text.charAt(pos) == ',') {
                        pos++;
                        continue;
                    }
                    pos = text.indexOf(" = ", pos) + 3;
                    elements.add(value());
                }
                pos++;
                return elements;
            } else if (first == '(') {
                final int container = text.indexOf(CONTAINER, pos) + CONTAINER.length();
                final int close = text.indexOf(" )", container);
                pos = close + 2;
                return bare(text.substring(container, close));
            }
            final int start = pos;
            while (pos < text.length() && ",}]".indexOf(text.charAt(pos)) < 0) {
                pos++;
            }
            return bare(text.substring(start, pos));
        }

        private String string() {
            final StringBuilder value = new StringBuilder();
            for (pos++; text.charAt(pos) != '"'; pos++) {
                char c = text.charAt(pos);
                if (c == '\\') {
                    c = text.charAt(++pos);
                    c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c;
                }
                value.append(c);
            }
            pos++;
            return value.toString();
        }

        private static Object bare(final String token) {
            final String value = token.trim();
            if (value.matches("-\\d+")) {
                return Long.parseLong(value);
            } else if (value.matches("\\d+")) {
                return Long.parseUnsignedLong(value);
            } else if (value.matches("0[xX][0-9a-fA-F]+")) {
                return Long.parseUnsignedLong(value.substring(2), 16);
            } else if (value.matches("-?\\d+\\.\\d+([eE][-+]?\\d+)?")) {
                return Double.parseDouble(value);
            }
            return value;
        }

        private boolean skipSpaces() {
            while (pos < text.length() && text.charAt(pos) == ' ') {
                pos++;
            }
            return pos < text.length();
        }
    }
}
