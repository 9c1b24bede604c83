package com.ericsson.jango.core.message;

import com.ericsson.jango.core.stack.ILayerFactory;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Represents a layer in a decoded message.
 *
 */
public interface ILayer {

	/**
	 * Returns the name of the layer.
	 * 
	 * @return the name of the layer.
	 */
	String getName();

	/**
	 * Returns the byte length of the layer.
	 * 
	 * @return the byte length of the layer.
	 */
	int getByteLength();

	/**
	 * Returns the bit length of the layer.
	 * 
	 * @return the bit length of the layer.
	 */
	long getLength();

	/**
	 * Returns the raw {@code byte} array which this layer is based on.
	 * 
	 * @return the byte array representing this layer.
	 */
	byte[] getBytes();

	/**
	 * Returns true if the decoding of this layer has failed, false otherwise.
	 * 
	 * @return true if the decoding of this layer has failed, false otherwise.
	 */
	boolean hasDecodingFailed();

	/**
	 * Returns the number of fields this layer contains.
	 * 
	 * @return the number of fields.
	 */
	int noFields();

	/**
	 * Returns the field at the given index.
	 * 
	 * @param index
	 *            the index of the requested field.
	 * @return the field at the index.
	 */
	IField getField(int index);

	/**
	 * Returns the field for the given name.
	 * 
	 * @param name
	 *            the name of the requested field.
	 * @return the field by name or null if it is not existing.
	 */
	IField getField(String name);

	/**
	 * In Layer, the first dotted segment is matched among top-level fields, and each later segment
	 * among the direct children of the previous matches.
	 */
	List<IField> getFields(String name);

	/**
	 * The first result of getFieldsRecursive, or null.
	 */
	IField getFieldRecursive(String name);

	/**
	 * The first dotted segment is matched at every depth. Later segments are matched only in
	 * direct children.
	 */
	List<IField> getFieldsRecursive(String name);

	/**
	 * Returns the fields for the given layer.
	 * 
	 * @return the fields. It can be empty of no data has been decoded.
	 */
	List<IField> getFields();

	/**
	 * Returns if the layer for the given name exists. If there are more than one,
	 * it returns if at least one exist.
	 * 
	 * @param layerName
	 *            the name of the layer.
	 * @return true if the layer exists, false otherwise.
	 */
	boolean hasLayer(String layerName);

	/**
	 * Returns the layer depending on the given name. If there are more than one
	 * Layer by this name it returns the first match.
	 * 
	 * @param layerName
	 *            the name of the layer.
	 * @return the matching layer to the name.
	 */
	ILayer getLayer(String layerName);

	/**
	 * Returns all layers fitting the given name.
	 * 
	 * @param layerName
	 *            the name of the layer.
	 * @return return all layers which were matched with the name. The list stays
	 *         empty if no layer fits the name.
	 */
	List<ILayer> getLayers(String layerName);

	/**
	 * Returns all nested layers which are enclosed by this layer.
	 * 
	 * @return return all nested layers or an empty list if there are no nested
	 *         layers.
	 */
	List<ILayer> getSubLayers();

	/**
	 * Returns the parent layer of this layer.
	 * 
	 * @return the parent layer or null.
	 */
	ILayer getParent();

	/**
	 * Returns true if this layer has a payload to decode.
	 * 
	 * @return true if this layer has a payload to decode.
	 */
	boolean hasPayload();

	/**
	 * Searches all depths. The whole name must match, not just a part of it.
	 */
	List<IField> getFieldsRegex(Pattern pattern);

	/**
	 * In Layer this searches top-level fields only, unlike getFieldsRegex.
	 */
	IField getFieldRegex(Pattern pattern);

	/**
	 * Layer takes its default name from this factory.
	 */
	ILayerFactory getType();

	/**
	 * The layer has to be visible in the UI.
	 * 
	 * @param visible
	 *            the visibility.
	 */
	void setVisible(boolean visible);

	boolean isVisible();

	/**
	 * Removes every top-level field with this name. Nested fields are left in place.
	 */
	void removeField(String name);
}
