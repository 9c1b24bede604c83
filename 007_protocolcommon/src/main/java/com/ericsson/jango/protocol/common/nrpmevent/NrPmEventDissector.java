package com.ericsson.jango.protocol.common.nrpmevent;

import com.ericsson.ltng.PmEventDecoder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

/**
 * Recognises NR PM event records: protobuf messages that start with the varint fields 1 to 4, the
 * fourth being the event id.
 */
public class NrPmEventDissector {

    private static final int EVENT_ID_FIELD = 4;

    /**
     * Returns a decoder when the record is a PM event record, else null.
     *
     * @throws InvalidProtocolBufferException when the record is no protobuf message
     */
    public PmEventDecoder getNrPmEventDecoder(final byte[] event) throws InvalidProtocolBufferException {
        // Throws for bytes that are no valid protobuf encoding. An empty array parses to an empty
        // set and yields null.
        final UnknownFieldSet record = UnknownFieldSet.parseFrom(event);
        for (int number = 1; number <= EVENT_ID_FIELD; number++) {
            // A field number present only with length-delimited or fixed-width values also fails
            // the check.
            if (!record.hasField(number) || record.getField(number).getVarintList().isEmpty()) {
                return null;
            }
        }
        return new PmEventDecoder();
    }
}
