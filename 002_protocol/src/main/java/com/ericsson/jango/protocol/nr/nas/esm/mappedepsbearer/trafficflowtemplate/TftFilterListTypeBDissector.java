package com.ericsson.jango.protocol.nr.nas.esm.mappedepsbearer.trafficflowtemplate;

import static com.ericsson.jango.core.util.FieldUtility.createInfo;
import static com.ericsson.jango.core.util.FieldUtility.createType;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.protocol.lte.nas.esm.PacketFilterDirectionDecoder;
import com.ericsson.jango.protocol.nr.nas.AbstractNasDissector;

/**
 * Responsible for dissecting TFT filter type B in the packet filter list.
 */
class TftFilterListTypeBDissector extends AbstractNasDissector {

    /** layer bit size not an actual field */
    private static final long SPARE_BITS = 2;

    /** bit size of the number of packet filters */
    private static final long NUMBER_OF_FILTER_BITS = 4;

    private final FieldInfo listInfo = createInfo("packetFilterList");
    private final FieldInfo filterInfo = createInfo("packetFilter");
    private final FieldInfo filterDirectionInfo = createInfo("direction", "string");
    private final FieldInfo filterIdentifierInfo = createInfo("identifier", "int");
    private final FieldInfo filterEvaluationPrecedenceInfo = createInfo("evaluationPrecedence", "int");
    private final FieldInfo filterNumberInfo = createInfo("numberOfPacketFilters", "int");

    private final IFieldType filterDirectionType = createType(SPARE_BITS, false);

    /**
     * The constructor.
     */
    TftFilterListTypeBDissector() {

        // The decoder is set once on a shared type, so every direction field this instance creates
        // is decoded the same way.
        filterDirectionType.setDecoder(new PacketFilterDirectionDecoder());
    }

    @Override
    protected Field dissectInternal(final Layer layer,
                                    final Field parent,
                                    final MessageContext context,
                                    final IDataInfo data) {

        Field list = createRootField(data, listInfo);

        // The count is a 4-bit unsigned value, so at most 15 filters are read; zero leaves the
        // list empty. It is read after the creation of the list root and before any filter.
        int filterNumber = (int) data.createField(filterNumberInfo, createType(NUMBER_OF_FILTER_BITS, false)).getValue(int.class);

        // Each pass consumes exactly one filter, so the filters must be laid out back to back with
        // no padding between them.
        for (int i = 0; i < filterNumber; i++) {

            list.addChild(dissectFilterField(layer, context, data));
        }

        return list;
    }

    /**
     * Creates filter field of different content. It is responsible to parse the packet filter contents of TFT creation.
     *
     * @param layer   the layer this dissector belongs to
     * @param context the message context
     * @param data    the data to be dissected
     * @return the filter field
     */
    private Field dissectFilterField(final Layer layer,
                                     final MessageContext context,
                                     final IDataInfo data) {

        // A zero-bit container field, so it consumes no data and only groups the children that
        // follow.
        Field filter = data.createField(filterInfo, createType(0, false));

        // Skips the two bits ahead of the direction; without this skip every field after it would
        // be shifted by two bits.
        data.movePosition(2);

        // Direction uses the 2-bit type that gets the direction decoder in the constructor, so it
        // comes out as text, not as a raw number.
        filter.addChild(data.createField(filterDirectionInfo, filterDirectionType));
        filter.addChild(data.createField(filterIdentifierInfo, createType(NUMBER_OF_FILTER_BITS, false)));
        filter.addChild(data.createField(filterEvaluationPrecedenceInfo, createType(8, false)));
        // The contents dissector reads from the same data position, so it must run last, after the
        // evaluation precedence byte.
        filter.addChild(new TftFilterContentsDissector().dissect(layer, filter, context, data));

        return filter;
    }
}
