/*
 * Reads the TMSI status element through a TVDissector keyed on the given identifier with a 4-bit
 * value. The value is split under a root field into a three-bit spare and a one-bit TMSI flag that
 * TMSIFlagDecoder renders as text.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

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
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class TMSIStatusDissector extends AbstractNasDissector {

    private final FieldInfo name;

    private static final FieldInfo SPARE_INFO = FieldUtility.createInfo("spare");
    private static final FieldInfo TMSI_FLAG_INFO = FieldUtility.createInfo("TMSIFlag", "string");
    /**
     * One bit wide, and shared by every instance together with the static decoder below.
     */
    private static final IFieldType TMSI_FLAG_TYPE = FieldUtility.createType(1, false);
    private static final IDecoder TMSI_FLAG_DECODER = new TMSIFlagDecoder();

    public TMSIStatusDissector(FieldInfo name, int iei) {
        super(new TVDissector(name, 8, iei, 4));
        this.name = name;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field parentInfo = createRootField(data, name);

        // The spare is read first, so the flag is the last of the four bits. For example, value
        // 0001 gives flag 1, "valid TMSI available".
        Field spare = data.createField(SPARE_INFO, FieldTypeRegistry.U3);
        parentInfo.addChild(spare);

        Field tMSIFlag = data.createField(TMSI_FLAG_INFO, TMSI_FLAG_TYPE);
        // The same static decoder is set on the flag's type each call, so all instances render the
        // flag identically.
        tMSIFlag.getType().setDecoder(TMSI_FLAG_DECODER);
        parentInfo.addChild(tMSIFlag);

        return parentInfo;
    }
}
