/*
 * Wraps all input still unread into a single "pdu" field whose type carries a new PCAP objective
 * decoder, so the bytes reach PCAP ASN.1 decoding through that field.
 */
package com.ericsson.jango.protocol.wcdma.asn1.pcap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissector for PCAP layer
 *
 */
public class PcapDissector extends AbstractDissector {

    /**
     * Shared by every call; the RANAP dissector uses the same name and type string.
     */
    private static final FieldInfo FIELD_INFO = FieldUtility.createInfo("pdu", "binary/objective");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

        PcapObjectiveDecoder decoder = new PcapObjectiveDecoder();

        long length = data.getRemainingLength();
        IFieldType type = FieldUtility.createType(length,false);
        type.setDecoder(decoder);

        return data.createField(FIELD_INFO, type);
    }
}
