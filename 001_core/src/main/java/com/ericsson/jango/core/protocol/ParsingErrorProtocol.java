package com.ericsson.jango.core.protocol;

import com.ericsson.jango.core.stack.ISelector;

/**
 * This class will provide {@link ILayerFactory} for ParsingError.
 */
public class ParsingErrorProtocol extends AbstractProtocol {

    /** Name of the ParsingError layer. */
    public static final String LAYER_NAME = "ParsingError";

    /**
     * Used for singleton pattern.
     */
    private static ParsingErrorProtocol parsingError = null;

	@Override
	public String getName() {
		return LAYER_NAME;
	}

	/**
	 * Creates a ParsingError Protocol (or returns the one already created).
	 *
	 * @return the ParsingError Protocol.
	 */
    public static synchronized ParsingErrorProtocol createParsingErrorProtocol() {
        // Creation is guarded by the synchronized method, so concurrent callers always share one
        // instance.
        if (parsingError == null) {
            parsingError = new ParsingErrorProtocol();
        }
        return parsingError;
    }

    @Override
    public ISelector getSelector() {
        return null;
    }

}
