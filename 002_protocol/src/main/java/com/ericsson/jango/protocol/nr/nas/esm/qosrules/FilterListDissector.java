/*
 * Reads the packet filter list of one QoS rule: a 4-bit filter count, then that many filters. The
 * parent rule's ruleOperation field decides the filter layout, so that field must already be a
 * child of the parent when this runs.
 */
package com.ericsson.jango.protocol.nr.nas.esm.qosrules;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

import java.util.Objects;

class FilterListDissector extends AbstractNasDissector {

    private static final long FILTER_NUMBER_BITS = 4L;

    private static final FieldInfo NAME = FieldUtility.createInfo("filterList", "binary");

    @Override
    protected Field dissectInternal(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {
        final Field filterList = this.createRootField(data, NAME);

        // If the parent has no ruleOperation field, no count or filters are read and the list
        // stays empty.
        if (parent.hasField("ruleOperation")) {
            final int ruleOperationCode = parent.getField("ruleOperation").getValue(Integer.class);
            final IDissector filterDissector = this.createFilterDissector(ruleOperationCode);

            // The count is 4 bits wide, so a rule lists 0 to 15 filters; with 0 the loop body
            // never runs.
            final int numberOfFilters = this.getFilterNumber(data);
            for (int i = 0; i < numberOfFilters; i++) {
                final Field filter = filterDissector.dissect(layer, filterList, context, data);
                filterList.addChild(filter);
            }
        }
        return filterList;
    }

    private int getFilterNumber(final IDataInfo data) {
        return data.createField(FieldUtility.createInfo("number-of-filters", "int"), FieldUtility.createType(FILTER_NUMBER_BITS, false))
                .getValue(Integer.class);
    }

    private IDissector createFilterDissector(final int ruleOperationCode) {
        // Code 5, delete packet filters, gets the id-only layout. Every other code, reserved ones
        // included, gets the full layout with contents.
        if (Objects.equals(ruleOperationCode, RuleOperation.MODIFY_DELETE_PACKET_FILTERS.getCode())) {
            return new ModifyAndDeleteFilterDissector();
        }

        return new DefaultFilterDissector();
    }
}
