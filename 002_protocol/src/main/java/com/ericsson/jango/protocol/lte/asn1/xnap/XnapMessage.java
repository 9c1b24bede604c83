package com.ericsson.jango.protocol.lte.asn1.xnap;

import com.ericsson.asn1.xnap.XnAP_Ericsson_PDU_Descriptions.XnAP_Ericsson_PDU;
import com.ericsson.asn1.xnap.XnAP_PDU_Descriptions.XnAP_PDU;
import com.objsys.asn1j.runtime.Asn1Type;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Each constant ties a lookup name to the ASN.1 class that is instantiated to decode it.
 */
public enum XnapMessage {
    XNAP("XNAP", XnAP_PDU.class),
    XNAP_ERICSSON_PDU("XNAP_Ericsson_PDU", XnAP_Ericsson_PDU.class);

    private static final Map<String, XnapMessage> MESSAGES = new HashMap<>();

    static {
        for (XnapMessage message : XnapMessage.values()) {
            // Names must stay unique, because a second constant with the same name would replace
            // the first in this map.
            MESSAGES.put(message.getName(), message);
        }
    }

    private final String name;

    private final Class<?> clazz;

    XnapMessage(String name, Class<?> clazz) {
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
     * An unknown or null name falls back to XNAP. Returns null if the class has no accessible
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
    public static XnapMessage getMessageType(String name) {
        // The lookup is exact and case-sensitive. A null or misspelled name such as "XnAP" simply
        // misses and gets XNAP.
        XnapMessage message = MESSAGES.get(name);
        return message == null ? XNAP : message;
    }
}
