package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

/**
 * Dissector implementation for 5GMM SOR Transport container IE.
 *
 */
public class SorTransportContainerDissector extends AbstractNasDissector {

    private FieldInfo name;

    /**
     * The 16-bit length width lets the container exceed 255 octets, unlike the 8-bit length used
     * by the other TLV elements in this package.
     */
    public SorTransportContainerDissector(FieldInfo name, int iei) {
        // Only the TLV framing is applied here; the value itself is never interpreted.
        super(new TLVDissector(name, 16, iei, 8));
        this.name = name;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ericsson.jango.protocol.nr.nas.AbstractNasDissector#dissectInternal
     * (com.ericsson.jango.core.message.Layer,
     * com.ericsson.jango.core.message.Field,
     * com.ericsson.jango.core.message.MessageContext,
     * com.ericsson.jango.core.data.IDataInfo)
     */
    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // SOR Transport container has no dissector rule defined. Hence shown
        // a binary value
        return createBinaryField(data, name);
    }

}
