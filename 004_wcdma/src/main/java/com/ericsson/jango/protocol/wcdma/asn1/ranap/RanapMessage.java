/*
 * Maps RANAP message names to the ASN.1 classes that decode them and builds a fresh instance on
 * request. Lookups go through a name-keyed map filled once when the enum is loaded. Any name not
 * in it, including null, resolves to RANAP and so to the full RANAP_PDU. RanapSelector stores one
 * of these names in the context, RanapDissector reads it for the direction, and
 * RanapObjectiveDecoder calls getMessage to get the object to decode into.
 */
package com.ericsson.jango.protocol.wcdma.asn1.ranap;

import com.ericsson.asn1.ranap.RANAP_Ericsson_IEs.EAB_TargeteNB_ToSourceeNB_TransparentContainer;
import com.ericsson.asn1.ranap.RANAP_IEs.SourceRNC_ToTargetRNC_TransparentContainer;
import com.ericsson.asn1.ranap.RANAP_IEs.TargetBSS_ToSourceBSS_TransparentContainer;
import com.ericsson.asn1.ranap.RANAP_IEs.TargetRNC_ToSourceRNC_TransparentContainer;
import com.ericsson.asn1.ranap.RANAP_IEs.Target_ToSource_TransparentContainer;
import com.ericsson.asn1.ranap.RANAP_IEs.TargeteNodeB_ToSourceeNodeB_TransparentContainer;
import com.ericsson.asn1.ranap.RANAP_PDU_Descriptions.RANAP_PDU;
import com.objsys.asn1j.runtime.Asn1Type;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public enum RanapMessage {

    /**
     * Fallback entry used whenever a lookup name is unknown.
     */
    RANAP("RANAP", "", RANAP_PDU.class),
    SRC_TO_TARGET_TRANSPARENT_CONTAINER("SourceRNC_ToTargetRNC_TransparentContainer", "", SourceRNC_ToTargetRNC_TransparentContainer.class), 
    TARGET_TOSOURCE_TRANSPARENTCONTAINER("Target_ToSource_TransparentContainer", "", Target_ToSource_TransparentContainer.class),
	TARGETBSS_TOSOURCEBSS_TRANSPARENTCONTAINER("TargetBSS_ToSourceBSS_TransparentContainer", "", TargetBSS_ToSourceBSS_TransparentContainer.class),
	TARGET_TO_SRC_TRANSPARENT_CONTAINER("TargetRNC_ToSourceRNC_TransparentContainer", "",TargetRNC_ToSourceRNC_TransparentContainer.class),
    TARGETENODEB_TO_SRCENODEB_TRANSPARENT_CONTAINER("TargeteNodeB_ToSourceeNodeB_TransparentContainer", "",TargeteNodeB_ToSourceeNodeB_TransparentContainer.class),
    EAB_TARGETENB_TOSOURCEENB_TRANSPARENTCONTAINER("EAB_TargeteNB_ToSourceeNB_TransparentContainer", "",EAB_TargeteNB_ToSourceeNB_TransparentContainer.class);

    /**
     * Keyed by getName(); the names are all distinct, so no entry overwrites another.
     */
    static final private Map<String, RanapMessage> MESSAGES= new HashMap<>();
    static{
        for (RanapMessage message : RanapMessage.values()){
            MESSAGES.put(message.getName(),message);
        }
    }

    private final String name;
    /**
     * Every constant passes an empty string here.
     */
    private final String direction;
    private final Class<?> clazz;

    private RanapMessage(String name, String direction, Class<?> clazz) {
        this.name = name;
        this.direction = direction;
        this.clazz = clazz;
    }

    public String getName() {
        return name;
    }

    public String getDirection() {
        return direction;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    /**
     * Creates a new instance through the class's no-argument constructor on each call. If
     * reflection fails in any of the caught ways, it returns null instead of throwing. For
     * example, "Target_ToSource_TransparentContainer" yields a new
     * Target_ToSource_TransparentContainer, while an unknown name such as "foo" yields a new
     * RANAP_PDU.
     */
    static public Asn1Type getMessage(String name){

        RanapMessage ranapMessage = MESSAGES.get(name);
        if (ranapMessage == null){
            ranapMessage = RANAP;
        }

        try {
            return (Asn1Type) ranapMessage.getClazz().getDeclaredConstructor().newInstance();
        } catch (InstantiationException  | IllegalAccessException  | IllegalArgumentException  | InvocationTargetException  | NoSuchMethodException  | SecurityException e) {
            return null;
        }

    }

    /**
     * Uses the same lookup and fallback as getMessage but returns the constant itself, so the
     * result is never null.
     */
    static public RanapMessage getMessageType(String name){

        RanapMessage ranapMessage = MESSAGES.get(name);
        if (ranapMessage == null){
            ranapMessage = RANAP;
        }
        return ranapMessage;
    }
}
