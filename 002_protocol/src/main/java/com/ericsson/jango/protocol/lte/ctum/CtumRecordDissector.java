/*
 * Dispatches one record to a dissector built from an XML layout, chosen by the recordType field
 * already decoded on the layer. Each of the four layouts is loaded once for every instance when it
 * is constructed, and the chosen dissector's result is returned unchanged.
 */
package com.ericsson.jango.protocol.lte.ctum;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class CtumRecordDissector extends AbstractDissector
{
    /**
     * The values 0 to 3 select the header, event, error and footer layouts.
     */
    protected static final int HEADER_RECORD = 0;
    protected static final int EVENT_RECORD = 1;
    protected static final int ERROR_RECORD = 2;
    protected static final int FOOTER_RECORD = 3;
    private final IDissector headerDissector = DissectorBuilder.createDissector(CtumRecordDissector.class,
            "header.cfg.xml");
    private final IDissector eventDissector = DissectorBuilder.createDissector(CtumRecordDissector.class,
            "event.cfg.xml");
    private final IDissector errorDissector = DissectorBuilder.createDissector(CtumRecordDissector.class,
            "error.cfg.xml");
    private final IDissector footerDissector = DissectorBuilder.createDissector(CtumRecordDissector.class,
            "footer.cfg.xml");

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        // recordType must be decoded on the layer before this call, because it is read from there
        // rather than from data.
        int recordType = ((Integer) (layer.getField("recordType").getValue(int.class))).intValue();
        switch (recordType)
        {
            case HEADER_RECORD:
                return headerDissector.dissect(layer, parent, context, data);
            case EVENT_RECORD:
                return eventDissector.dissect(layer, parent, context, data);
            case ERROR_RECORD:
                return errorDissector.dissect(layer, parent, context, data);
            case FOOTER_RECORD:
                return footerDissector.dissect(layer, parent, context, data);
            // Any other recordType, such as 4, reads nothing from data and returns null.
            default:
                break;
        }
        return null;
    }
}
