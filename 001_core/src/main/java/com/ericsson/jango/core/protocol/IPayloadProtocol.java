package com.ericsson.jango.core.protocol;

import com.ericsson.jango.core.payload.IPayload;

/**
 * Interface implemented by protocols supporting payloads.
 */
public interface IPayloadProtocol {

	/**
	 * Provide the payload mechanism to use when handling data for this protocol.
	 *
	 * @return The payload for this protocol or null.
	 */
	IPayload getPayload();
}
