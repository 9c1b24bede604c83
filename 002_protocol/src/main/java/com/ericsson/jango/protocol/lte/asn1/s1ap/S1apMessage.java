/*
 * Maps message names to the generated ASN.1 classes that decode them, and creates a fresh instance
 * for a requested name. The lookup table is filled once in the static block from every constant's
 * getName(), so getMessage and getMessageType read the same keys. Any name not in the table,
 * including null, falls back to the S1AP PDU type.
 */
package com.ericsson.jango.protocol.lte.asn1.s1ap;

import com.ericsson.asn1.s1ap.S1AP_Ericsson_PDU_Descriptions.S1AP_Ericsson_PDU;
import com.ericsson.asn1.s1ap.S1AP_IEs.EN_DCSONConfigurationTransfer;
import com.ericsson.asn1.s1ap.S1AP_IEs.LastVisitedEUTRANCellInformation;
import com.ericsson.asn1.s1ap.S1AP_IEs.SourceeNB_ToTargeteNB_TransparentContainer;
import com.ericsson.asn1.s1ap.S1AP_IEs.TargeteNB_ToSourceeNB_TransparentContainer;
import com.ericsson.asn1.s1ap.S1AP_IEs.UE_HistoryInformation;
import com.ericsson.asn1.s1ap.S1AP_PDU_Descriptions.S1AP_PDU;
import com.objsys.asn1j.runtime.Asn1Type;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public enum S1apMessage {
	S1AP("S1AP", S1AP_PDU.class),
	SRC_TO_TARGET_TRANSPARENT_CONTAINER("SourceeNB_ToTargeteNB_TransparentContainer", SourceeNB_ToTargeteNB_TransparentContainer.class),
	TARGET_TO_SRC_TRANSPARENT_CONTAINER("TargeteNB_ToSourceeNB_TransparentContainer", TargeteNB_ToSourceeNB_TransparentContainer.class),
	S1AP_ERICSSON_PDU("S1AP_Ericsson_PDU", S1AP_Ericsson_PDU.class),
	UE_HISTORY_INFORMATION("UE_HistoryInformation", UE_HistoryInformation.class),
	EN_DCSONCONFIGURATIONTRANSFER("EN_DCSONConfigurationTransfer", EN_DCSONConfigurationTransfer.class),
	LAST_VISITED_EUTRAN_CELL_INFORMATION("LastVisitedEUTRANCellInformation", LastVisitedEUTRANCellInformation.class);

	/**
	 * Keyed by getName(); HashMap.get(null) returns null, so a null name takes the fallback path
	 * rather than failing.
	 */
	private static final Map<String, S1apMessage> MESSAGES = new HashMap<>();

	static {
		for (S1apMessage message : S1apMessage.values()) {
			MESSAGES.put(message.getName(), message);
		}
	}

	private final String name;

	private final Class<?> clazz;

	S1apMessage(String name, Class<?> clazz) {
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
	 * Builds a new, unshared instance on each call through the class's no-argument constructor. A
	 * name such as "HandoverRequest" is not a key and yields an S1AP_PDU. Any reflection failure
	 * returns null instead of throwing, so callers must handle null.
	 */
	public static Asn1Type getMessage(String name) {

		S1apMessage s1apMessage = MESSAGES.get(name);

		if (s1apMessage == null) {
			s1apMessage = S1AP;
		}

		try {
			return (Asn1Type) s1apMessage.getClazz().getDeclaredConstructor().newInstance();
		} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException
				| NoSuchMethodException | SecurityException e) {
			return null;
		}
	}

	public static S1apMessage getMessageType(String name) {
		
		S1apMessage s1apMessage = MESSAGES.get(name);

		if (s1apMessage == null) {
			s1apMessage = S1AP;
		}
		
		return s1apMessage;
	}
}
