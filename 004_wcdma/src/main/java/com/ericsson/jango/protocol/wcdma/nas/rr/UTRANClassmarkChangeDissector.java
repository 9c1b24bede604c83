/*
 * Dissects a UTRAN classmark change message in two steps: first a header described by an XML
 * configuration that is loaded once for the class, then the UTRAN classmark as a length-value
 * element with an 8-bit length. The classmark field is attached as a child of the header field,
 * and that header field is what the caller gets back.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

/**
 * UTRAN Classmark Change Dissector class
 *
 */
public class UTRANClassmarkChangeDissector extends AbstractDissector {
    
    /**
     * The dissector for the header part
     */
    private static final IDissector HEADER_DISSECTOR;
    
    /**
     * The dissector for the UTRAN classmark
     */
    private static final IDissector UTRAN_CLASSMARK_VALUE_DISSECTOR = new LVDissector(
            FieldUtility.createInfo("UTRAN_Classmark"), 8);
    
    static {
        HEADER_DISSECTOR = DissectorBuilder.createDissector(
                UTRANClassmarkChangeDissector.class, "UTRAN-classmark-change.cfg.xml");
    }
    
    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field CC = HEADER_DISSECTOR.dissect(layer, parent, context, data);
        // The header is dissected first so that the classmark's length octet is read from where
        // the header stopped.
        CC.addChild(UTRAN_CLASSMARK_VALUE_DISSECTOR.dissect(layer, parent, context, data));
        return CC;
    }
}
