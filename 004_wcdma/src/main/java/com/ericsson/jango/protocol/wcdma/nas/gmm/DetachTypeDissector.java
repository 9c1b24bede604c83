/*
 * Splits the four-bit detach type value into two children whose meaning depends on link direction.
 * Uplink gives a one-bit power-off flag and a three-bit type decoded with the uplink table; any
 * other direction gives a one-bit spare and a three-bit type decoded with the downlink table. The
 * one-argument constructor leaves framing to the caller, as DetachRequestDissector does, while the
 * two-argument one wraps the item in a TVDissector for use as a tagged element.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class DetachTypeDissector extends AbstractNasDissector {

	private static final String DIRECTION = "direction";
	
	private static final String UPLINK = "UL";
	
    private  final FieldInfo name;
	
    private  final FieldInfo powerOffInfo = FieldUtility.createInfo("Poweroff", "string");
    
    private  final FieldInfo spareInfo = FieldUtility.createInfo("spare");
    
    private  final FieldInfo typeOfDetachInfo = FieldUtility.createInfo("typeOfDetach", "string");
	
    
    /**
     * Each IFieldType gets its decoder in the constructor, so the mapping from raw bits to text is
     * fixed per instance.
     */
    private  final IFieldType powerOffType = FieldUtility.createType(1, false);
    
    private  final IFieldType typeOfDetachUlType = FieldUtility.createType(3, false);
    
    /**
     * Same width as the uplink type but carries the downlink decoder, so the same three bits read
     * differently by direction.
     */
    private  final IFieldType typeOfDetachDlType = FieldUtility.createType(3, false);

    private  final IDecoder powerOffDecoder = new PoweroffDecoder();
    
    private  final IDecoder typeOfDetachUlDecoder = new TypeOfDetachULDecoder();
    
    private  final IDecoder typeOfDetachDlDecoder = new TypeOfDetachDLDecoder();
    
	/**
	 * DetachType
	 */
	public DetachTypeDissector(final String name) {
		this.name = FieldUtility.createInfo(name);
		powerOffType.setDecoder(this.powerOffDecoder);
		typeOfDetachUlType.setDecoder(this.typeOfDetachUlDecoder);
		typeOfDetachDlType.setDecoder(this.typeOfDetachDlDecoder);
		
	}
	
	/**
	 * @param name
	 * @param iei
	 */
	public DetachTypeDissector(final String name,final int iei) {
		super(new TVDissector(FieldUtility.createInfo(name), 24, iei, 4));
		this.name = FieldUtility.createInfo(name);
		powerOffType.setDecoder(powerOffDecoder);
		typeOfDetachUlType.setDecoder(typeOfDetachUlDecoder);
		typeOfDetachDlType.setDecoder(typeOfDetachDlDecoder);
	}

	/* (non-Javadoc)
	 * @see com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector#dissectInternal(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field, com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
	 */
	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		final Field detachTypeField = createRootField(data, name);
		
		
		// The context must hold a direction: equals is called on it directly, so a missing value
		// throws NullPointerException; the detach dissectors in this package return early when it
		// is absent.
		if(context.get(DIRECTION).equals(UPLINK)){
			final Field powerOffField = data.createField(powerOffInfo, powerOffType);
			detachTypeField.addChild(powerOffField);
			final Field typeOfDetachField = data.createField(typeOfDetachInfo, typeOfDetachUlType);
			detachTypeField.addChild(typeOfDetachField);
		}else{
			// Here the first bit is spare, read as a plain one-bit unsigned field so the type
			// still starts at the second bit.
			final Field switchOffField = data.createField(spareInfo,FieldTypeRegistry.U1);
			detachTypeField.addChild(switchOffField);
			final Field typeOfDetachField = data.createField(typeOfDetachInfo, typeOfDetachDlType);
			detachTypeField.addChild(typeOfDetachField);
		}
		
		return detachTypeField;
	}

}
