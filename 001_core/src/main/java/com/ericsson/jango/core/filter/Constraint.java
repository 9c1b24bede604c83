package com.ericsson.jango.core.filter;

import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.ILayer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keep the filter configuration to match name of layer or field to be compared to the message.
 *
 */
public class Constraint {

	private FilterArea area;  // LAYER or FIELD
	private String name;  // layer name or field name
	/**
	 * Accepts expressions like L[name='abc'] or F[name='x-1']; names are word characters and
	 * hyphens only.
	 */
	private final Pattern pattern = Pattern.compile("([LF])\\[name='([\\w-]+)'\\]");

	/**
	 * Constructor method, create filter object using the expression.
	 * @param expression
	 * 			the expression to filter configuration.
	 */
	public Constraint(String expression) {
		Matcher matcher = this.pattern.matcher(expression);
		// If the expression does not match, area and name stay null and the constraint never
		// matches anything.
		if (matcher.find()) {
			// Any letter other than "L" maps to FIELD, which the pattern limits to "F".
			if ("L".equals(matcher.group(1)))
				this.area = FilterArea.LAYER;
			else
				this.area = FilterArea.FIELD;
			this.name = matcher.group(2);
		}
	}

	/**
	 * Constructor method, create filter object using the argument values.
	 * @param area
	 * 			filter area type.
	 * @param name
	 * 			layer or field name. 
	 */
	public Constraint(FilterArea area, String name) {
		this.area = area;
		this.name = name;
	}

	/**
	 * Get filter type.
	 * @return filter type.
	 */
	public FilterArea getArea() {
		return this.area;
	}

	/**
	 * Set filter type.
	 * @param area
	 * 			filter type. 
	 */
	public void setArea(FilterArea area) {
		this.area = area;
	}

	/**
	 * Get layer or field name.
	 * @return layer or field name.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Set layer or field name.
	 * @param name
	 * 		layer or field name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Check if layer name and type match.
	 * @param layer
	 * 		sub layer object.
	 * @return true if layer name and type match, false otherwise.
	 */
	public boolean match(ILayer layer) {
		// A null name never equals a layer name, so an unparsed expression matches no layer.
		return layer.getName().equals(this.name) && (this.area == FilterArea.LAYER);
	}

	/**
	 * Check if field name and type match.
	 * @param field
	 * 			basic field object.
	 * @return true if field name and type match, false otherwise.
	 */
	public boolean match(IField field) {
		return field.getName().equals(this.name) && (this.area == FilterArea.FIELD);
	}
}
