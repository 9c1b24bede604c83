/*
 * Maps each GMM message-type code to a dissector class and keeps one shared instance of each. When
 * the class loads, the static block walks every constant, creates its class through the
 * no-argument constructor and stores the instance under its message type. getDissector looks codes
 * up in that map, while hasDissector matches display names instead. Every caller of getDissector
 * receives the same instance for a given code.
 */
package com.ericsson.jango.protocol.wcdma.nas.gmm;

import com.ericsson.jango.core.dissect.IDissector;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum GmmDissectorEnum {
    
    /**
     * Each constant pairs a message-type code, a display name checked by hasDissector and the
     * dissector class built at load time. Codes must stay unique, because a repeated code would
     * overwrite the earlier entry in the map.
     */
    ATTACH_REQUEST(0x01, "Attachrequest", AttachRequestDissector.class),
    ATTACH_ACCEPT(0x02, "Attachaccept", AttachAcceptDissector.class),
    ATTACH_COMPLETE(0x03, "Attachcomplete", AttachCompleteDissector.class),
    ATTACH_REJECT(0x04, "Attachreject", AttachRejectDissector.class),
    DETACH_REQUEST(0x05, "Detachrequest", DetachRequestDissector.class),
    DETACH_ACCEPT(0x06, "Detachaccept", DetachAcceptDissector.class),
    ROUTING_AREA_UPDATE_REQ(0x08, "Routingareaupdaterequest", RoutingAreaUpdateRequestDissector.class),
    ROUTING_AREA_UPDATE_ACC(0x09, "Routingareaupdateaccept", RoutingAreaUpdateAcceptDissector.class),
    ROUTING_AREA_UPDATE_COMP(0x0A, "Routingareaupdatecomplete", RoutingAreaUpdateCompleteDissector.class),
    ROUTING_AREA_UPDATE_REJ(0x0B, "Routingareaupdatereject", RoutingAreaUpdateRejectDissector.class),
    GPRS_SERVICE_REQUEST(0x0C, "ServiceRequest", ServiceRequestDissector.class),
    GPRS_SERVICE_ACCEPT(0x0D, "ServiceAccept", ServiceAcceptDissector.class),
    GPRS_SERVICE_REJECT(0x0E, "ServiceReject", ServiceRejectDissector.class),
    P_TMSI_REALLOC_COMMAND(0x10, "P-TMSIreallocationcommand", PTMSIReallocationCommandDissector.class),
    P_TMSI_REALLOC_COMPLETE(0x11, "P-TMSIreallocationcomplete", PTMSIReallocationCompleteDissector.class),
    AUTH_AND_CIPH_REQUEST(0x12, "Authenticationandcipheringrequest", AuthenticationAndCipheringRequestDissector.class),
    AUTH_AND_CIPH_RESPONSE(0x13, "Authenticationandcipheringresponse", AuthenticationAndCipheringResponseDissector.class),
    AUTH_AND_CIPH_REJECT(0x14, "Authenticationandcipheringreject", AuthenticationAndCipheringRejectDissector.class),
    IDENTITY_REQUEST(0x15, "Identityrequest", IdentityRequestDissector.class),
    IDENTITY_RESPONSE(0x16, "Identityresponse", IdentityResponseDissector.class),
    GMM_STATUS(0x20, "GMMStatus", GMMStatusDissector.class),
    GMM_INFORMATION(0x21, "GMMInformation", GMMInformationDissector.class),
    
    /**
     * This entry comes after GMM_INFORMATION although its code 0x1C lies between 0x16 and 0x20.
     * Order does not matter, because lookups go through the map by code.
     */
    PS_AUTHENTICATION_FAIL(0x1C, "AuthenticationandCipheringFailure", AuthenticationandCipheringFailureDissector.class),
    
    ;
    
    private static final Logger LOG = LoggerFactory.getLogger(GmmDissectorEnum.class);
    /**
     * The static block below fills this map once, and it is only read after that. It is keyed by
     * messageType, so lookups autobox the int code.
     */
    private static final Map<Integer, IDissector> DISSECTORS = new HashMap<Integer, IDissector>();
    
    static {
        // This block runs after the constants and the static fields above exist. newInstance needs
        // an accessible no-argument constructor. A class that fails to build is logged and left
        // out of the map.
        for (GmmDissectorEnum value : values()) {
            try {
                DISSECTORS.put(value.messageType, value.clazz.newInstance());
            } catch (InstantiationException ie) {
                LOG.error("Failed to instantiate dissector", ie);
            } catch (IllegalAccessException iae) {
                LOG.error("Failed to create dissector", iae);
            }
        }
    }
    
    /**
     * Returns null for any code not in the table, such as 0x07, and for a code whose dissector
     * failed to build, so callers must check the result.
     */
    public static IDissector getDissector(int messageType) {
        return DISSECTORS.get(messageType);
    }
    
    /**
     * Scans the display names, not the constant names, using case-sensitive equals.
     * "Attachrequest" matches, but "ATTACH_REQUEST" and "AttachRequest" do not, and a null name
     * yields false.
     */
    public static boolean hasDissector(String name) {
        for (GmmDissectorEnum value : values()) {
            if (value.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
    
    private int messageType;
    private String name;
    private Class<? extends IDissector> clazz;
    
    private GmmDissectorEnum(int messageType, String name, Class<? extends IDissector> clazz) {
        this.messageType = messageType;
        this.name = name;
        this.clazz = clazz;
    }
    
    public int getMessageType() {
        return messageType;
    }
    
    public String getName() {
        return name;
    }
    
    public Class<? extends IDissector> getClazz() {
        return clazz;
    }
}
