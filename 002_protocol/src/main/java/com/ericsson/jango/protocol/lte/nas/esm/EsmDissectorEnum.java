/*
 * Maps each ESM message type code to a name and to one shared dissector instance. When the enum
 * class loads, the static block creates an instance of each constant's dissector class through its
 * no-argument constructor and stores it in DISSECTORS, keyed by message type. getDissector looks
 * codes up in that map, and hasDissector checks names against the constants. A class that cannot
 * be instantiated is logged and left out of the map, so its type yields null, like an unknown
 * code.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.dissect.IDissector;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Enum EsmDissectorEnum. Maps the dissectors for NAS(-ESM) Messages
 */

public enum EsmDissectorEnum {

	// @formatter:off
	ACTIVATE_DEFAULT_EPS_BEARER_CONTEXT_REQUEST					(0xC1 ,"activateDefaultEPSBearerContextRequest"				,ActivateDefaultEPSBearerContextRequestDissector.class)		,
	ACTIVATE_DEFAULT_EPS_BEARER_CONTEXT_ACCEPT					(0xC2 ,"activateDefaultEPSBearerContextAccept"				,ActivateDefaultEPSBearerContextAcceptDissector.class)		,
	ACTIVATE_DEFAULT_EPS_BEARER_CONTEXT_REJECT					(0xC3 ,"activateDefaultEPSBearerContextReject"				,ActivateDefaultEPSBearerContextRejectDissector.class)		,
	ACTIVATE_DEDICATED_EPS_BEARER_CONTEXT_REQUEST				(0xC5 ,"activateDedicatedEPSBearerContextRequest"			,ActivateDedicatedEPSBearerContextRequestDissector.class)		,
	ACTIVATE_DEDICATED_EPS_BEARER_CONTEXT_ACCEPT				(0xC6 ,"activateDedicatedEPSBearerContextAccept"			,ActivateDedicatedEPSBearerContextAcceptDissector.class)		,
	ACTIVATE_DEDICATED_EPS_BEARER_CONTEXT_REJECT				(0xC7 ,"activateDedicatedEPSBearerContextReject"			,ActivateDedicatedEPSBearerContextRejectDissector.class)		,
	MODIFY_EPS_BEARER_CONTEXT_REQUEST							(0xC9 ,"modifyEPSBearerContextRequest"						,ModifyEPSBearerContextRequestDissector.class)		,
	MODIFY_EPS_BEARER_CONTEXT_ACCEPT							(0xCA ,"modifyEPSBearerContextAccept"						,ModifyEPSBearerContextAcceptDissector.class)		,
	MODIFY_EPS_BEARER_CONTEXT_REJECT							(0xCB ,"modifyEPSBearerContextReject"						,ModifyEPSBearerContextRejectDissector.class)		,
	DEACTIVATE_EPS_BEARER_CONTEXT_REQUEST						(0xCD ,"deactivateEPSBearerContextRequest"					,DeactivateEPSBearerContextRequestDissector.class)		,
	DEACTIVATE_EPS_BEARER_CONTEXT_ACCEPT						(0xCE ,"deactivateEPSBearerContextAccept"					,DeactivateEPSBearerContextAcceptDissector.class)		,
	PDN_CONNECTIVITY_REQUEST									(0xD0 ,"PDNConnectivityRequest"								,PDNConnectivityRequestDissector.class)		,
	PDN_CONNECTIVITY_REJECT										(0xD1 ,"PDNConnectivityReject"								,PDNConnectivityRejectDissector.class)		,
	PDN_DISCONNECT_REQUEST										(0xD2 ,"PDNDisconnectRequest"								,PDNDisconnectRequestDissector.class)		,
	PDN_DISCONNECT_REJECT										(0xD3 ,"PDNDisconnectReject"								,PDNDisconnectRejectDissector.class)		,
	BEARER_RESOURCE_ALLOCATION_REQUEST							(0xD4 ,"bearerResourceAllocationRequest"					,BearerResourceAllocationRequestDissector.class)		,
	BEARER_RESOURCE_ALLOCATION_REJECT							(0xD5 ,"bearerResourceAllocationReject"						,BearerResourceAllocationRejectDissector.class)		,
	BEARER_RESOURCE_MODIFICATION_REQUEST						(0xD6 ,"bearerResourceModificationRequest"					,BearerResourceModificationRequestDissector.class)		,
	BEARER_RESOURCE_MODIFICATION_REJECT							(0xD7 ,"bearerResourceModificationReject"					,BearerResourceModificationRejectDissector.class)		,
	ESM_INFORMATION_REQUEST										(0xD9 ,"ESMInformationRequest"								,ESMInformationRequestDissector.class)		,
	ESM_INFORMATION_RESPONSE									(0xDA ,"ESMInformationResponse"								,ESMInformationResponseDissector.class)		,
	NOTIFICATION												(0xDB ,"Notification"										,NotificationDissector.class)		,
	ESM_DUMMY_MESSAGE											(0xDC ,"ESMDummyMessage"									,ESMDummyMessageDissector.class)		,
	ESM_STATUS													(0xE8 ,"ESMStatus"											,ESMStatusDissector.class)		,
	REMOTE_UE_REPORT											(0xE9 ,"remoteUeReport"										,RemoteUeReportDissector.class)		,
	REMOTE_UE_REPORT_RESPONSE									(0xEA ,"remoteUeReportResponse"								,RemoteUeReportResponseDissector.class)		,
	/**
	 * Every message type code in this list is distinct; a repeated code would make the later
	 * constant's dissector replace the earlier one in DISSECTORS.
	 */
	ESM_DATA_TRANSPORT											(0xEB ,"EsmDataTransport"									,EsmDataTransportDissector.class)		;
	// @formatter:on
	private static final Logger LOG = LoggerFactory.getLogger(EsmDissectorEnum.class);

    /**
     * Filled only by the static block below and read by getDissector; this plain HashMap is
     * written only during class loading.
     */
    private static final Map<Integer, IDissector> DISSECTORS = new HashMap<Integer, IDissector>();

	/**
	 * Get the dissector for the message with the given message type
	 *
	 * @param messageType
	 *            - the message type
	 * @return the dissector instance
	 */
	public static IDissector getDissector(final int messageType) {
		// The int is boxed for the lookup. A code with no entry, for example 0x00, returns null,
		// which callers must handle.
		return DISSECTORS.get(messageType);
	}

	/**
	 * Scans all constants and matches their names exactly, including case; a null name matches
	 * none and returns false.
	 */
	public static boolean hasDissector(final String name) {
		for (EsmDissectorEnum value : values()) {
			if (value.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}
	static {
		// This block must come after the LOG and DISSECTORS declarations. Enum constants are
		// created first, then static fields and blocks run in textual order, so placing the block
		// earlier would find both fields still null.
		for (EsmDissectorEnum value : values()) {
			try {
				// Each dissector is created once here, and the same instance serves every message
				// of that type.
				DISSECTORS.put(value.messageType, value.clazz.getDeclaredConstructor().newInstance());
			} catch (final InstantiationException | IllegalAccessException | IllegalArgumentException
					| InvocationTargetException | NoSuchMethodException | SecurityException e) {
				// The failure is logged and the loop goes on, so one failing class does not stop
				// the others from registering.
				LOG.error("Failed to instantiate dissector", e);
			}
		}
	}
	/**
	 * These fields are set only by the constructor; messageType is the key in DISSECTORS, and name
	 * is what hasDissector compares.
	 */
	private int messageType;
	private String name;
	private Class<? extends IDissector> clazz;

	EsmDissectorEnum(final int messageType, final String name, final Class<? extends IDissector> clazz) {
		this.messageType = messageType;
		this.name = name;
		this.clazz = clazz;
	}

	public int getMessageType() {
		return messageType;
	}

	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	public Class<? extends IDissector> getClazz() {
		return clazz;
	}

}
