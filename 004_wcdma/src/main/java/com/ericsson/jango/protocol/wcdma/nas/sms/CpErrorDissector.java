/*
 * Dissects an SMS CP-ERROR message: first the header from its XML configuration, then the CP-Cause
 * element without an IEI. That element skips one bit and decodes the remaining seven bits through
 * the CP cause value table, and the result is added under the header field.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.CpCauseElementDissector;

/**
 * CP ERROR Dissector
 *
 */
public class CpErrorDissector extends AbstractDissector {
    
    /**
     * The dissector for the header part
     */
    private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(
            CpErrorDissector.class, "cp-error.cfg.xml");
    
    /**
     * The dissector for the CP-Cause
     */
    private static final IDissector CP_CAUSE_DISSECTOR = new CpCauseElementDissector(
            "CP-Cause");
    
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field cp_error = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        // This is read after the header, so the cause octet is the one that directly follows it.
        cp_error.addChild(CP_CAUSE_DISSECTOR.dissect(layer, parent, context, data));
        return cp_error;
    } 

}
