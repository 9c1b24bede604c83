package com.ericsson.jango.core.message;

import com.ericsson.jango.core.data.IDataInfo;

import java.util.List;

/**
 * This interface allows the generic access to a decoded message by providing
 * access to the layer structures.
 * 
 *
 */
public interface IMessage {

	/**
	 * Returns the context of this message.
	 *
	 * @return the message details.
	 */
	IMessageContext getContext();

	/**
	 * Returns true if decoding the messag (or at lest one layer of it) has failed,
	 * or false otherwise.
	 * 
	 * @return true decoding has failed, or false otherwise.
	 */
	boolean hasDecodingFailed();

	/**
	 * Check for a specific inner layer in the message.
	 * 
	 * @param layerName
	 * @return true, if layer is present inside message. False otherwise.
	 */
	boolean hasLayer(String layerName);

	/**
	 * Returns the specific inner layer in the message.
	 * 
	 * @param layerName
	 * @return Layer or null.
	 */
	ILayer getLayer(String layerName);

	/**
	 * Returns inner layer in the message.
	 * 
	 * @param layerName
	 * @return List of layers.
	 */
	List<ILayer> getLayers(String layerName);

	/**
	 * Returns all accessible layers.
	 * 
	 * @return List of layers.
	 */
	List<ILayer> getLayers();

	/**
	 * Returns all data container which are part of the message.
	 * 
	 * @return all data containers.
	 */
	List<IDataInfo> getMessageData();

	/**
	 * Returns the byte length of the inner message data.
	 * 
	 * @return the byte length.
	 */
	int getByteLength();
}
