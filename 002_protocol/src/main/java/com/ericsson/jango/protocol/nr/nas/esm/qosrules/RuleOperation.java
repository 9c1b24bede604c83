/*
 * Lists the eight values of the 3-bit QoS rule operation code with their display text.
 * FilterListDissector compares against MODIFY_DELETE_PACKET_FILTERS to choose the filter layout.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosrules;

enum RuleOperation {
    RESERVED_0(0, "Reserved"),
    CREATE_NEW(1, "Create new QoS rule"),
    DELETE(2, "Delete existing QoS rule"),
    MODIFY_ADD_PACKET_FILTERS(3, "Modify existing QoS rule and add packet filters"),
    MODIFY_REPLACE_ALL_PACKET_FILTERS(4, "Modify existing QoS rule and replace all packet filters"),
    MODIFY_DELETE_PACKET_FILTERS(5, "Modify existing QoS rule and delete packet filters"),
    MODIFY_WITHOUT_MODIFYING_PACKET_FILTERS(6, "Modify existing QoS rule without modifying packet filters"),
    RESERVED_7(7, "Reserved");

    private final int code;
    private final String text;

    /**
     * The text returned here is what RuleOperationDecoder registers as each code's label.
     */
    @Override
    public String toString() {
        return text;
    }

    private RuleOperation(final int code, final String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

}
