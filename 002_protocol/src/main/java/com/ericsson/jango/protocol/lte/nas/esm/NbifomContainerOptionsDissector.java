/*
 * Parses an NBIFOM container as a run of parameters, each an 8-bit identifier, an 8-bit octet
 * length and a body. The constructor gives the base class a TLVDissector built for the given IEI.
 * dissectInternal walks the content until it is used up. The identifier picks how the body is
 * read: a single coded octet for identifiers 1, 2, 3, 6 and 7, the routing-rule dissector for 4
 * and 5, and the access usability dissector for 8. Each body is read from its own sub data, sized
 * from that parameter's length.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.dissect.TLVDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class NbifomContainerOptionsDissector extends AbstractNasDissector {

	// Parameter
	private static final FieldInfo PARAMETER_INFO = FieldUtility.createInfo("Parameter");
	/**
	 * The identifier is declared as a string field so its decoder can give a label, while
	 * dissectInternal reads the same field as an int to choose a branch.
	 */
	private static final FieldInfo PARAMETER_IDENTIFYER_INFO = FieldUtility.createInfo("ParameterIdentifier", "string");
	private static final IFieldType PARAMETER_IDENTIFYER_TYPE = FieldUtility.createType(8, false);
	private static final IDecoder PARAMETER_IDENTIFYER_DECODER = new ParameterIdentifyerDecoder();
	/**
	 * ParameterLength is read with FieldTypeRegistry.U8 and counts the octets of the parameter
	 * body, not bits.
	 */
	private static final FieldInfo PARAMETER_LENGTH_INFO = FieldUtility.createInfo("ParameterLength", "int");

	// Nbifom Mode
	private static final FieldInfo NBIFOM_MODE_INFO = FieldUtility.createInfo("NbifomMode", "string");
	/**
	 * Mode, default access, status and the other fixed-size values are each read as 8 bits from
	 * the parameter's sub data.
	 */
	private static final IFieldType NBIFOM_MODE_TYPE = FieldUtility.createType(8, false);
	/**
	 * Decoders are static and shared by every dissection; each one only maps numeric codes to
	 * labels.
	 */
	private static final IDecoder NBIFOM_MODE_DECODER = new NbifomModeDecoder();

	// NbifomDefaultAccess
	private static final FieldInfo NBIFOM_DEFAULT_ACCESS_INFO = FieldUtility.createInfo("NbifomDefaultAccess", "string");
	private static final IFieldType NBIFOM_DEFAULT_ACCESS_TYPE = FieldUtility.createType(8, false);
	private static final IDecoder NBIFOM_DEFAULT_ACCESS_DECODER = new NbifomDefaultAccessDecoder();

	// NbifomStatus
	private static final FieldInfo NBIFOM_STATUS_INFO = FieldUtility.createInfo("NbifomStatus", "string");
	private static final IFieldType NBIFOM_STATUS_TYPE = FieldUtility.createType(8, false);
	private static final IDecoder NBIFOM_STATUS_DECODER = new NbifomStatusDecoder();

	// NbifomRanRulesHandling
	private static final FieldInfo NBIFOM_RAN_RAUTING_HANDLING_INFO = FieldUtility.createInfo("NbifomRanRulesHandling",
			"string");
	private static final IFieldType NBIFOM_RAN_RAUTING_HANDLING_TYPE = FieldUtility.createType(8, false);
	private static final IDecoder NBIFOM_RAN_RAUTING_HANDLING_DECODER = new NbifomRanRulesHandlingDecoder();

	// NbifomIpFlowMapping
	private static final FieldInfo NBIFOM_IP_FLOW_MAPPING_INFO = FieldUtility.createInfo("nbifomIpFlowMapping",
			"string");

	// NbifomRoutingRules
	private static final FieldInfo NBIFOM_ROUTING_RULE_INFO = FieldUtility.createInfo("NbifomRoutingRules", "string");

	// NbifomAccessStratumStatus
	private static final FieldInfo NBIFOM_ACCESS_STRATUM_STATUS_INFO = FieldUtility
			.createInfo("NbifomAccessStratumStatus", "string");
	private static final IFieldType NBIFOM_ACCESS_STRATUM_STATUS_TYPE = FieldUtility.createType(8, false);
	private static final IDecoder NBIFOM_ACCESS_STRATUM_STATUS_DECODER = new NbifomAccessStratumStatusDecoder();

	// NbifomAccessUsabilityIndication
	private static final FieldInfo NBIFOM_ACCESS_USABILITY_INDICATION_INFO = FieldUtility
			.createInfo("NbifomAccessUsabilityIndication", "string");

	// Root FieldInfo
	private final FieldInfo fieldInfo;

	/**
	 * iei goes to the TLVDissector, and fieldInfo also names the root field that dissectInternal
	 * builds.
	 */
	public NbifomContainerOptionsDissector(FieldInfo fieldInfo, int iei) {
		super(new TLVDissector(fieldInfo, 8, iei, 8));
		this.fieldInfo = fieldInfo;
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// There is one root per call, and each loop pass below appends exactly one Parameter
		// child, so the children follow the parameters in wire order.
		Field parentInfo = createRootField(data, fieldInfo);
		// TODO check how many time it is happen to make loop till hasremainingData is false
		while (data.hasRemainingData()) {// loop
			// The loop runs until data reports nothing left, so parameters are parsed back to
			// back; identifier and length come from data itself, while bodies come from sub data.
			Field parameter = createRootField(data, PARAMETER_INFO);
			parentInfo.addChild(parameter);

			// Parameter Identifyer
			Field parameterIdentifyer = data.createField(PARAMETER_IDENTIFYER_INFO, PARAMETER_IDENTIFYER_TYPE);
			parameterIdentifyer.getType().setDecoder(PARAMETER_IDENTIFYER_DECODER);
			parameter.addChild(parameterIdentifyer);
			// The branch is chosen on this number: values 1 to 8 each have a branch, and any other
			// value leaves the Parameter with only its identifier and length children.
			int identifyer = (Integer) parameterIdentifyer.getValue(int.class);

			// Length
			Field parameterLenght = data.createField(PARAMETER_LENGTH_INFO, FieldTypeRegistry.U8);
			// The length is multiplied by 8 below to size the sub data in bits, so a length of 1
			// gives an 8-bit body and a length of 3 gives 24 bits.
			parameter.addChild(parameterLenght);

			// create sub data based on the length
			IDataInfo parameterData = data.create((Integer) parameterLenght.getValue(int.class) * 8L, true);

			// Every branch reads from parameterData rather than data, so a body's reads stay
			// within the length declared for it.
			if (identifyer == 1) {

				// Nbifom Mode
				Field NbifomMode = parameterData.createField(NBIFOM_MODE_INFO, NBIFOM_MODE_TYPE);
				NbifomMode.getType().setDecoder(NBIFOM_MODE_DECODER);
				parameter.addChild(NbifomMode);

			} else if (identifyer == 2) {

				// Nbifom Default Access
				Field NbifomDefaultAccess = parameterData.createField(NBIFOM_DEFAULT_ACCESS_INFO,
						NBIFOM_DEFAULT_ACCESS_TYPE);
				NbifomDefaultAccess.getType().setDecoder(NBIFOM_DEFAULT_ACCESS_DECODER);
				parameter.addChild(NbifomDefaultAccess);

			} else if (identifyer == 3) {

				// Nbifom Status
				Field NbifomStatus = parameterData.createField(NBIFOM_STATUS_INFO, NBIFOM_STATUS_TYPE);
				NbifomStatus.getType().setDecoder(NBIFOM_STATUS_DECODER);
				parameter.addChild(NbifomStatus);

			} else if (identifyer == 4) {

				// NbifomRoutingRules
				IDissector NbifomRoutingRules = new NbifomRoutingRules(NBIFOM_ROUTING_RULE_INFO);
				// NbifomRoutingRules loops until its data is empty, so passing parameterData makes
				// it parse every rule in this parameter and stop at the parameter's end.
				parameter.addChild(NbifomRoutingRules.dissect(layer, parent, context, parameterData));

			} else if (identifyer == 5) {

				// NbifomIpFlowMapping
				IDissector NbifomIpFlowMapping = new NbifomRoutingRules(NBIFOM_IP_FLOW_MAPPING_INFO);
				// IP flow mapping reuses the routing-rule dissector under its own root name, so
				// its body is parsed with the same rule and filter layout as identifier 4.
				parameter.addChild(NbifomIpFlowMapping.dissect(layer, parent, context, parameterData));

			} else if (identifyer == 6) {

				// NbifomRanRulesHandling
				Field NbifomRanRulesHandling = parameterData.createField(NBIFOM_RAN_RAUTING_HANDLING_INFO,
						NBIFOM_RAN_RAUTING_HANDLING_TYPE);
				NbifomRanRulesHandling.getType().setDecoder(NBIFOM_RAN_RAUTING_HANDLING_DECODER);
				parameter.addChild(NbifomRanRulesHandling);

			} else if (identifyer == 7) {

				// NbifomAccessStratumStatus
				Field NbifomAccessStratumStatus = parameterData.createField(NBIFOM_ACCESS_STRATUM_STATUS_INFO,
						NBIFOM_ACCESS_STRATUM_STATUS_TYPE);
				NbifomAccessStratumStatus.getType().setDecoder(NBIFOM_ACCESS_STRATUM_STATUS_DECODER);
				parameter.addChild(NbifomAccessStratumStatus);

			} else if (identifyer == 8) {

				// NbifomAccessUsabilityIndication

				IDissector nbifomAccessUsablityIndication = new NbifomAccessUsablityIndicationDissector(
						NBIFOM_ACCESS_USABILITY_INDICATION_INFO);
				// The usability indication body is handed whole to its own dissector, which
				// receives the same sub data treatment as the routing rules.
				parameter.addChild(nbifomAccessUsablityIndication.dissect(layer, parent, context, parameterData));
			}

		}

		// The result holds one Parameter child per pass, including the pass for any identifier
		// outside 1 to 8.
		return parentInfo;
	}

}
