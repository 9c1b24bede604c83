/*
 * Maps MM message type codes to dissector instances: each constant pairs a type code, a display
 * name and a dissector class, and a static block creates one instance of every class and stores it
 * in a map keyed by the code. MmDissector masks the second octet with 0x3f and looks the result up
 * here; for example, an octet of 0x41 gives 0x01 and the IMSI detach indication dissector, while
 * an unknown code yields null and a binary field.
 */
package com.ericsson.jango.protocol.wcdma.nas.mm;

import com.ericsson.jango.core.dissect.IDissector;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class holds available dissectors for the Mobility Management. All
 * dissectors used for NAS Mobility Management must be registered into this
 * enumeration before NAS can decode message correctly
 * 
 */
public enum MmDissectorEnum {
    IMSI_DETACH_INDICATION(0x01, "IMSIDetachIndication", IMSIDetachIndicationDissector.class), LOCATION_UPDATING_ACCEPT(
            0x02, "LocationUpdatingAccept", LocationUpdatingAcceptDissector.class), LOCATION_UPDATING_REJECT(0x04,
            "LocationUpdatingReject", LocationUpdatingRejectDissector.class),
    LOCATION_UPDATING_REQUEST(0x08, "LocationUpdatingRequest", LocationUpdatingRequestDissector.class), AUTHENTICATION_REJECT(
            0x11, "AuthenticationReject", AuthenticationRejectDissector.class), AUTHENTICATION_REQUEST(0x12,
            "AuthenticationRequest", AuthenticationRequestDissector.class),
    AUTHENTICATION_RESPONSE(0x14, "AuthenticationResponse", AuthenticationResponseDissector.class),
    /**
     * Constants need not be in numeric order, as 0x1c comes before 0x18 here; lookup goes through
     * the map, so declaration order affects only registration order.
     */
    AUTHENTICATION_FAILURE(0x1c, "AuthenticationFailure", AuthenticationFailureDissector.class),
    IDENTITY_REQUEST(0x18, "IdentityRequest", IdentityRequestDissector.class),
    IDENTITY_RESPONSE(0x19, "IdentityResponse", IdentityResponseDissector.class), TMSI_REALLOCATION_COMMAND(0x1a,
            "TMSIReallocationCommand", TMSIReallocationCommandDissector.class), TMSI_REALLOCATION_COMPLETE(0x1b,
            "TMSIReallocationComplete", TMSIReallocationCompleteDissector.class), CM_SERVICE_ACCEPT(0x21,
            "CMServiceAccept", CMServiceAcceptDissector.class), CM_SERVICE_REJECT(0x22, "CMServiceReject",
            CMServiceRejectDissector.class),
    CM_SERVICE_ABORT(0x23, "CMServiceAbort", CMServiceAbortDissector.class), CM_SERVICE_REQUEST(0x24,
            "CMServiceRequest", CMServiceRequestDissector.class),
    CM_SERVICE_PROMPT(0x25, "CMServicePrompt", CMServicePromptDissector.class), NOTIFICATION_RESPONSE(0x26,
            "NotificationResponse", NotificationResponseDissector.class), CM_REESTABLISHMENT_REQUEST(0x28,
            "CMRe-establishmentrequest", CMReestablishmentrequestDissector.class),
    ABORT(0x29, "Abort", AbortDissector.class),

    MM_NULL(0x30, "MMNull", MMNullDissector.class), MM_STATUS(0x31, "MMStatus", MMStatusDissector.class), MM_INFORMATION(
            0x32, "MMInformation", MMInformationDissector.class);
    private static final Logger LOG = LoggerFactory.getLogger(MmDissectorEnum.class);
    /**
     * Filled by the static block below. Enum constants are created first and static initializers
     * then run in text order, so moving that block above this declaration would leave the map null
     * when it runs.
     */
    private static final Map<Integer, IDissector> DISSECTORS = new HashMap<>();

    public static IDissector getDissector(int messageType) {
        return DISSECTORS.get(messageType);
    }

    /**
     * Matches by exact, case-sensitive name across all constants; a null name returns false
     * because every constant has a non-null name.
     */
    public static boolean hasDissector(String name) {
        for (MmDissectorEnum value : MmDissectorEnum.values()) {
            if (value.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    static {
        for (MmDissectorEnum value : values()) {
            try {
                // Needs an accessible no-argument constructor; if instantiation fails, the error
                // is logged and that code stays unmapped, so getDissector returns null for it. Two
                // constants with the same code would leave the later one in the map.
                DISSECTORS.put(value.messageType, value.clazz.newInstance());
            } catch (InstantiationException ie) {
                LOG.error("Failed to instantiate dissector", ie);
            } catch (IllegalAccessException iae) {
                LOG.error("Failed to create dissector", iae);
            }
        }
    }

    private int messageType;
    private String name;
    private Class<? extends IDissector> clazz;

    MmDissectorEnum(int messageType, String name, Class<? extends IDissector> clazz) {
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
