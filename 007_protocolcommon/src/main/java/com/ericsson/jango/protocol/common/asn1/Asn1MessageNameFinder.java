package com.ericsson.jango.protocol.common.asn1;

import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.objsys.asn1j.runtime.Asn1Choice;
import com.objsys.asn1j.runtime.Asn1Seq;
import com.objsys.asn1j.runtime.Asn1Type;

/**
 * Finds the name of the message a decoded ASN.1 PDU carries: the ASN.1 type name reached by going
 * down through chosen CHOICE alternatives and the "message" component (RRC channel messages) or
 * "value" component (procedure messages of the application protocols). Never null: "" when there
 * is no message.
 */
public final class Asn1MessageNameFinder {

    private Asn1MessageNameFinder() {
    }

    /** The message name of the layer's "pdu" field. */
    public static String getMessageName(Layer layer) {
        Field pdu = layer.getField("pdu");
        // A pdu that does not decode gives null here, and so "".
        return pdu == null ? "" : findMessageName(pdu.getValue(Asn1Type.class), layer);
    }

    public static String findMessageName(Asn1Type pdu, Layer layer) {
        Asn1Type node = pdu;
        while (node != null) {
            if (node instanceof Asn1Choice) {
                // A CHOICE with nothing chosen sets node to null, and the walk ends with "".
                node = ((Asn1Choice) node).getElement();
                continue;
            }
            Asn1Type inner = null;
            if (node instanceof Asn1Seq) {
                // "message" is taken first when a SEQUENCE has both components.
                inner = ((Asn1Seq) node).getElementValue("message");
                if (inner == null) {
                    inner = ((Asn1Seq) node).getElementValue("value");
                }
            }
            if (inner == null) {
                // A leaf, or a SEQUENCE with neither component, ends the walk with its own type
                // name.
                return node.getAsn1TypeName();
            }
            node = inner;
        }
        return "";
    }
}
