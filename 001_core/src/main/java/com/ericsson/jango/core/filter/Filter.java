package com.ericsson.jango.core.filter;

import com.ericsson.jango.core.message.IField;
import com.ericsson.jango.core.message.ILayer;
import com.ericsson.jango.core.message.Message;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Read filter configuration and find the matches.
 *
 */
public class Filter {
	/**
	 * Matches are rebuilt on every find(); the iterator is replaced then, so constraints added
	 * later apply only after the next find().
	 */
	private final List<Constraint> constraints;
	private final Message message;
	private final List<Match> matches = new ArrayList<>();
	private Iterator<Match> iterator;

	private static final String NEW_LINE = "\n";

	/**
	 * Constructor method, create filter object using the message.
	 * @param message
	 * 			basic message object.
	 */
	public Filter(Message message) {
		this.constraints = new ArrayList<>();
		this.message = message;
	}

	/**
	 * Find the match objects.
	 * @return true if one match value of layer or field is found, false otherwise.
	 */
	public boolean find() {
		this.matches.clear();
		// Matches are collected in depth-first order: a layer match comes before its field
		// matches, then sub-layers follow.
		for (ILayer layer : this.message.getLayers()) {
			find(layer);
		}

		this.iterator = this.matches.iterator();

		return this.iterator.hasNext();
	}

	private void find(ILayer layer) {
		// Fields are searched only inside layers matched by a LAYER constraint; sub-layers are
		// visited regardless.
		if (isMatch(layer)) {
			for (IField field : layer.getFields())
				find(layer, field);
		}

		for (ILayer subLayer : layer.getSubLayers())
			find(subLayer);
	}

	private void find(ILayer layer, IField field) {
		// A field matching several constraints is recorded once per matching constraint, so
		// duplicates are possible.
		for (Constraint constraint : this.constraints) {
			if (constraint.match(field)) {
				this.matches.add(createMatch(layer, field));
			}
		}

		// Children are searched even when the parent field itself matched.
		if (field.hasChildren()) {
			for (IField childField : field.getChildren()) {
				find(layer, childField);
			}
		}
	}

	private boolean isMatch(ILayer layer) {
		// Stops at the first matching constraint, so a layer is recorded at most once, with a null
		// field.
		for (Constraint constraint : this.constraints) {
			if (constraint.match(layer)) {
				this.matches.add(createMatch(layer, null));
				return true;
			}
		}

		return false;
	}

	/**
	 * Add single filter configuration using expression.
	 * @param expression
	 * 			the expression to filter configuration.
	 */
	public void addConstraint(String expression) {
		this.constraints.add(new Constraint(expression));
	}

	/**
	 * Add single filter configuration.
	 * @param area
	 * 		type of filter.
	 * @param name
	 * 		layer or field name.
	 */
	public void addConstraint(FilterArea area, String name) {
		this.constraints.add(new Constraint(area, name));
	}

	/**
	 * Check if there is a next match value.
	 * @return true if there is a next match value, false otherwise.
	 */
	public boolean hasNext() {
		if (this.iterator == null) {
			return false;
		}

		return this.iterator.hasNext();
	}

	/**
	 * Get the next match value.
	 * @return the next match value, or null if find has not been called.
	 */
	public Match next() {
		if (this.iterator == null) {
			return null;
		}

		// Throws NoSuchElementException once all matches are consumed; check hasNext() first.
		return this.iterator.next();
	}

	/**
	 * Convert filter object to string.
	 * @return filter object converted to type string.
	 */
	@Override
	public String toString() {
		StringWriter stringWriter = new StringWriter();
		stringWriter.append("Current matches: " + this.matches.size() + NEW_LINE);
		for (Object object : matches) {
			stringWriter.append(" - " + object + NEW_LINE);
		}

		return stringWriter.toString();
	}

	private Match createMatch(ILayer layer, IField field) {
		return new Match(layer, field);
	}
}
