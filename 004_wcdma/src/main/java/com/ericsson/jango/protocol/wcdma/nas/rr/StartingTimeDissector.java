package com.ericsson.jango.protocol.wcdma.nas.rr;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.TVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.wcdma.nas.AbstractNasDissector;

/**
 * Splits a 16-bit starting time value into T1', T3 and T2 children of a named parent field. The
 * two-argument constructor adds a tag-value wrapper for an 8-bit identifier in front.
 */
public class StartingTimeDissector extends AbstractNasDissector {
	private final FieldInfo name_info;
	/**
	 * Child names and types are static, so every instance shares them. Setting a decoder on one of
	 * these types would change it for all instances.
	 */
	private static final FieldInfo T1_INFO = FieldUtility.createInfo("T1'","int");
	private static final FieldInfo T3_INFO = FieldUtility.createInfo("T3","int");
	private static final FieldInfo T2_INFO = FieldUtility.createInfo("T2","int");
	private static final IFieldType T1_TYPE = FieldUtility.createType(5,false);
	private static final IFieldType T3_TYPE = FieldUtility.createType(6,false);
	private static final IFieldType T2_TYPE = FieldUtility.createType(5,false);
	
	public StartingTimeDissector(String name){
		this.name_info=FieldUtility.createInfo(name);
	}
	
	public  StartingTimeDissector(String name,int iei){
		// A total of 24 fits the 8-bit tag plus the 5+6+5 bits of the three child fields.
		super(new TVDissector(FieldUtility.createInfo(name),24,iei,8));
		this.name_info = FieldUtility.createInfo(name);
	}
	
	@Override
	protected Field dissectInternal(Layer layer,Field parent,
			MessageContext context,IDataInfo data){
		Field ST =  createRootField(data, name_info);
		// Children are read in wire order, T1' (5 bits), then T3 (6), then T2 (5). Reordering
		// these lines shifts every later value.
		ST.addChild(data.createField(T1_INFO, T1_TYPE));
		ST.addChild(data.createField(T3_INFO, T3_TYPE));
		ST.addChild(data.createField(T2_INFO, T2_TYPE));
		return ST;
	}
}
