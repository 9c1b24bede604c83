/*
 * Builds a classmark change message. The header from classmark-change.cfg.xml supplies the root
 * field. A classmark 2 field and then a classmark 3 field, the latter built with identifier 0x20,
 * are dissected from the same data in that order and added beneath the root.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileStationClassmark2Dissector;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileStationClassmark3Dissector;

public class ClassmarkChangeDissector extends AbstractDissector {
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder
			.createDissector(ClassmarkChangeDissector.class,
					"classmark-change.cfg.xml");
	/**
	 * Only the classmark 3 dissector receives an identifier; the classmark 2 dissector is built
	 * from a name alone.
	 */
	private static final IDissector MOBILIE_STATION_CLASSMARK_DISSECTOR = new MobileStationClassmark2Dissector("mobileStationClassamark");
	private static final IDissector ADDITIONAL_MOBILIE_STATION_CLASSMARK_DISSECTOR = new MobileStationClassmark3Dissector("additionalMobileStationClassmark", 0x20);
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		Field CC = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		// Both children receive the caller's parent, not CC, as their parent argument; addChild is
		// what places them under CC.
		CC.addChild(MOBILIE_STATION_CLASSMARK_DISSECTOR.dissect(layer, parent, context, data));
		CC.addChild(ADDITIONAL_MOBILIE_STATION_CLASSMARK_DISSECTOR.dissect(layer, parent, context, data));
		return CC;
	}

}
