package com.ericsson.jango.protocol.common.translation.basebandtracespecification;

import com.ericsson.jango.core.util.Convert;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Renders a printf-style baseband format string with the trace's argument bytes. Every conversion
 * takes one big-endian 32-bit word, or a 64-bit word with the l, ll or L length modifier. %s takes a
 * string id, which is looked up in the same specification. A conversion with too few argument bytes
 * left is written as it stands in the format.
 */
public final class StringFormatter {

    /** flags, width, precision, length modifier, conversion. */
    static final Pattern CONVERSION = Pattern.compile("%([-+ 0#]*)(\\d*)(\\.\\d+)?(hh|h|ll|l|L)?([diuoxXcsfeEgGpaArRDIUSCP%])");

    private static final int WORD = 4;
    private static final int LONG_WORD = 8;

    private StringFormatter() {
    }

    public static String format(String formatString, byte[] argumentBytes, TranslationMap traceSpec, int producerId) {
        StringBuilder result = new StringBuilder();
        Matcher matcher = CONVERSION.matcher(formatString);
        // position walks the argument bytes and textStart walks the format string; the two advance
        // independently.
        int position = 0;
        int textStart = 0;
        while (matcher.find()) {
            result.append(formatString, textStart, matcher.start());
            textStart = matcher.end();
            char conversion = matcher.group(5).charAt(0);
            // %% consumes no argument bytes.
            if (conversion == '%') {
                result.append('%');
                continue;
            }
            int size = size(matcher.group(4));
            // position is not advanced here, so a later, narrower conversion may still take the
            // remaining bytes. With 4 bytes left, "%lu %d" leaves %lu as written and renders %d.
            if (position + size > argumentBytes.length) {
                result.append(matcher.group());
                continue;
            }
            long word = read(argumentBytes, position, size);
            position += size;
            // The length modifier is dropped because Java's format has none, and the word size is
            // already decided.
            String spec = "%" + matcher.group(1) + matcher.group(2) + (matcher.group(3) == null ? "" : matcher.group(3));
            result.append(render(spec, conversion, word, size, traceSpec, producerId));
        }
        result.append(formatString.substring(textStart));
        return result.toString();
    }

    /**
     * @return the bytes one argument with this length modifier takes
     */
    static int size(String lengthModifier) {
        // && binds tighter than ||. So l, ll and L give 8 bytes, while h, hh and no modifier give
        // 4.
        return lengthModifier != null && lengthModifier.startsWith("l") || "L".equals(lengthModifier) ? LONG_WORD : WORD;
    }

    /**
     * Reads a big-endian unsigned word of the given size.
     */
    static long read(byte[] data, int start, int size) {
        return Convert.toULong(Arrays.copyOfRange(data, start, start + size));
    }

    /**
     * The value of one argument word: a Long for the integer conversions (d, i, u, o), a Double for
     * the floating ones (f, e, g), a String for the others.
     */
    static Object value(char conversion, long word, int size, TranslationMap traceSpec, int producerId) {
        switch (Character.toLowerCase(conversion)) {
            case 'd':
            case 'i':
                // A 4-byte d or i is sign-extended through int, so word 0xFFFFFFFF gives -1. An
                // 8-byte word is already signed as a long.
                return size == WORD ? (long) (int) word : word;
            case 'u':
            case 'o':
                return word;
            case 'f':
            case 'e':
            case 'g':
                // A 4-byte word is taken as float bits, an 8-byte word as double bits.
                return size == WORD ? (double) Float.intBitsToFloat((int) word) : Double.longBitsToDouble(word);
            case 'c':
                // Only the low byte becomes the character.
                return String.valueOf((char) (word & 0xFF));
            case 's':
                // With no specification, or a string id it does not hold, the id shows as
                // hexadecimal, e.g. 0x1f.
                String text = traceSpec == null ? null : traceSpec.getString(producerId, (int) word);
                return text == null ? "0x" + Long.toHexString(word) : text;
            default:
                // x, p, a, r: hexadecimal
                return Long.toHexString(word);
        }
    }

    private static String render(String spec, char conversion, long word, int size, TranslationMap traceSpec, int producerId) {
        Object value = value(conversion, word, size, traceSpec, producerId);
        char lower = Character.toLowerCase(conversion);
        String javaSpec;
        Object javaValue = value;
        switch (lower) {
            case 'd':
            case 'i':
                javaSpec = spec + "d";
                break;
            case 'u':
                javaSpec = spec + "d";
                // BigInteger makes an 8-byte word above Long.MAX_VALUE print unsigned. For
                // example, 0xFFFFFFFFFFFFFFFF gives 18446744073709551615, not -1.
                javaValue = new BigInteger(Long.toUnsignedString(word));
                break;
            case 'o':
                javaSpec = spec + "o";
                break;
            case 'f':
            case 'e':
            case 'g':
                // Java keeps the case of e, E, g and G, so the format's own case is passed on.
                javaSpec = spec + conversion;
                break;
            case 'c':
            case 's':
                javaSpec = spec + "s";
                break;
            case 'p':
                // The # flag gives p its 0x prefix: "%p" with 0x1f renders "0x1f".
                javaSpec = "%#" + spec.substring(1) + "x";
                javaValue = word;
                break;
            default:
                // This branch takes x, a, r and their capitals; only X gives capital digits.
                javaSpec = spec + (conversion == 'X' ? "X" : "x");
                javaValue = word;
                break;
        }
        try {
            return String.format(javaSpec, javaValue);
        } catch (IllegalFormatException e) {
            return String.valueOf(value);
        }
    }
}
