/*
 * Dissects a recording record into a Recording root field that holds a decoded filter type and the
 * filter text. The filter text is read one character-sized field at a time from the rest of the
 * record and joined into a single string field. The remaining data is then skipped, so the record
 * is fully consumed.
 */
package com.ericsson.jango.protocol.wcdma.event;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * The dissector for the recording record of an event file.
 */
public class RecordingDissector extends AbstractDissector {
    private final FieldInfo FILTER_TYPE_INFO = FieldUtility.createInfo("filter-type", "string");
    /**
     * Static and shared by all instances, yet each constructor call installs a new
     * FilterTypeDecoder on it.
     */
    private static final IFieldType FILTER_TYPE_TYPE = FieldUtility.createType(8L, false);
    private static final long LENGTH_CHAR = FieldTypeRegistry.U8.getLength();
    private static final String FILTER = "filter";

    public RecordingDissector() {
        FILTER_TYPE_TYPE.setDecoder(new FilterTypeDecoder());
    }

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
        // create the root filed of the protocol tree
        Field rc = createRootField(data, FieldUtility.createInfo("Recording"));

        // read filter type
        rc.addChild(data.createField(FILTER_TYPE_INFO, FILTER_TYPE_TYPE));

        // read the filter as an array of characters
        IDataInfo filterDataInfo = data.create(LENGTH_CHAR, data.getRemainingLength());
        long filterLength = filterDataInfo.getRemainingLength();
        String filterString = "";
        StringBuilder strBuilder = new StringBuilder();
        // Runs once per character-sized unit, rounding up; a remaining length of three units gives
        // i = 0, 1 and 2. Only the strings are kept: the per-character fields are not added to the
        // tree, and empty values are dropped.
        for (int i = 0; filterLength - LENGTH_CHAR * i > 0; i++) {
            FieldInfo infoFilter = FieldUtility.createInfo("_" + i, "binary");
            IFieldType typeFilter = FieldUtility.createType(LENGTH_CHAR, false);
            Field iiF = filterDataInfo.createField(infoFilter, typeFilter);
            String vStringiiF = (String)iiF.getValue(String.class);
            if (vStringiiF.length() > 0) {
                strBuilder.append(filterString).append(vStringiiF);
            }
        }
        rc.addChild(FieldUtility.createStringField(FILTER, strBuilder.toString()));

        // skip the remaining data
        data.movePosition(data.getRemainingLength());
        return rc;
    }
}
