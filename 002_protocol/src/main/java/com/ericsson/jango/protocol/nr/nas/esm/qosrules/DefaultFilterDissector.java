/*
 * Reads one packet filter for every rule operation except delete-packet-filters. It first reads a
 * header byte of 2 spare bits, a 2-bit direction and a 4-bit identifier, then the length-prefixed
 * filter contents. The filter field holds direction, id and contents as children, in that order.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosrules;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

class DefaultFilterDissector extends AbstractNasDissector {

    private static final long DIRECTION_BITS = 2L;
    private static final long SPARE_BITS = 2L;
    private static final long FILTER_ID_BITS = 4L;

    @Override
    protected Field dissectInternal(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {

        final Field filterField = this.createRootField(data, FieldUtility.createInfo("filter", "binary"));

        // The 2 spare bits are skipped first, so that direction and id together fill the rest of
        // the header byte.
        data.movePosition(SPARE_BITS);

        filterField.addChild(this.createDirectionField(data));
        filterField.addChild(this.createIdField(data));
        // The contents start right after the 4-bit id, which ends the header byte.
        filterField.addChild(new FilterContentsDissector().dissect(layer, filterField, context, data));
        return filterField;
    }

    private Field createDirectionField(final IDataInfo data) {
        final IFieldType filterDirectionType = FieldUtility.createType(DIRECTION_BITS, false);
        filterDirectionType.setDecoder(new FilterDirectionDecoder());
        return data.createField(FieldUtility.createInfo("direction", "string"), filterDirectionType);
    }

    private Field createIdField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("id", "int"), FieldUtility.createType(FILTER_ID_BITS, false));
    }
}
