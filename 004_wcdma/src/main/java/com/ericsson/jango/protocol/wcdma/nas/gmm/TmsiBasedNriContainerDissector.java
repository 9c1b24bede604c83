package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

/**
 * The class is the dissector for "TMSI based NRI container" information element. This class reads the underlying data into
 * Field instances. 
 *
 */
public class TmsiBasedNriContainerDissector extends AbstractNasDissector {
    private static final FieldInfo NRI_CONTAINER_VALUE_INFO = FieldUtility.createInfo("NRIContainerValue", "int");
    private static final FieldInfo SPARE_INFO = FieldUtility.createInfo("spare");

    private final FieldInfo name;

    /**
     * Creates an instance of this class for the given layer name and IEI
     * 
     * @param name
     *            The FieldInfo instance that is used to uniquely identify the Field instance for the Information Element
     * @param iei
     *            The IEI (8 bits) id for the field
     */
    public TmsiBasedNriContainerDissector(FieldInfo name, int iei) {
        // The IEI and the length are each 8 bits, and the length in octets bounds the value read
        // in the dissect method.
        super(new TLVDissector(name, 8, iei, 8));
        this.name = name;
    }

    @Override
    /**
     * <p> This method is responsible to create the parsed fields inside the information element. </p>
     * 
     * @param layer
     *            The layer that corresponds to this piece of data
     * @param parent
     *            The parent field of this piece of data
     * @param context
     *            The message context in which this data is being read
     * @param data
     *            The data info context in which this data is being read
     * @return A Field object containing the fields in this IE.
     */
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field parentInfo = createRootField(data, name);

        //NRI container value(10 bits)
        Field nRIContainerValue = data.createField(NRI_CONTAINER_VALUE_INFO, FieldTypeRegistry.U10);
        parentInfo.addChild(nRIContainerValue);
        //Spare (6 bits)
        Field spare = data.createField(SPARE_INFO, FieldTypeRegistry.U6);
        parentInfo.addChild(spare);

        // Any value octets beyond the first two are not read by this method.
        return parentInfo;
    }
}
