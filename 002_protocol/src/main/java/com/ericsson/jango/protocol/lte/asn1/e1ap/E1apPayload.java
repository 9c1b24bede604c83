package com.ericsson.jango.protocol.lte.asn1.e1ap;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Type;

import java.util.List;
import java.util.Objects;

/**
 * The AP payload handler gets the child payload of the E1AP protocol.
 */
public class E1apPayload implements IPayload {
    /**
     * List of fields to check
     */
    private static final List<String> FIELD_NAMES = List.of("unprotectedMsg");

    /**
     * Overridden functions to return the AP child payload
     * 
     * @param layer
     *            - the layer
     * @param dataInfo
     *            - the data info
     * @return - the child data info
     */
    @Override
    public IDataInfo dissect(final Layer layer, final IDataInfo dataInfo) {
        // A layer without a decoded pdu yields no child payload.
        final Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);
        if (Objects.isNull(pdu)) {
            return null;
        }
        // Field names are tried in list order and the first one found wins, so at most one child
        // payload is returned.
        for (final String fieldName : FIELD_NAMES) {
            final IDataInfo data = getData(fieldName, pdu, layer, dataInfo);
            if (Objects.nonNull(data)) {
                return data;
            }
        }
        return null;
    }

    /**
     * Find the child data for the provided field
     * 
     * @param name
     *            - the name of the field
     * @param pdu
     *            - the top asn1 type
     * @param layer
     *            - the layer
     * @param dataInfo
     *            - the data info
     * @return - the child data if found
     */
    private IDataInfo getData(final String name, final Asn1Type pdu, final Layer layer, final IDataInfo dataInfo) {
        // Any field found under this name is cast to an octet string, so a field of another type
        // throws ClassCastException here.
        final Asn1Type payloadField = ObjectiveSearcher.getField(name, pdu);
        if (Objects.nonNull(payloadField)) {
            return dataInfo.create(layer, ((Asn1OctetString) payloadField).value);
        }
        return null;
    }

}
