/*
 * Registry of the GSM session management message types that this package dissects. Each constant
 * ties a message type code to a name and a dissector class. When the enum class initialises, one
 * instance of every class is created by reflection and stored in a map keyed by code. getDissector
 * hands out that shared instance, so one dissector object serves every message of its type, while
 * hasDissector answers by name from the constants alone.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.dissect.IDissector;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum GsmDissectorEnum {

    // Session management
    ACTIVATE_PDP_CTXT_REQ           (0x41,  "ActivatePDPcontextrequest",                   ActivatePDPContextRequestDissector.class),
    ACTIVATE_PDP_CTXT_ACC           (0x42,  "ActivatePDPcontextaccept",                    ActivatePDPContextAcceptDissector.class),
    ACTIVATE_PDP_CTXT_REJ           (0x43,  "ActivatePDPcontextreject",                    ActivatePDPContextRejectDissector.class),
    REQUEST_PDP_CTXT_ACT            (0x44,  "RequestPDPcontextactivation",                 RequestPDPContextActivationDissector.class),
    REQUEST_PDP_CTXT_ACT_REJ        (0x45,  "RequestPDPcontextactivationreject",           RequestPDPContextActivationRejectDissector.class),

    DEACTIVATE_PDP_CTXT_REQ         (0x46,  "DeactivatePDPcontextrequest",                 DeactivatePDPContextRequestDissector.class),
    DEACTIVATE_PDP_CTXT_ACC         (0x47,  "DeactivatePDPcontextaccept",                  DeactivatePDPContextAcceptDissector.class),

    MODIFY_PDP_CTXT_REQ_NTOM        (0x48,  "ModifyPDPcontextrequest(NetworktoMSdirection)",  ModifyPDPContextRequestNWtoMSDissector.class),
    MODIFY_PDP_CTXT_ACC_MTON        (0x49,  "ModifyPDPcontextaccept(MStonetworkdirection)",   ModifyPDPContextAcceptMStoNWDissector.class),

    MODIFY_PDP_CTXT_REQ_MTON        (0x4A,  "ModifyPDPcontextrequest(MStonetworkdirection)",  ModifyPDPContextRequestMStoNWDissector.class),
    MODIFY_PDP_CTXT_ACC_NTOM        (0x4B,  "ModifyPDPcontextaccept(NetworktoMSdirection)",   ModifyPDPContextAcceptNWtoMSDissector.class),
    MODIFY_PDP_CTXT_REJ             (0x4C,  "ModifyPDPContextReject",                         ModifyPDPContextRejectDissector.class),

    ACTIVATE_SEC_PDP_CTXT_REQ       (0x4D,  "ActivateSecondaryPDPContextRequest",             ActivateSecondaryPDPContextRequestDissector.class),
    ACTIVATE_SEC_PDP_CTXT_ACC       (0x4E,  "ActivateSecondaryPDPContextAccept",              ActivateSecondaryPDPContextAcceptDissector.class),
    ACTIVATE_SEC_PDP_CTXT_REJ       (0x4F,  "ActivateSecondaryPDPContextReject",              ActivateSecondaryPDPContextRejectDissector.class),


    ACTIVATE_AA_PDP_CTXT_REQ        (0x50,  "ActivateAAPDPContextRequest",                 ActivateAAPDPContextRequestDissector.class),
    ACTIVATE_AA_PDP_CTXT_ACC        (0x51,  "ActivateAAPDPContextAccept",                  ActivateAAPDPContextAcceptDissector.class),
    ACTIVATE_AA_PDP_CTXT_REJ        (0x52,  "ActivateAAPDPContextReject",                  ActivateAAPDPContextRejectDissector.class),
    DEACTIVATE_AA_PDP_CTXT_REQ      (0x53,  "DeactivateAAPDPContextRequest",               DeactivateAAPDPContextRequestDissector.class),
    DEACTIVATE_AA_PDP_CTXT_ACC      (0x54,  "DeactivateAAPDPContextAccept",                DeactivateAAPDPContextAcceptDissector.class),
    GSM_STATUS                      (0x55,  "GSMStatus",                                   GSMStatusDissector.class),
    REQ_SEC_PDP_CTXT_ACT            (0x5B,  "RequestSecondaryPDPContextActivation",           RequestSecondaryPDPContextActivationDissector.class),
    REQ_SEC_PDP_CTXT_ACT_REJ        (0x5C,  "RequestSecondaryPDPContextActivationReject",     RequestSecondaryPDPContextActivationRejectDissector.class),
    /**
     * The trailing comma and lone semicolon close the constant list. New constants go above it,
     * each with a code no other constant uses, because a repeated code would replace the earlier
     * map entry.
     */
    ;

    /**
     * Declared before the static block, so it is already set when that block logs an instantiation
     * failure.
     */
    private static final Logger LOG = LoggerFactory.getLogger(GsmDissectorEnum.class);

    /**
     * Filled only in the static block below and read only by getDissector.
     */
    private static final Map<Integer, IDissector> DISSECTORS;

    static {
        DISSECTORS = new HashMap<Integer, IDissector>();
        // Enum constants are created before this block runs, so values() already holds all of
        // them.
        for (GsmDissectorEnum value : values()) {
            try {
                // Class.newInstance needs an accessible no-argument constructor. Each constructor
                // also runs here, so the dissectors that load an XML configuration do so once,
                // during class initialisation.
                DISSECTORS.put(value.messageType, value.clazz.newInstance());

            } catch (InstantiationException ie) {
                LOG.error("Failed to instantiate dissector", ie);
            } catch (IllegalAccessException iae) {
                LOG.error("Failed to create dissector", iae);
            }
        }
    }

    /**
     * These three fields are assigned only in the constructor.
     */
    private int messageType;
    private String name;
    private Class<? extends IDissector> clazz;

    /**
     * Gets the dissector for the specific message type.
     *
     * @param messageType the message type.
     *
     * @return The dissector.
     */
    public static IDissector getDissector(final int messageType) {
        // The int is boxed for the lookup. Codes without an entry, including those whose
        // instantiation failed, give null.
        return DISSECTORS.get(messageType);
    }

    /**
     * Check if there is a dissector for a GSM-message
     *
     * @param name name of the GSM-message
     * @return true if there is a dissector for the GSM-message (otherwise false)
     */
    public static boolean hasDissector(final String name) {
        // A linear scan over the constants using case-sensitive equals. It checks names only, so
        // it returns true even when that class failed to instantiate, and false for a null name.
        for (GsmDissectorEnum value : GsmDissectorEnum.values()) {
            if (value.getName().equals(name)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Constructs a GsmDissectorEnum.
     *
     * @param messageType the message type.
     * @param name the name of the dissector.
     * @param clazz The dissector class.
     */
    private GsmDissectorEnum(final int messageType, final String name,
            final Class<? extends IDissector> clazz) {

        this.messageType = messageType;
        this.name = name;
        this.clazz = clazz;
    }

    /**
     * Gets the messageType.
     *
     * @return the messageType.
     */
    public int getMessageType() {
        return messageType;
    }

    /**
     * Gets the name.
     *
     * @return the name.
     */
    public String getName() {
        return name;
    }
    
    /**
     * Gets the clazz.
     *
     * @return the clazz.
     */
    public Class<? extends IDissector> getClazz() {
        return clazz;
    }
}
