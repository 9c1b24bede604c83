/*
 * Decodes an Authentication and Ciphering Reject using only the dissector built from the
 * authentication-and-ciphering-reject.cfg.xml config; no element dissectors are added, so dissect
 * returns that dissector's field under the given parent.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.xml.DissectorBuilder;

public class AuthenticationAndCipheringRejectDissector extends AbstractDissector{

	private final IDissector dissector = DissectorBuilder.createDissector(AuthenticationAndCipheringRejectDissector.class, "authentication-and-ciphering-reject.cfg.xml");
		
    public AuthenticationAndCipheringRejectDissector() {
				
    }

    @Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
			// The result is passed through unchanged, and no children are added.
			Field Attachreject = dissector.dissect(layer, parent, context, data);
			return Attachreject;
    }
	
}
