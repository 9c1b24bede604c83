/*
 * Maps trace type names to CppTraceType values and finds the type that starts a trace text. The
 * names are both the enum constant names and spaced spellings such as "BUS SEND". The map is
 * filled once in the constructor and only read afterwards.
 */
package com.ericsson.jango.reader.common.text;

import java.util.HashMap;
import java.util.Map;

public class CppTextConverter {

    private Map<String, CppTraceType> traceTypes = new HashMap<String, CppTraceType>();

    public CppTextConverter() {

        for (CppTraceType type : CppTraceType.values()) {
            traceTypes.put(type.toString(), type);
        }

        traceTypes.put("BUS SEND", CppTraceType.BUS_SEND);
        traceTypes.put("BUS RECEIVE", CppTraceType.BUS_RECEIVE);
        traceTypes.put("STATE CHANGE", CppTraceType.STATE_CHANGE);
        traceTypes.put("REC SIG", CppTraceType.REC_SIG);
        traceTypes.put("SEND SIG", CppTraceType.SEND_SIG);
        traceTypes.put("TRACE OBJ", CppTraceType.TRACE_OBJ);
    }

    /**
     * Exact-name lookup: unknown names, and the name UNKNOWN itself, give -1.
     */
    public int getTypeId(String name) {

        if (traceTypes.containsKey(name)) {
            return traceTypes.get(name).getId();
        }

        return -1;
    }

    /**
     * Prefix match against every known name. No name is a prefix of another, so at most one
     * matches and the map's iteration order has no effect. Text with no match yields UNKNOWN.
     */
    public CppTraceType parseType(String trace) {

        CppTraceType traceType = CppTraceType.UNKNOWN;

        for (String type : traceTypes.keySet()) {
            if (trace.startsWith(type)) {
                traceType = traceTypes.get(type);
            }
        }

        return traceType;
    }

    public enum CppTraceType {
        CHECK(0), ERROR(1), ENTER(2), RETURN(3), INFO(4), TRACE1(5), TRACE2(6), TRACE3(7), TRACE4(8), TRACE5(9), TRACE6(10), TRACE7(11), TRACE8(12), TRACE9(13), STATE_CHANGE(14), BUS_SEND(
                15), BUS_RECEIVE(16), REC_SIG(17), SEND_SIG(18), PARAM(19), INTERFACE(20), TRACE_OBJ(21), CONTINUATION(22), RESERVED2(23), RESERVED3(24), RESERVED4(25), RESERVED5(
                26), RESERVED6(27), RESERVED7(28), RESERVED8(29), USER1(30), USER2(31), USER3(32), USER4(33), UNKNOWN(-1);

        private int identifier;

        private CppTraceType(int identifier) {
            this.identifier = identifier;
        }

        public int getId() {
            return identifier;
        }

        /**
         * Length of the constant name, used by callers to skip the type word. Spaced spellings
         * have the same length, for example 8 for both BUS_SEND and "BUS SEND".
         */
        public int length() {
            return name().length();
        }
    }
}
