package com.ericsson.jango.core.protocol;

import com.ericsson.jango.core.payload.IReassembler;

/**
 * Interface implemented by protocols supporting reassembling of messages.
 */
public interface IReassemblerProtocol {

	/**
	 * Provide the reassembler to use when handling data for this protocol.
	 *
	 * @return Reassembler or null.
	 */
	IReassembler getReassembler();
}
