/*
 * Decodes an Authentication and Ciphering Request. The config-built dissector produces the
 * top-level field, then eleven element dissectors run in list order on the same data, and each
 * result is added as a child of that field.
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
import com.ericsson.jango.protocol.wcdma.nas.mm.AuthenticationParameterRANDDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.CipheringKeySequenceNumberDissector;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationAndCipheringRequestDissector extends AbstractDissector{

	private final IDissector dissector = DissectorBuilder.createDissector(AuthenticationAndCipheringRequestDissector.class, "authentication-and-ciphering-request.cfg.xml");
	private final List<IDissector> dissectors = new ArrayList<IDissector>();

    public AuthenticationAndCipheringRequestDissector() {
		
    	  // These four entries are each given length 4 with iei 0 and iei size 0, unlike every
    	  // later entry, which carries a nonzero iei.
    	  dissectors.add(new IMEISVRequestDissector("IMEISVrequest",4,0,0));
    	  dissectors.add(new CipheringAlgorithmDissector("Cipheringalgorithm",4,0,0));
    	  dissectors.add(new TVDissector(FieldUtility.createInfo("A&Creferencenumber", "binary"),4,0,0));
    	  dissectors.add(new ForceToStandbyDissector("Forcetostandby",4,0,0));
    	  // Length 136 is 17 octets; iei 33 is 0x21, with an 8-bit iei size.
    	  dissectors.add(new AuthenticationParameterRANDDissector("AuthenticationparameterRAND",136,33,8));
    	  // Uses a 4-bit iei size, so iei 8 fits in half an octet; the integrity algorithm entry
    	  // below is set up the same way with iei 9.
    	  dissectors.add(new CipheringKeySequenceNumberDissector("GPRScipheringkeysequence",8,8,4));
    	  dissectors.add(new AuthenticationParameterAUTNDissector(40));
    	  dissectors.add(new MSNetworkCapabilityDissector(FieldUtility.createInfo("MSNetworkCapability"),49));
    	  dissectors.add(new IntegrityAlgorithmDissector("Integrityalgorithm",8,9,4));
    	  dissectors.add(new TLVDissector(FieldUtility.createInfo("Messageauthenticationcode"),8,67,8));
    	  dissectors.add(new MSRadioAccessCapabilityDissector(FieldUtility.createInfo("ReplayedMSRadioAccesscapability"),51));
    	  
			
    }

    @Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
	    Field ACRField = dissector.dissect(layer, parent, context, data);
			// Shadows the dissector field; each pass runs one list entry with the top-level field
			// as parent.
			for(IDissector dissector: dissectors){
				Field field = dissector.dissect(layer, ACRField, context, data);
				ACRField.addChild(field);
			}
			
        return ACRField;
   }
	
}
