/*
 * Dissects a Security Mode Complete message in two stages. A dissector built from
 * security-mode-complete.cfg.xml reads the message and returns its field. An IMEISV mobile
 * identity dissector tagged 0x23 and an EMM message container dissector tagged 0x79 then run in
 * that order on the same data, and each result is added as a child of that field.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

import java.util.ArrayList;
import java.util.List;

public class SecurityModeCompleteDissector extends AbstractDissector {

	private final IDissector dissector;
	private final List<IDissector> dissectors = new ArrayList<IDissector>();

	public SecurityModeCompleteDissector() {
		dissector = DissectorBuilder.createDissector(
				SecurityModeCompleteDissector.class,
				"security-mode-complete.cfg.xml");

		dissectors.add(new MobileIdentityDissector("IMEISV", 0x23));
		dissectors.add(new EMMMessageContainerDissector(0x79));
	}

	@Override
	public Field dissect(final Layer layer, final Field parent,
			final MessageContext context, final IDataInfo data) {
		Field securityModeCompleteField = dissector.dissect(layer, parent,
				context, data);
		// Every child dissector gets the message field as its parent and reads from the same data
		// position, so the order of the list is the order in which they read.
		for (IDissector childDissector : dissectors) {
			Field field = childDissector.dissect(layer,
					securityModeCompleteField, context, data);
			securityModeCompleteField.addChild(field);
		}
		return securityModeCompleteField;
	}
}
