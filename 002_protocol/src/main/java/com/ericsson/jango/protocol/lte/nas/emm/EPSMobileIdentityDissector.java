/*
 * Dissects the EPS mobile identity element in two stages. First, a length-value dissector (or a
 * tag-length-value one when an IEI is given) delimits the element. Then a 3-bit type read from
 * inside it picks a layout. Types 1 and 3 give a single identity field decoded by the IMSI/IMEI
 * decoder. Type 6 gives a GUTI tree with indicator bits, a PLMN id, an MME group id, an MME code
 * and an M-TMSI. Every layout builds its root from the same field info that the outer dissector
 * uses.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.plmnid.PlmnIdDissector24p;

/**
 * EPS mobile identity IE.
 * 
 */
public class EPSMobileIdentityDissector extends AbstractDissector
{
    private static final FieldInfo IMSI_FIELD_INFO = FieldUtility.createInfo("IMSI", "string");
    private static final FieldInfo IMEI_FIELD_INFO = FieldUtility.createInfo("IMEI", "string");
    private final FieldInfo oddEvenIndicFieldInfo = FieldUtility.createInfo("oddEvenIndicator", "int");
    private final FieldInfo typeOfIdentityFieldInfo = FieldUtility.createInfo("typeOfIdentity", "int");
    private final FieldInfo mmeGroupIdFieldInfo = FieldUtility.createInfo("MMEGroupID", "int");
    private final FieldInfo mmeCodeFieldInfo = FieldUtility.createInfo("MMECode", "int");
    private final FieldInfo mTmsiFieldInfo = FieldUtility.createInfo("m-TMSI", "int");
    
    private static final IDecoder IMSI_IMEI_DECODER = new ImsiImeiDecoder();    

    private final IDissector plmnDissector = new PlmnIdDissector24p();

    private final FieldInfo name;
    private final IDissector dissector;

    /**
     * Create EPS mobile identity dissector.
     * 
     * @param name Name of dissector
     */
    public EPSMobileIdentityDissector(String name)
    {
        this.name = FieldUtility.createInfo(name);
        dissector = new LVDissector(this.name, 8);
    }

   
    /**
     * Create EPS mobile identity dissector.
     * 
     * @param name Name of dissector
     * @param iei Optional IEI
     */
    public EPSMobileIdentityDissector(String name, int iei)
    {
        this.name = FieldUtility.createInfo(name);
        dissector = new TLVDissector(this.name, 8, iei, 8);
    }

    /**
     * Dissect EPS mobile identity field.
     * @param layer parent layer
     * @param field parent field
     * @param context context
     * @param data data to dissect
     * @return created field
     */
    @Override
    public Field dissect(Layer layer, Field field, MessageContext context, IDataInfo data)
    {
        // The outer dissector delimits the element. A null result is passed straight up, so no
        // identity field is built.
        Field elementField = dissector.dissect(layer, field, context, data);
        if (elementField == null)
			return null;
        
        // All reads below go through this view of the element rather than through the enclosing
        // message data.
        IDataInfo dataInfo = data.create(elementField);
        
        byte[] typeDate = new byte[1];
        // Peeks at 3 bits at an explicit offset of 5 from the current position. These are the same
        // bits that dissectGuti later reads as typeOfIdentity, after it skips 4 bits and the 1-bit
        // odd/even indicator.
        dataInfo.get(typeDate, dataInfo.getCurrentPosition() + 5 , 3);
        int type = Convert.toUInt(typeDate);
        // The switch expects a value from 0 to 7. For example, a type of 6 routes to dissectGuti.
        switch(type){
        case 1: //IMSI
        	return dissectId(IMSI_FIELD_INFO, dataInfo);
        case 3: //IMEI
        	return dissectId(IMEI_FIELD_INFO, dataInfo);
        case 6: //GUTI
        	return dissectGuti(dataInfo, layer, field, context);
        }

        // Types 0, 2, 4, 5 and 7 fall through here and return the element field without any
        // children.
        return elementField;
    }
    
    /**
     * The GUTI fields are read one after another from the current position, so the order of these
     * calls is the layout. Moving one call shifts every later field.
     */
    private Field dissectGuti(IDataInfo dataInfo, Layer layer, Field field, MessageContext context){
    	// create parent field 
        Field gutiField = createRootField(dataInfo, name);

        // Skips the first 4 bits of the element without creating a field for them.
        dataInfo.movePosition(4);
        
        Field oddEvenIndic = dataInfo.createField(oddEvenIndicFieldInfo, FieldTypeRegistry.U1);
        gutiField.addChild(oddEvenIndic);
        
        Field typeOfIdentity = dataInfo.createField(typeOfIdentityFieldInfo, FieldTypeRegistry.U3);
        gutiField.addChild(typeOfIdentity);
        
        // The PLMN dissector reads from the same view, continuing after the type bits. It is
        // handed the outer parent field, but its result is attached under gutiField.
        Field plmnField = plmnDissector.dissect(layer, field, context, dataInfo);
        gutiField.addChild(plmnField);
        
        // The MME group id, MME code and M-TMSI follow as unsigned fields of 16, 8 and 32 bits.
        Field mmeGroupId = dataInfo.createField(mmeGroupIdFieldInfo, FieldTypeRegistry.U16);
        gutiField.addChild(mmeGroupId);
        
        Field mmeCode = dataInfo.createField(mmeCodeFieldInfo, FieldTypeRegistry.U8);
        gutiField.addChild(mmeCode);
        
        Field mTmsi = dataInfo.createField(mTmsiFieldInfo, FieldTypeRegistry.U32);
        gutiField.addChild(mTmsi);

        return gutiField;
    }
    
    /**
     * Builds a root with one identity child. Unlike the GUTI path, it neither skips nor splits the
     * leading bits, so the child starts at the current position.
     */
    private Field dissectId(FieldInfo idFieldInfo, IDataInfo dataInfo){
    	Field parentField = createRootField(dataInfo, name);
    	
    	// The width is the rest of the element; for example, a length of 64 read from position 0
    	// gives 64. The type is created on each call because this width varies.
    	long length = dataInfo.getLength() - dataInfo.getCurrentPosition();
		IFieldType idFieldType = FieldUtility.createType(length, false);
		
		Field idField = dataInfo.createField(idFieldInfo, idFieldType);
        // The decoder is set on the fresh per-call type, so it affects only this field and not
        // other identities.
        idField.getType().setDecoder(IMSI_IMEI_DECODER);
        parentField.addChild(idField);
        
        return parentField;
    }
}
