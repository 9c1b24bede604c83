/*
 * Dissects a connect message: the header from connect.cfg.xml first, then further elements in a
 * fixed order (facility, progress indicator, connected number, connected subaddress, user-user, SS
 * version and stream identifier), each attached as a child of the header field. The connected
 * number and subaddress dissectors use their default tags 76 and 77 and return null when their
 * element is not found.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class ConnectDissector extends AbstractDissector
{

    private static final IDissector HEADER_DISSECTOR;
    static {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(
            ConnectDissector.class, "connect.cfg.xml");
    }

    private static final IDissector FACILITY_DISSECTOR = new FacilityDissector(
            "facility", 28);
    private static final IDissector PROGRESS_INDICATOR_DISSECTOR = new ProgressIndicatorDissector(
            "", 30);
    /**
     * The no-argument constructor gives the tag 76 set inside ConnectedNumberDissector.
     */
    private static final IDissector CONNECTED_NUMBER_DISSECTOR = new ConnectedNumberDissector();
    private static final IDissector CONNECTED_SUBADD_DISSECTOR = new ConnectedSubaddressDissector();
    private static final IDissector USER_USER_DISSECTOR = new UseruserDissector(
            "user-user", 126);
    private static final IDissector SS_VERSION_DISSECTOR = new SSVersionIndicatorDissector(
            "SsVersion", 127);
    private static final IDissector STREAM_IDENTIFIER = new StreamIdentifierDissector();

    /**
     * Every dissector gets the same data and is called in sequence, so this order has to match the
     * element order of the message; each result goes under conn, while parent is only passed
     * through.
     */
    public Field dissect(Layer layer, Field parent, MessageContext context,
        IDataInfo data)
    {
        Field conn = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        conn.addChild(FACILITY_DISSECTOR
            .dissect(layer, parent, context, data));
        conn.addChild(PROGRESS_INDICATOR_DISSECTOR.dissect(layer, parent,
            context, data));
        conn.addChild(CONNECTED_NUMBER_DISSECTOR.dissect(layer, parent,
            context, data));
        conn.addChild(CONNECTED_SUBADD_DISSECTOR.dissect(layer, parent,
            context, data));
        conn.addChild(USER_USER_DISSECTOR
            .dissect(layer, parent, context, data));
        conn.addChild(SS_VERSION_DISSECTOR
            .dissect(layer, parent, context, data));
        conn.addChild(STREAM_IDENTIFIER.dissect(layer, parent, context, data));
        return conn;
    }
}
