/*
 * Models one layer of a decoded message as a node in a layer tree. Each layer holds its top-level
 * Field list, nested sublayers, a parent link and a bit range (offset and length) inside a data
 * container. Layer lookups walk the tree depth-first, visiting this layer before its sublayers.
 * Field lookups accept dotted paths, can optionally descend through each field's children, and
 * also support whole-name regex matching. Completeness and decoding failure are set as flags by
 * whoever builds the tree.
 */
package com.ericsson.jango.core.message;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.stack.ILayerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Layer implements ILayer {

	/**
	 * Supplies the default name when no explicit name has been set.
	 */
	private final ILayerFactory type;
	private long offset;
	private long length;
	private IDataInfo dataInfo;
	private final List<Field> fields;
	private Layer parent;
	private final List<Layer> subLayers;
	private boolean complete;
	private boolean visible = true;
	private String name;

	public Layer(ILayerFactory layerType) {
		this.type = layerType;
		this.fields = new ArrayList<>();
		this.subLayers = new ArrayList<>();
	}

	@Override
	public String getName() {
		// An explicit name set via setName overrides the factory's name.
		if (name != null) {
			return name;
		}
		return type.getName();
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public ILayerFactory getType() {
		return type;
	}

	public void addField(Field field) {
		fields.add(field);
	}

	@Override
	public int noFields() {
		return fields.size();
	}

	@Override
	public IField getField(int index) {
		return fields.get(index);
	}

	@Override
	public List<IField> getFields() {
		return new ArrayList<>(fields);
	}

	@Override
	public Field getField(String name) {
		if (name.contains(".")) { //$NON-NLS-1$
			List<IField> matches = new ArrayList<>();
			// Only top-level fields are matched against the first segment; the remainder of the
			// path is resolved by each match's Field.getField, and the first non-null result is
			// returned.
			getFieldsInternalSingle(name.substring(0, name.indexOf('.')), fields, matches, false);
			for (final IField match : matches) {
				IField field = match.getField(name.substring(name.indexOf('.') + 1));
				if (field != null) {
					return (Field) field;
				}
			}
		} else {
			for (final Field field : fields) {
				if (field.getName().equals(name)) {
					return field;
				}
			}
		}
		return null;
	}

	@Override
	public List<IField> getFields(String name) {
		List<IField> resultList = new ArrayList<>();
		getFieldsInternal(name, fields, resultList, false);
		return resultList;
	}

	@Override
	public Field getFieldRecursive(String name) {
		// Returns the first hit in pre-order, so an outer field wins over a same-named field
		// nested inside it.
		List<IField> tempFields = getFieldsRecursive(name);
		if (!tempFields.isEmpty()) {
			return (Field) tempFields.get(0);
		}
		return null;
	}

	@Override
	public List<IField> getFieldsRecursive(String name) {
		List<IField> resultList = new ArrayList<>();
		getFieldsInternal(name, fields, resultList, true);
		return resultList;
	}

	@Override
	public List<IField> getFieldsRegex(Pattern pattern) {
		List<IField> resultList = new ArrayList<>();
		// Searches the whole field tree, and the pattern must match the entire name because
		// Matcher.matches is used.
		getFieldsRegexInternal(pattern, fields, resultList, true);
		return resultList;
	}

	@Override
	public IField getFieldRegex(Pattern pattern) {
		List<IField> resultList = new ArrayList<>();
		// Passes recursive as false, so only top-level fields are tested here, unlike
		// getFieldsRegex.
		getFieldsRegexInternal(pattern, fields, resultList, false);
		if (!resultList.isEmpty()) {
			return resultList.get(0);
		}
		return null;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	public long getOffset() {
		return this.offset;
	}

	public void setLength(long length) {
		this.length = length;
	}

	@Override
	public int getByteLength() {
		// Bit length is rounded up to bytes; 13 bits give 2.
		return (int) Math.ceil(this.length / 8.0);
	}

	@Override
	public long getLength() {
		return this.length;
	}

	public void setDataInfo(IDataInfo dataInfo) {
		this.dataInfo = dataInfo;
	}

	public IDataInfo getDataInfo() {
		return dataInfo;
	}

	@Override
	public byte[] getBytes() {
		// Without a container, an empty array is returned instead of reading.
		if (dataInfo == null) {
			return new byte[0];
		}
		byte[] dst = new byte[getByteLength()];
		dataInfo.get(dst, offset, length);
		return dst;
	}

	public void setParent(Layer parent) {
		this.parent = parent;
	}

	@Override
	public Layer getParent() {
		return parent;
	}

	public void addLayer(Layer layer) {
		this.subLayers.add(layer);
	}

	public void addLayers(List<Layer> layers) {
		this.subLayers.addAll(layers);
	}

	@Override
	public List<ILayer> getSubLayers() {
		return new ArrayList<>(subLayers);
	}

	@Override
	public boolean hasLayer(String layerName) {
		return getLayer(layerName) != null;
	}

	@Override
	public Layer getLayer(String layerName) {
		// Pre-order search, so this layer is matched before any sublayer and the first hit wins.
		if (this.getName().equals(layerName)) {
			return this;
		}

		for (final Layer subLayer : subLayers) {
			Layer layer = subLayer.getLayer(layerName);
			if (layer != null) {
				return layer;
			}
		}
		return null;
	}

	@Override
	public List<ILayer> getLayers(String layerName) {
		List<ILayer> layers = new ArrayList<>();
		getLayers(layerName, layers);
		return layers;
	}

	/**
	 * Appends matches to the caller's list rather than returning one, so Message.getLayers can
	 * collect results across several root layers into a single list.
	 */
	public void getLayers(String layerName, List<ILayer> layers) {
		if (this.getName().equals(layerName)) {
			layers.add(this);
		}

		for (final Layer subLayer : subLayers) {
			subLayer.getLayers(layerName, layers);
		}
	}

	@Override
	public boolean hasPayload() {
		// True exactly when sublayers have been attached.
		return !subLayers.isEmpty();
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	public boolean isComplete() {
		// A layer counts as complete only if its own flag is set and every sublayer is complete,
		// recursively. A flagged layer with no sublayers is therefore complete.
		if (complete) {
			for (final Layer layer : subLayers) {
				if (!layer.isComplete()) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * One-way flag: setDecodingFailed can raise it, and nothing in this class clears it.
	 */
	private boolean decodingFailed;

	@Override
	public boolean hasDecodingFailed() {
		return decodingFailed;
	}

	public void setDecodingFailed() {
		decodingFailed = true;
	}

	@Override
	public String toString() {
		return "Layer = " + getName(); //$NON-NLS-1$
	}

	private void getFieldsInternal(String name, List<? extends IField> fieldSearchList, List<IField> resultList,
			boolean recursive) {
		// In recursive mode the first segment may match at any depth. The remaining segments are
		// then matched only among the match's direct children, and further dots are resolved by
		// the next call. For example, "a.b" finds every "a" in the tree, then each "b" directly
		// under it.
		if (name.contains(".")) { //$NON-NLS-1$
			List<IField> matches = new ArrayList<>();
			getFieldsInternalSingle(name.substring(0, name.indexOf('.')), fieldSearchList, matches, recursive);
			String fieldsAfterFirstFieldName = name.substring(name.indexOf('.') + 1);
			for (final IField match : matches) {
				getFieldsInternal(fieldsAfterFirstFieldName, match.getChildren(), resultList, false);
			}
		} else {
			getFieldsInternalSingle(name, fieldSearchList, resultList, recursive);
		}
	}

	private void getFieldsInternalSingle(String name, List<? extends IField> fieldSearchList,
			List<IField> resultList, boolean recursive) {
		for (final IField field : fieldSearchList) {
			// A match is added before its descendants are searched, giving pre-order results. In
			// recursive mode a matching field's own children are searched too, so nested fields
			// with the same name are all returned.
			if (field.getName().equals(name)) {
				resultList.add(field);
			}
			if (recursive && field.hasChildren()) {
				getFieldsInternalSingle(name, field.getChildren(), resultList, recursive);
			}
		}
	}

	private void getFieldsRegexInternal(Pattern pattern, List<? extends IField> fieldSearchList,
			List<IField> resultList, boolean recursive) {
		getFieldsRegexInternalSingle(pattern, fieldSearchList, resultList, recursive);
	}

	private void getFieldsRegexInternalSingle(Pattern pattern, List<? extends IField> fieldSearchList,
			List<IField> resultList, boolean recursive) {
		for (final IField field : fieldSearchList) {
			Matcher matcher = pattern.matcher(field.getName());
			boolean matches = matcher.matches();
			if (matches) {
				resultList.add(field);
			}
			if (recursive && field.hasChildren()) {
				getFieldsRegexInternalSingle(pattern, field.getChildren(), resultList, recursive);
			}
		}
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public void removeField(String name) {
		// Removes every top-level field with this name; nested fields are left in place.
		fields.removeIf(field -> name.equals(field.getName()));
	}
}
