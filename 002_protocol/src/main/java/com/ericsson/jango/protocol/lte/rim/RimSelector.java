/*
 * Selects RIM only for S1AP layers whose decoded "pdu" value is an ASN.1 choice containing an
 * element that ObjectiveSearcher finds under the name "rIMInformation". Any other layer, a PDU
 * that is not a choice, or a missing element gives false.
 */
package com.ericsson.jango.protocol.lte.rim;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.stack.ISelector;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1Type;

public class RimSelector implements ISelector {

    @Override
    public boolean isMatch(Layer layer, MessageContext mc, IDataInfo dataInfo) {

        if ("S1AP".equals(layer.getName())) {
            Field pdu = layer.getField("pdu");
            // Reads the decoded ASN.1 object from the S1AP layer's "pdu" field.
            Asn1Type pduType = (Asn1Type) pdu.getValue(Asn1Type.class);
            if (pduType instanceof Asn1Choice) {
                // Despite its name, nasPdu holds the result of the rIMInformation search.
                Asn1Type nasPdu = ObjectiveSearcher.getField("rIMInformation", pduType);
                if (nasPdu != null) {
                    // RIM information present in the S1AP PDU
                    return true;
                }
            }
        }

        return false;
    }

}
