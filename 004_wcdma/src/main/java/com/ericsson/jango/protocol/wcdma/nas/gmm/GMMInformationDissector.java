/*
 * Dissects a GMM information message. It first runs a dissector built from an XML config to get
 * the parent field. It then runs six optional-element dissectors in a fixed order against the same
 * data. Each element dissector receives the parent field and also has its result appended to it,
 * so the order in the list sets the order of the children.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.mm.DaylightSavingTimeDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.NetworkNameDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.TimeZoneDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.TimeZoneandTimeDissector;

import java.util.ArrayList;
import java.util.List;

public class GMMInformationDissector extends AbstractDissector{
	
	/**
	 * Built once per instance from the config resource, which is resolved relative to this class.
	 */
	private final IDissector dissector = DissectorBuilder.createDissector(GMMInformationDissector.class, "gmm-information.cfg.xml");
	
	private final List<IDissector> dissectors = new ArrayList<IDissector>();
	

	public GMMInformationDissector(){
		// The IEIs are 0x43, 0x45 and then 0x46 to 0x49, tried in ascending order; no dissector is
		// registered for 0x44.
		dissectors.add(new NetworkNameDissector("fullNameForNetwork", 8, 0x43, 8));
		dissectors.add(new NetworkNameDissector("Shortnamefornetwork", 8, 0x45, 8));
		dissectors.add(new TimeZoneDissector("localTimeZone", 0x46));
		dissectors.add(new TimeZoneandTimeDissector("universalTimeAndLocalTimeZone", 64, 0x47, 8));
		dissectors.add(new LSAIdentityDissector("LSAIdentity", 0x48));
		dissectors.add(new DaylightSavingTimeDissector("networkDaylightSavingTime", 0x49));
	}

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field GMMInforField = dissector.dissect(layer, parent, context, data);
		for (IDissector childDissector : dissectors){
			// Each child is passed the header field as its parent, and the same data, so the
			// children read one after another.
			Field field =  childDissector.dissect(layer, GMMInforField, context, data);
			GMMInforField.addChild(field);
		}
		return GMMInforField;
	}
}
