/*
 * Parses an address as a length-prefixed block and then splits its contents into sub-fields.
 * dissect first lets LVDissector take the length and value. It then reopens the value's bytes as
 * their own data and passes them to dissectInternal. That method reads the type-of-number and
 * numbering-plan bits and then the digit nibbles, stopping at the first nibble equal to 15. The
 * result is a root field holding these children, or null when the block is missing or shorter than
 * one octet.
 */
package com.ericsson.jango.protocol.wcdma.nas.sms.rpdu.tpdu;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * RlAddressDissector
 * <p>
 * Address Fields
 * 
 */
public class RlAddressDissector extends AbstractDissector {

	private final FieldInfo name_info;

	/**
	 * Built once per instance with an 8-bit length, and it shares name_info with the root field.
	 */
	private final IDissector DISSECTOR;

	private static final FieldInfo TYPE_OF_NUMBER_INFO = FieldUtility.createInfo("typeOfNumber", "string");

	private static final FieldInfo NUMBERING_PLAN_ID_INFO = FieldUtility.createInfo("numberingPlanIdentification", "string");

	private static final FieldInfo ADDRESS_VALUE_INFO = FieldUtility.createInfo("address");

	public RlAddressDissector(String name) {
		this.name_info = FieldUtility.createInfo(name);
		this.DISSECTOR = new LVDissector(this.name_info, 8);
	}

	@Override
	public Field dissect(final Layer parent_layer, final Field parent_field, final MessageContext context, final IDataInfo data) {
		//		Address-Length，这里为address占用空间的长度（不包含标识符和长度字段）
		final Field ad = this.DISSECTOR.dissect(parent_layer, parent_field, context, data);
		if (ad == null) {
			return null;
		}
		// Working on a separate data view keeps the digit loop inside the address value, so it
		// cannot run into the following fields.
		final IDataInfo value = data.create(ad);
		final Field address = dissectInternal(value, context, parent_layer);
		return address;
	}

	protected Field dissectInternal(final IDataInfo data, final MessageContext context, final Layer parent_layer) {
		// The root field is created before the length check; if the check fails it is discarded
		// and null is returned.
		final Field address = createRootField(data, this.name_info);
		if (data.getRemainingLength() < 8) {
			return null;
		}
		// Set the type
		final IFieldType type_of_number_type = FieldUtility.createType(3, false);
		type_of_number_type.setDecoder(new TypeOfNumberDecoder());
		final IFieldType numbering_plan_id_type = FieldUtility.createType(4, false); 
		numbering_plan_id_type.setDecoder(new NumberingPlanIdentificationDecoder());
		// Skips the first bit of the type octet, leaving 3 bits for type of number and 4 for
		// numbering plan, which together fill the octet.
		data.movePosition(1);
		address.addChild(data.createField(TYPE_OF_NUMBER_INFO, type_of_number_type));
		address.addChild(data.createField(NUMBERING_PLAN_ID_INFO, numbering_plan_id_type));
		if (data.hasRemainingData()) {
			// A FieldTypeRegistry.U0 field serves as the parent that collects the digit children.
			final Field add_value = data.createField(ADDRESS_VALUE_INFO, FieldTypeRegistry.U0);
			int i = 0;
			FieldInfo digit_low_info;
			FieldInfo digit_high_info;
			IFieldType digit_low_type;
			IFieldType digit_high_type;
			Field digit_high;
			Field digit_low;
			// Each pass reads one octet as two nibbles. The high nibble comes first in the data
			// but gets the odd name, so digits are numbered in swapped-nibble order. Example:
			// octets 0x21 0xF3 yield digit0=1, digit1=2, digit2=3, then stop at the 15 in the high
			// nibble.
			while (data.hasRemainingData()) {
				digit_low_info = FieldUtility.createInfo("digit" + String.valueOf(i), "int");
				digit_low_type = FieldUtility.createType(4, false);
				// The counter rises by 2 per octet, so the names stay unique even though the
				// digits are created out of order.
				i++;
				digit_high_info = FieldUtility.createInfo("digit" + String.valueOf(i), "int");
				digit_high_type = FieldUtility.createType(4, false);
				i++;
				digit_high = data.createField(digit_high_info, digit_high_type);
				digit_low = data.createField(digit_low_info, digit_low_type);
				int digitlow=digit_low.getValue(int.class);
				// A low nibble of 15 ends the address before its high nibble is added, so the high
				// nibble of that octet is dropped.
				if (digitlow==15) {
					break;
				}
				add_value.addChild(digit_low);
				
				int digitHigh=digit_high.getValue(int.class);
				// A 15 in the high nibble marks the padding of an odd-length address and ends the
				// loop.
				if (digitHigh==15) {
					break;
				}
				add_value.addChild(digit_high);
			}
			
			
			// The digit container is attached even when the first nibble is 15, in which case it
			// has no children.
			address.addChild(add_value);
			return address;
		}else {
			return address;
		}
		
		
	}
}
