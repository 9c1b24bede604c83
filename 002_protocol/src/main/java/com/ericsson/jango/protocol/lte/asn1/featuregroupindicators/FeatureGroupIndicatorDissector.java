/*
 * Dispatches feature group indicator dissection to one of four release-specific dissectors, chosen
 * by the message name in the data's message info. The info is taken from the data and its name is
 * mapped to a FeatureGroupIndicatorsEnum constant. A switch then passes the same layer, parent,
 * context and data to the matching static dissector. These are single shared instances. For the
 * release 9, release 9 add and release 10 groups, the dissector's header is overwritten with the
 * constant's unique name just before each dissect call.
 */
package com.ericsson.jango.protocol.lte.asn1.featuregroupindicators;

import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.dissect.AbstractDissector;
import com.ericsson.jango.core.message.Field;
import com.ericsson.jango.core.message.Layer;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.message.MessageInfo;

public class FeatureGroupIndicatorDissector extends AbstractDissector {

    /**
     * Holds feature group indicator dissector release 8.
     */
    private static final FeatureGroupIndicatorsDissectorRel8 DISSECTOR_REL_8 = new FeatureGroupIndicatorsDissectorRel8();

    /**
     * Holds feature group indicator dissector release 9.
     */
    private static final FeatureGroupIndicatorsDissector DISSECTOR_REL_9 = new FeatureGroupIndicatorsDissector();

    /**
     * Holds feature group indicator dissector release 9 add, for the feature group indicators listed under
     * FeatureGroupIndRel9Add-r9.
     */
    private static final FeatureGroupIndicatorsDissectorRel9Add DISSECTOR_REL_9_ADD = new FeatureGroupIndicatorsDissectorRel9Add();

    /**
     * Holds feature group indicator dissector release 10, for the feature group indicators listed under
     * FeatureGroupIndRel10-r10.
     */
    private static final FeatureGroupIndicatorsDissectorRel10 DISSECTOR_REL_10 = new FeatureGroupIndicatorsDissectorRel10();

    @Override
    public Field dissect(Layer layer, Field parent, MessageContext messageContext, IDataInfo data) {
        // The message info is taken from the data here, and only its message name is used, to
        // choose the release.
        MessageInfo info = data.removeMessageInfo();
        FeatureGroupIndicatorsEnum featureGroup = FeatureGroupIndicatorsEnum.getFeatureGroupIndicatorByName(info.getMessage());
        // With an unknown name the field is null and nothing is consumed.
        if (featureGroup == null) {
            return null;
        }

        switch (featureGroup) {
        case FEATURE_GROUP_INDICATORS_REL8:
            return DISSECTOR_REL_8.dissect(layer, parent, messageContext, data);
        case FEATURE_GROUP_INDICATORS_R9_TDD:
        case FEATURE_GROUP_INDICATORS_R9_FDD:
        case FEATURE_GROUP_INDICATORS:
            // The three release 9 variants share one dissector and differ only in the header name
            // set here.
            DISSECTOR_REL_9.setFeatureGroupIndicatorsHeader(featureGroup.getUniqueName());
            return DISSECTOR_REL_9.dissect(layer, parent, messageContext, data);
        case FEATURE_GROUP_IND_REL9_ADD_R9_TDD:
        case FEATURE_GROUP_IND_REL9_ADD_R9_FDD:
        case FEATURE_GROUP_IND_REL9_ADD_R9:
            DISSECTOR_REL_9_ADD.setFeatureGroupIndicatorsHeader(featureGroup.getUniqueName());
            return DISSECTOR_REL_9_ADD.dissect(layer, parent, messageContext, data);
        case FEATURE_GROUP_IND_REL10_R10_FDD:
        case FEATURE_GROUP_IND_REL10_R10_TDD:
        case FEATURE_GROUP_IND_REL10_R10:
            // The release 10 dissector builds its root field from this header inside dissect, so
            // it must be set first. Otherwise the previous call's name, or the default
            // featureGroupIndRel10-r10, would label the tree.
            DISSECTOR_REL_10.setFeatureGroupIndicatorsHeader(featureGroup.getUniqueName());
            return DISSECTOR_REL_10.dissect(layer, parent, messageContext, data);
        // Enum constants not listed above also yield no field.
        default:
            return null;
        }
    }

}
