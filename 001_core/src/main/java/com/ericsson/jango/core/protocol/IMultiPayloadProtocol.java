package com.ericsson.jango.core.protocol;

import com.ericsson.jango.core.payload.IMultiPayload;

/**
 * Interface implemented by protocols supporting mulit-layer payloads.
 * These are data containing information from multiple messages,
 * typically over UDP.
 */
public interface IMultiPayloadProtocol {

	/**
	 * Provide the payload mechanism to use when handling data for this protocol.
	 *
	 * @return The payload for this protocol or null.
	 */
	IMultiPayload getPayload();
}
