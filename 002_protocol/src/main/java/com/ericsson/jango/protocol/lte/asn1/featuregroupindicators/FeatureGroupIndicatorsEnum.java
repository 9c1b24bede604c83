/*
 * Lists each feature group indicator element together with the capability container that holds it,
 * and derives a "parent:name" key because the same element name occurs under several parents, such
 * as featureGroupIndRel9Add-r9 under three. Lookup goes by that key, and two predicates pick out
 * the FDD and TDD specific constants by identity.
 */
package com.ericsson.jango.protocol.lte.asn1.featuregroupindicators;

public enum FeatureGroupIndicatorsEnum {

    FEATURE_GROUP_INDICATORS("featureGroupIndicators", "UE-EUTRA-Capability"),
    FEATURE_GROUP_INDICATORS_REL8("featureGroupIndicatorsRel8", "UE-EUTRA-Capability"),
    FEATURE_GROUP_IND_REL9_ADD_R9("featureGroupIndRel9Add-r9", "UE-EUTRA-Capability-v9a0-IEs"),
    
    FEATURE_GROUP_INDICATORS_R9_FDD        ("featureGroupIndicators-r9", "fdd-Add-UE-EUTRA-Capabilities-r9"),    
    FEATURE_GROUP_IND_REL9_ADD_R9_FDD      ("featureGroupIndRel9Add-r9", "fdd-Add-UE-EUTRA-Capabilities-r9"),
    
    FEATURE_GROUP_INDICATORS_R9_TDD        ("featureGroupIndicators-r9","tdd-Add-UE-EUTRA-Capabilities-r9"),
    FEATURE_GROUP_IND_REL9_ADD_R9_TDD      ("featureGroupIndRel9Add-r9","tdd-Add-UE-EUTRA-Capabilities-r9"),

    FEATURE_GROUP_IND_REL10_R10("featureGroupIndRel10-r10", "UE-EUTRA-Capability-v1020-IEs"),
    FEATURE_GROUP_IND_REL10_R10_FDD("featureGroupIndRel10-v1060", "fdd-Add-UE-EUTRA-Capabilities-v1060"),
    FEATURE_GROUP_IND_REL10_R10_TDD("featureGroupIndRel10-v1060", "tdd-Add-UE-EUTRA-Capabilities-v1060");

    private final String name;
    private final String parent;
    private final String uniqueName;
    
    /**
     * Linear scan over all constants by unique key, returning null when none matches; a bare
     * element name never matches, while
     * "fdd-Add-UE-EUTRA-Capabilities-r9:featureGroupIndRel9Add-r9" returns
     * FEATURE_GROUP_IND_REL9_ADD_R9_FDD.
     */
    public static FeatureGroupIndicatorsEnum getFeatureGroupIndicatorByName(String name){
        for (FeatureGroupIndicatorsEnum group : values()) {
            if (group.getUniqueName().equals(name)) {
                return group;
            }
        }
        return null;
    }
    
    private FeatureGroupIndicatorsEnum(String name, String parent) {
        this.name = name;
        this.parent = parent;
        // Key is parent, colon, name; the FDD and TDD Rel10 constants share a name and differ only
        // through this key.
        this.uniqueName = parent + ":" + name;
    }
    
    public String getName() {
        return name;
    }
    public String getParent() {
        return parent;
    }
    public String getUniqueName() {
        return uniqueName;
    }   
    
    /**
     * True for the four r9 FDD and TDD constants; FEATURE_GROUP_IND_REL9_ADD_R9, with the same
     * element name, returns false.
     */
    public boolean isRelease9FddOrTddSpecific(){
        if (this == FEATURE_GROUP_INDICATORS_R9_FDD ||
           this == FEATURE_GROUP_IND_REL9_ADD_R9_FDD ||
           this == FEATURE_GROUP_INDICATORS_R9_TDD ||
           this == FEATURE_GROUP_IND_REL9_ADD_R9_TDD){
            return true;
        }
        return false;
    }
    
    public boolean isRelease10FddOrTddSpecific(){
        if (this == FEATURE_GROUP_IND_REL10_R10_FDD ||
               this == FEATURE_GROUP_IND_REL10_R10_TDD){
                return true;
            }
        return false;
    }
}
