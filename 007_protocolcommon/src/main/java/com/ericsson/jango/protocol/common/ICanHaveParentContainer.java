package com.ericsson.jango.protocol.common;

import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;

/**
 * A selector whose protocol may arrive inside a named container of an upper layer (a payload
 * tagged with {@link MessageInfo#getParentContainerName()}).
 */
public interface ICanHaveParentContainer {

    /** Context key under which the name of the container the message came in is stored. */
    String PARENT_CONTAINER = "PARENT_CONTAINER";

    /**
     * Stores the parent container name of the message info in the context, if it has one.
     */
    default void setParentContainerIfExists(MessageContext context, MessageInfo info) {
        // Without a container the key is not cleared, so any value already stored under it stays.
        if (info.hasParentContainer()) {
            context.set(PARENT_CONTAINER, info.getParentContainerName());
        }
    }
}
