package com.ericsson.jango.protocol.lte.asn1.nrppa;

import com.ericsson.asn1.nrppa.NRPPA_PDU_Descriptions.NRPPA_PDU;
import com.objsys.asn1j.runtime.Asn1Type;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Each constant ties a lookup name to the ASN.1 class that is instantiated to decode it.
 */
public enum NrppaMessage {
    NRPPA("NRPPa", NRPPA_PDU.class);

    private static final Map<String, NrppaMessage> MESSAGES = new HashMap<>();

    static {
        for (NrppaMessage message : NrppaMessage.values()) {
            // Names must stay unique, because a duplicate name would replace the earlier entry in
            // this map.
            MESSAGES.put(message.getName(), message);
        }
    }

    private final String name;

    private final Class<?> clazz;

    NrppaMessage(String name, Class<?> clazz) {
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
     * An unknown or null name falls back to NRPPA. Returns null if the class has no accessible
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
    public static NrppaMessage getMessageType(String name) {
        // With only one constant, every name, including null, resolves to NRPPA.
        NrppaMessage message = MESSAGES.get(name);
        return message == null ? NRPPA : message;
    }
}
