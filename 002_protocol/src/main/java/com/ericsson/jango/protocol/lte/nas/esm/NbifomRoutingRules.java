/*
 * Parses a list of routing rules until its data is used up, putting all of them under one root
 * named by the constructor's FieldInfo. Each pass reads a rule header: an 8-bit length, an 8-bit
 * identifier, a 2-bit routing access, a spare field, a 3-bit operation code and an 8-bit priority.
 * It then hands the same data to a new NbifomRoutingFilter, which reads the filter that follows.
 */
package com.ericsson.jango.protocol.lte.nas.esm;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.decode.IDecoder;
import com.ericsson.jango.core.dissect.IDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.FieldInfo;
import com.ericsson.jango.core.message.IFieldType;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.util.FieldTypeRegistry;
import com.ericsson.jango.core.util.FieldUtility;
import com.ericsson.jango.protocol.lte.nas.AbstractNasDissector;

public class NbifomRoutingRules extends AbstractNasDissector {

	// Routing Rule List
	private static final FieldInfo ROUTING_RULE_LIST_INFO = FieldUtility.createInfo("RoutingRuleList");

	// Routing Rule Identifier
	private static final FieldInfo ROUTING_RULE_IDENTIFIER_INFO = FieldUtility.createInfo("RoutingRuleIdentifier");
	private static final IFieldType ROUTING_RULE_IDENTIFIER_TYPE = FieldUtility.createType(8, false);

	// Routing Rule Length
	private static final FieldInfo ROUTING_RULE_LENGTH_INFO = FieldUtility.createInfo("RoutingRuleLength", "int");

	// Routing Access
	private static final FieldInfo ROUTING_ACCESS_INFO = FieldUtility.createInfo("RoutingAccess", "string");
	/**
	 * Routing access (2 bits) and operation code (3 bits) are read back to back with the spare
	 * field between them, so they are not each octet-aligned.
	 */
	private static final IFieldType ROUTING_ACCESS_TYPE = FieldUtility.createType(2, false);
	private static final IDecoder ROUTING_ACCESS_DECODER = new RautingAccessDecoder();

	// Spare
	private static final FieldInfo SPARE_INFO = FieldUtility.createInfo("Spare");

	// Operation Code
	private static final FieldInfo OPERATION_CODE_INFO = FieldUtility.createInfo("OperationCode", "string");
	private static final IFieldType OPERATION_CODE_TYPE = FieldUtility.createType(3, false);
	private static final IDecoder OPERATION_CODE_DECODER = new OperationCodeDecoder();

	// Routing Rule Priority
	private static final FieldInfo ROUTING_RULE_PRIORITY_INFO = FieldUtility.createInfo("RoutingRulePriority");
	private static final IFieldType ROUTING_RULE_PRIORITY_TYPE = FieldUtility.createType(8, false);

	// Routing Filter

	private static final FieldInfo ROUTING_FILTER_INFO = FieldUtility.createInfo("RoutingFilter");

	// Root Field
	private final FieldInfo fieldInfo;

	public NbifomRoutingRules(FieldInfo fieldInfo) {
		this.fieldInfo = fieldInfo;
	}

	@Override
	protected Field dissectInternal(Layer layer, Field parent, MessageContext context, IDataInfo data) {
		// Each loop pass adds one RoutingRuleList child, so each list node holds a single rule.
		Field parentInfo = createRootField(data, fieldInfo);

		// TODO check how many time it is happen to make loop till hasremainingData is false
		while (data.hasRemainingData()) {// loop

			// Routing Rule List
			Field routingRuleList = createRootField(data, ROUTING_RULE_LIST_INFO);
			parentInfo.addChild(routingRuleList);

			// Routing Rule Length
			Field routingRuleLength = data.createField(ROUTING_RULE_LENGTH_INFO, FieldTypeRegistry.U8);
			// The length is kept only as a field; how far a rule extends depends on the fields
			// read after it, including the filter's flagged components.
			routingRuleList.addChild(routingRuleLength);

			// Routing Rule Identifyer
			Field parameterIdentifyer = data.createField(ROUTING_RULE_IDENTIFIER_INFO, ROUTING_RULE_IDENTIFIER_TYPE);
			routingRuleList.addChild(parameterIdentifyer);

			// Routing Access
			Field routingAccess = data.createField(ROUTING_ACCESS_INFO, ROUTING_ACCESS_TYPE);
			// The decoder labels the 2-bit access value; the field is declared as a string so that
			// label can be shown.
			routingAccess.getType().setDecoder(ROUTING_ACCESS_DECODER);
			routingRuleList.addChild(routingAccess);

			// Spare
			Field spare = data.createField(SPARE_INFO, FieldTypeRegistry.U3);
			routingRuleList.addChild(spare);

			// Operation code
			Field operationCode = data.createField(OPERATION_CODE_INFO, OPERATION_CODE_TYPE);
			operationCode.getType().setDecoder(OPERATION_CODE_DECODER);
			routingRuleList.addChild(operationCode);

			// Routing Rule Priority
			Field routingRulePriority = data.createField(ROUTING_RULE_PRIORITY_INFO, ROUTING_RULE_PRIORITY_TYPE);
			routingRuleList.addChild(routingRulePriority);

			// Filter

			IDissector routingFilter = new NbifomRoutingFilter(ROUTING_FILTER_INFO);
			// The filter reads from the same data as the header, so its flag word starts right
			// after the priority octet and the next pass starts where the filter stopped; parent
			// is passed through unchanged.
			routingRuleList.addChild(routingFilter.dissect(layer, parent, context, data));
		}

		// When data is empty on entry, the root is returned with no rule children.
		return parentInfo;
	}

}
