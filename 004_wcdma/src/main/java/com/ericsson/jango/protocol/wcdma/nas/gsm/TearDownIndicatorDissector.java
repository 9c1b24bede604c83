/*
 * Parses the tear down indicator, a TV element whose name, iei and widths come from the
 * constructor, into a root field with one decoded flag bit.
 */
package com.ericsson.jango.protocol.wcdma.nas.gsm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

public class TearDownIndicatorDissector extends AbstractNasDissector {

	private final FieldInfo TDIND_INFO;

	private static final FieldInfo TDI_FLAG_INFO =FieldUtility.createInfo("TDIflag", "string");
	private static final IFieldType  TDI_FLAG_TYPE =FieldUtility.createType( 1, false);
	
	public TearDownIndicatorDissector(String name, int length ,int iei,int ieisize) {
		super(new TVDissector(FieldUtility.createInfo(name), length, iei, ieisize));
		this.TDIND_INFO=FieldUtility.createInfo(name);
		// The flag type is static, so each new instance replaces its decoder with a fresh
		// TDIFlagDecoder.
		TDI_FLAG_TYPE.setDecoder(new TDIFlagDecoder());
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent,
			MessageContext context, IDataInfo data) {
		Field tearDownIndicator = createRootField(data, TDIND_INFO);
		// Three spare bits are skipped before the flag, so bits 0001 give flag 1, tear down
		// requested.
		data.movePosition(3);
		Field tdiFlag = data.createField(TDI_FLAG_INFO,TDI_FLAG_TYPE);
		tearDownIndicator.addChild(tdiFlag);
		return tearDownIndicator;
	}

}
