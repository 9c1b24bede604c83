/*
 * Turns the rest of the current data into one field named after the DcsUeDiagnosticsInformation
 * protocol. The field's type carries a DcsUeDiagnosticObjectiveDecoder, so its bytes are decoded
 * as that ASN.1 message.
 */
package com.ericsson.jango.protocol.wcdma.asn1.dcsuediagnostic;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class DcsUeDiagnosticDissector extends AbstractDissector {

    private static final FieldInfo FIELD_INFO = FieldUtility.createInfo(
        DcsUeDiagnosticProtocol.NAME, "binary/objective");

    @Override
    public Field dissect(Layer rootLayer, Field parentField, MessageContext context,
                         IDataInfo info) {

        // A fresh decoder is made on every dissect call, so messages never share decoder state.
        final DcsUeDiagnosticObjectiveDecoder decoder = new DcsUeDiagnosticObjectiveDecoder();

        final long length = info.getRemainingLength();
        final IFieldType type = FieldUtility.createType(length, false);
        type.setDecoder(decoder);
        return info.createField(FIELD_INFO, type);
    }
}
