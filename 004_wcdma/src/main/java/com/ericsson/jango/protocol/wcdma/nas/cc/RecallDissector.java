/*
 * Dissects a recall message as three parts read in order from the same data: a header described by
 * recall.cfg.xml, the recall type and the facility element. The recall type and facility fields
 * are attached as children of the header field, which is returned.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class RecallDissector extends AbstractDissector  {
    private static final IDissector HEADER_DISSECTOR = DissectorBuilder.createDissector(RecallDissector.class, "recall.cfg.xml");
    /**
     * Uses the constructor that gives the base class no TVDissector, unlike
     * RecallTypeDissector(int iei).
     */
    private static final IDissector RECALL_TYPE_DISSECTOR = new RecallTypeDissector();
    /**
     * The facility element is mandatory here, so it is read as LV without an IEI.
     */
    private static final IDissector FACILITY_DISSECTOR = new FacilityDissector("facility");
    @Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {

		Field recall = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		recall.addChild(RECALL_TYPE_DISSECTOR.dissect(layer,parent,context,data));
		recall.addChild(FACILITY_DISSECTOR.dissect(layer, parent, context, data));
		return recall;
	}

}
