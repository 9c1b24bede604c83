package com.ericsson.jango.protocol.lte.hicap.formatter;

/**
 * Checked exception thrown when a trace format string cannot be split into parameters.
 */
public class ParsingStringException extends Exception {

	private static final long serialVersionUID = 5712784151818897007L;
	/**
	 * Initializes a new instance of the ParsingStringException with an error
	 * description.
	 * 
	 * @param msg
	 *            The description for this error.
	 */
	public ParsingStringException(String msg) {
		super(msg);
	}
}
