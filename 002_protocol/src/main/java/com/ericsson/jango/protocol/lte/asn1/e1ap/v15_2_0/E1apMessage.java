package com.ericsson.jango.protocol.lte.asn1.e1ap.v15_2_0;

import com.ericsson.asn1.e1ap_15_2_0.E1AP_Ericsson_PDU_Descriptions.E1AP_Ericsson_PDU;
import com.ericsson.asn1.e1ap_15_2_0.E1AP_PDU_Descriptions.E1AP_PDU;
import com.objsys.asn1j.runtime.Asn1Type;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Each constant ties a lookup name to the ASN.1 class that is instantiated to decode it (E1AP 15.2.0).
 */
public enum E1apMessage {
    E1AP("E1AP", E1AP_PDU.class),
    E1AP_ERICSSON_PDU("E1AP_Ericsson_PDU", E1AP_Ericsson_PDU.class);

    private static final Map<String, E1apMessage> MESSAGES = new HashMap<>();

    static {
        for (E1apMessage message : E1apMessage.values()) {
            // Names must be unique, since a later constant with the same name would overwrite the
            // earlier map entry.
            MESSAGES.put(message.getName(), message);
        }
    }

    private final String name;

    private final Class<?> clazz;

    E1apMessage(String name, Class<?> clazz) {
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
     * An unknown or null name falls back to E1AP. Returns null if the class has no accessible
     * no-arg constructor.
     */
    public static Asn1Type getMessage(String name) {
        try {
            // Creates a fresh instance on each call, so every decode works on its own object.
            return (Asn1Type) getMessageType(name).getClazz().getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException
                | NoSuchMethodException | SecurityException e) {
            return null;
        }
    }

    /**
     * Uses the same fallback as getMessage, so this never returns null.
     */
    public static E1apMessage getMessageType(String name) {
        // The match is exact and case-sensitive. A null, unknown or wrongly cased name quietly
        // resolves to E1AP.
        E1apMessage message = MESSAGES.get(name);
        return message == null ? E1AP : message;
    }
}
