package com.ericsson.jango.protocol.common.l3sim;

import java.util.regex.Pattern;

/**
 * Patterns of L3SIM text traces. A trace starts with a header "L3SIM &lt;protocol&gt; &lt;PDU
 * name&gt; {", e.g. "L3SIM X2AP X2AP-PDU {", optionally after a "[yyyy-MM-dd HH:mm:ss.SSS] "
 * time stamp, and ends with the brace that closes the PDU's protocol data.
 */
public final class L3SimDissector {

    /** Found in the first line of a trace. */
    public static final Pattern PATTERN_TRACE_START = Pattern.compile("L3SIM \\S+ \\S+ \\{");

    /** Matches a whole trace, with or without a bracketed time stamp in front. */
    public static final Pattern PATTERN_COMPLETE_TRACE = Pattern.compile("(?s)(?:\\[[^\\]]*] )?L3SIM (\\S+) (\\S+) \\{(.*)}");

    /** Matches a whole trace that starts with a time stamp. */
    public static final Pattern PATTERN_COMPLETE_TRACE_DATE = Pattern.compile("(?s)\\[(\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3})] L3SIM (\\S+) (\\S+) \\{(.*)}");

    /**
     * Holds only the patterns. In the complete-trace patterns (.*) is greedy and spans lines, so a
     * match runs to the last '}' of the text.
     */
    private L3SimDissector() {
    }
}
