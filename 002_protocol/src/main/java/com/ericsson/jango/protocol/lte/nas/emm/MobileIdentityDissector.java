/*
 * Parses a mobile identity element into a tree of fields under a root named after the element. The
 * three identity-type bits pick one of three layouts. Type 0 gives a single "No Identity" field.
 * Type 5 gives the MBMS bit fields, a 24-bit service ID, and optional PLMN and session parts. Any
 * other type turns the rest of the data into one field, decoded by ImsiImeiDecoder and named by
 * the type decoder. The two constructors differ only in framing: one hands super a TLVDissector
 * with the IEI, the other an LVDissector without one.
 */
package com.ericsson.jango.protocol.lte.nas.emm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.decode.ValueMapDecoder;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.LVDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.Convert;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.common.plmnid.PlmnIdDissector24p;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class MobileIdentityDissector extends AbstractNasDissector
{
	/**
	 * Info for the root field. The framing dissector gets its own "string" info built from the
	 * same name.
	 */
	private final FieldInfo name;
	private final FieldInfo noIdentity = FieldUtility.createInfo("No Identity");
	private final FieldInfo mbmsSessionIdIndicatorFieldInfo = FieldUtility.createInfo("mbmsSessionIdIndicator", "int");
	private final FieldInfo mccMncIndicFieldInfo = FieldUtility.createInfo("mccMncIndicator", "int");
	private final FieldInfo oddEvenIndicFieldInfo = FieldUtility.createInfo("oddEvenIndicator", "int");
	private final FieldInfo typeOfIdentityFieldInfo = FieldUtility.createInfo("typeOfIdentity", "string");
	/**
	 * Three-bit type used by every call on this instance. Both constructors attach the
	 * type-of-identity decoder, so the MBMS branch shows the type as text rather than a number.
	 */
	private final IFieldType typeOfIdentityType = FieldUtility.createType(3L, false);
	private final FieldInfo mbmsServiceIdFieldInfo = FieldUtility.createInfo("mbmsServiceId", "int");
	private final FieldInfo mbmsSessionIdentityFieldInfo = FieldUtility.createInfo("mbmsSessionIdentity");
	private final IDecoder imsiImeiDecoder = new ImsiImeiDecoder();
	private final ValueMapDecoder typeOfIdentityDecoder = new TypeOfIdentityDecoder();
	private final IDissector plmnDissector = new PlmnIdDissector24p();

	public MobileIdentityDissector(String name, int iei)
	{
		super(new TLVDissector(FieldUtility.createInfo(name, "string"), 8, iei, 8));

		this.name = FieldUtility.createInfo(name);
		this.typeOfIdentityType.setDecoder(typeOfIdentityDecoder);
	}

	public MobileIdentityDissector(String name)
	{
		super(new LVDissector(FieldUtility.createInfo(name, "string"), 8));

		this.name = FieldUtility.createInfo(name);
		this.typeOfIdentityType.setDecoder(typeOfIdentityDecoder);
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data)
	{
		Field mobileIdentityRoot = createRootField(data, name);
		byte[] typeOfIdentity = new byte[1];
		// Reads the three bits that start five bits past the current position, given as an
		// explicit offset, so the type is known before any field is created. The branches below
		// then parse from the current position.
		data.get(typeOfIdentity, data.getCurrentPosition() + 5, 3);
		// The bits land in one byte and are converted unsigned, so identity is 0 to 7. For
		// example, bits 101 give 5 and select the MBMS branch.
		int identity = Convert.toUInt(typeOfIdentity);

		switch (identity)
		{
		case 0:
			mobileIdentityRoot.addChild(createBinaryField(data, noIdentity));
			break;
		case 5:
			// Skips the two leading bits. The 1+1+1+3 bit fields that follow complete the eight
			// bits ahead of the 24-bit service ID.
			data.movePosition(2);
			Field mbmsSessionIdIndicator = data.createField(this.mbmsSessionIdIndicatorFieldInfo, FieldTypeRegistry.U1);
			mobileIdentityRoot.addChild(mbmsSessionIdIndicator);

			Field mccMncIndic = data.createField(this.mccMncIndicFieldInfo, FieldTypeRegistry.U1);
			mobileIdentityRoot.addChild(mccMncIndic);

			Field oddEvenIndic = data.createField(this.oddEvenIndicFieldInfo, FieldTypeRegistry.U1);
			mobileIdentityRoot.addChild(oddEvenIndic);

			Field typeOfIdentityField = data.createField(this.typeOfIdentityFieldInfo, this.typeOfIdentityType);
			mobileIdentityRoot.addChild(typeOfIdentityField);

			Field mbmsServiceId = data.createField(this.mbmsServiceIdFieldInfo, FieldTypeRegistry.U24);
			mobileIdentityRoot.addChild(mbmsServiceId);

			// The PLMN part is parsed only when the MCC/MNC indicator read above is 1, and before
			// the session identity, which comes after it in the data. The PLMN dissector is given
			// the caller's parent, not the root.
			if ((Integer) mccMncIndic.getValue(int.class) == 1)
			{
				Field plmnField = plmnDissector.dissect(layer, parent, context, data);
				mobileIdentityRoot.addChild(plmnField);
			}

			// A session identity octet is read only when the session indicator is 1. With both
			// indicators 0, the element ends after the service ID.
			if ((Integer) mbmsSessionIdIndicator.getValue(int.class) == 1)
			{
				Field mbmsSessionIdentity = data.createField(this.mbmsSessionIdentityFieldInfo, FieldTypeRegistry.U8);
				mobileIdentityRoot.addChild(mbmsSessionIdentity);
			}
			break;
		default:
			// For any other type, such as 1, the field name is the text the type decoder maps it
			// to. The field spans all remaining data from the current position, so ImsiImeiDecoder
			// also receives the bits that held the type.
			FieldInfo mobileIdentityFieldInfo = FieldUtility.createInfo(typeOfIdentityDecoder.get(identity), "string");
			IFieldType mobileIdentityFieldType = FieldUtility.createType(data.getRemainingLength(), false);
			mobileIdentityFieldType.setDecoder(imsiImeiDecoder);
			Field mobileIdentity = data.createField(mobileIdentityFieldInfo, mobileIdentityFieldType);
			mobileIdentityRoot.addChild(mobileIdentity);
			break;
		}
		return mobileIdentityRoot;
	}
}
