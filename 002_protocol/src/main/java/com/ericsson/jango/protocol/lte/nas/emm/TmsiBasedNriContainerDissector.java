/*
 * Reads the TMSI based NRI container, a length-prefixed element handled by a TLVDissector, into a
 * root field holding a ten-bit NRI value shown as binary followed by six spare bits.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class TmsiBasedNriContainerDissector extends AbstractNasDissector {

    private final FieldInfo name;

    private static final FieldInfo NRI_CONTAINER_VALUE_INFO = FieldUtility.createInfo("NRIContainerValue", "binary");
    private static final FieldInfo SPARE_INFO = FieldUtility.createInfo("spare");

    public TmsiBasedNriContainerDissector(FieldInfo name, int iei) {
        super(new TLVDissector(name, 8, iei, 8));
        this.name = name;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field parentInfo = createRootField(data, name);

        // The 10 + 6 bits make up two octets. The value is read before the spare, so swapping
        // these reads would report spare bits as the NRI.
        Field nRIContainerValue = data.createField(NRI_CONTAINER_VALUE_INFO, FieldTypeRegistry.U10);
        parentInfo.addChild(nRIContainerValue);

        Field spare = data.createField(SPARE_INFO, FieldTypeRegistry.U6);
        parentInfo.addChild(spare);

        return parentInfo;
    }
}
