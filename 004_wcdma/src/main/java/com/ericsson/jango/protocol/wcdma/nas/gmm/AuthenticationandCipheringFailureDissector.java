/*
 * Decodes an Authentication and Ciphering Failure. The config-built dissector yields the top-level
 * field, then the GMM cause and authentication failure parameter dissectors run in that order on
 * the same data, and each result is added as a child.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.mm.AuthenticationFailureParameterDissector;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationandCipheringFailureDissector extends AbstractDissector{

	private final IDissector dissector = DissectorBuilder.createDissector(AuthenticationandCipheringFailureDissector.class, "authentication-and-ciphering-failure.cfg.xml");
	private final List<IDissector> dissectors = new ArrayList<IDissector>();

    public AuthenticationandCipheringFailureDissector() {
		
      // The GMM cause is given length 8 with iei 0 and iei size 0, unlike the failure parameter,
      // which is given iei 48 (0x30).
      dissectors.add(new GMMCauseDissector (FieldUtility.createInfo("GMMCause", "string"),8,0,0));
      dissectors.add(new AuthenticationFailureParameterDissector("AuthenticationFailureparameter",48));
			
    }

    @Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
			Field ACFField = dissector.dissect(layer, parent, context, data);
			// Shadows the dissector field, so each pass runs one list entry.
			for(IDissector dissector: dissectors){
				Field field = dissector.dissect(layer, ACFField, context, data);
				ACFField.addChild(field);
			}
        return ACFField;
   }
	
}
