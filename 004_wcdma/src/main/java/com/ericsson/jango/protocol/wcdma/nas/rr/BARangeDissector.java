package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * Dissector for BA Range.
 * 
 */
public class BARangeDissector extends AbstractDissector {

	private final FieldInfo name_info;

	private final IDissector DISSECTOR;

	/**
	 * An 8-bit count that is kept for display only. The loop below goes by the bytes left, not by
	 * this count.
	 */
	private final static FieldInfo NUM_OF_RANGES_INFO = FieldUtility
			.createInfo("numOfRangs", "int");

	private final static IFieldType NUM_OF_RANGES_TYPE = FieldUtility
			.createType(8, false);

	private final static IFieldType RANG_TYPE = FieldUtility
			.createType(10, false);

	/**
	 * The constructor of the class.
	 * 
	 * @param name
	 *            The name to be used for the dissector fields.
	 */
	public BARangeDissector(String name) {
		name_info = FieldUtility.createInfo(name);
		// Without an IEI the element is read as LV with an 8-bit length.
		DISSECTOR = new LVDissector(FieldUtility.createInfo(name), 8);
	}

	/**
	 * The constructor of the class.
	 * 
	 * @param name
	 *            The name to be used for the dissector fields.
	 * @param iei
	 *            The TLV IEI.
	 */
	public BARangeDissector(String name, int iei) {
		name_info = FieldUtility.createInfo(name);
		// TLV with 8 bits IEI and 8 bits length
		DISSECTOR = new TLVDissector(FieldUtility.createInfo(name), 8, iei, 8);
	}

	/**
	 * Returns null when the LV/TLV dissector yields nothing, for example when an optional IEI is
	 * absent. Otherwise the value part is broken down on its own.
	 */
	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context,
			IDataInfo data) {

		Field field = DISSECTOR.dissect(layer, parent, context, data);

		if (field == null) {
			return null;
		}

		// Reading works only inside the value bytes of the field, so the ranges cannot run past
		// the element length.
		IDataInfo value_data = data.create(field);

		return dissectInternal(value_data, context, layer);
	}

	protected Field dissectInternal(IDataInfo data, MessageContext context,
			Layer layer) {

		Field BA = createRootField(data, name_info);
		BA.addChild(data.createField(NUM_OF_RANGES_INFO, NUM_OF_RANGES_TYPE));
		int i = 1;
		// each range is a 10 bit lower and a 10 bit higher bound
		while (data.getRemainingLength() >= 20) {
			FieldInfo rang_lower_info = FieldUtility.createInfo("rangeLower"
					+ String.valueOf(i), "int");
			FieldInfo rang_higher_info = FieldUtility.createInfo("rangeHigher"
					+ String.valueOf(i), "int");
			BA.addChild(data.createField(rang_lower_info, RANG_TYPE));
			BA.addChild(data.createField(rang_higher_info, RANG_TYPE));
			i++;
		}
		return BA;
	}

}
