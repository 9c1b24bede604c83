/*
 * Maps each 5GS mobility-management message type code to a name and a dissector class. When the
 * enum is first loaded, a static block creates one dissector per constant through its no-argument
 * constructor and stores it under that constant's message type code. getDissector answers lookups
 * from that map, and hasDissector searches the name column. Emm5gsDissector uses the map to route
 * plain NAS messages by their third octet.
 */
package com.ericsson.jango.protocol.nr.nas.emm;

import com.ericsson.jango.core.dissect.IDissector;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum Emm5gsDissectorEnum {
    /**
     * Each constant gives the message-type octet, the name and the dissector class; the class
     * needs an accessible no-argument constructor for the static block to create it.
     */
    REGISTRATION_REQUEST                        (0x41, "registrationRequest",              RegistrationRequestDissector.class),
    REGISTRATION_ACCEPT                         (0x42, "registrationAccept",               RegistrationAcceptDissector.class),
    REGISTRATION_COMPLETE                       (0x43, "registrationComplete",             RegistrationCompleteDissector.class),
    REGISTRATION_REJECT                         (0x44, "registrationReject",               RegistrationRejectDissector.class),
    DEREGISTRATION_REQUEST_UE_ORIG              (0x45, "deregistrationRequestUeOriginating",  DeregistrationRequestUeOrig.class),
    DEREGISTRATION_ACCEPT_UE_ORIG               (0x46, "deregistrationAcceptUeOriginating",   DeregistrationAcceptUeOrig.class),
    DEREGISTRATION_REQUEST_UE_TERM              (0x47, "deregistrationRequestUeTerminating", DeregistrationRequestUeTerm.class),
    DEREGISTRATION_ACCEPT_UE_TERM               (0x48, "deregistrationAcceptUeTerminating", DeregistrationAcceptUeTerm.class),
    /**
     * Codes are not contiguous: 0x49 to 0x4B, 0x50 to 0x53 and 0x60 to 0x63 have no entry, so
     * those messages decode as raw data.
     */
    SERVICE_REQUEST                             (0x4C, "serviceRequest",                   ServiceRequestDissector.class),
    SERVICE_REJECT                              (0x4D, "serviceReject",                    ServiceRejectDissector.class),
    SERVICE_ACCEPT                              (0x4E, "serviceAccept",                    ServiceAcceptDissector.class),
    CONTROL_PLANE_SERVICE_REQUEST               (0x4F, "controlPlaneServiceRequest",       ControlPlaneServiceRequestDissector.class),
    CONFIGURATION_UPDATE_COMMAND                (0x54, "configurationUpdateCommand",       ConfigurationUpdateCommandDissector.class),
    CONFIGURATION_UPDATE_COMPLETE               (0x55, "configurationUpdateComplete",      ConfigurationUpdateCompleteDissector.class),
    AUTHENTICATION_REQUEST                      (0x56, "authenticationRequest",            AuthenticationRequestDissector.class),
    AUTHENTICATION_RESPONSE                     (0x57, "authenticationResponse",           AuthenticationResponseDissector.class),
    AUTHENTICATION_REJECT                       (0x58, "authenticationReject",             AuthenticationRejectDissector.class),
    AUTHENTICATION_FAILURE                      (0x59, "authenticationFailure",            AuthenticationFailureDissector.class),
    AUTHENTICATION_RESULT                       (0x5A, "authenticationResult",             AuthenticationResultDissector.class),
    IDENTITY_REQUEST                            (0x5B, "identityRequest",                  IdentityRequestDissector.class),
    IDENTITY_RESPONSE                           (0x5C, "identityResponse",                 IdentityResponseDissector.class),
    SECURITY_MODE_COMMAND                       (0x5D, "securityModeCommand",              SecurityModeCommandDissector.class),
    SECURITY_MODE_COMPLETE                      (0x5E, "securityModeComplete",             SecurityModeCompleteDissector.class),
    SECURITY_MODE_REJECT                        (0x5F, "securityModeReject",               SecurityModeRejectDissector.class),
    MM_STATUS_5G                                (0x64, "mmStatus5G",                       MMStatus5GDissector.class),
    NOTIFICATION                                (0x65, "notification",                     NotificationDissector.class),
    NOTIFICATION_RESPONSE                       (0x66, "notificationResponse",             NotificationResponseDissector.class),
    UL_NAS_TRANSPORT                            (0x67, "ulNasTransport",                   UlNasTransportDissector.class),
    DL_NAS_TRANSPORT                            (0x68, "dlNasTransport",                   DlNasTransportDissector.class);


    private static final Logger LOG = LoggerFactory.getLogger(Emm5gsDissectorEnum.class);
    /**
     * Maps a message type code to the single dissector instance that is reused for every message
     * of that type.
     */
    private static final Map<Integer, IDissector> DISSECTORS;
    static {
        DISSECTORS = new HashMap<>();
        // Runs once at class load, after all constants exist; if two constants shared a code, the
        // map would keep only the later instance.
        for (Emm5gsDissectorEnum value : values()) {
            try {
                DISSECTORS.put(value.messageType, value.clazz.getDeclaredConstructor().newInstance());
            } catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException
                    | NoSuchMethodException | SecurityException e) {
                // A failed constructor is only logged: that type gets no map entry, so
                // getDissector returns null for it, and the other types still load.
                LOG.error("Failed to instantiate dissector", e);
            }
        }
    }

    /**
     * Returns null for codes with no entry; e.g. 0x5D returns the SecurityModeCommandDissector
     * instance created at load.
     */
    public static IDissector getDissector(int messageType) {
        return DISSECTORS.get(messageType);
    }

    /**
     * Linear, case-sensitive scan of the name column; e.g. "serviceRequest" gives true,
     * "ServiceRequest" gives false, and a null name gives false.
     */
    public static boolean hasDissector(String name) {
        for (Emm5gsDissectorEnum value : values()) {
            if (value.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Octet value that is matched against the third octet of a plain NAS message.
     */
    private int messageType;
    private String name;
    private Class<? extends IDissector> clazz;

    Emm5gsDissectorEnum(int messageType, String name, Class<? extends IDissector> clazz) {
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
