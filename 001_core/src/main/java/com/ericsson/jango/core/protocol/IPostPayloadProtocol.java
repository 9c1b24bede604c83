package com.ericsson.jango.core.protocol;

import com.ericsson.jango.core.payload.IPostPayload;

/**
 * Interface implemented by protocols supporting post-payloads.
 */
public interface IPostPayloadProtocol {

	/**
	 * Provide the post payload mechanism to use when handling data for this protocol.
	 *
	 * @return The payload for this protocol or null.
	 */
	IPostPayload getPostPayload();
}
