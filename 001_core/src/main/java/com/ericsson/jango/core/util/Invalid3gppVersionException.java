package com.ericsson.jango.core.util;

/**
 * Thrown when a <code>Version3gpp</code> name is invalid.
 */
public class Invalid3gppVersionException extends Exception {

    /**
     * Kept fixed so serialized instances stay compatible while it is unchanged.
     */
    private static final long serialVersionUID = 2673611829810083302L;

	/**
	 * Creates the exception with the specified message.
	 * @param msg the detail message
	 */
    public Invalid3gppVersionException(String msg) {
	    // Checked exception; Version3gpp puts the valid names in the message.
	    super(msg);
    }

}
