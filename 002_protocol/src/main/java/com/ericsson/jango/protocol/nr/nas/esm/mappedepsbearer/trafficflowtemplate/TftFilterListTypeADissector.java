/*
 * Reads a packet filter list in which each filter carries only an identifier. The layout is a
 * 4-bit count, then one octet per filter made of four spare bits and a 4-bit identifier.
 */
package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer.trafficflowtemplate;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

class TftFilterListTypeADissector extends AbstractNasDissector {

    private static final long SPARE_BITS = 4;
    private static final long NUMBER_OF_FILTER_BITS = 4;
    private final FieldInfo packetFilterList = FieldUtility.createInfo("packetFilterList");
    private final FieldInfo packetFilterInfo = FieldUtility.createInfo("packetFilter");
    private final FieldInfo packetFilterIdentifierInfo = FieldUtility.createInfo("identifier", "int");
    private final FieldInfo noPacketFiltersInfo = FieldUtility.createInfo("numberOfPacketFilters", "int");

    @Override
    protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // The list field, typed FieldTypeRegistry.U0, only groups the filters; the count is read
        // to drive the loop and is not attached to the list.
        Field list = data.createField(packetFilterList, FieldTypeRegistry.U0);
        int noPacketFilters = data.createField(noPacketFiltersInfo, FieldUtility.createType(NUMBER_OF_FILTER_BITS, false)).getValue(int.class);

        // Example: a count of 3 reads three octets and takes each identifier from the low nibble,
        // while a count of 0 returns an empty list.
        for (int i = 0; i < noPacketFilters; i++) {
            Field filter = data.createField(packetFilterInfo, FieldUtility.createType(0, false));

            // Skip spare
            data.movePosition(SPARE_BITS);
            filter.addChild(data.createField(packetFilterIdentifierInfo, FieldUtility.createType(4, false)));
            list.addChild(filter);
        }
        return list;
    }
}
