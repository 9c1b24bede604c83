package com.ericsson.jango.protocol.wcdma.nas.gmm;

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
 * Encapsulates the dissection and tree structuring of "Update Result" information element.
 * 
 */
public class UpdateResultDissector extends AbstractNasDissector {

	/**
	 * Unlike the static infos, this is built per instance from the name passed to the constructor.
	 */
	private final FieldInfo UR_INFO;

	// Follow-on proceed (1 bit)
	private static final FieldInfo FOP_INFO = FieldUtility.createInfo("Follow-onproceed", "string");
	private static final IFieldType FOP_TYPE = FieldUtility.createType(1, false);

	// Updateresultvalue (3 bit)
	private static final FieldInfo URT_INFO = FieldUtility.createInfo("Updateresultvalue", "string");
	private static final IFieldType URT_TYPE = FieldUtility.createType(3, false);

	/**
	 * Creates an UpdateResultDissector for the given layer name, expected length
	 * and IEI.
	 * 
	 * @param name Name of the layer for which this Dissector should
	 * 			 generate the Field object with the dissected (parsed) fields.
	 * @param length The expected length for the information element.
	 * @param iei The IEI for the information element.
	 * @param ieisize The bit length of the IEI, i.e. number of bits read
	 * 			for the IEI.
	 */
	public UpdateResultDissector(String name, int length, int iei, int ieisize) {
		// The caller gives the length and the IEI size. The two value fields read below take 4
		// bits, so those arguments must leave a 4-bit value.
		super(new TVDissector(FieldUtility.createInfo(name), length, iei, ieisize));
		UR_INFO = FieldUtility.createInfo(name, "string");

		// Add decoders to the IFieldTypes:
		FOP_TYPE.setDecoder(new FollowonProceedDecoder());
		URT_TYPE.setDecoder(new UpdateResultValueDecoder());
	}

	
	@Override
    /**
    * <p> This method is responsible to create the parsed fields inside
    * the information element. </p>
    * 
    * @param layer The layer that corresponds to this piece of data.
    * @param parent The parent field of this piece of data.
    * @param context
    *            The message context in which this data is being read
    * @param data The data from which the values will be read. 
    */
	protected Field dissectInternal(Layer layer,Field parent, MessageContext context, IDataInfo data) {
		Field UR = createRootField(data, UR_INFO);

		// Follow-on proceed 
		Field field = data.createField(FOP_INFO, FOP_TYPE);
		UR.addChild(field);

		// Updateresultvalue 
		field = data.createField(URT_INFO, URT_TYPE);
		UR.addChild(field);

		return UR;
	}

}
