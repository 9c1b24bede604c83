/*
 * Reads a length-prefixed list of PLMN identities and returns a root field with one child per
 * identity. An LV or TLV framing dissector, chosen by the constructor, isolates the value. One
 * static PlmnIdDissector24p is then applied repeatedly to a view over that value until the view is
 * used up.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.plmnid.PlmnIdDissector24p;

/**
 * Dissects PLMN-List field Information Element.
 *
 */
public class PLMNListDissector extends AbstractDissector {

    private static final IDissector PLMN_ID_DISSECTOR = new PlmnIdDissector24p();

    private final FieldInfo name;
    private final IDissector _dissector;

    public PLMNListDissector(String name) {
        this.name = FieldUtility.createInfo(name);
        // Untagged form: LV framing with an 8-bit length.
        _dissector = new LVDissector(FieldUtility.createInfo(name), 8);
    }

    public PLMNListDissector(String name, int iei) {
        this.name = FieldUtility.createInfo(name);
        // Tagged form: TLV framing with the caller's IEI.
        _dissector = new TLVDissector(this.name, 8, iei, 8);
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        Field valueField = _dissector.dissect(layer, parent, context, data);
        // An absent element yields null, and no list field is created.
        if (valueField == null) {
            return null;
        }
        IDataInfo valueDataInfo = data.create(valueField);

        Field plmnListField = createRootField(valueDataInfo, name);
        // The loop ends only because each PLMN ID dissection consumes part of the view, and an
        // empty value gives a list with no children. Each child is dissected with the caller's
        // parent argument and then attached under the list field.
        while (!valueDataInfo.isEmpty()) {
            plmnListField.addChild(PLMN_ID_DISSECTOR.dissect(layer, parent, context, valueDataInfo));

        }

        return plmnListField;

    }
}
