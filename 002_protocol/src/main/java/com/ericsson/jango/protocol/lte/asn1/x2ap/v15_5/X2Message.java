package com.ericsson.jango.protocol.lte.asn1.x2ap.v15_5;

import com.ericsson.asn1.x2ap.X2AP_Ericsson_PDU_Descriptions.X2AP_Ericsson_PDU;
import com.ericsson.asn1.x2ap.X2AP_PDU_Descriptions.X2AP_PDU;
import com.objsys.asn1j.runtime.Asn1Type;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Each constant ties a lookup name to the ASN.1 class that is instantiated to decode it (X2AP 15.5).
 */
public enum X2Message {
    X2AP("X2AP", X2AP_PDU.class),
    X2AP_ERICSSON_PDU("X2AP_Ericsson_PDU", X2AP_Ericsson_PDU.class);

    private static final Map<String, X2Message> MESSAGES = new HashMap<>();

    static {
        for (X2Message message : X2Message.values()) {
            // Names must stay unique, because a second constant with the same name would replace
            // the first in this map.
            MESSAGES.put(message.getName(), message);
        }
    }

    private final String name;

    private final Class<?> clazz;

    X2Message(String name, Class<?> clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    public String getName() {
        return name;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    /**
     * An unknown or null name falls back to X2AP. Returns null if the class has no accessible
     * no-arg constructor.
     */
    public static Asn1Type getMessage(String name) {
        try {
            // A new instance is created on every call, so no two decodes share one object.
            return (Asn1Type) getMessageType(name).getClazz().getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException
                | NoSuchMethodException | SecurityException e) {
            return null;
        }
    }

    /**
     * Uses the same fallback as getMessage, so this never returns null.
     */
    public static X2Message getMessageType(String name) {
        // The lookup is exact and case-sensitive. A null or misspelled name simply misses and
        // quietly gets X2AP.
        X2Message message = MESSAGES.get(name);
        return message == null ? X2AP : message;
    }
}
