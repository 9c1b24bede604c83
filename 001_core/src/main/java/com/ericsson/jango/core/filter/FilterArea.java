package com.ericsson.jango.core.filter;

/**
 * This is used to identify Layer match object or Field match object.<br>
 * This following comparison values are available:<br><br>
 * <li>{@link #LAYER} <br>
 * <li>{@link #FIELD} <br>
 * 
 *
 */
public enum FilterArea {
	/**
	 * LAYER constraints select layers; FIELD constraints select fields within those layers.
	 */
	LAYER, FIELD
}
