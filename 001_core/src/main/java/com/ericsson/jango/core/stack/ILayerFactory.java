package com.ericsson.jango.core.stack;

import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.payload.IMultiPayload;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.core.payload.IPostPayload;
import com.ericsson.jango.core.payload.IReassembler;

/**
 * A layer is a field or a set fields (corresponding to a Protocol Data Unit, header or payload)
 * or the handling of fragmented units.
 * ILayerFactory hides details from its implementing classes, which each can handle
 * one type of Layer.
 */
public interface ILayerFactory {

	public String getName();

	public void setName(final String name);

	/**
	 * Dissector to be registered to this instance of layer factory.
	 * 
	 * @param dissector
	 */
	public void addDissector(IDissector dissector);

	/**
	 * Reassembler to be registered to this instance of layer factory.
	 * 
	 * @param reassembler
	 */
	public void setReassembler(IReassembler reassembler);

	/**
	 * The payload is the remaining bytes the message. They need to be set apart from the layer as such
	 * so that further decoding of subsequent layers is possible.
	 * 
	 * @param payloadDissector
	 */
	public void setPayload(IPayload payloadDissector);

	/**
	 * Used only when neither a reassembler nor a payload yields data; each non-empty part it
	 * returns is decoded as a separate payload of the same layer.
	 */
	public void setMultiPayload(IMultiPayload multipayloadDissector);

	/**
	 * Post-payload is set e.g. when the length of the layer needs to be calculated by using the reader after 
	 * other processing is done.
	 * 
	 * @return
	 */
	public IPostPayload getPostPayload();

	/**
	 * Run after payload decoding for every layer the factory creates, so it can read the position
	 * the payload left behind.
	 */
	public void setPostPayload(IPostPayload postPayloadDissector);

	/**
	 * The selector is copied into a SelectorNode at registration time, so it must be set before
	 * the factory is registered.
	 */
	public void setSelector(ISelector selector);

}
