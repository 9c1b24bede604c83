/*
 * Reads one entry of a delete-packet-filters list, which carries only a filter identifier and no
 * contents. Each entry takes exactly one byte: 4 spare bits, then a 4-bit id, which becomes the
 * only child of the filter field.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosrules;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

class ModifyAndDeleteFilterDissector extends AbstractNasDissector {

    private static final long SPARE_BITS = 4L;
    private static final long FILTER_ID_BITS = 4L;

    @Override
    protected Field dissectInternal(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        data.movePosition(SPARE_BITS);

        final Field filter = this.createRootField(data, FieldUtility.createInfo("filter", "binary"));
        filter.addChild(this.createFilterIdField(data));

        return filter;
    }

    private Field createFilterIdField(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("id", "int"), FieldUtility.createType(FILTER_ID_BITS, false));
    }

}
