/*
 * Decodes a P-TMSI signature element into a root field holding a single value read with
 * FieldTypeRegistry.U24. The no-argument constructor frames it as a TLV with tag 25 and an 8-bit
 * length. The other constructor frames it as a TV built from the caller's arguments. Either way,
 * dissect strips the framing and dissectInternal reads the value from a view over it.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * This class defines dissection of field P-TMSI signature2
 * 
 */
public class PTMSISignature2Dissector extends AbstractDissector {
	
	private final IDissector DISSECTOR;
	
	private final FieldInfo PTMSISIG_INFO;

	
	/**
	 * Constructor of dissector
	 */
	public PTMSISignature2Dissector(){
    	DISSECTOR = new TLVDissector( FieldUtility.createInfo("P-TMSIsignature"), 8, 25, 8) ;
		PTMSISIG_INFO = FieldUtility.createInfo("P-TMSI signature");
	}
	
	/**
	 * The arguments go straight to TVDissector, and the same name labels the root field.
	 */
	public PTMSISignature2Dissector(String name, int length, int iei, int ieisize){
		DISSECTOR = new TVDissector( FieldUtility.createInfo(name),length, iei, ieisize) ;
		PTMSISIG_INFO = FieldUtility.createInfo(name);
	}

	

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,IDataInfo data) {
		Field field = DISSECTOR.dissect(layer, parent,context,data);
		// An absent element yields null, and nothing more is read.
		if ( field == null )
			return null;
		IDataInfo valueData = data.create(field);
		return dissectInternal(valueData, context, layer);
	}

	
	protected Field dissectInternal(IDataInfo tlvdata, MessageContext context, Layer layer){
		Field rai = createRootField( tlvdata,PTMSISIG_INFO);
		
		FieldInfo VALUE_INFO  = FieldUtility.createInfo("P-TMSI signature 2 value", "binary/objective");		
		// The single child is labelled binary/objective and is read from the start of the value
		// view.
		Field PTMSISIGNATURE2VALUE =  tlvdata.createField(VALUE_INFO , FieldTypeRegistry.U24) ;
		rai.addChild(PTMSISIGNATURE2VALUE);
		return rai ;
	}
}
