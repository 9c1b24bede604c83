/*
 * Dissects a TLLI either as a bare 32-wide value or, when an IEI is given, as a type-value
 * element. Each constructor picks one inner dissector, and dissect simply delegates to it, so the
 * choice is fixed per instance.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.BasicDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * TLLI, as a plain 32 bit value or as a TV element with an IEI.
 */
public class TLLIDissector extends AbstractDissector
{
    /**
     * Set exactly once by whichever constructor ran, so it is never null after construction.
     */
    private final IDissector DISSECTOR;

    public TLLIDissector()
    {
        // The default field name is the string "TTLI" exactly as written here.
        this.DISSECTOR = new BasicDissector(FieldUtility.createInfo("TTLI"),
                FieldUtility.createType(32L, false));
    }

    public TLLIDissector(String name)
    {
        this.DISSECTOR = new BasicDissector(FieldUtility.createInfo(name),
                FieldUtility.createType(32L, false));
    }

    public TLLIDissector(String name, int iei)
    {
        // The width 40 equals the 8 passed after the IEI plus the 32 width used by the plain
        // forms.
        this.DISSECTOR = new TVDissector(FieldUtility.createInfo(name), 40, iei, 8);
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data)
    {
        return DISSECTOR.dissect(layer, parent, context, data);
    }
}
