/*
 * Decodes an extended APN aggregate maximum bit rate element. The constructor hands the base class
 * a TLVDissector built from the given field info and iei. dissectInternal then reads six one-byte
 * fields in fixed order: a unit, a value and a continued value for downlink, followed by the same
 * three for uplink. It attaches them as raw numbers under a root field that uses the same field
 * info.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class ExtendedAPNAggregateMaximumBitRateDissector extends AbstractNasDissector {
	private static final FieldInfo UNIT_FOR_EXTENDED_APNAMBR_FOR_DOWNLINK_INFO = FieldUtility
			.createInfo("unitForExtendedApnAmbrForDownlink");
	private static final FieldInfo EXTENDED_APNAMBR_FOR_DOWNLINK_INFO = FieldUtility.createInfo("extendedApnAmbrForDownlink");
	private static final FieldInfo EXTENDED_APNAMBR_FOR_DOWNLINK_CONTINUED_INFO = FieldUtility
			.createInfo("extendedApnAmbrForDownlinkContinued");
	private static final FieldInfo UNIT_FOR_EXTENDED_APNAMBR_FOR_UPLINK_INFO = FieldUtility
			.createInfo("unitForExtendedApnAmbrForUplink");
	private static final FieldInfo EXTENDED_APNAMBR_FOR_UPLINK_INFO = FieldUtility.createInfo("extendedApnAmbrForUplink");
	private static final FieldInfo EXTENDED_APNAMBR_FOR_UPLINK_CONTINUED_INFO = FieldUtility
			.createInfo("extendedApnAmbrForUplinkContinued");

	/**
	 * Kept so that the root field built in dissectInternal carries the same info as the TLV
	 * envelope.
	 */
	private final FieldInfo fieldInfo;

	/**
	 * Instantiates a new dissector.
	 *
	 * @param fieldInfo
	 *            the field info to populate with parsed data
	 * @param iei
	 *            the information element identifier
	 */
	public ExtendedAPNAggregateMaximumBitRateDissector(final FieldInfo fieldInfo, final int iei) {
		super(new TLVDissector(fieldInfo, 8, iei, 8));
		this.fieldInfo = fieldInfo;
	}

	@Override
	protected Field dissectInternal(final Layer layer, final Field parent, final MessageContext context, final IDataInfo data) {

		// Children are added in read order, so the tree lists downlink before uplink, as the bytes
		// appear.
		final Field infoParent = createRootField(data, fieldInfo);

		// extendedApnAmbrForDownlink
		final Field unitForExtendedApnAmbrForDownlink = data.createField(UNIT_FOR_EXTENDED_APNAMBR_FOR_DOWNLINK_INFO,
				FieldTypeRegistry.U8);
		// No unit is applied to the values here; the unit byte stays a separate field beside the
		// two rate bytes.
		infoParent.addChild(unitForExtendedApnAmbrForDownlink);

		final Field extendedApnAmbrForDownlink = data.createField(EXTENDED_APNAMBR_FOR_DOWNLINK_INFO, FieldTypeRegistry.U8);
		infoParent.addChild(extendedApnAmbrForDownlink);

		final Field extendedApnAmbrForDownlinkContinued = data.createField(EXTENDED_APNAMBR_FOR_DOWNLINK_CONTINUED_INFO,
				FieldTypeRegistry.U8);
		infoParent.addChild(extendedApnAmbrForDownlinkContinued);

		// extendedApnAmbrForUplink
		final Field unitForExtendedApnAmbrForUplink = data.createField(UNIT_FOR_EXTENDED_APNAMBR_FOR_UPLINK_INFO,
				FieldTypeRegistry.U8);
		// Uplink reading starts right after the third downlink byte, so the two groups must keep
		// this order.
		infoParent.addChild(unitForExtendedApnAmbrForUplink);

		final Field extendedApnAmbrForUplink = data.createField(EXTENDED_APNAMBR_FOR_UPLINK_INFO, FieldTypeRegistry.U8);
		infoParent.addChild(extendedApnAmbrForUplink);

		final Field extendedApnAmbrForUplinkContinued = data.createField(EXTENDED_APNAMBR_FOR_UPLINK_CONTINUED_INFO,
				FieldTypeRegistry.U8);
		infoParent.addChild(extendedApnAmbrForUplinkContinued);

		return infoParent;

	}
}
