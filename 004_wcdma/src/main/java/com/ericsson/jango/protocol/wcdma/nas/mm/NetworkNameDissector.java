/*
 * Decodes a network name element: a first octet split into coding scheme, AddCI and spare-bit
 * count, then a text string that takes whatever is left. The TLV framing comes from the
 * constructor arguments, so one class serves differently tagged name elements.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

/**
 * This class defines dissection of field Network name
 * 
 */
public class NetworkNameDissector extends AbstractNasDissector {
	
	private final FieldInfo 	nameInfo;
	
	private static final FieldInfo	CODING_SCHEME_INFO    = FieldUtility.createInfo("codingscheme", "string");
	private static final FieldInfo	ADD_CI_INFO    	= FieldUtility.createInfo("AddCI", "string");
	private static final FieldInfo	TEXT_STRING_INFO = FieldUtility.createInfo("TextString", "binary");
	
	public NetworkNameDissector(String name, int lengthsize, int iei, int length){
		super( new TLVDissector(FieldUtility.createInfo(name), lengthsize, iei, length));
		// The root info is typed as string and built from the same name as the TLV framing info.
		nameInfo = FieldUtility.createInfo(name, "string");
	}
		
	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data){		
		Field na = createRootField(data, nameInfo);
		// Skips the top bit of the first octet before the 3-bit coding scheme.
		data.movePosition(1);
		

        // Field types are built again on each call rather than kept in fields.
        IFieldType codingSchemeType = FieldUtility.createType(3, false);
		codingSchemeType.setDecoder(new CodingSchemeDecoder());
		na.addChild(data.createField(CODING_SCHEME_INFO, codingSchemeType)) ;
		  
		IFieldType addCiType = FieldUtility.createType(1, false);
		addCiType.setDecoder(new AddCIDecoder());
		na.addChild(data.createField(ADD_CI_INFO, addCiType)) ;
		
		FieldInfo nosbiloInfo    	= FieldUtility.createInfo("Numberofsparebitsinlastoctet", "string");
	    IFieldType nosbiloType = FieldUtility.createType(3, false);
	    nosbiloType.setDecoder(new NumberofsparebitsinlastoctetDecoder());
	    na.addChild(data.createField(nosbiloInfo, nosbiloType)) ;
	    
	    // Sized by what remains after the first octet's subfields, so the text string takes the
	    // rest of the value, and the size is 0 if nothing follows. Example: first octet 0x83 (1
	    // 000 0 011) gives coding scheme 0, AddCI 0 and 3 spare bits.
	    IFieldType textStringType = FieldUtility.createType(data.getRemainingLength(), false);
	    na.addChild(data.createField(TEXT_STRING_INFO, textStringType)) ;  
        return na;
    }
}
