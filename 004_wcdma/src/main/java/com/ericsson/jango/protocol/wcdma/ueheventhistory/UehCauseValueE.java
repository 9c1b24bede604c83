/*
 * Maps numeric cause values to symbolic cause names, registering each pair in the inherited
 * ValueMapDecoder table as the object is constructed. Keys run from 0 to 133 but skip 44 and 58,
 * so those two values get no name here. The class has no access modifier, so only code in the same
 * package can create it, and its contents are fixed literals that do not depend on any input.
 */
package com.ericsson.jango.protocol.wcdma.ueheventhistory;

import com.ericsson.jango.core.decode.ValueMapDecoder;

class UehCauseValueE extends ValueMapDecoder {
    public UehCauseValueE() {
        // Key 0 holds a NotValid name but is registered like every other entry; the constructor
        // treats no value specially.
        register(0, "uehCauseValueNotValid");
        register(1, "uehRequestedRequestTypeNotSupported");
        register(2, "uehAddUeCcReject");
        register(3, "uehAsynchForcedRelease");
        register(4, "uehCellParamsRejectedByRNH");
        register(5, "uehCellUpdateFailure");
        register(6, "uehIpTransportBearerFailure");
        register(7, "uehCommonTransportChFailure");
        register(8, "uehCompressedModeLimit");
        register(9, "uehPilotConfigurationNotSupported");
        register(10, "uehEdchNotSupported");
        register(11, "uehConfigurationUnsupported");
        register(12, "uehCrntiAllocationReject");
        // Names are stored exactly as written, including underscore forms such as ueh_ASE and
        // uehDL_ChannelizationCode next to plain ones such as uehLoadModule.
        register(13, "ueh_ASE");
        register(14, "ueh_CellCongestion");
        register(15, "uehDL_ChannelizationCode");
        register(16, "uehDL_CodeUsageTooHigh");
        register(17, "uehDL_PhysHsChanLimit_exceeded");
        register(18, "uehDL_PowerValue");
        register(19, "ueh_RBS_HW");
        register(20, "ueh_RadioResNotAvail");
        register(21, "uehDL_SF16GuaranteedServiceClass");
        register(22, "ueh_SF16NonGuaranteedServiceClass");
        register(23, "uehDL_SF32NonGuaranteedServiceClass");
        register(24, "ueh_SF8NonGuaranteedServiceClass");
        register(25, "uehDirectRetry");
        register(26, "uehEncodeDecodeExtProtocolError");
        register(27, "uehAdmissionLimitIubGBRBandwidthExceeded");
        register(28, "uehHrntiRejInMCSecServHsdsch");
        register(29, "uehMultiCellOpNotAvailable");
        register(30, "uehMultiCellOpNotSupported");
        register(31, "uehCapRelHhoFail");
        register(32, "uehFdpchNotSupported");
        register(33, "uehFdpchSlotFormatOperationNotSupported");
        register(34, "uehQam64MimoNotAvailable");
        register(35, "uehQam64MimoNotSupported");
        register(36, "uehIuAAL2_SetupFailure");
        register(37, "uehIuCEP_ResourceNotAvailable");
        register(38, "uehIubAAL2_LocalSetupFailure");
        register(39, "uehIubAAL2_RemoteSetupFailure");
        register(40, "uehIubCEP_ResourceNotAvailable");
        register(41, "uehIuc_InitializationFailure");
        register(42, "uehLoadModule");
        // Key 43 is followed directly by 45: no register call uses 44, so a cause value of 44 has
        // no entry in this table.
        register(43, "uehLoadSharing");
        register(45, "uehInformationProvisioningNotSupportedForThisObject");
        register(46, "uehDL_CodePowerLimitExceeded");
        register(47, "uehGenericFailure");
        register(48, "uehProtocolError");
        register(49, "uehProtocolTimerExpired");
        register(50, "uehNoHRNTI_Available");
        register(51, "uehRncResourceNotAvailable");
        register(52, "uehNonStandardCause");
        register(53, "uehPdrSpConfigFailure");
        register(54, "uehIubAAL2_LocalSetupFailureLocal");
        register(55, "uehIubAAL2_OtherFailure");
        register(56, "uehNbapRequestedConfigNotSupported");
        // Key 57 is followed by 59; like 44, the value 58 is never registered.
        register(57, "uehResourceChangeReject");
        register(59, "uehEulMcNotAvailable");
        register(60, "uehSecCarrierTranspBearerRej");
        register(61, "uehEul2msTtiServingCellAdmissionFailure");
        register(62, "uehEulAdmissionFailure");
        register(63, "uehRoutingFailure");
        register(64, "uehErntiAllocationReject");
        register(65, "uehInitialUeIdCollision");
        // Names ending in _NOTUSED (keys 66, 70, 74, 79 and 87) are still registered, so those
        // values still map to a name.
        register(66, "uehRrcProtocolTimerExpired_NOTUSED");
        register(67, "uehUl_Sf8GuaranteedServiceClass");
        register(68, "uehSpConfigReject");
        register(69, "uehSpProcessingFailure");
        register(70, "uehTrafficClassNotAvailable_NOTUSED");
        register(71, "uehMultiCellOpMimoNotAvailable");
        register(72, "uehMimoNotAvailable");
        register(73, "uehHsDschMacDPduFormatNotSupported");
        register(74, "uehUL_PathlossExceeded384Hs_NOTUSED");
        register(75, "uehCpcDtxDrxOperationNotAvailable");
        register(76, "uehCpcUeDtxCycleNotAvailable");
        register(77, "uehCpcDtxDrxOperationNotSupported");
        register(78, "uehUL_SF4NonGuaranteedServiceClass");
        register(79, "uehUL_SF8NonGuaranteedServiceClass_NOTUSED");
        register(80, "uehEulNonServingCellAdmissionFailure");
        register(81, "uehUNISAAL_Congestion");
        register(82, "uehCellDeactivated");
        register(83, "uehNodeResourcesNotAvailable");
        register(84, "uehCellResourceNotAvailable");
        register(85, "uehUraUpdateFailure");
        register(86, "ueh_IBHO_IDHO_IntDecHo_ReqButNotSupported");
        register(87, "uehIucRateControlFail_NOTUSED");
        register(88, "uehRabMappingFail");
        register(89, "uehRRC_phyChFailure");
        register(90, "uehConfUnAcceptable");
        register(91, "ueh_SfNotSupported");
        register(92, "uehSCTPCongestion");
        register(93, "uehIurSccpConnNotAvailable");
        register(94, "uehCellRCCharParamsRej");
        register(95, "uehCellFroIdNotAvail");
        register(96, "uehIurCepResNotAvail");
        register(97, "uehIurAal2SetupFail_Remote");
        register(98, "uehIurAal2SetupFail_local");
        register(99, "uehIuSccpConnNotAvailable");
        register(100, "uehFeatureNotEnabled");
        register(101, "uehInfoNotAvail");
        register(102, "uehTriggerCondNotValid");
        register(103, "uehUnsupportedNoOfIuConn");
        register(104, "uehRrcStateNotSupported");
        register(105, "uehIntegrityProtectFail");
        register(106, "uehIntegrityProtectNotAct");
        register(107, "uehCipheringNotAct");
        register(108, "uehProcRegRej");
        register(109, "uehSccpConnDisc");
        register(110, "uehRcSpClearance");
        register(111, "uehPdrSpClearance");
        register(112, "uehProcExeTerminated_Ext");
        register(113, "uehAsynchForcedProcReset");
        register(114, "uehRcSupervisionActiveInd");
        register(115, "uehUnsupportedCnDomain");
        register(116, "uehCellUpdateDrnc");
        register(117, "uehCnDomainNotAvail");
        register(118, "uehFailureInTransportLayer");
        register(119, "uehFailureOtherThanTransportLayer");
        register(120, "uehRcsTimeout");
        register(121, "uehCellLockInd");
        register(122, "uehMeasControlFailure");
        register(123, "uehHandoverEvalFailure");
        register(124, "uehEulRateCongestion");
        // Key 126 is registered just before 125; each key still appears in exactly one call, so
        // the run from 124 to 133 has no gap despite the swapped order.
        register(126, "uehEdchMacDPduSizeFormatNotAvailable");
        register(125, "uehEulRateCongestionNoReattempt");
        register(127, "ueh_SF64NonGuaranteedServiceClass");
        register(128, "ueh_SF128NonGuaranteedServiceClass");
        register(129, "uehStartPsMissing");
        register(130, "uehIncompatibleIntegrity");
        register(131, "uehIncompatibleCiphering");
        register(132, "uehProcedureCanceled");
        // Key 133 ends the table and is registered as an ordinary name; nothing here rejects or
        // caps values above it, they simply have no entry.
        register(133, "uehCauseValueMaxValue");

    }
}
