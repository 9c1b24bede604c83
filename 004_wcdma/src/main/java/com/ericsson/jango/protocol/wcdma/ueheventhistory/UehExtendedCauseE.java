/*
 * Maps each extended-cause code to its symbolic name by registering code and name pairs with the
 * ValueMapDecoder base when an instance is built. The factory creates a fresh instance each time
 * it decodes an exceptionExtendedCause header field and looks up the name for the raw integer with
 * get. It shows the result as "code, name", with the name lower-cased and its underscores turned
 * into hyphens. When get yields null for a code, the factory prints the code, a comma and an empty
 * name.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class UehExtendedCauseE extends ValueMapDecoder {
    /**
     * The whole table is filled here, so every get on an instance sees all pairs. The codes run
     * from 0 to 126 with 15 left out, and they are matched against the raw value read from the
     * record. Renumbering an entry changes how already recorded data decodes.
     */
    public UehExtendedCauseE() {
        // Code 0 is registered like any other code, so a zero field decodes to a name rather than
        // to an empty text; the factory shows it as "0, uehnotapplicable".
        register(0, "uehNotApplicable");

        // The factory's name formatting turns this entry into "ueh-errorindicationreceived": the
        // underscore becomes a hyphen and all letters are lowered. Names with and without an
        // underscore after the prefix therefore differ in output only by that hyphen.
        register(1, "ueh_ErrorIndicationReceived");

        register(2, "ueh_ProcTimerT_RLSETUP_Expired");

        register(3, "ueh_ProcTimerT_SRLR_Expired");

        register(4, "ueh_RLReconfPrepareFailureReceived");

        register(5, "ueh_RLReconfPrepareLogicalError");

        register(6, "ueh_RLSetupFailureReceived");

        register(7, "ueh_RLSetupLogicalError");

        register(8, "uehRNSAP_TransCommChResFailure");

        register(9, "uehRNSAP_TransCommChResLogicalError");

        register(10, "uehIpTPSetupFailure");

        register(11, "uehIpTPModFailure");

        register(12, "uehUraUsersAdmissionLimitExceeded");

        register(13, "uehRRC_TimerT_FachReconf_Expired");

        register(14, "uehRRC_ConnSetupExpired");

        // 15 empty

        register(16, "uehFachDchHsUsersLicenseExceeded");

        // The numbering resumes after the unused 15 without shifting, so 17 still decodes to this
        // name; adding an entry for 15 would not move any other code.
        register(17, "uehRRC_RBReconfFailureReceived");

        register(18, "uehRRC_RBReleaseFailureReceived");

        register(19, "uehRRC_RBSetupFailureReceived");

        register(20, "uehRRC_TrChConfigFailureReceived");

        register(21, "uehSpConfig");

        register(22, "uehBeforeAttemptCounters");

        register(23, "uehMessageNotRecognised");

        register(24, "uehPrepareIurCcRejected");

        register(25, "uehRlcErrorInd");

        register(26, "uehSetupIurCcRejected");

        register(27, "uehRRC_RBReconfLogicalError");

        register(28, "uehRRC_RBSetupLogicalError");

        register(29, "uehRRC_RBReleaseLogicalError");

        register(30, "uehRRC_TrChConfigLogicalError");

        register(31, "uehRRC_TimerT_RABEST_1Expired");

        register(32, "uehRRC_TimerT_RABEST_2Expired");

        register(33, "uehRRC_TimerT_CH_SWITCH_3Expired");

        register(34, "uehRRC_TimerT_RABREL_1Expired");

        register(35, "uehRRC_TimerT_RABREL_2Expired");

        register(36, "uehReconfig");

        register(37, "uehUpdateMonitoredSet");

        register(38, "uehUnrecoverableError");

        register(39, "uehRRC_TimerT_CH_SWITCH_1Expired");

        register(40, "uehResumeRej");

        register(41, "uehSuspendRej");

        register(42, "uehUlSigTransIndLogicalError");

        register(43, "uehRlcFailed");

        register(44, "uehOther");

        register(45, "uehRRC_RLRestoreIndNotReceived");

        register(46, "uehUraNotDefined");

        register(47, "uehRRC_TimerT_CH_SWITCH_6Expired");

        register(48, "uehCondViolSduParam");

        register(49, "uehSpReportSecurityParameters");

        register(50, "uehDeleteUeReject");

        register(51, "uehInitialResourceRej");

        register(52, "uehUpdateRabRej");

        register(53, "uehResumeRabRej");

        // Long names keep their full text, because formatting only lowers the case and swaps
        // underscores; this one appears as "uehinvaliduserplaneversnotsupported".
        register(54, "uehInvalidUserPlaneVersNotSupported");

        register(55, "uehRRC_PhyChReconfLogicalError");

        register(56, "uehCapacityRej");

        register(57, "uehGuaranteedRateUlNotAvailable");

        register(58, "uehMaxRateDlNotAvail");

        register(59, "uehMaxRateUlNotAvail");

        register(60, "uehGuaranteedRateDlNotAvailable");

        register(61, "uehRabAssignReq");

        register(62, "ueh_TimerT_RelocPrepExpired");

        register(63, "uehRelocPrepFailureReceived");

        register(64, "uehRRC_phyChReconfFailureReceived");

        register(65, "uehHoFromUtranFailure");

        register(66, "uehRRC_TimerT_IFHOExpired");

        register(67, "uehRncUnableToEstablishAllRFCs");

        register(68, "uehActiveSetUpdateTimeout");

        register(69, "uehRLAdditionFail");

        register(70, "uehCellChangeOrderFromUtranFail");

        register(71, "uehCellChangeOrderFromUtranTimeout");

        register(72, "uehTransferDelayNotAchievable");

        register(73, "uehGuaranteedRateNotAvailable");

        register(74, "uehCheckUeCapabilityFailed");

        register(75, "uehOtherFailure");

        register(76, "uehRabCombinationMatching");

        register(77, "uehConfigurationConditions");

        register(78, "uehFeatureAvailability");

        register(79, "uehNodeBlocking");

        register(80, "uehTNBlocking");

        register(81, "uehRadioLinkAdditionResp");

        register(82, "uehRadioLinkAdditionProc");

        register(83, "uehRadioLinkRestoreInd");

        register(84, "uehDcSpRelRej");

        register(85, "uehNumProcInsExceeded");

        register(86, "uehActiveSetUpdateFail");

        register(87, "uehSigConnNotAvail");

        register(88, "uehRelocRequiredProc");

        register(89, "uehRelocationCommand");

        register(90, "uehRelocSeqTimeOut_T_Reloc_Overall");

        register(91, "uehIuReleaseCommand");

        register(92, "uehServiceRestricted");

        register(93, "uehIuPsRelTimeOut_Cnhho");

        register(94, "uehCellChangeHsTimeOut");

        register(95, "uehRadiolinkFailInd");

        register(96, "uehRelocSeqTimeOut_T_Reloc_Sup");

        register(97, "uehUtranMobilityInfoSeqTimeOut");

        register(98, "uehUtranMobilityInfoFail");

        register(99, "uehDisconnectInd");

        register(100, "uehRrcConnReq");

        register(101, "uehUeCtxtNotAvailable");

        register(102, "uehCentralMpNotAvail");

        register(103, "uehUeProcTimeout");

        register(104, "uehInitialUeMessage");

        register(105, "uehInitialDirectTransfer");

        register(106, "uehTemporaryFailure");

        register(107, "uehOperatorInitiated");

        register(108, "uehOtherDisconnectCause");

        register(109, "uehCmActivityIFHO");

        register(110, "uehCmActivityIRAT");

        register(111, "uehEvent1xActivity");

        register(112, "uehEventBufferExceeded");

        register(113, "uehReleaseConnOffset");

        register(114, "uehHsccFailureAfterAdchRemoval");

        register(115, "uehDirectedRetry");

        register(116, "uehProcessingFailureAfterRrcConnSetupComplete");

        register(117, "uehRelocationRequest");

        register(118, "uehSecondRelocSeqTimeOut");

        register(119, "uehEulMc2msTtiServingCellAdmissionFailure");

        register(120, "uehEulMcSecondaryCellRbsHwAdmissionFailure");

        register(121, "uehEulMcSecondaryCellFdpchSlotFormatAdmissionFailure");

        register(122, "uehRequiredConfigurationNotAvailable");

        register(123, "uehIuReleaseCommandAfterRelocationRequestAck");

        register(124, "uehRelocationRequiredSent");

        register(125, "uehRelocationRequiredNotSent");

        // 126 is registered as an ordinary pair, so a raw value of 126 decodes to this name like
        // any other code, and a value above it has no entry in this table.
        register(126, "uehExtendedCauseMaxValue");
    }
}
