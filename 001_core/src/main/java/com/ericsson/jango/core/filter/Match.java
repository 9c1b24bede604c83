package com.ericsson.jango.core.filter;

import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.ILayer;

import java.text.MessageFormat;

/**
 * Record the layer and field as single filter option.
 *
 */
public class Match {
	private ILayer layer;
	/**
	 * Null for a match produced by a layer constraint.
	 */
	private IField field;

	/**
	 * Constructor method, set the layer and field value.
	 * @param layer
	 * 			layer object.
	 * @param field
	 * 			field object.
	 */
	public Match(ILayer layer, IField field) {
		this.layer = layer;
		this.field = field;
	}

	/**
	 * Get layer object.
	 * @return layer object.
	 */
	public ILayer getLayer() {
		return this.layer;
	}

	/**
	 * Set layer object.
	 * @param layer
	 * 			layer object.
	 */
	public void setLayer(ILayer layer) {
		this.layer = layer;
	}

	/**
	 * Get field object.
	 * @return the field object if exists, null otherwise. 
	 */
	public IField getField() {
		return this.field;
	}

	/**
	 * Set field object.
	 * @param field
	 * 			field object.
	 */
	public void setField(Field field) {
		this.field = field;
	}

	/**
	 * Check if the field object exists.
	 * @return true if field object exists, false otherwise.
	 */
	public boolean hasField() {
		return this.field != null;
	}

	/**
	 * Convert match object to string.
	 * @return match object converted to type string.
	 */
	@Override
	public String toString() {
		// A layer-only match prints without the field part.
		if (this.field == null) {
			return MessageFormat.format("Layer [name={0}]", this.layer.getName());
		}

		return MessageFormat.format("Layer [name={0}],  Field [name={1}]", this.layer.getName(), this.field.getName());
	}
}
