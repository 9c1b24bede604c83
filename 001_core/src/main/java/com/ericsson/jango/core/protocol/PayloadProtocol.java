package com.ericsson.jango.core.protocol;

import com.ericsson.jango.core.stack.ISelector;

/**
 * This class will provide {@link ILayerFactory} for Payload.
 */
public final class PayloadProtocol extends AbstractProtocol {

    /** Name of the Payload layer. */
    public static final String LAYER_NAME = "Payload";

    /**
     * Used for singleton pattern.
     */
    private static PayloadProtocol payload = null;

	@Override
	public String getName() {
		return LAYER_NAME;
	}

	/**
	 * Creates a Payload Protocol (or returns the one already created).
	 *
	 * @return the Payload Protocol.
	 */
    public static synchronized PayloadProtocol createPayloadProtocol() {
        // Creation is guarded by the synchronized method, so concurrent callers always share one
        // instance.
        if (payload == null) {
            payload = new PayloadProtocol();
        }
        return payload;
    }

    @Override
    public ISelector getSelector() {
        return null;
    }

}
