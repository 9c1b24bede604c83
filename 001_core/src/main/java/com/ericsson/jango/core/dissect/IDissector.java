package com.ericsson.jango.core.dissect;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;

/**
 * Defines the interface dissectors must implement.
 */
public interface IDissector {

    /**
     * Creates a root field to this dissector. The created root field is returned and might be added to the
     * message if desired.
     *
     * @param data {@link IDataInfo}
     * @param fieldInfo {@link FieldInfo}
     * @return the created root field.
     */
    Field createRootField(final IDataInfo data, final FieldInfo fieldInfo);

    /**
     * @return true if this dissector has a root field.
     */
    boolean hasRootField();

    /**
     * @return dissector root field if exists, null otherwise.
     */
    Field getRootField();

    /**
     * Dissects field from data and returns a field containing the creates types and information such as position.
     *
     * @param layer the current {@link Layer} being dissected.
     * @param parent A parent {@link Field} being dissected.
     * @param context {@link MessageContext} that contains information gathered when dissecting.
     * @param data {@link IDataInfo} to be dissected.
     * @return The dissected {@link Field} object.
     */
    Field dissect(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data);
}
