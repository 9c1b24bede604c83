/*
 * Wraps the SS version indicator element in one of two dissectors, chosen by which constructor is
 * used, and dissect passes every call straight to it.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissects the SS version indicator information element.
 */
public class SSVersionIndicatorDissector extends AbstractDissector {
    private final IDissector DISSECTOR;

    /**
     * With an identifier, such as 0x7f from the RELEASE dissectors, a TLVDissector is used and the
     * identifier is passed as its tag argument.
     */
    public SSVersionIndicatorDissector(String name, int iei) {
        DISSECTOR = new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8);
    }

    /**
     * Without an identifier, an LVDissector is used, so there is no tag to match.
     */
    public SSVersionIndicatorDissector(String name) {
        DISSECTOR = new LVDissector(FieldUtility.createInfo(name), 8);
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // The returned field, or lack of one, comes entirely from whichever dissector the
        // constructor chose.
        return DISSECTOR.dissect(layer, parent, context, data);
    }
}
