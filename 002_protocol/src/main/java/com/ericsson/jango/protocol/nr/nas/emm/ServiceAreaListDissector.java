package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

/**
 * Dissector of 5GMM Service Area List information element.
 * 
 */
public class ServiceAreaListDissector extends AbstractNasDissector {
    private final FieldInfo name;

    /**
     * Default constructor.
     * 
     * @param name
     *            field name
     * @param iei
     *            iei value
     */
    public ServiceAreaListDissector(FieldInfo name, int iei) {
        // The TLV wrapper reads an 8-bit IEI and an 8-bit length, so the value holds at most 255
        // octets.
        super(new TLVDissector(name, 8, iei, 8));
        this.name = name;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ericsson.jango.protocol.lte.nas.AbstractNasDissector#dissectInternal
     * (com.ericsson.jango.core.message.Layer,
     * com.ericsson.jango.core.message.Field,
     * com.ericsson.jango.core.message.MessageContext,
     * com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // The list entries are not broken down; only the root field and one raw child are
        // produced.
        Field rootField = createRootField(data, name);
        // The remaining data is shown as a single raw field
        long remaingingLength = data.getRemainingLength();
        // The raw child consumes all remaining bits, so nothing is left for a later step within
        // this element.
        Field field = data.createField(FieldUtility.createInfo("serviceAreaListValues"),
                FieldUtility.createType(remaingingLength, false));
        rootField.addChild(field);
        return rootField;
    }

}
