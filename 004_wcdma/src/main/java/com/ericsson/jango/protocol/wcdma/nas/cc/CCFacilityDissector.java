/*
 * Dissects a facility message in three steps from one shared data source. An XML-configured header
 * dissector builds the returned field, then a facility element and an SS version element are
 * dissected and added as its children.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class CCFacilityDissector extends AbstractDissector {
    private static final IDissector HEADER_DISSECTOR;
    private static final IDissector FACILITY_DISSECTOR = new FacilityDissector(
            "facility");
    private static final IDissector SS_VERSION_DISSECTOR = new SSVersionIndicatorDissector(
            "SS_Version", 0x7f);

    static {
        HEADER_DISSECTOR = DissectorBuilder
                .createDissector(
                        CCFacilityDissector.class, "facility.cfg.xml");
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context,
            IDataInfo data) {
        Field field = HEADER_DISSECTOR.dissect(layer, parent, context, data);

        // Both children are dissected against the original parent argument rather than field. They
        // run after the header, so they read what follows it.
        field.addChild(FACILITY_DISSECTOR.dissect(layer, parent, context, data));
        field.addChild(SS_VERSION_DISSECTOR.dissect(layer, parent, context,
                data));

        return field;
    }

}
