/*
 * Dissects an element holding a spare field and a cipher key field. The TV dissector built in the
 * constructor is passed to the NAS base class, and dissectInternal builds a root field named after
 * the element and gives it two children.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class AdditionalInformationRequestedDissector extends AbstractNasDissector {

    private final FieldInfo name;

    private static final FieldInfo CIPHER_KEY = FieldUtility.createInfo("cipherKey", "int");
    private static final FieldInfo SPARE_INFO = FieldUtility.createInfo("spare");

    public AdditionalInformationRequestedDissector(FieldInfo name, int iei) {
        // The TV dissector gets 16, the given iei and 8; the children created below are typed U7
        // and U1.
        super(new TVDissector(name, 16, iei, 8));
        this.name = name;
    }

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field parentInfo = createRootField(data, name);

        // the second octet contains spare bits and cipher key
        Field spare = data.createField(SPARE_INFO, FieldTypeRegistry.U7);
        parentInfo.addChild(spare);

        // The cipher key is created after the spare field, as a U1 following the U7, so the two
        // children are added in that order.
        Field cipherKey = data.createField(CIPHER_KEY, FieldTypeRegistry.U1);
        parentInfo.addChild(cipherKey);

        return parentInfo;
    }

}
