/*
 * Dissects an SMS CP-ACK message. The header dissector built from its XML configuration handles
 * the whole message, and no element follows it, so the header field is the entire result.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * CP ACK Dissector
 *
 */
public class CpAckDissector extends AbstractDissector {
    
    /**
     * The dissector for the header part
     */
    private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
            CpAckDissector.class, "cp-ack.cfg.xml");
    
    
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
       // Whatever the header dissector returns goes back to the caller unchanged.
       Field cp_ack = HEADER_DISSECTOR.dissect(layer, parent, context, data);
       return cp_ack;
    } 
}
