/*
 * Builds one shared dissector per 5GS SM message type when the class loads, and looks them up by
 * the message type octet that Esm5gsDissector reads. A dissector class that cannot be instantiated
 * is logged and left out of the map, so its message type then behaves as unknown.
 */
package com.ericsson.jango.protocol.nr.nas.esm;

import com.ericsson.jango.core.dissect.IDissector;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Maps each 5GS SM message type octet (TS 24.501 9.7) to its dissector class.
 */
public enum Esm5gsDissectorEnum {
    PDU_SESSION_MODIFICATION_REQUEST            (0xC9, PduSessionModificationRequestDissector.class),
    PDU_SESSION_MODIFICATION_REJECT             (0xCA, PduSessionModificationRejectDissector.class),
    PDU_SESSION_MODIFICATION_COMMAND            (0xCB, PduSessionModificationCommandDissector.class),
    PDU_SESSION_MODIFICATION_COMPLETE           (0xCC, PduSessionModificationCompleteDissector.class),
    PDU_SESSION_MODIFICATION_COMMAND_REJECT     (0xCD, PduSessionModificationCommandRejectDissector.class),
    PDU_SESSION_RELEASE_REQUEST                 (0xD1, PduSessionReleaseRequestDissector.class),
    PDU_SESSION_RELEASE_REJECT                  (0xD2, PduSessionReleaseRejectDissector.class),
    PDU_SESSION_RELEASE_COMMAND                 (0xD3, PduSessionReleaseCommandDissector.class),
    PDU_SESSION_RELEASE_COMPLETE                (0xD4, PduSessionReleaseCompleteDissector.class),
    SM_STATUS_5G                                (0xD6, SmStatus5gDissector.class);

    private static final Logger LOG = LoggerFactory.getLogger(Esm5gsDissectorEnum.class);
    /**
     * Keyed by the unsigned octet value, e.g. 0xC9 is 201, so callers must pass the byte masked
     * with 0xff; a sign-extended byte such as -55 finds nothing.
     */
    private static final Map<Integer, IDissector> DISSECTORS;
    static {
        DISSECTORS = new HashMap<>();
        // values() already holds every constant here, because the constants are created before
        // this static block runs.
        for (Esm5gsDissectorEnum value : values()) {
            try {
                // Each instance is created once and reused for every later message, so any state a
                // dissector kept would carry over from one message to the next.
                DISSECTORS.put(value.messageType, value.clazz.getDeclaredConstructor().newInstance());
            } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException
                    | NoSuchMethodException | SecurityException e) {
                LOG.error("Failed to instantiate dissector", e);
            }
        }
    }

    /**
     * Returns null for a type not in the table, e.g. 0xD5; Esm5gsDissector then keeps the message
     * as one raw field.
     */
    public static IDissector getDissector(int messageType) {
        return DISSECTORS.get(messageType);
    }

    private final int messageType;
    private final Class<? extends IDissector> clazz;

    Esm5gsDissectorEnum(int messageType, Class<? extends IDissector> clazz) {
        this.messageType = messageType;
        this.clazz = clazz;
    }
}
