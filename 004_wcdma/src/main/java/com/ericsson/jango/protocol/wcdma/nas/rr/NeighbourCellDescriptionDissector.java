/*
 * Parses a 128-bit neighbour cell description into a tree of fields. The top two bits and bits 3
 * to 1 of the first byte form a five-bit format number. That number is shown as its own decoded
 * field and picks the layout of the rest. The layouts are a single 124-bit channel field, a
 * frequency-0 flag with W fields, an origin ARFCN with W fields, or an origin ARFCN with a 111-bit
 * channel field. Formats with no layout are skipped by the same width.
 */
package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class NeighbourCellDescriptionDissector extends AbstractNasDissector
{
	/**
	 * Name of the root field; the static infos below name its children.
	 */
	private final FieldInfo name_info;

	private static final FieldInfo EXT_IND_INFO = FieldUtility.createInfo("EXT_IND", "string");
	private static final FieldInfo BA_IND_INFO = FieldUtility.createInfo("BA_IND", "string");	
	private static final FieldInfo FORMAT_ID_INFO = FieldUtility.createInfo("formatID", "string");
	private static final FieldInfo CELL_ABSOLUTE_RF_CHANNEL_NUMBER_INFO = FieldUtility.createInfo("cellAbsoluteRFChannelNumber", "binary/objective");
	private static final FieldInfo F0_INFO = FieldUtility.createInfo("frequency0Indicator", "string");
	private static final FieldInfo ORIGIN_ARFCN_INFO = FieldUtility.createInfo("originARFCN", "int");
	/**
	 * Ten-bit unsigned type shared by formats 20 to 23, which all read the origin ARFCN at the
	 * same place.
	 */
	private static final IFieldType ORIGIN_ARFCN_TYPE = FieldUtility.createType(10, false);
	
	public NeighbourCellDescriptionDissector(final String name)
	{
		name_info = FieldUtility.createInfo(name);
	}
	
	/**
	 * With an IEI, a TVDissector built from the name and IEI is handed to the base class; the
	 * one-argument form uses the base class's no-argument constructor.
	 */
	public NeighbourCellDescriptionDissector(final String name, final int iei)
	{
		super(new TVDissector(FieldUtility.createInfo(name), 0x88, iei, 8));
		name_info = FieldUtility.createInfo(name);
	}
	
	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		// Each layout below adds up to 128 bits from the start of the element (format 20: 2 + 1 +
		// 1 + 3 + 10 + 111 W bits), so shorter input yields null instead of a partial tree.
		if (data.getRemainingLength() < 128) {
			return null;
		}
		Field NCD = createRootField(data, name_info);
		byte[] tmp_byte = new byte[1];
		
		// Copies eight bits from the current position into tmp_byte so the format can be worked
		// out before any field is laid out.
		data.get(tmp_byte,data.getCurrentPosition(),8);
		int format;
		// Bits 7-6 land in format bits 4-3 and bits 3-1 in bits 2-0; e.g. 0x8E gives 0x80 >>> 3 =
		// 16 plus 0x0E >>> 1 = 7, format 23. Masking first also drops the sign extension of the
		// byte.
		format = (tmp_byte[0] & 0xC0) >>> 3;
		format |= (tmp_byte[0] & 0x0E) >>> 1;
		
		// Skips the two high format bits; the two indicator bits follow.
		data.movePosition(2);
		
		IFieldType EXT_IND_type = FieldUtility.createType(1, false);
		EXT_IND_type.setDecoder(new ExtensionIndicatorInCCDDecoder());
		
		IFieldType BA_IND_type = FieldUtility.createType(1, false);
		BA_IND_type.setDecoder(new BAIndicatorInCCDDecoder());
		
		NCD.addChild(data.createField(EXT_IND_INFO,EXT_IND_type));
		NCD.addChild(data.createField(BA_IND_INFO,BA_IND_type));
		
		// Reuses the one-byte buffer to hold the computed format so it can be shown as an
		// eight-bit field read from that buffer rather than from the message.
		tmp_byte[0] = (byte) (format & 0x000000FF);
		
		DataInfo formatId_data = new DataInfo(tmp_byte);
		
		IFieldType formatId_type = FieldUtility.createType(8, false);
		formatId_type.setDecoder(new FormatIDInCCDDecoder());
		
		NCD.addChild(formatId_data.createField(FORMAT_ID_INFO,formatId_type));
		
		// Formats 0 to 7 (both top bits clear): the remaining 124 bits, starting with the low
		// format bits, form one channel field.
		if(format < 8){
			IFieldType CA_RF_CHANNEL_NUMBER_type = FieldUtility.createType(124, false);
			NCD.addChild(data.createField(CELL_ABSOLUTE_RF_CHANNEL_NUMBER_INFO, CA_RF_CHANNEL_NUMBER_type));
		}
		else if(format >= 16 && format < 20){	
			data.movePosition(1);
			IFieldType F0_type = FieldUtility.createType(1, false);
			F0_type.setDecoder(new F0InCCDDecoder());
			NCD.addChild(data.createField(F0_INFO, F0_type));
			for(int i = 1; i <= 16; i++){
				int bit_num;
				if(i == 1){
					bit_num = 10;
				}
				else if(i == 2 || i == 3){
					bit_num = 9;
				}
				else if(i >= 4 && i <= 7){
					bit_num = 8;
				}
				else if(i >= 8 && i <= 15){
					bit_num = 7;
				}
				else{
					bit_num = 6;
				}
				FieldInfo w_info = FieldUtility.createInfo("W"+String.valueOf(i), "int");
				IFieldType w_type = FieldUtility.createType(bit_num, false);
				NCD.addChild(data.createField(w_info,w_type));
			}
		}
		else if(format == 20){
			data.movePosition(3);
			NCD.addChild(data.createField(ORIGIN_ARFCN_INFO, ORIGIN_ARFCN_TYPE));
			for(int i = 1; i <= 17; i++){
				int bit_num;
				if(i == 1){
					bit_num = 9;
				}
				else if(i == 2 || i == 3){
					bit_num = 8;
				}
				else if(i >= 4 && i <= 7){
					bit_num = 7;
				}
				else if(i >= 8 && i <= 15){
					bit_num = 6;
				}
				else{
					bit_num = 5;
				}
				FieldInfo w_info = FieldUtility.createInfo("W"+String.valueOf(i), "int");
				IFieldType w_type = FieldUtility.createType(bit_num, false);
				NCD.addChild(data.createField(w_info,w_type));
			}
		}
		else if(format == 21){
			data.movePosition(3);
			NCD.addChild(data.createField(ORIGIN_ARFCN_INFO, ORIGIN_ARFCN_TYPE));
			for(int i = 1; i <= 21; i++){
				int bit_num;
				if(i == 1){
					bit_num = 8;
				}
				else if(i == 2 || i == 3){
					bit_num = 7;
				}
				else if(i >= 4 && i <= 7){
					bit_num = 6;
				}
				else if(i >= 8 && i <= 15){
					bit_num = 5;
				}
				else{
					bit_num = 4;
				}
				FieldInfo w_info = FieldUtility.createInfo("W"+String.valueOf(i), "int");
				IFieldType w_type = FieldUtility.createType(bit_num, false);
				NCD.addChild(data.createField(w_info,w_type));
			}
			data.movePosition(1);
		}
		else if(format == 22){
			data.movePosition(3);
			NCD.addChild(data.createField(ORIGIN_ARFCN_INFO, ORIGIN_ARFCN_TYPE));
			for(int i = 1; i <= 28; i++){
				int bit_num;
				if(i == 1){
					bit_num = 7;
				}
				else if(i == 2 || i == 3){
					bit_num = 6;
				}
				else if(i >= 4 && i <= 7){
					bit_num = 5;
				}
				else if(i >= 8 && i <= 15){
					bit_num = 4;
				}
				else{
					bit_num = 3;
				}
				FieldInfo w_info = FieldUtility.createInfo("W"+String.valueOf(i), "int");
				IFieldType w_type = FieldUtility.createType(bit_num, false);
				NCD.addChild(data.createField(w_info,w_type));
			}
			data.movePosition(1);
		}
		else if(format == 23){
			data.movePosition(3);
			NCD.addChild(data.createField(ORIGIN_ARFCN_INFO, ORIGIN_ARFCN_TYPE));
			
			IFieldType CA_RF_CHANNEL_NUMBER_type = FieldUtility.createType(111, false);
			NCD.addChild(data.createField(CELL_ABSOLUTE_RF_CHANNEL_NUMBER_INFO, CA_RF_CHANNEL_NUMBER_type));
		}
		else{
			data.movePosition(124);
		}
		return NCD;
	}

}
