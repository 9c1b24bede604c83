/*
 * Decodes a detach accept message: a dissector built from an XML configuration reads the common
 * part, and for uplink traffic a spare half octet and a force-to-standby half octet are appended
 * to its result. The direction value shared through the MessageContext picks the branch, so it
 * must be set before dissect is called for the extra items to appear.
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

/**
 * DetachAccept Dissector
 */
public class DetachAcceptDissector extends AbstractDissector {

	private static final String DIRECTION = "direction";
	
	private static final String UPLINK = "UL";
	
    /**
     * Built once per instance from the configuration file and reused on every call.
     */
    private  final IDissector dissector;
    
    /**
     * Arguments follow ForceToStandbyDissector's constructor order: length 4, with zero IEI and
     * zero IEI size.
     */
    private final IDissector ForceToStandbyDissector = new ForceToStandbyDissector("Forcetostandby", 4, 0, 0);

	private final FieldInfo spareInfo = FieldUtility.createInfo("Sparehalfoctet");

    public DetachAcceptDissector() {
    	dissector = DissectorBuilder.createDissector(DetachAcceptDissector.class, "detach-accept.cfg.xml");
    }

	/* (non-Javadoc)
	 * @see com.ericsson.jango.core.dissect.IDissector#dissect(com.ericsson.jango.core.message.Layer, com.ericsson.jango.core.message.Field, com.ericsson.jango.core.message.MessageContext, com.ericsson.jango.core.data.IDataInfo)
	 */
	@Override
	public Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
		final Field detachAcceptField = dissector.dissect(layer, parent, context, data);
		
		
		String direction = context.get(DIRECTION);
		
		// Without a direction only the configured fields come back and nothing more is read.
		if(null == direction){
			return detachAcceptField;
		}
		
		Field field;
		if(UPLINK.equals(context.get(DIRECTION))){
			// The spare half octet is read first so the force-to-standby value starts at the next
			// position.
			field =  data.createField(spareInfo,FieldTypeRegistry.U4);
			detachAcceptField.addChild(field);
			field = ForceToStandbyDissector.dissect(layer, detachAcceptField, context, data);
			detachAcceptField.addChild(field);
		}
		
		return detachAcceptField;
	}

}
