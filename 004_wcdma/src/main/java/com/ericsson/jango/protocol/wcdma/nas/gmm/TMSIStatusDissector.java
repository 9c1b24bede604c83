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

/**
 * The dissector for "TMSI Status" information element. This class reads the underlying data into Field instances.
 * 
 */
public class TMSIStatusDissector extends AbstractNasDissector {
    private final FieldInfo name;

    /**
     * These infos, the type and the decoder are static and shared by every instance of this
     * dissector.
     */
    private static final FieldInfo SPARE_INFO = FieldUtility.createInfo("spare");
    
    private static final FieldInfo TMSI_FLAG_INFO = FieldUtility.createInfo("TMSI Flag", "string");
    private static final IFieldType TMSI_FLAG_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder TMSI_FLAG_DECODER =  new TMSIFlagDecoder(); 
    
    /**
     * Returns an instance of this class for the given layer name and IEI
     * 
     * @param name
     *            The FieldInfo instance that is used to uniquely identify the Field instance for the Information Element
     * @param iei
     *            The IEI
     */
    public TMSIStatusDissector(FieldInfo name, int iei) {
        // The IE is a single octet: a 4-bit IEI followed by a 4-bit value, so the value fields
        // below must add up to 4 bits.
        super(new TVDissector(name, 8, iei, 4));
        this.name = name;
    }

    @Override
    /**
    * <p> This method is responsible to create the parsed fields inside the information element. </p>
    * 
    * @param layer 
    * @param parent
    * @param context
    *            The message context in which this data is being read
    * @param data
    *            The data info context in which this data is being read
    * @return The root field from this dissector, which contain all the parsed values and their child fields 
    */
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field parentInfo = createRootField(data, name);
      
		// Spare (3 bits)
        Field spare = data.createField(SPARE_INFO, FieldTypeRegistry.U3);
        parentInfo.addChild(spare);   
		// TMSI Flag (1 bit)
		Field tMSIFlag = data.createField(TMSI_FLAG_INFO, TMSI_FLAG_TYPE);
		// The type is a shared static, so setting the decoder here affects every field made from
		// it. It is set to the same decoder each time.
		tMSIFlag.getType().setDecoder(TMSI_FLAG_DECODER);
		parentInfo.addChild(tMSIFlag);
        // The root holds exactly two children, spare and then the flag.
        return parentInfo;
    }
}
