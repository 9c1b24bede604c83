/*
 * Decodes a detach request: the configured dissector reads the common part, then the direction
 * stored in the MessageContext chooses which information elements follow and in what order. Uplink
 * adds a spare half octet, the detach type, a P-TMSI and its signature; any other non-null
 * direction adds force to standby, the detach type and a GMM cause. Each child dissector reads
 * from the same data in turn, so the call order fixes the layout of the bits.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.core.xml.DissectorBuilder;
import com.ericsson.jango.protocol.wcdma.nas.common.MobileIdentityDissector;
import com.ericsson.jango.protocol.wcdma.nas.mm.PTMSISignature2Dissector;

/**
 * DetachRequest Dissector
 */
public class DetachRequestDissector extends AbstractDissector {

	private static final String DIRECTION = "direction";
	
	private static final String UPLINK = "UL";
	
    private final IDissector dissector;
    
    /**
     * Shared by both branches; it reads the same direction value itself to decide how to split its
     * four bits.
     */
    private final IDissector detachTypeDissector = new DetachTypeDissector("detachType");
    
    private final IDissector PTMSIDissector = new MobileIdentityDissector("P-TMSI", 24);
    
    private final IDissector PTMSISignatureDissector = new PTMSISignature2Dissector();
    
    /**
     * Used only when a direction is set and it is not UL.
     */
    private final IDissector ForceToStandbyDissector = new ForceToStandbyDissector("Forcetostandby", 4, 0, 0);
    
    private final IDissector GMMCauseDissector = new GMMCauseDissector(FieldUtility.createInfo("GMMCause", "string"), 16, 37, 8);
    
    
    private final FieldInfo spareInfo = FieldUtility.createInfo("Sparehalfoctet");

    public DetachRequestDissector() {
       dissector = DissectorBuilder.createDissector(DetachRequestDissector.class, "detach-request.cfg.xml");
    }

	/* (non-Javadoc)
	 * @see com.ericsson.jango.core.dissect.IDissector#dissect(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field, com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
	 */
	@Override
	public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
		
		final Field detachRequestField = dissector.dissect(layer, parent, context, data);
		
		String direction = context.get(DIRECTION);
		
		// Without a direction neither branch runs, since both depend on it.
		if(null == direction){
			return detachRequestField;
		}
		
		Field field ;
		if(UPLINK.equals(context.get(DIRECTION))){
			// The spare half octet sits ahead of the detach type, so it must be consumed first.
			field = data.createField(spareInfo,FieldTypeRegistry.U4);
			detachRequestField.addChild(field);
			
			field = detachTypeDissector.dissect(layer, detachRequestField, context, data);
			detachRequestField.addChild(field);
			
			field = PTMSIDissector.dissect(layer, detachRequestField, context, data);
			detachRequestField.addChild(field);
			
			field = PTMSISignatureDissector.dissect(layer, detachRequestField, context, data);
			detachRequestField.addChild(field);
		}else{
			
			// Force to standby and detach type are read in this order, each as half an octet,
			// before the GMM cause.
			field = ForceToStandbyDissector.dissect(layer, detachRequestField, context, data);
			detachRequestField.addChild(field);
			
			field = detachTypeDissector.dissect(layer, detachRequestField, context, data);
			detachRequestField.addChild(field);
			
			field = GMMCauseDissector.dissect(layer, detachRequestField, context, data);
			detachRequestField.addChild(field);
			
		}
		return detachRequestField;
	}

}
