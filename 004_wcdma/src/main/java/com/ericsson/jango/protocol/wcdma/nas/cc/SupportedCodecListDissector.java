/*
 * Decodes the Supported codec list element as a TLV with tag 0x40 and an 8-bit length, then splits
 * its value into repeated entries. Each entry holds an 8-bit system identification, an 8-bit
 * bitmap length counted in octets, and a codec bitmap of that many octets. dissect finds the TLV
 * and hands a data view over its value to dissectInternal. dissectInternal walks the entries until
 * too few bits remain. Each complete entry becomes a numbered child, such as "sysID 1", under one
 * root field.
 */
package com.ericsson.jango.protocol.wcdma.nas.cc;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;

/**
 * === Supported codec list
 *The purpose of the Supported codec list information element is:
 *- to provide a capability information with regard to GSM and UMTS speech codecs and codec
 *bitmaps.
 *include::cl_supported-codec-list.adoc[leveloffset=+1]
 * 
 *
 */
public class SupportedCodecListDissector extends AbstractDissector{
    
	/**
	 * Tag 0x40 with 8-bit tag and length fields; dissect treats a null result as no element and
	 * returns null itself.
	 */
	private static final IDissector TLV_DISSECTOR = new TLVDissector(FieldUtility.createInfo("SupportedCodecList"),8, 0x40, 8);
	
	/**
	 * Shared by every entry's identification child; the decoder that labels it is set on the type
	 * in dissectInternal.
	 */
	private static final FieldInfo SYS_IDENTIFICATION_INFO = FieldUtility.createInfo("systemIdentification","string");
	
	private static final FieldInfo LENGTH_OF_BITMAP_INFO = FieldUtility.createInfo("lengthOfBitmap","int");

	private static final FieldInfo CODEC_BITMAP_INFO = FieldUtility.createInfo("codecBitmap","string");

	public SupportedCodecListDissector() {
	}
	@Override
	public Field dissect(Layer layer, Field parent,  MessageContext context,  IDataInfo data) {	
		Field tlv = TLV_DISSECTOR.dissect(layer, parent, context, data);
		if (tlv == null) {
			return null;
		}
		IDataInfo valueData = data.create(tlv);
		return dissectInternal(valueData,context,layer);		
	}
	
	protected Field dissectInternal(IDataInfo valueData, MessageContext context, Layer layer) {
		Field SC = createRootField(valueData, FieldUtility.createInfo("SupportedCodecList"));
		// Built on each call, so the SystemIdentificationDecoder set on it applies only to this
		// dissection's identification octets.
		IFieldType sysID_type = FieldUtility.createType(8, false);
		sysID_type.setDecoder(new SystemIdentificationDecoder());
		IFieldType lengthOfBitmap_type = FieldUtility.createType(8, false);
		// Counts entries from 1 to build the labels "sysID 1", "sysID 2" and so on.
		int num = 0;
		// each entry needs at least system identification, bitmap length and one bitmap octet
		while (valueData.getRemainingLength() >= 24) {
			num++;
			Field sysID = valueData.createField(FieldUtility.createInfo("sysID " + String.valueOf(num)),FieldTypeRegistry.U0);
			sysID.addChild(valueData.createField(SYS_IDENTIFICATION_INFO, sysID_type));
			Field length = valueData.createField(LENGTH_OF_BITMAP_INFO,lengthOfBitmap_type);
			// The length is in octets, so a value of 2 gives l = 16 bits for the bitmap.
			int l = ((Integer)length.getValue(int.class)) * 8;
			// When the declared bitmap runs past the data, the loop stops and this entry is not
			// added to the root, although its identification and length octets have already been
			// read.
			if(l > valueData.getRemainingLength()){
				break;
			}
			sysID.addChild(length);
			// A length of zero adds the entry with only its identification and length children.
			if(l > 0){
				// The bitmap width differs per entry, so its type is built inside the loop.
				IFieldType codecBitmap_type = FieldUtility.createType(l, false);
				codecBitmap_type.setDecoder(new BitmapDecoder());
				sysID.addChild(valueData.createField(CODEC_BITMAP_INFO, codecBitmap_type));
			}
			SC.addChild(sysID);
		}
		return SC;
	}
}
