package com.ericsson.jango.protocol.common.translation.basebandtracespecification;

import java.util.regex.Matcher;

/**
 * Gives the value of one argument of a baseband format string, for structured (JSON) output. The
 * argument widths are those of {@link StringFormatter}.
 */
public final class JsonStringFormatter {

    private JsonStringFormatter() {
    }

    /**
     * @param flag one conversion, e.g. "%08x" or "%lu"
     * @param startByte where the argument starts in data
     * @return a Number for d, i, u, o, f, e, g; a String for the others (hexadecimal digits for x, p,
     *         a, r); null if the flag is no conversion or data is too short
     */
    public static Object format(String flag, byte[] data, TranslationMap traceSpec, int producerId, int startByte) {
        Matcher matcher = StringFormatter.CONVERSION.matcher(flag);
        // The matcher takes the first conversion anywhere in flag. %% takes no argument, so it has
        // no value.
        if (!matcher.find() || "%".equals(matcher.group(5))) {
            return null;
        }
        int size = StringFormatter.size(matcher.group(4));
        // A negative start, or an argument running past the end of data, gives null rather than an
        // exception.
        if (startByte < 0 || startByte + size > data.length) {
            return null;
        }
        long word = StringFormatter.read(data, startByte, size);
        // Unlike StringFormatter.format, flags, width and precision are ignored here; only the
        // length modifier and the conversion shape the value.
        return StringFormatter.value(matcher.group(5).charAt(0), word, size, traceSpec, producerId);
    }

    /**
     * @return the bytes one argument of this flag takes
     */
    public static int getSize(String flag) {
        Matcher matcher = StringFormatter.CONVERSION.matcher(flag);
        return matcher.find() ? StringFormatter.size(matcher.group(4)) : 0;
    }
}
