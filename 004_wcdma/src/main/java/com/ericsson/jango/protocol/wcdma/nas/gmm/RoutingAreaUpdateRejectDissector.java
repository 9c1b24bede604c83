/*
 * Decodes a routing area update reject message. A dissector built from an XML configuration yields
 * the root field. A child list filled once by the constructor is then applied in order, and each
 * result is added under that root. All children share the caller's layer, context and data info,
 * so the order of the add calls is the order of dissection.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.GprsTimer2Dissector;

import java.util.ArrayList;
import java.util.List;

/**
 * Dissector for ROUTING AREA UPDATE REJECT in 3GPP TS 24.008.
 * 
 */
public class RoutingAreaUpdateRejectDissector extends AbstractDissector {

	/**
	 * Built per instance from the XML file resolved against this class; every child's result ends
	 * up beneath the field it returns.
	 */
	private final IDissector dissector = DissectorBuilder.createDissector(RoutingAreaUpdateRejectDissector.class, "routing-area-update-reject.cfg.xml");

	private final List<IDissector> dissectors = new ArrayList<IDissector>();

	public RoutingAreaUpdateRejectDissector() {
		super();
		dissectors.add(new GMMCauseDissector(FieldUtility.createInfo("GMMCause", "string"), 8, 0, 0));
		dissectors.add(new TVDissector(FieldUtility.createInfo("Sparehalfoctet"), 4, 0, 0));
		dissectors.add(new ForceToStandbyDissector("Forcetostandby", 4, 0, 0));
		// The two timer children use the same dissector class and differ only in display name and
		// int argument.
		dissectors.add(new GprsTimer2Dissector("T3302value", 42));
		dissectors.add(new GprsTimer2Dissector("T3346value", 58));

	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo dataInfo) {

		Field RAURejectField = dissector.dissect(layer, parent, context, dataInfo);
		for (IDissector childDissector : dissectors) {
			Field field = childDissector.dissect(layer, RAURejectField, context, dataInfo);
			RAURejectField.addChild(field);
		}
		return RAURejectField;
	}
}
