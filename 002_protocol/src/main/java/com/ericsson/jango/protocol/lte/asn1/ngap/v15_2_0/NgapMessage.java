/*
 * Maps NGAP message names to the ASN.1 classes used to decode them: the full PDU and the two
 * NG-RAN transparent containers. Both lookups use a static name index that is built once from
 * values(). Any unknown name falls back to NGAP, so getMessageType never returns null.
 */
package com.ericsson.jango.protocol.lte.asn1.ngap.v15_2_0;

import com.ericsson.asn1.ngap_15_2_0.NGAP_IEs.SourceNGRANNode_ToTargetNGRANNode_TransparentContainer;
import com.ericsson.asn1.ngap_15_2_0.NGAP_IEs.TargetNGRANNode_ToSourceNGRANNode_TransparentContainer;
import com.ericsson.asn1.ngap_15_2_0.NGAP_PDU_Descriptions.NGAP_PDU;
import com.objsys.asn1j.runtime.Asn1Type;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * List of all supported NGAP messages.
 **/
public enum NgapMessage {
    NGAP("NGAP", NGAP_PDU.class), SRC_TO_TARGET_TRANSPARENT_CONTAINER("SourceNGRANNode-ToTargetNGRANNode-TransparentContainer",
            SourceNGRANNode_ToTargetNGRANNode_TransparentContainer.class), TARGET_TO_SRC_TRANSPARENT_CONTAINER(
            "TargetNGRANNode-ToSourceNGRANNode-TransparentContainer", TargetNGRANNode_ToSourceNGRANNode_TransparentContainer.class);

    /**
     * Keyed by getName(); each name is distinct, so no entry overwrites another.
     */
    private static final Map<String,NgapMessage> MESSAGES = new HashMap<String,NgapMessage>();

    static 
    {
        for (NgapMessage message : NgapMessage.values())
        {
            MESSAGES.put(message.getName(),message);
        }
    }
    
    private final String name;

    private final Class<?> clazz;

    NgapMessage(final String name, final Class<?> clazz) {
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
     * Retrieves message by name.
     * 
     * @param name
     *            name of message
     * @return object representing the message
     */
    public static Asn1Type getMessage(final String name) {
        // A null or unknown name gets null from the map and so selects NGAP. For example, "X"
        // yields a new NGAP_PDU, while "TargetNGRANNode-ToSourceNGRANNode-TransparentContainer"
        // yields a new TargetNGRANNode_ToSourceNGRANNode_TransparentContainer.
        NgapMessage  ngapMessage = MESSAGES.get(name);
        if(ngapMessage==null)
        {
            ngapMessage = NGAP;
        }
        
        try {
            // Reflection builds a fresh instance through the no-argument constructor on every
            // call, so no two callers receive the same object.
            return (Asn1Type) ngapMessage.getClazz().getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException
                | NoSuchMethodException | SecurityException e) {
        }
        return null;
    }

    /**
     * Retrieves message type by name.
     * 
     * @param name
     *            name of message
     *            
     * @return type of message
     */    
    public static NgapMessage getMessageType(final String name)
    {
        // Uses the same fallback as getMessage: names missing from MESSAGES resolve to NGAP.
        NgapMessage ngapMessage = MESSAGES.get(name);
        if(ngapMessage==null)
        {
            ngapMessage = NGAP;
        }
        
        return ngapMessage;
        
    }
    
}
