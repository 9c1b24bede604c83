package com.ericsson.jango.core.protocol;

import java.io.InputStream;

/**
 * Interface implemented by protocols supporting XML file structure definitions.
 */
public interface IXmlProtocol {

	/**
	 * Provide the inputstream of the XML data.
	 *
	 * @return An inputstream or null.
	 */
	InputStream getXmlResource();
}
