/*
 * Builds a ciphering mode complete message. The header from ciphering-mode-complete.cfg.xml
 * supplies the root field. A MobileIdentityDissector built with identifier 0x17 then dissects the
 * same data, and its field is added as the single extra child.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileIdentityDissector;

/**Ciphering Mode Complete */
public class CipheringModeCompleteDissector extends AbstractDissector {
	private static final IDissector HEADER_DISSECTOR = DissectorBuilder
			.createDissector(CipheringModeCompleteDissector.class,
					"ciphering-mode-complete.cfg.xml");
	private static final IDissector MOBILE_EQUIPMENT_IDENTITY_DISSECTOR = new MobileIdentityDissector(0x17);
	
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {
		// The header dissector must run first, since its returned field is the root that the
		// identity child is attached to.
		Field CM = HEADER_DISSECTOR.dissect(layer, parent, context, data);
		CM.addChild(MOBILE_EQUIPMENT_IDENTITY_DISSECTOR.dissect(layer, parent, context, data));
		return CM;
	}

}
