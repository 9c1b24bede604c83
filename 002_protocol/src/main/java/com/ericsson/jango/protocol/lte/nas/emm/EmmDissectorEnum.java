/*
 * Maps EMM message type codes to dissector instances and names. Each constant pairs a type code
 * with a field name and a dissector class. A static block creates every class once through its
 * no-argument constructor and stores the instance keyed by type code, so getDissector hands out
 * one shared instance per type; EmmDissector calls it with the masked message type octet. A class
 * that fails to instantiate is logged and left out of the map, so its code then yields null just
 * like an unlisted code. hasDissector checks names rather than codes.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.dissect.IDissector;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum EmmDissectorEnum {

    ATTACH_REQUEST(0x41, "attachRequest", AttachRequestDissector.class),
    ATTACH_ACCEPT(0x42, "attachAccept", AttachAcceptDissector.class),
    ATTACH_COMPLETE(0x43, "attachComplete", AttachCompleteDissector.class),
    ATTACH_REJECT(0x44, "attachReject", AttachRejectDissector.class),
    DETACH_REQUEST(0x45, "detachRequest", DetachRequestDissector.class),
    DETACH_ACCEPT(0x46, "detachAccept", DetachAcceptDissector.class),
    TRACKING_AREA_UPDATE_REQUEST(0x48, "trackingAreaUpdateRequest", TrackingAreaUpdateRequestDissector.class),
    TRACKING_AREA_UPDATE_ACCEPT(0x49, "trackingAreaUpdateAccept", TrackingAreaUpdateAcceptDissector.class),
    TRACKING_AREA_UPDATE_COMPLETE(0x4a, "trackingAreaUpdateComplete", TrackingAreaUpdateCompleteDissector.class),
    TRACKING_AREA_UPDATE_REJECT(0x4b, "trackingAreaUpdateReject", TrackingAreaUpdateRejectDissector.class),
    EXTENDED_SERVICE_REQUEST(0x4c, "extendedServiceRequest", ExtendedServiceRequestDissector.class),
    CONTROL_PLANE_SERVICE_REQUEST(0x4d, "controlPlaneServiceRequest", ControlPlaneServiceRequestDissector.class),
    SERVICE_REJECT(0x4e, "serviceReject", ServiceRejectDissector.class),
    SERVICE_ACCEPT(0x4f, "serviceAccept", ServiceAcceptDissector.class),
    GUTI_REALLOCATION_COMMAND(0x50, "GUTIReallocationCommand", GUTIReallocationCommandDissector.class),
    GUTI_REALLOCATION_COMPLETE(0x51, "GUTIReallocationComplete", GUTIReallocationCompleteDissector.class),
    AUTHENTICATION_REQUEST(0x52, "authenticationRequest", AuthenticationRequestDissector.class),
    AUTHENTICATION_RESPONSE(0x53, "authenticationResponse", AuthenticationResponseDissector.class),
    AUTHENTICATION_REJECT(0x54, "authenticationReject", AuthenticationRejectDissector.class),
    IDENTITY_REQUEST(0x55, "identityRequest", IdentityRequestDissector.class),
    IDENTITY_RESPONSE(0x56, "identityResponse", IdentityResponseDissector.class),
    AUTHENTICATION_FAILURE(0x5c, "authenticationFailure", AuthenticationFailureDissector.class),
    SECURITY_MODE_COMMAND(0x5d, "securityModeCommand", SecurityModeCommandDissector.class),
    SECURITY_MODE_COMPLETE(0x5e, "securityModeComplete", SecurityModeCompleteDissector.class),
    SECURITY_MODE_REJECT(0x5f, "securityModeReject", SecurityModeRejectDissector.class),
    EMM_STATUS(0x60, "EMMStatus", EMMStatusDissector.class),
    EMM_INFORMATION(0x61, "EMMInformation", EMMInformationDissector.class),
    DOWNLINK_NAS_TRANSPORT(0x62, "downlinkNASTransport", DownlinkNASTransportDissector.class),
    UPLINK_NAS_TRANSPORT(0x63, "uplinkNASTransport", UplinkNASTransportDissector.class),
    CS_SERVICE_NOTIFICATION(0x64, "CSServiceNotification", CSServiceNotificationDissector.class),
    DOWNLINK_GENERIC_NAS_TRANSPORT(0x68, "downlinkGenericNASTransport", DownlinkGenericNASTransportDissector.class),
    UPLINK_GENERIC_NAS_TRANSPORT(0x69, "uplinkGenericNASTransport", UplinkGenericNASTransportDissector.class);

    private static final Logger LOG = LoggerFactory.getLogger(EmmDissectorEnum.class);

    /**
     * Filled only by the static block below; later lookups only read it, and one dissector
     * instance is shared by all callers of a given type.
     */
    private static final Map<Integer, IDissector> DISSECTORS = new HashMap<Integer, IDissector>();

    static {

        for (EmmDissectorEnum value : values()) {
            try {
                // Each constructor runs once, during class initialisation; constants are processed
                // in declaration order, and a duplicate type code would replace the earlier entry.
                DISSECTORS.put(value.messageType, value.clazz.getDeclaredConstructor().newInstance());
            } catch (InstantiationException | IllegalAccessException | IllegalArgumentException
                    | InvocationTargetException | NoSuchMethodException | SecurityException e) {
                // On failure the constant stays in values() but has no map entry, so getDissector
                // returns null for its code.
                LOG.error("Failed to instantiate dissector", e);
            }
        }
    }

    public static IDissector getDissector(int messageType) {
        // Returns null for codes with no entry, for example 0x47, which no constant lists.
        return DISSECTORS.get(messageType);
    }

    /**
     * Linear scan over all constants comparing the name string exactly, case included; a null
     * argument returns false since equals is called on the constant's name.
     */
    public static boolean hasDissector(String name) {
        for (EmmDissectorEnum value : EmmDissectorEnum.values()) {
            if (value.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Type code matched against the message type octet, which EmmDissector reads as 0 to 255.
     */
    private int messageType;

    private String name;

    private Class<? extends IDissector> clazz;

    private EmmDissectorEnum(int messageType, String name, Class<? extends IDissector> clazz) {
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
