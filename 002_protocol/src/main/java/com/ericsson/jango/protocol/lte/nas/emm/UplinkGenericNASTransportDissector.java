/*
 * Dissects an uplink generic NAS transport message in two stages. It first runs a dissector built
 * from an XML configuration, then runs a fixed list of extra dissectors. Each extra dissector
 * reads from the same data and attaches its field to the result of the first stage. The list order
 * is the reading order: first the generic message container, then the additional information
 * element.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

public class UplinkGenericNASTransportDissector extends AbstractDissector {

	// Fields defined in the XML configuration
	private final IDissector dissector = DissectorBuilder.createDissector(UplinkGenericNASTransportDissector.class, "uplink-generic-nas-transport.cfg.xml");
	
	// List of dissectors
	private final List<IDissector> dissectors = new ArrayList<IDissector>();
	
	/**
	 * The constructor fills the list, so the order of these two add calls sets the order the
	 * elements are read in.
	 */
	public UplinkGenericNASTransportDissector() {
		// The container uses an LV dissector with 16 as its sizing argument, where the other
		// dissectors in this package pass 8.
		dissectors.add(new LVDissector(FieldUtility.createInfo("genericMessageContainer"), 16));
		// The additional information is tagged, matched by IEI 101.
		dissectors.add(new TLVDissector(FieldUtility.createInfo("additionalInformation"), 8, 101, 8));
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// The XML-configured dissector runs first and produces the field that the list's results
		// are attached to.
		Field uplinkGenericNASTransportField = this.dissector.dissect(layer, parent, context, data);
		// Inside the loop, dissector names the list element, not the XML-built field of the same
		// name.
		for(IDissector dissector : this.dissectors){
			Field childField = dissector.dissect(layer, uplinkGenericNASTransportField, context, data);
			// Each child is passed the XML-built field as its parent and is also added to it
			// explicitly.
			uplinkGenericNASTransportField.addChild(childField);
		}
		return uplinkGenericNASTransportField;
	}

}
