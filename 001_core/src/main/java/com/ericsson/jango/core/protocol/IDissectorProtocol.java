package com.ericsson.jango.core.protocol;

import com.ericsson.jango.core.dissect.IDissector;

import java.util.List;

/**
 * Interface implemented by protocols supporting dissectors.
 */
public interface IDissectorProtocol {
	/**
	 * Provide a list of dissectors to be used when
	 * handling data for this protocol.
	 *
	 * @return List of dissectors.
	 */
	List<IDissector> getDissectors();
}
