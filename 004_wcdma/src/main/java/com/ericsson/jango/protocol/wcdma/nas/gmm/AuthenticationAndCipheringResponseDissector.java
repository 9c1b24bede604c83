/*
 * Decodes an Authentication and Ciphering Response. The config-built dissector yields the
 * top-level field, then six element dissectors run in list order on the same data, and each result
 * is appended as a child.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileIdentityDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.AuthenticationResponseParameterDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.AuthenticationResponseParameterExtDissector;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationAndCipheringResponseDissector extends AbstractDissector{

	private final IDissector dissector = DissectorBuilder.createDissector(AuthenticationAndCipheringResponseDissector.class, "authentication-and-ciphering-response.cfg.xml");
	private final List<IDissector> dissectors = new ArrayList<IDissector>();

    public AuthenticationAndCipheringResponseDissector() {
		
   	  // The spare half octet and the reference number are each given length 4, iei 0 and iei size
   	  // 0, so together they take 4 + 4 = 8 bits, one octet.
   	  dissectors.add(new TVDissector(FieldUtility.createInfo("Sparehalfoctet"),4,0,0));
      dissectors.add(new TVDissector(FieldUtility.createInfo("A&Creferencenumber", "binary"),4,0,0));
      // Length 40, with iei 34 (0x22) and an 8-bit iei size.
      dissectors.add(new AuthenticationResponseParameterDissector("AuthenticationResponseParameter",40,34,8));
	  // The IMEISV is read with the shared mobile identity dissector under iei 35 (0x23).
	  dissectors.add(new MobileIdentityDissector("IMEISV",35));
	  dissectors.add(new AuthenticationResponseParameterExtDissector(41));
	  dissectors.add(new TLVDissector(FieldUtility.createInfo("Messageauthenticationcode"),8,67,8));
	  
			
    }

    @Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
			Field attachAcceptField = dissector.dissect(layer, parent, context, data);
			// Shadows the dissector field; each list entry gets the top-level field as parent.
			for(IDissector dissector: dissectors){
				Field field = dissector.dissect(layer, attachAcceptField, context, data);
				attachAcceptField.addChild(field);
			}
        return attachAcceptField;
    }
	
}
