/*
 * Splits the one-octet PD and SAPI value into a root field with a SAPI child and a protocol
 * discriminator child, read in the AbstractNasDissector hook.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;
import com.ericsson.jango.protocol.wcdma.nas.ProtocolDiscriminatorDecoder;

/**
 * This class defines dissection of field PD and SAPI
 * 
 */
public class PDandSAPIDissector extends AbstractNasDissector {
    private final FieldInfo PDANDSAPI_INFO = FieldUtility.createInfo("PDandSAPIofCM");
    /**
     * These are static, so every instance shares the SAPI and PD types, and each construction sets
     * their decoders again.
     */
    private static final FieldInfo SAPI_INFO = FieldUtility.createInfo("SAPI", "string");
    private static final IFieldType SAPI_TYPE = FieldUtility.createType(2, false);
   
    private static final FieldInfo PD_INFO = FieldUtility.createInfo("PD", "string");
    private static final IFieldType PD_TYPE = FieldUtility.createType(4, false);
    
    
	/**
	 * One untagged 8-bit value: 2 spare bits, 2-bit SAPI, then 4-bit PD.
	 */
	public PDandSAPIDissector(){
		super( new TVDissector(FieldUtility.createInfo("Cipheringkeysequencenumber"), 8, 0, 0));
		SAPI_TYPE.setDecoder(new SAPIDecoder());
		PD_TYPE.setDecoder(new ProtocolDiscriminatorDecoder());
		
	}
   

	@Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data){
		Field pdsapi = createRootField(data, PDANDSAPI_INFO);
		// Bits 8-7 are spare; SAPI is bits 6-5 and PD bits 4-1.
		data.movePosition(2);
		// Reads after the 2-bit skip. Example: 0x25 (00 10 0101) gives SAPI 2 and PD 5, which
		// SAPIDecoder and ProtocolDiscriminatorDecoder then name.
		Field SAPI = data.createField(SAPI_INFO, SAPI_TYPE) ;
		pdsapi.addChild(SAPI);
		Field PD = data.createField(PD_INFO, PD_TYPE) ;
		pdsapi.addChild(PD);
        
        return pdsapi;
    }
}
