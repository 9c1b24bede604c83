/*
 * Pairs each operation code with its display text: toString gives the text and getCode gives the
 * number, e.g. code 2 prints as Delete existing EPS bearer.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer;

/**
 * Operation codes of a mapped EPS bearer context (TS 24.501 9.11.4.8).
 */
enum OperationCode {
    RESERVED(0, "reserved"),
    CREATE_NEW(1, "Create new EPS bearer"),
    DELETE_EXISTING(2, "Delete existing EPS bearer"),
    MODIFY_EXISTING(3, "Modify existing EPS bearer");

    private final int code;
    private final String text;

    OperationCode(int code, String text) {
        this.code = code;
        this.text = text;
    }

    int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return text;
    }
}
