/*
 * Extracts the inner payload carried by a decoded RANAP layer so the next protocol can dissect it.
 * It reads the decoded "pdu" object, picks a path by its ASN.1 type name, and returns new data for
 * the embedded NAS, RRC or other container, or null when nothing is found. Octet-string fields
 * found by ObjectiveSearcher are passed on through dataInfo.create, while the two transparent
 * containers are cut out of the raw bytes by hand and returned as a standalone DataInfo.
 */
package com.ericsson.jango.protocol.wcdma.asn1.ranap;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageInfo;
import com.ericsson.jango.core.payload.IPayload;
import com.ericsson.jango.protocol.common.asn1.ObjectiveSearcher;
import com.objsys.asn1j.runtime.Asn1OctetString;
import com.objsys.asn1j.runtime.Asn1Type;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

public class RanapPayload implements IPayload {

	@Override
	public IDataInfo dissect(Layer layer, IDataInfo dataInfo) {
 	
		Asn1Type pdu = layer.getField("pdu").getValue(Asn1Type.class);

        // A full RANAP-PDU goes to handleRanapPdu; the two RNC container types only yield their
        // rRC-Container octets.
        if ("RANAP-PDU".equals(pdu.getAsn1TypeName())) {
            return handleRanapPdu(pdu, layer, dataInfo);
        
        }else if("SourceRNC-ToTargetRNC-TransparentContainer".equals(pdu.getAsn1TypeName())){
			Asn1Type payloadField = ObjectiveSearcher.getField("rRC-Container", pdu);
			if (Objects.nonNull(payloadField)) {
				return dataInfo.create(layer,((Asn1OctetString) payloadField).value);
			}
		}else if("TargetRNC-ToSourceRNC-TransparentContainer".equals(pdu.getAsn1TypeName())){
			Asn1Type payloadField = ObjectiveSearcher.getField("rRC-Container", pdu);
			if (Objects.nonNull(payloadField)) {
				return dataInfo.create(layer,((Asn1OctetString) payloadField).value);
			}
		}

        return null;
	}

    /**
     * Tries each container in a fixed order and returns the first one found: NAS-PDU, nAS-PDU, the
     * two transparent containers, rRC-Container, then rIMInformation.
     */
    private IDataInfo handleRanapPdu(Asn1Type pdu, Layer layer, IDataInfo dataInfo){
    	
    	Asn1Type payloadField = ObjectiveSearcher.getField("NAS-PDU", pdu);
        if (Objects.nonNull(payloadField)) {
            IDataInfo nasDataInfo = dataInfo.create(layer, (((Asn1OctetString) payloadField).value));
            // Only NAS payloads get a MessageInfo, naming WCDMA_NAS and the field's ASN.1 type
            // name.
            nasDataInfo.setMessageInfo(new MessageInfo("WCDMA_NAS",payloadField.getAsn1TypeName()));
            return nasDataInfo;
        }
        
        payloadField = ObjectiveSearcher.getField("nAS-PDU", pdu);
        if (Objects.nonNull(payloadField)) {
            IDataInfo nasDataInfo = dataInfo.create(layer, (((Asn1OctetString) payloadField).value));
            nasDataInfo.setMessageInfo(new MessageInfo("WCDMA_NAS",payloadField.getAsn1TypeName()));
            return nasDataInfo;
        }
		payloadField = ObjectiveSearcher.getField("Source-ToTarget-TransparentContainer", pdu);
		if (Objects.nonNull(payloadField)) {
			// getLength() is divided by 8 here and get() takes bit offsets and counts, so at most
			// the first 100 bytes are scanned.
			byte[] mBaseData = new byte[(int) Math.min(100, dataInfo.getLength() / 8)];
			dataInfo.get(mBaseData, 0, mBaseData.length*8);

			// Locate the container by its 0x00 0x3d marker in the raw data
			String srcString;
			byte[] src = new byte[]{0x00, 0x3d};
			srcString = new String(src,
					StandardCharsets.ISO_8859_1);
			String mData = new String(mBaseData,
					StandardCharsets.ISO_8859_1);
			int index = mData.indexOf(srcString);
			if (index < 0) {
				return null;
			}


			// The length byte sits 3 bytes after the marker start. Below 0x80 it is the byte count
			// itself and data starts one byte later; otherwise the count is its low 4 bits
			// followed by the next byte, and data starts two bytes later. E.g. marker at 10 and
			// byte 13 = 0x20 copies 32 bytes from 14; bytes 13-14 = 0x81 0x04 copy 260 bytes from
			// 15.
			int prefixIndex = index +3 + 2;
			int length =  index + 3;
			int continueIndex = index + 3 + 1;

			byte[] realLength = new byte[2];

			dataInfo.get(realLength, length*8, 2*8);

			int l = (realLength[0]&0xFF);
			if ( l < 0x80) {
				continueIndex = prefixIndex -1 ;
			} else{
				l = ((realLength[0] &0x0F)<< 8) + (realLength[1]&0xFF);
				continueIndex = prefixIndex;
			}

			byte[] data = new byte[l];

			dataInfo.get(data, continueIndex*8, data.length*8);

			return new DataInfo(data);
		}
		payloadField = ObjectiveSearcher.getField("Target-ToSource-TransparentContainer", pdu);
		if (Objects.nonNull(payloadField)) {
			// Works at fixed offsets: the length form of byte 3 puts the inner length at byte 10
			// (short form) or 11 (long form), and the same short/long rule then sets the count and
			// start. E.g. byte 3 = 0x40 and byte 10 = 0x30 give 48 bytes from 11; byte 3 = 0x80
			// and bytes 11-12 = 0x80 0x90 give 144 bytes from 13.
			byte[] realLength = new byte[2];
			int index = 3;
			dataInfo.get(realLength, 3*8, 2*8);
			int l = (realLength[0]&0xFF);
            if ( l < 0x80) {
                index = index + 7;
            } else{
                index = index + 8;
            }

            byte[] rrcRealLength = new byte[2];

            dataInfo.get(rrcRealLength, index*8, 2*8);

            int rrcLength = (rrcRealLength[0]&0xFF);
            int prefixIndex = index + 1;
            if ( rrcLength >= 0x80) {
                // Two-byte length form
                rrcLength = ((rrcRealLength[0] &0x0F)<< 8) + (rrcRealLength[1]&0xFF);
                prefixIndex = index + 2;
            }

            byte[] data = new byte[rrcLength];

            dataInfo.get(data, prefixIndex*8, data.length*8);

            return new DataInfo(data);
		}
		payloadField = ObjectiveSearcher.getField("rRC-Container", pdu);
		if (Objects.nonNull(payloadField)) {
			return dataInfo.create(layer,((Asn1OctetString) payloadField).value);
		}
		
		payloadField = ObjectiveSearcher.getField("rIMInformation", pdu);
		if (Objects.nonNull(payloadField)) {
			return dataInfo.create(layer,((Asn1OctetString) payloadField).value);
		}
    	
    	return null;
    }
}
