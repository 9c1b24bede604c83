/*
 * Decodes the Authentication parameter AUTN element as a field holding a single 128-bit binary
 * child. The element is wrapped in a TLV dissector whose iei is 0x20 by default or the value
 * passed in. Both constructors use length 8 and an 8-bit iei size.
 */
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

public class AuthenticationParameterAUTNDissector extends AbstractNasDissector {
    private static final FieldInfo AP_AUTN_INFO = FieldUtility.createInfo("AuthenticationParameterAUTN", "string");
    private static final FieldInfo AUTN_VALUE_INFO = FieldUtility.createInfo("AUTN value", "binary");

    public AuthenticationParameterAUTNDissector() {
        super(new TLVDissector(AP_AUTN_INFO, 8, 0x20, 8));
    }

    /**
     * Lets a message override the default iei; the ciphering request passes 40 (0x28).
     */
    public AuthenticationParameterAUTNDissector(int iei) {
        super(new TLVDissector(AP_AUTN_INFO, 8, iei, 8));
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // The root field carries the string-typed element info, and the 128-bit value becomes its
        // only child.
        Field AP_AUTN = createRootField(data, AP_AUTN_INFO);
        AP_AUTN.addChild(data.createField(AUTN_VALUE_INFO, FieldTypeRegistry.U128));
        return AP_AUTN;
    }

}
