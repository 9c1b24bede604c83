/*
 * Fills a cell identifier group with an IEI, a length whose first bit picks a one- or two-byte
 * form, a routing address discriminator and a routing address group. Discriminator 1 yields an RAI
 * (PLMN, LAC, RAC) then an RNC ID. Discriminator 2 yields a TAI (PLMN, TAC) then a Global eNB ID
 * whose width comes from the length. Raw bytes needed by decoders are read with data.get just
 * before the field covering them is created.
 */
package com.ericsson.jango.protocol.wcdma.rim;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;

public class RimRoutingInformationDissector extends AbstractDissector {

	@Override
	public Field dissect(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		
		byte[] iei = new byte[1];
        // The IEI byte is read first so its value can be handed to IEIDecoder for the field built
        // from the same position.
        data.get(iei, data.getCurrentPosition(), 8);
        FieldInfo ieiInfo = FieldUtility.createInfo("IEI", "string");
		IFieldType ieiType = FieldUtility.createType(8, false);
		ieiType.setDecoder(new IEIDecoder((int) iei[0]));
		parent.addChild(data.createField(ieiInfo, ieiType));
        
		FieldInfo lengthInfo = FieldUtility.createInfo("Length", "string");
		byte[] tmp = new byte[2];
		// Only the first bit of the length is read here, and it selects the form below; if tmp[0]
		// is neither 0 nor 1, no Length field is added and length stays 0.
		data.get(tmp, data.getCurrentPosition(), 1);
		int length = 0;
		if(tmp[0] == 0x0){//inner the first byte of length the leftest bit is 0 mean choice length field with 2 bytes
			// With the flag bit 0, the whole 16 bits are the length, big-endian: bytes 0x00 0x0A
			// give 10.
			data.get(tmp, data.getCurrentPosition(), 16);
			IFieldType lengthType = FieldUtility.createType(16, false);
		    length = ((tmp[0] & 0xff) << 8) | (tmp[1] & 0xff);
		    lengthType.setDecoder(new SetLengthDecoder(length));
		    parent.addChild(data.createField(lengthInfo, lengthType));
		}else if(tmp[0] == 0x1){//inner the first byte of length the leftest bit is 1 mean choice length field with 1 bytes
			// Step past the flag, clear tmp[0] and read the remaining 7 bits as the length, so a
			// byte with flag 1 and low bits 0000101 gives 5.
			data.movePosition(1);
			tmp[0] = 0x0;
			data.get(tmp, data.getCurrentPosition(), 7);
			// Step back so the 8-bit Length field created next covers the flag bit as well.
			data.movePosition(-1);
			IFieldType lengthType = FieldUtility.createType(8, false);
			length = tmp[0];
		    lengthType.setDecoder(new SetLengthDecoder(length));
		    parent.addChild(data.createField(lengthInfo, lengthType));
		}
		
		FieldInfo rimRoutingAddressDiscriInfo = FieldUtility.createInfo("RIM Routing Address discriminator", "string");
		IFieldType rimRoutingAddressDiscriType = FieldUtility.createType(8, false);
		rimRoutingAddressDiscriType.setDecoder(new RimRoutingAddDiscriDecoder());
		Field rimRoutingAddressDiscriField = data.createField(rimRoutingAddressDiscriInfo, rimRoutingAddressDiscriType);
		parent.addChild(rimRoutingAddressDiscriField);
		
		FieldInfo rimRoutingAddressInfo = FieldUtility.createInfo("RIM Routing Address");
		IFieldType rimRoutingAddressType = FieldUtility.createType(0, false);
		Field rimRountingAddressField = data.createField(rimRoutingAddressInfo, rimRoutingAddressType);
		
		if((Integer) rimRoutingAddressDiscriField.getValue(int.class) == 0x1) {
			Field raiField = null;
			// The RAI needs 6 bytes, made up of 3 for the PLMN, 2 for the LAC and 1 for the RAC.
			if(data.getRemainingLength() >= 6 * 8) {
				// The RAI is only built when at least 48 bits remain; otherwise raiField stays
				// null when it is added.
				FieldInfo raiInfo = FieldUtility.createInfo("RAI");
				IFieldType raiType = FieldUtility.createType(0, false);
				raiField = data.createField(raiInfo, raiType);
				// PLMN
				FieldInfo plmnInfo = FieldUtility.createInfo("PLMN", "binary");
				IFieldType plmnType = FieldUtility.createType(24, false);
				Field plmnField = data.createField(plmnInfo, plmnType);
				raiField.addChild(plmnField);
				// LAC
				byte[] lac = new byte[2];
				// The LAC is shown as decimal and hex, e.g. bytes 0x01 0x2C give "300(0x012C)".
				data.get(lac, data.getCurrentPosition(), 16);
				FieldInfo lacInfo = FieldUtility.createInfo("LAC","string");
				IFieldType lacType = FieldUtility.createType(16, false);
				lacType.setDecoder(new IntergerToHex2byteDecoder(((lac[0] & 0xff) << 8) | (lac[1] & 0xff)));
				Field lacField = data.createField(lacInfo, lacType);
				raiField.addChild(lacField);
				//rac
				byte[] rac = new byte[2];
				data.get(rac, data.getCurrentPosition(), 8);
				FieldInfo racInfo = FieldUtility.createInfo("RAC","string");
				IFieldType racType = FieldUtility.createType(8, false);
				racType.setDecoder(new IntergerToHex1byteDecoder((int) rac[0]));
				Field racField = data.createField(racInfo, racType);
				raiField.addChild(racField);
			}
			rimRountingAddressField.addChild(raiField);
			Field rncidField = null;
			// The threshold is (length - 6) * 8 bits while the RNC ID field is 16 bits wide; with
			// length 8 both equal 16.
			if(data.getRemainingLength() >= ((length-6)*8)) {
				FieldInfo rncIdInfo = FieldUtility.createInfo("RNC ID", "int");
				IFieldType rncIdType = FieldUtility.createType(16,false);
				rncidField = data.createField(rncIdInfo, rncIdType);
			}
			rimRountingAddressField.addChild(rncidField);
		}
		else if((Integer) rimRoutingAddressDiscriField.getValue(int.class) == 0x2) {
			Field taiField = null;
			// The TAI needs 40 bits: 24 for the PLMN and 16 for the TAC.
			if(data.getRemainingLength() >= 5 * 8) {
				FieldInfo taiInfo = FieldUtility.createInfo("TAI");
				IFieldType taiType = FieldUtility.createType(0, false);
				taiField = data.createField(taiInfo, taiType);
				// PLMN
				FieldInfo plmnInfo = FieldUtility.createInfo("PLMN", "binary");
				IFieldType plmnType = FieldUtility.createType(24, false);
				Field plmnField = data.createField(plmnInfo, plmnType);
				taiField.addChild(plmnField);
				// tac
				byte[] tac = new byte[2];
				data.get(tac, data.getCurrentPosition(), 16);
				FieldInfo tacInfo = FieldUtility.createInfo("TAC","string");
				IFieldType tacType = FieldUtility.createType(16, false);
				tacType.setDecoder(new IntergerToHex2byteDecoder(((tac[0] & 0xff) << 8) | (tac[1] & 0xff)));
				Field tacField = data.createField(tacInfo, tacType);
				taiField.addChild(tacField);
			}
			rimRountingAddressField.addChild(taiField);
			Field glbenbField = null;
			// The Global eNB width in bits is whatever the length leaves after 6 bytes, e.g.
			// length 12 gives 48 bits; 8L makes the product a long for createType.
			long dataRemainlingLength = (length-6) * 8L;
			if(data.getRemainingLength() >= dataRemainlingLength) {
				FieldInfo globalEnbInfo = FieldUtility.createInfo("Global ENB ID", "binary");
				IFieldType globalEnbType = FieldUtility.createType(dataRemainlingLength, false);
				glbenbField = data.createField(globalEnbInfo, globalEnbType);
			}
			rimRountingAddressField.addChild(glbenbField);
		}
		// The address group is added in every case, and it is empty when the discriminator matched
		// neither branch.
		parent.addChild(rimRountingAddressField);
		
		return parent;
	}

}
