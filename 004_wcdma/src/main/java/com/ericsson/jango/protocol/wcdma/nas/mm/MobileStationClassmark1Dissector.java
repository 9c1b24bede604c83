/*
 * Decodes the one-octet Mobile Station Classmark 1 value into a root field with four children:
 * revision level, ES IND, A5/1 support and RF power capability. The constructor gives
 * AbstractNasDissector a TVDissector for the element framing and attaches a value-map decoder to
 * each child type. dissectInternal, the hook overridden here, then reads the children in octet
 * order from one shared position.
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

/**
 * This class defines dissection of field MobileStationClassmark
 *
 */
public class MobileStationClassmark1Dissector extends AbstractNasDissector {
    private final FieldInfo MSC1_INFO = FieldUtility.createInfo("MobileStationClassmark");
    private final FieldInfo REV_LEVEL_INFO = FieldUtility.createInfo("Revisionlevel", "string");
    private final FieldInfo ES_IND_INFO = FieldUtility.createInfo("ESIND", "string");
    private final FieldInfo A5_1_ALGORITHM_INFO = FieldUtility.createInfo("A5/1algorithmsupported", "string");
    private final FieldInfo RF_POWER_CAPABILITY_INFO = FieldUtility.createInfo("RFpowercapability", "string");
    /**
     * The four subfield widths are 2, 1, 1 and 3 bits. With the one skipped leading bit they fill
     * exactly 8.
     */
    private final IFieldType REV_LEVEL_TYPE = FieldUtility.createType(2, false);
    private final IFieldType ES_IND_TYPE = FieldUtility.createType(1, false);
    private final IFieldType A5_1_ALGORITHM_TYPE = FieldUtility.createType(1, false);
    private final IFieldType RF_POWER_CAPABILITY_TYPE = FieldUtility.createType(3, false);
    
	public MobileStationClassmark1Dissector(){
    	super( new TVDissector(FieldUtility.createInfo("MobileStationClassmark"), 8, 0, 0));
		// These types are instance fields, so each decoder set here applies only to this
		// dissector's fields.
		REV_LEVEL_TYPE.setDecoder(new RevisionLevelDecoder());
		ES_IND_TYPE.setDecoder(new ESINDDecoder());
		A5_1_ALGORITHM_TYPE.setDecoder(new A5_1_AlgorithmSupportedDecoder());
		RF_POWER_CAPABILITY_TYPE.setDecoder(new RFPowerCapabilityDecoder());

    }

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data){
		Field msc1 = createRootField(data, MSC1_INFO);
		// Skips the top bit. Each createField below reads from the current position and advances
		// it, so the call order fixes the bit layout. Example: 0x33 (0 01 1 0 011) gives revision
		// 1, ES IND 1, A5/1 0 and RF power 3, which is shown as class 4.
		data.movePosition(1);
		Field RevisionLevel = data.createField(REV_LEVEL_INFO, REV_LEVEL_TYPE) ;
		msc1.addChild(RevisionLevel);
		Field ESIND = data.createField(ES_IND_INFO, ES_IND_TYPE) ;
		msc1.addChild(ESIND);
		Field A51AlgorithmSupported = data.createField(A5_1_ALGORITHM_INFO, A5_1_ALGORITHM_TYPE) ;
		msc1.addChild(A51AlgorithmSupported);
		Field RFPowerCapability = data.createField(RF_POWER_CAPABILITY_INFO, RF_POWER_CAPABILITY_TYPE) ;
		msc1.addChild(RFPowerCapability);
        return msc1;
    }
}
