/*
 * Assigns every named identifier a fixed integer code and a camel-case text label, as a Java enum
 * whose two final fields are set once per constant by the private constructor and read back
 * through two getters. The integers fall in groups that start at round thousands. Each group first
 * lists a PRIM run from the thousand upward, closed by a *_PRIM_END marker. It then lists an ARG
 * run from the following 500 upward, closed by an *_ARG_END marker. Declaration order does not
 * follow numeric order, because the 10000 group is declared before the 5000 group, so ordinal()
 * and compareTo() disagree with getValue().
 */
package com.ericsson.jango.protocol.wcdma.spbag;

/**
 * Constants are grouped by the thousand of their value. For group 3000, the PRIM run is
 * 3000..3002, closed by 3003, and the ARG run is 3500..3522, closed by 3523. The type has no
 * lookup of its own, so code that needs a constant from an integer must search values() and
 * compare getValue(). A search for a number that is not declared, such as 1006, finds nothing.
 */
public enum DcsIdEnum {
	/**
	 * Group 1000 starts here. Its PRIM run holds 1000..1003, and DCS_SP_CTRL_PRIM_END takes 1004,
	 * one past the last entry, so the run size is 1004 - 1000 = 4.
	 */
	DCS_SP_SELECT_UE              (     1000, "dcsSpSelectUe"),
	DCS_SP_ADD_UE                 (     1001, "dcsSpAddUe"),
	DCS_SP_DELETE_UE              (     1002, "dcsSpDeleteUe"),
	DCS_SP_CTRL_SET_CONFIG_CFN    (     1003, "dcsSpCtrlSetConfigCfn"),
	/**
	 * The END markers are ordinary constants, so iterating values() returns them alongside the
	 * entries they close. A loop that must see only entries has to skip any constant whose value
	 * equals a marker's value.
	 */
	DCS_SP_CTRL_PRIM_END          (     1004, "dcsSpCtrlPrimEND"),
	/**
	 * The group's ARG run restarts at 1500 instead of continuing from 1005, which leaves
	 * 1005..1499 without a constant. The marker at 1505 gives an argument count of 1505 - 1500 =
	 * 5.
	 */
	DCS_SP_UE_REF                 (     1500, "dcsSpUeRef"),
	DCS_SP_MP_MODULE_ID           (     1501, "dcsSpMpModuleId"),
	DCS_SP_CTRL_CFN               (     1502, "dcsSpCtrlCfn"),
	DCS_SP_CTRL_UE_AUDIT_ID       (     1503, "dcsSpCtrlUeAuditId"),
	DCS_SP_CTRL_UE_IDENTITY       (     1504, "dcsSpCtrlUeIdentity"),
	/**
	 * Closes the ARG run of group 1000. Its string ends in upper-case END, as every marker string
	 * here does, while entry strings stay in camel case.
	 */
	DCS_SP_CTRL_ARG_END           (     1505, "dcsSpCtrlArgEND"),
	
	/**
	 * Group 2000 has a single PRIM entry, DCS_SP_CTRL_COMMON_START at 2000, closed at 2001 by its
	 * marker, which gives a run of one.
	 */
	DCS_SP_CTRL_COMMON_START      (     2000, "dcsSpCtrlCommonStart"),
	DCS_SP_CTRL_COMMON_PRIM_END   (     2001, "dcsSpCtrlCommonPrimEND"),
	/**
	 * A constant whose name begins with OBSOLETE_ keeps its number in the sequence, and its result
	 * string carries the same OBSOLETE prefix. So 2500 stays taken and the next entry still reads
	 * 2501. Removing such a constant would not renumber the others, but it would leave a gap that
	 * a search by number then misses.
	 */
	OBSOLETE_DCS_SP_CTRL_RAB_TYPE (     2500, "OBSOLETEdcsSpCtrlRabType"),
	DCS_SP_CTRL_RB_ID             (     2501, "dcsSpCtrlRbId"),
	DCS_SP_CTRL_IUC_FP_ID         (     2502, "dcsSpCtrlIucFpId"),
	DCS_SP_CTRL_RB_TYPE           (     2503, "dcsSpCtrlRbType"),
	DCS_SP_CTRL_C_ID              (     2504, "dcsSpCtrlCId"),
	DCS_SP_CTRL_CELL_FRO_ID       (     2505, "dcsSpCtrlCellFroId"),
	DCS_SP_CTRL_RNC_ID            (     2506, "dcsSpCtrlRncId"),
	DCS_SP_CTRL_HFN               (     2507, "dcsSpCtrlHfn"),
	DCS_SP_CTRL_DL_GBR            (     2508, "dcsSpCtrlDlGBR"),
	DCS_SP_CTRL_DL_MBR            (     2509, "dcsSpCtrlDlMBR"),
	DCS_SP_CTRL_UL_GBR            (     2510, "dcsSpCtrlUlGBR"),
	DCS_SP_CTRL_IS_GUARANTEED     (     2511, "dcsSpCtrlIsGuaranteed"),
	DCS_SP_CTRL_EGRESS_DSCP_VALUE (     2512, "dcsSpCtrlEgressDSCPvalue"),
	/**
	 * Closes the ARG run that began at 2500, with 2513 - 2500 = 13 arguments, 2500..2512, before
	 * it.
	 */
	DCS_SP_CTRL_COMMON_ARG_END    (     2513, "dcsSpCtrlCommonArgEND"),
	
	/**
	 * Group 3000 has three PRIM entries, 3000..3002, followed by the marker at 3003.
	 */
	DCS_SP_CTRL_ADD_IUC_FP        (     3000, "dcsSpCtrlAddIucFp"),
	DCS_SP_CTRL_DELETE_IUC_FP     (     3001, "dcsSpCtrlDeleteIucFp"),
	DCS_SP_CTRL_ASSIGN_IUC_FP     (     3002, "dcsSpCtrlAssignIucFp"),
	DCS_SP_CTRL_IUC_PRIM_END      (     3003, "dcsSpCtrlIucPrimEND"),
	/**
	 * The ARG run is 3500..3522 with its marker at 3523, 23 entries in all. The longer names below
	 * are aligned differently, but their values still rise by one each time.
	 */
	DCS_SP_CTRL_IUC_CEP_ID        (     3500, "dcsSpCtrlIucCepId"),
	DCS_SP_CTRL_MAX_IUC_SDU_SIZE  (     3501, "dcsSpCtrlMaxIucSduSize"),
	DCS_SP_CTRL_IUC_SUBFLOW_DATA  (     3502, "dcsSpCtrlIucSubflowData"),
	DCS_SP_CTRL_IU_MODE           (     3503, "dcsSpCtrlIuMode"),
	DCS_SP_CTRL_IU_TRAFFIC_CLASS  (     3504, "dcsSpCtrlIuTrafficClass"),
	DCS_SP_CTRL_MAX_IU_BIT_RATE   (     3505, "dcsSpCtrlMaxIuBitRate"),
	DCS_SP_CTRL_INIT_TIMER        (     3506, "dcsSpCtrlInitTimer"),
	DCS_SP_CTRL_NUMBER_OF_INIT_REPS(    3507, "dcsSpCtrlNumberOfInitReps"),
	DCS_SP_CTRL_RATE_CTRL_TIMER   (     3508, "dcsSpCtrlRateCtrlTimer"),
	DCS_SP_CTRL_RATE_CTRL_REPS    (     3509, "dcsSpCtrlRateCtrlReps"),
	DCS_SP_CTRL_IUC_RFC           (     3510, "dcsSpCtrlIucRFC"),
	/**
	 * Result strings are camel-cased from the constant names, but not by a fixed rule: here
	 * UP_MODE becomes UPMode, and further down T_F_C becomes TFC. Code that needs the text must
	 * therefore call getResult() instead of rebuilding it from name().
	 */
	DCS_SP_CTRL_IUC_SUPPORTED_UP_MODE_VERSIONS(     3511, "dcsSpCtrlIucSupportedUPModeVersions"),
	DCS_SP_CTRL_IUC_MULTI_RATE_REQUIRED(            3512, "dcsSpCtrlIucMultiRateRequired"),
	DCS_SP_CTRL_IUC_GUARANTEED_BIT_RATE_RFC_UL(     3513, "dcsSpCtrlIucGuaranteedBitRateRFCUl"),
	DCS_SP_CTRL_IUC_MAX_SUPPORTED_BIT_RATE_RFC_UL(  3514, "dcsSpCtrlIucMaxSupportedBitRateRFCUl"),
	DCS_SP_CTRL_IUC_T_F_C_SUBSET_IDENTITY(          3515, "dcsSpCtrlIucTFCSubsetIdentity"),
	DCS_SP_CTRL_IU_LINK_FRO_ID    (                 3516, "dcsSpCtrlIuLinkFroId"),
	DCS_SP_CTRL_IUC_IPV4_ADDRESS  (                 3517, "dcsSpCtrlIucIpv4Address"),
	DCS_SP_CTRL_IUC_SUPPORTED_RTP_PH(               3518, "dcsSpCtrlIucSupportedRtpPh"),
	DCS_SP_CTRL_IUC_CS_STREAMING_MAX_RATE_INIT(     3519, "dcsSpCtrlIucCsStreamingMaxRateInit"),
	DCS_SP_CTRL_IUC_CS_RAB_MOD    (                 3520, "dcsSpCtrlIucCsRabMod"),
	DCS_SP_CTRL_GARBLED_SPEECH_ELIMINATION_ACTIVATE(3521, "dcsSpCtrlGarbledSpeechEliminationActivate"),
	DCS_SP_CTRL_GARBLED_SPEECH_ELIMINATION_QE_THRESHOLD(3522, "dcsSpCtrlGarbledSpeechEliminationQeThreshold"),
	/**
	 * 3523 closes group 3000; 3524 up to 3999 carry no constant.
	 */
	DCS_SP_CTRL_IUC_ARG_END       (                 3523, "dcsSpCtrlIucArgEND"),
	
	/**
	 * Group 4000 has a PRIM run of 4000..4007, eight entries, closed by the marker at 4008.
	 */
	DCS_SP_CTRL_CREATE_RRC        (     4000, "dcsSpCtrlCreateRrc"),
	DCS_SP_CTRL_INITIAL_UE_SEC    (     4001, "dcsSpCtrlInitialUeSec"),
	DCS_SP_CTRL_SUBSEQ_UE_SEC     (     4002, "dcsSpCtrlSubseqUeSec"),
	DCS_SP_CTRL_SEC_ROLLBACK      (     4003, "dcsSpCtrlSecRollback"),
	DCS_SP_CTRL_RRC_ACTIVATE_PM_RECORDING (4004, "dcsSpCtrlRrcActivatePmRecording"),
	DCS_SP_CTRL_RRC_PASSIVATE_PM_RECORDING(4005, "dcsSpCtrlRrcPassivatePmRecording"),
	DCS_SP_CTRL_SET_SRB_COUNT_I     (   4006, "dcsSpCtrlSetSrbCountI"),
	DCS_SP_CTRL_RESUME_UE_SEC     (     4007, "dcsSpCtrlResumeUeSec"),
	/**
	 * The marker value minus the group start gives the entry count: 4008 - 4000 = 8.
	 */
	DCS_SP_CTRL_RRC_PRIM_END      (     4008, "dcsSpCtrlRrcPrimEND"),
	/**
	 * The ARG run of group 4000 is numbered 4500..4531, 32 entries, and closed by 4532.
	 */
	DCS_SP_CTRL_START             (     4500, "dcsSpCtrlStart"),
	DCS_SP_CTRL_FRESH             (     4501, "dcsSpCtrlFresh"),
	DCS_SP_CTRL_IK                (     4502, "dcsSpCtrlIk"),
	DCS_SP_CTRL_UIA               (     4503, "dcsSpCtrlUia"),
	DCS_SP_CTRL_UEA               (     4504, "dcsSpCtrlUea"),
	DCS_SP_CTRL_CN_ID             (     4505, "dcsSpCtrlCnId"),
	DCS_SP_CTRL_CIPC_ALG_CAP      (     4506, "dcsSpCtrlCipcAlgCap"),
	DCS_SP_CTRL_INTEG_ALG_CAP     (     4507, "dcsSpCtrlIntegAlgCap"),
	DCS_SP_CTRL_INTEG_MODE        (     4508, "dcsSpCtrlIntegMode"),
	DCS_SP_CTRL_CIPH_MODE         (     4509, "dcsSpCtrlCiphMode"),
	DCS_SP_CTRL_DL_ACT_TIME_RB0   (     4510, "dcsSpCtrlDlActTimeRb0"),
	DCS_SP_CTRL_SEC_CONT_RUN      (     4511, "dcsSpCtrlSecContRun"),
	DCS_SP_CTRL_KEY_STATUS        (     4512, "dcsSpCtrlKeyStatus"),
	DCS_SP_CTRL_UE_MAC_ACT_TIME   (     4513, "dcsSpCtrlUeMacActTime"),
	DCS_SP_CTRL_UE_RLC_ACT_TIME   (     4514, "dcsSpCtrlUeRlcActTime"),
	DCS_SP_CTRL_RRC_SEC_MODE_COMMAND (  4515, "dcsSpCtrlRrcSecModeCommand"),
	/**
	 * DCS_SP_CTRL_RRC_EMPTY1 and DCS_SP_CTRL_RRC_EMPTY2 are full constants with the numbers 4516
	 * and 4517 and their own strings. They appear in values() and count among the 32 entries like
	 * any other.
	 */
	DCS_SP_CTRL_RRC_EMPTY1        (     4516, "dcsSpCtrlRrcEmpty1"),
	DCS_SP_CTRL_RRC_EMPTY2        (     4517, "dcsSpCtrlRrcEmpty2"),
	DCS_SP_CTRL_RRC_MEAS_REPORT   (     4518, "dcsSpCtrlRrcMeasReport"),
	DCS_SP_CTRL_GSM_SEC_CAP       (     4519, "dcsSpCtrlGsmSecCap"),
	/**
	 * These two names join CTRL and MEASUREMENT without an underscore. Their strings keep a
	 * lower-case m and an inner underscore, as in dcsSpCtrlmeasurementIdValue_UePos, which is
	 * another case where getResult() cannot be derived from name().
	 */
	DCS_SP_CTRLMEASUREMENT_ID_VALUE_UE_POS (4520, "dcsSpCtrlmeasurementIdValue_UePos"),
	DCS_SP_CTRLMEASUREMENT_ID_VALUE_CH_SW (4521, "dcsSpCtrlmeasurementIdValue_ChSw"),
	DCS_SP_CTRL_HFN_DL_INTEG_SRB   (    4522, "dcsSpCtrlHfnDlIntegSrb"),
	DCS_SP_CTRL_RRC_SN_DL_INTEG_SRB   ( 4523, "dcsSpCtrlRrcSnDlIntegSrb"),
	DCS_SP_CTRL_HFN_UL_INTEG_SRB   (    4524, "dcsSpCtrlHfnUlIntegSrb"),
	DCS_SP_CTRL_RRC_SN_UL_INTEG_SRB (   4525, "dcsSpCtrlRrcSnUlIntegSrb"),
	DCS_SP_CTRL_HFN_UL_INTEG_SRB_PENDING (       4526, "dcsSpCtrlHfnUlIntegSrbPending"),
	DCS_SP_CTRL_RRC_SN_UL_INTEG_SRB_PENDING(     4527, "dcsSpCtrlRrcSnUlIntegSrbPending"),
	DCS_SP_CTRL_I_K_LAST_ACTIVE      (  4528, "dcsSpCtrlIKLastActive"),
	DCS_SP_CTRL_TRANSACTION_ID       (  4529, "dcsSpCtrlTransactionId"),
	DCS_SP_CTRL_MUI_CNF              (  4530, "dcsSpCtrlMuiCnf"),
	DCS_SP_CTRL_ADDITIONAL_RRC_SN_STEP_REQ ( 4531, "dcsSpCtrlAdditionalRrcSnStepReq"),
	/**
	 * Closes the ARG run at 4532, one above the last entry, 4531.
	 */
	DCS_SP_CTRL_RRC_ARG_END       (     4532, "dcsSpCtrlRrcArgEND"),
	
	/**
	 * Group 10000 is declared here, before group 5000, so ordinal order and value order diverge.
	 * DCS_SP_CTRL_ADD_RB has value 10000 but a lower ordinal than
	 * DCS_SP_CTRL_CONNECT_UE_TO_MACD_MACC_LINK at 5000. Iterating values() or sorting with
	 * compareTo() yields group 10000 first, so sort by getValue() when numeric order matters.
	 */
	DCS_SP_CTRL_ADD_RB            (    10000, "dcsSpCtrlAddRb"),
	DCS_SP_CTRL_ASSIGN_RB         (    10001, "dcsSpCtrlAssignRb"),
	DCS_SP_CTRL_DELETE_RB         (    10002, "dcsSpCtrlDeleteRb"),
	DCS_SP_CTRL_CONNECT_RB_TO_PDR_LINK(10003, "dcsSpCtrlConnectRbToPdrLink"),
	DCS_SP_CTRL_START_RLC_CIPHERING_UL(10004, "dcsSpCtrlStartRlcCipheringUl"),
	DCS_SP_CTRL_START_RLC_CIPHERING_DL(10005, "dcsSpCtrlStartRlcCipheringDl"),
	DCS_SP_CTRL_RLC_ACTIVATE_PM_RECORDING(10006, "dcsSpCtrlRlcActivatePmRecording"),
	DCS_SP_CTRL_RLC_PASSIVATE_PM_RECORDING(10007, "dcsSpCtrlRlcPassivatePmRecording"),
	DCS_SP_CTRL_RLC_RESUME        (     10008, "dcsSpCtrlRlcResume"),
	DCS_SP_CTRL_RLC_SUSPEND       (     10009, "dcsSpCtrlRlcSuspend"),
	DCS_SP_CTRL_REESTABLISH_RB    (     10010, "dcsSpCtrlReestablishRb"),
	/**
	 * Closes the PRIM run 10000..10010, eleven entries, at 10011.
	 */
	DCS_SP_CTRL_RLC_PRIM_END      (     10011, "dcsSpCtrlRlcPrimEND"),
	
	/**
	 * The ARG run of group 10000 starts at 10500. Its marker, DCS_SP_RLC_CTRL_ARG_END, orders RLC
	 * and CTRL differently from this group's PRIM marker, so code that finds markers by a fixed
	 * name pattern must allow for it.
	 */
	DCS_SP_CTRL_RLC_LOG_CH_TYPE   (     10500, "dcsSpCtrlRlcLogChType"),
	DCS_SP_CTRL_RLC_MODE          (     10501, "dcsSpCtrlRlcMode"),
	OBSOLETE_DCS_SP_CTRL_RLC_USER_TYPE(   10502, "OBSOLETEdcsSpCtrlRlcUserType"),
	DCS_SP_CTRL_TIMER_POLL        (     10503, "dcsSpCtrlTimerPoll"),
	DCS_SP_CTRL_TIMER_STATUS_PROHIBIT(  10504, "dcsSpCtrlTimerStatusProhibit"),
	DCS_SP_CTRL_LAST_PDU_IN_TRANSM_POLL(10505, "dcsSpCtrlLastPduInTransmPoll"),
	DCS_SP_CTRL_LAST_PDU_IN_RE_TRANSM_POLL(10506, "dcsSpCtrlLastPduInReTransmPoll"),
	DCS_SP_CTRL_MISSING_PDU_INDICATOR(  10507, "dcsSpCtrlMissingPduIndicator"),
	DCS_SP_CTRL_TRANSMISSION_WINDOW_SIZE(10508, "dcsSpCtrlTransmissionWindowSize"),
	DCS_SP_CTRL_RECEIVING_WINDOW_SIZE(  10509, "dcsSpCtrlReceivingWindowSize"),
	DCS_SP_CTRL_IN_SEQUENCE_DELIVERY( 10510, "dcsSpCtrlInSequenceDelivery"),
	DCS_SP_CTRL_MAX_DAT                (10511, "dcsSpCtrlMaxDat"),
	DCS_SP_CTRL_MAX_RST                (10512, "dcsSpCtrlMaxRst"),
	DCS_SP_CTRL_TIMER_POLL_PROHIBIT (   10513, "dcsSpCtrlTimerPollProhibit"),
	
	/**
	 * The run continues without a gap across the blank line: 10513 is followed directly by 10514.
	 */
	DCS_SP_CTRL_POLL_PDU         (      10514, "dcsSpCtrlPollPdu"),
	DCS_SP_CTRL_POLL_SDU         (      10515, "dcsSpCtrlPollSdu"),
	DCS_SP_CTRL_POLL_WINDOW      (      10516, "dcsSpCtrlPollWindow"),
	DCS_SP_CTRL_TIMER_RST        (      10517, "dcsSpCtrlTimerRst"),
	DCS_SP_CTRL_CEP_ID_TO_PDR    (      10518, "dcsSpCtrlCepIdToPdr"),
	DCS_SP_CTRL_PDR_MUX_ID       (      10519, "dcsSpCtrlPdrMuxId"),
	DCS_SP_CTRL_DCS_MUX_ID       (      10520, "dcsSpCtrlDcsMuxId"),
	DCS_SP_CTRL_INTERNAL_MEAS_RLC_BUFFER_INFO(10521, "dcsSpCtrlInternalMeasRlcBufferInfo"),
	DCS_SP_CTRL_RLC_SEQUENCE_NUMBER(    10522, "dcsSpCtrlRlcSequenceNumber"),
	DCS_SP_CTRL_RLC_UEA             (   10523, "dcsSpCtrlRlcUea"),
	DCS_SP_CTRL_RLC_CIPHERING_KEY   (   10524, "dcsSpCtrlRlcCipheringKey"),
	DCS_SP_CTRL_RLC_KEY_STATUS      (   10525, "dcsSpCtrlRlcKeyStatus"),
	DCS_SP_CTRL_RLC_START           (   10526, "dcsSpCtrlRlcStart"),
	DCS_SP_CTRL_RLC_CN_ID           (   10527, "dcsSpCtrlRlcCnId"),
	DCS_SP_TRANSFER_DELAY           (   10528, "dcsSpTransferDelay"),
	OBSOLETE_DCS_SP_PS_STREAMING_INACT_TIMER(10529, "OBSOLETEdcsSpPsStreamingInactTimer"),
	DCS_SP_CTRL_ACTIVE_QUEUE_MGMT   (   10530, "dcsSpCtrlActiveQueueMgmt"),
	OBSOLETE_DCS_SP_CTRL_HFN_DL_FOR_SRB2(10531, "OBSOLETEdcsSpCtrlHfnDlForSrb2"),
	OBSOLETE_DCS_SP_CTRL_HFN_UL_FOR_SRB2(10532, "OBSOLETEdcsSpCtrlHfnUlForSrb2"),
	DCS_SP_CTRL_RLC_SEQUENCE_NUMBER_DL(       10533, "dcsSpCtrlRlcSequenceNumberDl"),
	DCS_SP_CTRL_RLC_SEQUENCE_NUMBER_UL(       10534, "dcsSpCtrlRlcSequenceNumberUl"),
	/**
	 * An OBSOLETE_ constant can share the rest of its name with a live constant in another group.
	 * OBSOLETE_DCS_SP_CTRL_DL_GBR is 10535, while DCS_SP_CTRL_DL_GBR is 2508, and their strings
	 * differ only by the OBSOLETE prefix. Matching on the end of the string therefore finds both.
	 */
	OBSOLETE_DCS_SP_CTRL_DL_GBR(              10535, "OBSOLETEdcsSpCtrlDlGBR"),
	DCS_SP_CTRL_USE_EXTENDED_SDU_BUFFER(      10536, "dcsSpCtrlUseExtendedSduBuffer"),
	DCS_SP_CTRL_DYNAMIC_RLC_PARAM_CALC (      10537, "dcsSpCtrlDynamicRlcParamCalc"),
	DCS_SP_CTRL_RLC_SEQUENCE_NUMBER_PENDING(  10538, "dcsSpCtrlRlcSequenceNumberPending"),
	DCS_SP_CTRL_RLC_CIPHERING_KEY_LAST_ACTIVE(10539, "dcsSpCtrlRlcCipheringKeyLastActive"),
	DCS_SP_CTRL_HFN_PENDING(                  10540, "dcsSpCtrlHfnPending"),
	DCS_SP_CTRL_SOCKET_DESCRIPTOR_TO_PDR(     10541, "dcsSpCtrlSocketDescriptorToPdr"),
	DCS_SP_CTRL_REESTABLISH_UL_ONLY(          10542, "dcsSpCtrlReestablishUlOnly"),
	DCS_SP_CTRL_REESTABLISH_DL_ONLY(          10543, "dcsSpCtrlReestablishDlOnly"),
	OBSOLETE_DCS_SP_CTRL_RLC_CIPHERING_FIRST_ACTIVATION(10544, "OBSOLETEdcsSpCtrlRlcCipheringFirstActivation"),
	DCS_SP_CTRL_ACTIVATE_LATEST_PENDING_CIPHERING_CONFIG(      10545, "dcsSpCtrlActivateLatestPendingCipheringConfig"),
	DCS_SP_CTRL_CN_OPERATOR_FRO_ID(           10546, "dcsSpCtrlCnOperatorFroId"),
	DCS_SP_CTRL_CN_OPERATOR_INDEX(            10547, "dcsSpCtrlCnOperatorIndex"),
	DCS_SP_CTRL_UL_COMPRESSION_ACTIVATE(      10548, "dcsSpCtrlUlCompressionActivate"),
	DCS_SP_CTRL_CALL_REESTABLISHED(           10549, "dcsSpCtrlCallReestablished"),
	DCS_SP_CTRL_CLEAR_RLC_BUFFER_DL(          10550, "dcsSpCtrlClearRlcBufferDl"),
	DCS_SP_CTRL_FIRST_DATA_IN_DL_BUFFER_OBSERVER(10551, "dcsSpCtrlFirstDataInDlBufferObserver "),
	/**
	 * The marker at 10552 gives 52 arguments, 10500..10551. The next constant drops back to 5000,
	 * and 10552 stays the largest value in the type.
	 */
	DCS_SP_RLC_CTRL_ARG_END       (     10552, "dcsSpRlcCtrlArgEND"),
	/**
	 * Group 5000 has the longest PRIM run: 5000..5045, 46 entries, closed by 5046. Tabs and spaces
	 * are mixed in the indentation from here on, which has no effect on the values.
	 */
	DCS_SP_CTRL_CONNECT_UE_TO_MACD_MACC_LINK    	(5000, "dcsSpCtrlConnectUeToMacdMaccLink"),
    DCS_SP_CTRL_ASSIGN_MACD                         (5001, "dcsSpCtrlAssignMacd"),
    DCS_SP_CTRL_DISCONNECT_UE_FROM_MACD_MACC_LINK   (5002, "dcsSpCtrlDisconnectUeFromMacdMaccLink"), 
    DCS_SP_CTRL_STOP_RB                             (5003, "dcsSpCtrlStopRb"),
    DCS_SP_CTRL_CONTINUE_RB                         (5004, "dcsSpCtrlContinueRb"),
    DCS_SP_CTRL_START_MAC_CIPHERING                 (5005, "dcsSpCtrlStartMacCiphering"),
    DCS_SP_CTRL_ADD_TRANSMISSION_GAP_SEQUENCE       (5006, "dcsSpCtrlAddTransmissionGapSequence"),
    DCS_SP_CTRL_DELETE_TRANSMISSION_GAP_SEQUENCE    (5007, "dcsSpCtrlDeleteTransmissionGapSequence"),
    DCS_SP_CTRL_ACTIVATE_TRANSMISSION_GAP_SEQUENCE  (5008, "dcsSpCtrlActivateTransmissionGapSequence"),
    DCS_SP_CTRL_DEACTIVATE_TRANSMISSION_GAP_SEQUENCE(5009, "dcsSpCtrlDeactivateTransmissionGapSequence"),
    DCS_SP_CTRL_ADD_DCH_FP                          (5010, "dcsSpCtrlAddDchFp"),
    DCS_SP_CTRL_DELETE_DCH_FP                       (5011, "dcsSpCtrlDeleteDchFp"),
    DCS_SP_CTRL_ADD_DCH                             (5012, "dcsSpCtrlAddDch"),
    DCS_SP_CTRL_ASSIGN_DCH                          (5013, "dcsSpCtrlAssignDch"),
    DCS_SP_CTRL_ADD_LEG                             (5014, "dcsSpCtrlAddLeg"),
    DCS_SP_CTRL_DELETE_LEG                          (5015, "dcsSpCtrlDeleteLeg"),
    DCS_SP_CTRL_ASSIGN_LEG                          (5016, "dcsSpCtrlAssignLeg"),
    DCS_SP_CTRL_ASSIGN_DCH_FP                       (5017, "dcsSpCtrlAssignDchFp"),
	DCS_SP_CTRL_ADD_IUB_IUR_DCH_LEGS_XX             (5018, "dcsSpCtrlAddIubIurDchLegsXX"),                      	
	DCS_SP_CTRL_DELETE_IUB_IUR_DCH_LEGS_XX          (5019, "dcsSpCtrlDeleteIubIurDchLegsXX"),                   	
	DCS_SP_CTRL_ACTIVATE_PM_RECORDING               (5020, "dcsSpCtrlActivatePmRecording"),                     	
	DCS_SP_CTRL_PASSIVATE_PM_RECORDING              (5021, "dcsSpCtrlPassivatePmRecording"),                    	
	/**
	 * DCS_SP_CTRL_DUMMY_PLACE_HOLDER is an ordinary constant at 5022 with its own string. Without
	 * it, 5022 would carry no constant while its neighbours kept 5021 and 5023.
	 */
	DCS_SP_CTRL_DUMMY_PLACE_HOLDER                  (5022, "dcsSpCtrlDummyPlaceHolder"),                        	
	DCS_SP_CTRL_SET_MAC_HFN                         (5023, "dcsSpCtrlSetMacHfn"),                               	
	DCS_SP_CTRL_ACTIVATE_TRANSMISSION_GAP_SEQUENCE_SF2(5024, "dcsSpCtrlActivateTransmissionGapSequenceSf2"),    	
	DCS_SP_CTRL_CONNECT_MAC_D_TO_HS                 (5025, "dcsSpCtrlConnectMacDToHs"),                         	
	DCS_SP_CTRL_DISCONNECT_MAC_D_FROM_HS            (5026, "dcsSpCtrlDisconnectMacDFromHs"),                    	
	DCS_SP_CTRL_HS_CELL_CHANGE_ATTACH               (5027, "dcsSpCtrlHsCellChangeAttach"),                      	
	DCS_SP_CTRL_HS_CELL_CHANGE_DETACH               (5028, "dcsSpCtrlHsCellChangeDetach"),                      	
	DCS_SP_CTRL_ACTIVATE_RES_MEAS_UL_BLER           (5029, "dcsSpCtrlActivateResMeasUlBler"),                      	
	DCS_SP_CTRL_DEACTIVATE_RES_MEAS_UL_BLER         (5030, "dcsSpCtrlDeactivateResMeasUlBler"),                    	
	DCS_SP_CTRL_ADD_EDCH                            (5031, "dcsSpCtrlAddEdch"),                    	
	DCS_SP_CTRL_ADD_MAC_ES                          (5032, "dcsSpCtrlAddMacEs"),                    	
	DCS_SP_CTRL_ASSIGN_MAC_D_TO_HS                  (5033, "dcsSpCtrlAssignMacDToHs"),                    	
	DCS_SP_CTRL_ASSIGN_EDCH                         (5034, "dcsSpCtrlAssignEdch"),                    	
	DCS_SP_CTRL_ASSIGN_MAC_ES                       (5035, "dcsSpCtrlAssignMacEs"),                    	
	DCS_SP_CTRL_ACTIVATE_RES_MEAS_UL_SIR_T          (5036, "dcsSpCtrlActivateResMeasUlSirT"),                    	
	DCS_SP_CTRL_DEACTIVATE_RES_MEAS_UL_SIR_T        (5037, "dcsSpCtrlDeactivateResMeasUlSirT"),                    	
	DCS_SP_CTRL_RLC_RESET                           (5038, "dcsSpCtrlRlcReset"),                    	
	DCS_SP_CTRL_ADD_MAC_IS                          (5039, "dcsSpCtrlAddMacIs"),                    	
	DCS_SP_CTRL_ASSIGN_MAC_IS                       (5040, "dcsSpCtrlAssignMacIs"),                    	
	DCS_SP_CTRL_DELETE_MAC_ES                       (5041, "dcsSpCtrlDeleteMacEs"),                    	
	DCS_SP_CTRL_DELETE_MAC_IS                       (5042, "dcsSpCtrlDeleteMacIs"),                    	
	DCS_SP_CTRL_ASSIGN_UE_TO_MACD_MACC_LINK         (5043, "dcsSpCtrlAssignUeToMacdMaccLink"),                    	
	DCS_SP_CTRL_HS_CELL_CHANGE_MODIFY               (5044, "dcsSpCtrlHsCellChangeModify"),
	DCS_SP_CTRL_START_GARBLED_SPEECH_ELIMINATION    (5045, "dcsSpCtrlStartGarbledSpeechElimination"),
	/**
	 * 5046 closes the PRIM run; 5047..5499 carry no constant.
	 */
	DCS_SP_CTRL_MAC_IUB_PRIM_END                    (5046, "dcsSpCtrlMacIubPrimEND"),
	
	/**
	 * The ARG run of group 5000 starts at 5500 and is the longest in the type. Four OBSOLETE_
	 * entries follow immediately and still occupy 5501..5504.
	 */
	DCS_SP_CTRL_SRNTI      (    5500, "dcsSpCtrlSrnti"),
	OBSOLETE_DCS_SP_CTRL_DRNTI     (    5501, "OBSOLETEdcsSpCtrlDrnti"),
	OBSOLETE_DCS_SP_CTRL_RNC_ID    (    5502, "OBSOLETEdcsSpCtrlRncId"),
	OBSOLETE_DCS_SP_CTRL_PLMN_ID   (    5503, "OBSOLETEdcsSpCtrlPlmnId"),
	OBSOLETE_DCS_SP_CTRL_TIMER_IUR_CCH_FC_FRAMES   ( 5504, "OBSOLETEdcsSpCtrlTimerIurCchFcFrames"),
	DCS_SP_CTRL_TFCS_DL         ( 5505, "dcsSpCtrlTfcsDl"),
	DCS_SP_CTRL_TFC             ( 5506, "dcsSpCtrlTfc"),
	DCS_SP_CTRL_DCH_TFI_MAPPING    ( 5507, "dcsSpCtrlDchTfiMapping"),
	DCS_SP_CTRL_CH_SWITCHING_MODE  ( 5508, "dcsSpCtrlChSwitchingMode"),
	DCS_SP_CTRL_LOG_CH_DCH_MAPPING ( 5509, "dcsSpCtrlLogChDchMapping"),
	DCS_SP_CTRL_LOG_CH_DCH_ASSOC   ( 5510, "dcsSpCtrlLogChDchAssoc"),
	DCS_SP_CTRL_RB_LOG_CH_ASSOCIATION( 5511, "dcsSpCtrlRbLogChAssociation"),
	DCS_SP_CTRL_LOG_CH_PRIORITY_ASSOC(5512, "dcsSpCtrlLogChPriorityAssoc"),
	DCS_SP_CTRL_MACC_MAPPING       ( 5513, "dcsSpCtrlMaccMapping"),
	DCS_SP_CTRL_LOG_CH_UE_RC_FRO_ID_ASSOC(5514, "dcsSpCtrlLogChUeRcFroIdAssoc"),
	DCS_SP_CTRL_MAC_UEA            ( 5515, "dcsSpCtrlMacUea"),
	DCS_SP_CTRL_MAC_CIPHERING_KEY  ( 5516, "dcsSpCtrlMacCipheringKey"),
	DCS_SP_CTRL_MAC_KEY_STATUS     ( 5517, "dcsSpCtrlMacKeyStatus"),
	DCS_SP_CTRL_MAC_START          ( 5518, "dcsSpCtrlMacStart"),
	DCS_SP_CTRL_MAC_CN_ID          ( 5519, "dcsSpCtrlMacCnId"),
	DCS_SP_CTRL_TRANSMISSION_GAP_PAT_SEQ_ID( 5520, "dcsSpCtrlTransmissionGapPatSeqId"),
	DCS_SP_CTRL_TRANSMISSION_GAP_START_SLOT_NB( 5521, "dcsSpCtrlTransmissionGapStartSlotNb"),
	DCS_SP_CTRL_TRANSMISSION_GAP_LENGTH1( 5522, "dcsSpCtrlTransmissionGapLength1"),
	DCS_SP_CTRL_TRANSMISSION_GAP_LENGTH2( 5523, "dcsSpCtrlTransmissionGapLength2"),
	DCS_SP_CTRL_TRANSMISSION_GAP_START_DISTANCE( 5524, "dcsSpCtrlTransmissionGapStartDistance"),
	DCS_SP_CTRL_TRANSMISSION_GAP_PAT_LENGTH1( 5525, "dcsSpCtrlTransmissionGapPatLength1"),
	DCS_SP_CTRL_TRANSMISSION_GAP_PAT_LENGTH2( 5526, "dcsSpCtrlTransmissionGapPatLength2"),
	DCS_SP_CTRL_TRANSMISSION_GAP_PAT_REP_COUNT( 5527, "dcsSpCtrlTransmissionGapPatRepCount"),
	OBSOLETE_DCS_SP_CTRL_BITS_PER_SLOT( 5528, "OBSOLETEdcsSpCtrlBitsPerSlot"),
	DCS_SP_CTRL_CEP_ID               ( 5529, "dcsSpCtrlCepId"),
	DCS_SP_CTRL_IUR_CEP_ID           ( 5530, "dcsSpCtrlIurCepId"),
	DCS_SP_CTRL_DCH_ID                ( 5531, "dcsSpCtrlDchId"),
	DCS_SP_CTRL_TFS_DL                ( 5532, "dcsSpCtrlTfsDl"),
	DCS_SP_CTRL_TFS_UL                ( 5533, "dcsSpCtrlTfsUl"),
	DCS_SP_CTRL_TRANS_TIME_INTERVAL   (5534, "dcsSpCtrlTransTimeInterval"),
	DCS_SP_CTRL_TF_DATA                ( 5535, "dcsSpCtrlTfData"),
	DCS_SP_CTRL_DCH_FP_ID              ( 5536, "dcsSpCtrlDchFpId"),
	DCS_SP_CTRL_PAYLOAD_CRC_PRESENCE_IND ( 5537, "dcsSpCtrlPayloadCrcPresenceInd"),
	DCS_SP_CTRL_UL_FP_MODE             ( 5538, "dcsSpCtrlUlFpMode"),
	DCS_SP_CTRL_FRAME_SYNC_DATA_UL     ( 5539, "dcsSpCtrlFrameSyncDataUl"),
	DCS_SP_CTRL_FRAME_SYNC_DATA_DL     ( 5540, "dcsSpCtrlFrameSyncDataDl"),
	DCS_SP_CTRL_CELL_FRO_ID_LIST       ( 5541, "dcsSpCtrlCellFroIdList"),
	OBSOLETE_DCS_SP_CTRL_CELL_ID           ( 5542, "OBSOLETEdcsSpCtrlCellId"),
	DCS_SP_CTRL_MODIFIED_FRAME_SYNC_DATA_UL ( 5543, "dcsSpCtrlModifiedFrameSyncDataUl"),
	DCS_SP_CTRL_MODIFIED_FRAME_SYNC_DATA_DL ( 5544, "dcsSpCtrlModifiedFrameSyncDataDl"),
	DCS_SP_CTRL_UE_RC_FRO_ID           ( 5545, "dcsSpCtrlUeRcFroId"),
	DCS_SP_CTRL_INTERNAL_MEAS_TRANSPORT_CHANNEL_BER ( 5546, "dcsSpCtrlInternalMeasTransportChannelBer"),
	DCS_SP_CTRL_INTERNAL_MEAS_TRANSPORT_CHANNEL_BLER( 5547, "dcsSpCtrlInternalMeasTransportChannelBler"),
	DCS_SP_CTRL_ACTIVATION_TIME_CFN    ( 5548, "dcsSpCtrlActivationTimeCfn"),
	DCS_SP_CTRL_TRANS_GAP_PAT_ACTIVATION_CFN( 5549, "dcsSpCtrlTransGapPatActivationCfn"),
	DCS_SP_CTRL_MAC_HFN_LSB            ( 5550, "dcsSpCtrlMacHfnLsb"),
	DCS_SP_CTRL_MAC_FIXED_HFN          ( 5551, "dcsSpCtrlMacFixedHfn"),
	DCS_SP_CTRL_DCH_IFHO_SOURCE_FP_ID  ( 5552, "dcsSpCtrlDchIfhoSourceFpId"),
	DCS_SP_CTRL_MAC_IUB_IFHO_FLAG      (5553, "dcsSpCtrlMacIubIfhoFlag"),
	DCS_SP_CTRL_SCHEDULING_PRIORITY_INDICATOR (5554, "dcsSpCtrlSchedulingPriorityIndicator"),
	DCS_SP_CTRL_INITIAL_CREDIT          ( 5555, "dcsSpCtrlInitialCredit"),
	DCS_SP_CTRL_RES_MEAS_PERIOD         ( 5556, "dcsSpCtrlResMeasPeriod"),
	DCS_SP_CTRL_STOP_SEND_ON_HS_CFN     ( 5557, "dcsSpCtrlStopSendOnHsCfn"),
	
	/**
	 * A blank line splits the run, but numbering continues: 5557 is followed by 5558.
	 */
	DCS_SP_CTRL_FC_STATE                ( 5558, "dcsSpCtrlFcState"),
	DCS_SP_CTRL_MAC_D_PDU_SIZE          ( 5559, "dcsSpCtrlMacDPduSize"),
	DCS_SP_CTRL_STOP_DL_ONLY         (  5560, "dcsSpCtrlStopDlOnly"),  
	DCS_SP_CTRL_EDCH_ID              (  5561, "dcsSpCtrlEdchId"),
	DCS_SP_CTRL_DDI_DATA             (  5562, "dcsSpCtrlDdiData"),
	DCS_SP_CTRL_T1E_TIMER_UL         (  5563, "dcsSpCtrlT1eTimerUl"),
	DCS_SP_CTRL_MULTIPLE_RLS_IND     (  5564, "dcsSpCtrlMultipleRlsInd"),
	DCS_SP_CTRL_IUB_EDCH_FRO_ID      (  5565, "dcsSpCtrlIubEdchFroId"),
	DCS_SP_CTRL_EDCH_DATA_FRAME_DELAY_THRESHOLD( 5566, "dcsSpCtrlEdchDataFrameDelayThreshold"),
	DCS_SP_CTRL_EDCH_TCI_INTERVAL_MIN( 5567, "dcsSpCtrlEdchTciIntervalMin"),
	DCS_SP_CTRL_HS_IUB_DRT_EXTENSION_INTERVAL( 5568, "dcsSpCtrlHsIubDrtExtensionInterval"),
	DCS_SP_CTRL_FRO_ID_LINK_TYPE ( 5569, "dcsSpCtrlFroIdLinkType"),
	DCS_SP_CTRL_IUX_LINK_FRO_ID ( 5570, "dcsSpCtrlIuxLinkFroId"),
	DCS_SP_CTRL_HS_DSCH_MAC_D_FLOW_ID( 5571, "dcsSpCtrlHsDschMacDFlowId"),
	DCS_SP_CTRL_HS_FLOW_CTRL_ON( 5572, "dcsSpCtrlHsFlowCtrlOn"),
	DCS_SP_CTRL_HS_MISSING_CA_SUPERVISION_TIME( 5573, "dcsSpCtrlHsMissingCaSupervisionTime"),
	DCS_SP_CTRL_HS_MISSING_CA_REDUCTION( 5574, "dcsSpCtrlHsMissingCaReduction"),
	DCS_SP_CTRL_EDCH_SOFT_CONG_THRESHOLD ( 5575, "dcsSpCtrlEdchSoftCongThreshold"),
	DCS_SP_CTRL_HSDSCH_FRO_ID ( 5576, "dcsSpCtrlHsdschFroId"),
	DCS_SP_CTRL_MAC_D_PDU_SIZE_FORMAT ( 5577, "dcsSpCtrlMacDPduSizeFormat"),
	DCS_SP_CTRL_MAX_AAL2_SDU_SIZE ( 5578, "dcsSpCtrlMaxAal2SduSize"),
	DCS_SP_CTRL_BUFFER_DATA (5579, "dcsSpCtrlBufferData"),
	DCS_SP_CTRL_RESET_TSN( 5580,"dcsSpCtrlResetTSN"),
	DCS_SP_CTRL_LOG_CH_ID( 5581,"dcsSpCtrlLogChId"),
	DCS_SP_CTRL_CARRIER_FRO_ID(        5582, "dcsSpCtrlCarrierFroId" ),
	DCS_SP_CTRL_TDM_DL(                5583, "dcsSpCtrlTdmDl"),
	DCS_SP_CTRL_DL_REPETITION_PERIOD(  5584, "dcsSpCtrlDLRepetitionPeriod"),
	DCS_SP_CTRL_DL_REPETITION_LENGTH(  5585, "dcsSpCtrlDLRepetitionLength"),
	DCS_SP_CTRL_DL_PHY_CHANNEL_OFFSET( 5586, "dcsSpCtrlDLPhyChannelOffset" ),
	DCS_SP_CTRL_MACC_HS_MAPPING(       5587, "dcsSpCtrlMaccHsMapping" ),
	DCS_SP_CTRL_CPICH_EC_NO_HS_FACH(   5588, "dcsSpCtrlCpichEcNoHsFach" ),
	DCS_SP_CTRL_RACH_MEAS_COMP_LIMIT_HS_FACH( 5589,"dcsSpCtrlRachMeasCompLimitHsFach" ),
	DCS_SP_CTRL_COMP_PERIOD_HS_FACH(   5590, "dcsSpCtrlCompPeriodHsFach"),
	DCS_SP_CTRL_TRANSPORT_TYPE(        5591, "dcsSpCtrlTransportType"),
	DCS_SP_CTRL_IPV4_ADDRESS(          5592, "dcsSpCtrlIpv4Address"),
	DCS_SP_CTRL_SOCKET_DESCRIPTOR(     5593, "dcsSpCtrlSocketDescriptor"),
	DCS_SP_CTRL_UL_PDU_SIZE_DATA(      5594, "dcsSpCtrlUlPduSizeData"),
	DCS_SP_CTRL_STOP_UL_ONLY (         5595, "dcsSpCtrlStopUlOnly"),
	DCS_SP_CTRL_CONTINUE_DL_ONLY (     5596, "dcsSpCtrlContinueDlOnly"),
	DCS_SP_CTRL_EDCH_FRAME_TYPE (      5597, "dcsSpCtrlEdchFrameType"),
	DCS_SP_CTRL_HS_USER_PLANE_SWITCH_AT_DETACH( 5598, "dcsSpCtrlHsUserPlaneSwitchAtDetach"),
	DCS_SP_CTRL_EUL_FACH            ( 5599, "dcsSpCtrlEulFach"),
	DCS_SP_CTRL_HS_AQM_CONG_CTRL_SUPPORT     ( 5600, "dcsSpCtrlHsAqmCongCtrlSupport"),
	DCS_SP_CTRL_HS_AQM_CONG_CTRL_SPI_SUPPORT ( 5601, "dcsSpCtrlHsAqmCongCtrlSpiSupport"),
	DCS_SP_CTRL_RNC_RETRANS_PROHIBIT_TIMER   ( 5602, "dcsSpCtrlRncRetransProhibitTimer"),
	DCS_SP_CTRL_CONTINUE_UL_ONLY (     5603, "dcsSpCtrlContinueUlOnly"),
	DCS_SP_CTRL_HS_USER_PLANE_SWITCH_AT_FIRST_UL_FRAME( 5604, "dcsSpCtrlHsUserPlaneSwitchAtFirstUlFrame"),
	DCS_SP_CTRL_MAX_EPSILON (         5605, "dcsSpCtrlMaxEpsilon"),
	DCS_SP_CTRL_EUL_MC_TYPE (         5606, "dcsSpCtrlEulMcType"),
	DCS_SP_CTRL_DYNAMIC_RLC_HARQ_TRANS_BASED_REORD(5607, "dcsSpCtrlDynamicRlcHarqTransBasedReord"),
	DCS_SP_CTRL_TIME_BETWEEN_PQ_UPDATES (             5608, "dcsSpCtrlTimeBetweenPqUpdates" ),
	DCS_SP_CTRL_AQM_UU_CONG_MIN_SDUS(5609,"dcsSpCtrlAqmUuCongMinSdus"),
	DCS_SP_CTRL_AQM_UU_CONG_TIME_OUT(5610,"dcsSpCtrlAqmUuCongTimeOut"),
	DCS_SP_CTRL_AQM_UU_CONG_FC(5611,"dcsSpCtrlAqmUuCongFc"),
	DCS_SP_CTRL_AQM_UU_CONG_M(5612,"dcsSpCtrlAqmUuCongM"),
	DCS_SP_CTRL_AQM_UU_CONG_NOMINAL_PHASE_MARGIN(5613,"dcsSpCtrlAqmUuCongNominalPhaseMargin"),
	DCS_SP_CTRL_AQM_UU_CONG_PQT_RECOV_REF_VALUE(5614,"dcsSpCtrlAqmUuCongPqtRecovRefValue"),
	DCS_SP_CTRL_AQM_UU_CONG_TN_DELAY_DL(5615,"dcsSpCtrlAqmUuCongTnDelayDl"),
	DCS_SP_CTRL_AQM_UU_CONG_TN_DELAY_UL(5616,"dcsSpCtrlAqmUuCongTnDelayUl"),
	DCS_SP_CTRL_RL_SET_IND(5617,"dcsSpCtrlRlSetInd"),
	DCS_SP_CTRL_REMOVE_FRAME_SYNCH_DATA_DL(5618,"dcsSpCtrlRemoveFrameSynchDataDl"), 
	DCS_SP_CTRL_GSE_ENABLED     (         5619,"dcsSpCtrlGseEnabled"),
	DCS_SP_CTRL_GSE_CORRECTION_ENABLED(   5620,"dcsSpCtrlGseCorrectionEnabled"),
	DCS_SP_CTRL_GSE_CRE_CORRECTION_ENABLED(5621,"dcsSpCtrlGseCreCorrectionEnabled"),
	DCS_SP_CTRL_GSE_MAX_FRAMES_FOR_DETECTION_NB(5622,"dcsSpCtrlGseMaxFramesForDetectionNb"),
	DCS_SP_CTRL_GSE_MAX_FRAMES_FOR_DETECTION_WB(5623,"dcsSpCtrlGseMaxFramesForDetectionWb"),
	DCS_SP_CTRL_GSE_NO_FRAMES_FOR_CRE_NB(  5624,"dcsSpCtrlGseNoFramesForCreNb"),
	DCS_SP_CTRL_GSE_NO_FRAMES_FOR_CRE_WB(  5625,"dcsSpCtrlGseNoFramesForCreWb"),
	DCS_SP_CTRL_GSE_NO_FRAMES_FOR_HFN_NB(  5626,"dcsSpCtrlGseNoFramesForHfnNb"),
	DCS_SP_CTRL_GSE_NO_FRAMES_FOR_HFN_WB(  5627,"dcsSpCtrlGseNoFramesForHfnWb"),
	/**
	 * With the run starting at 5500, the marker at 5628 gives 5628 - 5500 = 128 argument entries
	 * before it.
	 */
	DCS_SP_CTRL_MAC_IUB_ARG_END(           5628,"dcsSpCtrlMacIubArgEND"),
	
	/**
	 * Group 6000 has a PRIM run of 6000..6002, three entries, closed by 6003.
	 */
	DCS_SP_CTRL_ADD_UL_OUTER_LOOP  (   6000, "dcsSpCtrlAddUlOuterLoop"),
	DCS_SP_CTRL_ASSIGN_UL_OUTER_LOOP(  6001, "dcsSpCtrlAssignUlOuterLoop"),
	DCS_SP_CTRL_DELETE_UL_OUTER_LOOP(  6002, "dcsSpCtrlDeleteUlOuterLoop"),
	DCS_SP_CTRL_POWER_CTRL_PRIM_END (  6003, "dcsSpCtrlPowerCtrlPrimEND"),
	/**
	 * The ARG run of group 6000 is 6500..6530, 31 entries, closed by 6531.
	 */
	DCS_SP_CTRL_NBR_OF_CRC_OK       (  6500, "dcsSpCtrlNbrOfCrcOk"),
	DCS_SP_CTRL_UP_DOWN_STEP_RATIO  (  6501, "dcsSpCtrlUpDownStepRatio"),
	DCS_SP_CTRL_UL_SIR_STEP         (  6502, "dcsSpCtrlUlSirStep"),
	DCS_SP_CTRL_SIR_MIN             (  6503, "dcsSpCtrlSirMin"),
	DCS_SP_CTRL_SIR_MAX             (  6504, "dcsSpCtrlSirMax"),
	DCS_SP_CTRL_SIR_INCREASE_MASK   (  6505, "dcsSpCtrlSirIncreaseMask"),
	DCS_SP_CTRL_INIT_SIR_TARGET     (  6506, "dcsSpCtrlInitSirTarget"),
	DCS_SP_CTRL_OLPC_CONFIGURATION_TYPE(6507, "dcsSpCtrlOlpcConfigurationType"),
	DCS_SP_CTRL_IFHO_SUCCESS             ( 6508, "dcsSpCtrlIfhoSuccess"),
	DCS_SP_CTRL_TRANSMISSION_TARGET_ERROR( 6509, "dcsSpCtrlTransmissionTargetError"),
	DCS_SP_CTRL_HARQ_TRANSMISSION_UL_TARGET( 6510, "dcsSpCtrlHarqTransmissionUlTarget"),
	DCS_SP_CTRL_OUTPUT_DCH_FP_ID             ( 6511, "dcsSpCtrlOutputDchFpId"),
	DCS_SP_CTRL_INPUT_DCH_FP_ID              ( 6512, "dcsSpCtrlInputDchFpId"),
	DCS_SP_CTRL_OLPC_ALGORITHM               ( 6513, "dcsSpCtrlOlpcAlgorithm"),
	DCS_SP_CTRL_SIR_STEP_TTI2                ( 6514, "dcsSpCtrlSirStepTti2"),
	DCS_SP_CTRL_SIR_MAX_TTI2                 ( 6515, "dcsSpCtrlSirMaxTti2"),
	DCS_SP_CTRL_SIR_INCREASE_MASK_TTI2       ( 6516, "dcsSpCtrlSirIncreaseMaskTti2"),
	/**
	 * Two OBSOLETE_ entries sit in the middle of the run, at 6517 and 6518. Numbering carries on
	 * from 6519 after them, and the gap is not closed.
	 */
	OBSOLETE_DCS_SP_CTRL_UL_INACT_SIR_TARGET_RESET_TIME( 6517, "OBSOLETEdcsSpCtrlUlInactSirTargetResetTime"),
	OBSOLETE_DCS_SP_CTRL_UL_INACT_SIR_TARGET_RESET     ( 6518, "OBSOLETEdcsSpCtrlUlInactSirTargetReset"),
	DCS_SP_CTRL_UL_INACT_SIR_TARGET_RESET_TIME_EUL     ( 6519, "dcsSpCtrlUlInactSirTargetResetTimeEul"),
	DCS_SP_CTRL_UL_INACT_SIR_TARGET_RESET_TTI10        ( 6520, "dcsSpCtrlUlInactSirTargetResetTti10"),
	DCS_SP_CTRL_UL_INACT_SIR_TARGET_RESET_TTI2         ( 6521, "dcsSpCtrlUlInactSirTargetResetTti2"),
	DCS_SP_CTRL_INPUT_SIR_TARGET_RESET_DCH_FP_ID       ( 6522, "dcsSpCtrlInputSirTargetResetDchFpId"),
	DCS_SP_CTRL_HS_OLPC_SCALING_FACTOR                 ( 6523, "dcsSpCtrlHsOlpcScalingFactor"),
	DCS_SP_CTRL_HS_OLPC_SCALING_FACTOR_IMBALANCE       ( 6524, "dcsSpCtrlHsOlpcScalingFactorImbalance"),
	DCS_SP_CTRL_HS_OLPC_COMPENSATION_FACTOR            ( 6525, "dcsSpCtrlHsOlpcCompensationFactor"),
	DCS_SP_CTRL_HS_OLPC_MAX_SIR_DELTA                  ( 6526, "dcsSpCtrlHsOlpcMaxSirDelta"),
	DCS_SP_CTRL_HS_OLPC_SCALING_FACTOR_IMBALANCE_UL_QUALITY( 6527, "dcsSpCtrlHsOlpcScalingFactorImbalanceUlQuality"),
	DCS_SP_CTRL_HS_OLPC_COMPENSATION_FACTOR_UL_QUALITY (6528, "dcsSpCtrlHsOlpcCompensationFactorUlQuality"),
	DCS_SP_CTRL_SIR_MAX_TTI10        (  6529, "dcsSpCtrlSirMaxTti10"),
	DCS_SP_CTRL_UL_SIR_STEP_TTI10    (  6530, "dcsSpCtrlUlSirStepTti10"),
	/**
	 * To add an entry to a run, the new entry takes the marker's current value and the marker
	 * moves up by one; otherwise two constants share a number. Nothing in the type rejects
	 * duplicate values.
	 */
	DCS_SP_CTRL_POWER_CTRL_ARG_END   (  6531, "dcsSpCtrlPowerCtrlArgEND"),
	
	/**
	 * Group 7000 has a PRIM run of 7000..7005, six entries, closed by 7006.
	 */
	DCS_SP_CTRL_CREATE_HO_EVAL              (7000, "dcsSpCtrlCreateHoEval"),
	DCS_SP_CTRL_UPDATE_ACTIVE_SET           (7001, "dcsSpCtrlUpdateActiveSet"),
	DCS_SP_CTRL_UPDATE_NEIGHBOUR_SET        (7002, "dcsSpCtrlUpdateNeighbourSet"),
	DCS_SP_CTRL_DELETE_HO_EVAL              (7003, "dcsSpCtrlDeleteHoEval"),
	DCS_SP_CTRL_UPDATE_NON_IUR_IEF_NEIGHBOUR_SET(7004,  "dcsSpCtrlUpdateNonIurIefNeighbourSet"),
	DCS_SP_CTRL_ASSIGN_HO_EVAL              (7005, "dcsSpCtrlAssignHoEval"),
	DCS_SP_CTRL_HO_EVAL_PRIM_END            (7006, "dcsSpCtrlHoEvalPrimEND"),
	
	/**
	 * The ARG run of group 7000 is 7500..7544, 45 entries, closed by 7545.
	 */
	DCS_SP_CTRL_MAX_BUFFER_TIME             (7500, "dcsSpCtrlMaxBufferTime"),
	DCS_SP_CTRL_MAX_ACTIVE_SET              (7501, "dcsSpCtrlMaxActiveSet"),
	OBSOLETE_DCS_SP_CTRL_ACTIVE_SET_SCR_CODES        ( 7502, "OBSOLETEdcsSpCtrlActiveSetScrCodes"),
	OBSOLETE_DCS_SP_CTRL_NEIGHBOUR_SET_SCR_CODES     ( 7503, "OBSOLETEdcsSpCtrlNeighbourSetScrCodes"),
	DCS_SP_CTRL_RELEASE_CONN_TRESH          (7504, "dcsSpCtrlReleaseConnTresh"),
	DCS_SP_CTRL_GSM_PROP_REPEAT_INTERVAL    (7505, "dcsSpCtrlGsmPropRepeatInterval"),
	DCS_SP_CTRL_GSM_AMOUNT_PROP_REPEAT      (7506, "dcsSpCtrlGsmAmountPropRepeat"),
	DCS_SP_CTRL_MEAS_QUANTITY_INTRA_FREQ    (7507, "dcsSpCtrlMeasQuantityIntraFreq"),
	DCS_SP_CTRL_IFHO_PROP_REPEAT_INTERVAL   (7508, "dcsSpCtrlIfhoPropRepeatInterval"),
	DCS_SP_CTRL_IFHO_AMOUNT_PROP_REPEAT     (7509, "dcsSpCtrlIfhoAmountPropRepeat"),
	/**
	 * A digit group with an underscore inside a name, such as THRESH4_2B, is carried into the
	 * string as Thresh4_2b. The string keeps an underscore that most other strings drop.
	 */
	DCS_SP_CTRL_NON_USED_FREQ_THRESH4_2B_RSCP   (7510, "dcsSpCtrlNonUsedFreqThresh4_2bRscp"),
	DCS_SP_CTRL_NON_USED_FREQ_THRESH4_2B_ECNO   (7511, "dcsSpCtrlNonUsedFreqThresh4_2bEcno"),
	OBSOLETE_DCS_SP_CTRL_ACTIVE_SET_CELL_IDS         (7512, "OBSOLETEdcsSpCtrlActiveSetCellIds"),
	OBSOLETE_DCS_SP_CTRLC_ID                         (7513, "OBSOLETEdcsSpCtrlcId"),
	OBSOLETE_DCS_SP_CTRL_ACTIVE_SET_RNC_IDS          (7514, "OBSOLETEdcsSpCtrlActiveSetRncIds"),
	DCS_SP_CTRL_IAF_NEIGHBOUR_SET_SCR_CODES_LIST    (7515, "dcsSpCtrlIafNeighbourSetScrCodesList"),
	DCS_SP_CTRL_NON_IUR_IAF_NEIGHBOUR_SET_SCR_CODES_LIST (7516, "dcsSpCtrlNonIurIafNeighbourSetScrCodesList"),
	DCS_SP_CTRL_NON_IUR_IEF_NEIGHBOUR_SET_SCR_CODES_LIST (7517, "dcsSpCtrlNonIurIefNeighbourSetScrCodesList"),
	DCS_SP_CTRL_LENGTH_OF_LIST                      (7518, "dcsSpCtrlLengthOfList"),
	DCS_SP_CTRL_SCR_CODES_LIST                      (7519, "dcsSpCtrlScrCodesList"),
	DCS_SP_CTRL_INTRA_FREQ_CNHHO_PENALTY            (7520, "dcsSpCtrlIntraFreqCnhhoPenalty"),
	DCS_SP_CTRL_INTRA_FREQ_CNHHO_WEIGHT             (7521, "dcsSpCtrlIntraFreqCnhhoWeight"),
	DCS_SP_CTRL_INTER_FREQ_CNHHO_PENALTY_ECNO       (7522, "dcsSpCtrlInterFreqCnhhoPenaltyEcno"),
	DCS_SP_CTRL_INTER_FREQ_CNHHO_PENALTY_RSCP       (7523, "dcsSpCtrlInterFreqCnhhoPenaltyRscp"),
	DCS_SP_CTRL_ACTIVE_SET_CELL                     (7524, "dcsSpCtrlActiveSetCell"),
	DCS_SP_CTRL_SCR_CODE                            (7525, "dcsSpCtrlScrCode"),
	DCS_SP_CTRL_EUL_FRO_ID                          (7526, "dcsSpCtrlEulFroId"),
	DCS_SP_CTRL_PARAM_ID                            (7527, "dcsSpCtrlParamId"),
	DCS_SP_CTRL_PARAM_IDS_LIST                      (7528, "dcsSpCtrlParamIdsList"),
	DCS_SP_CTRL_IAF_NEIGHBOUR_SET_CELL_PARAM_IDS_LIST   (7529, "dcsSpCtrlIafNeighbourSetCellParamIdsList"),
	DCS_SP_CTRL_NON_IUR_IAF_NEIGHBOUR_SET_CELL_PARAM_IDS_LIST(7530, "dcsSpCtrlNonIurIafNeighbourSetCellParamIdsList"),
	DCS_SP_CTRL_IEF_NEIGHBOUR_SET_CELL_PARAM_IDS_LIST    (7531,"dcsSpCtrlIefNeighbourSetCellParamIdsList"), 
	DCS_SP_CTRL_NON_IUR_IEF_NEIGHBOUR_SET_CELL_PARAM_IDS_LIST    (7532,"dcsSpCtrlNonIurIefNeighbourSetCellParamIdsList"),
	DCS_SP_CTRL_INVALID_DS_REPORT_ACTIVATED(7533, "dcsSpCtrlInvalidDsReportActivated"),
	DCS_SP_CTRL_DS_REPORT_CPICH_FILTER_ENABLED(7534, "dcsSpCtrlDsReportCpichFilterEnabled"),
	DCS_SP_CTRL_DS_REPORT_FILTER_EC_NO(7535, "dcsSpCtrlDsReportFilterEcNo"),
	DCS_SP_CTRL_DS_REPORT_FILTER_RSCP(7536, "dcsSpCtrlDsReportFilterRscp"),
	DCS_SP_CTRL_NON_IUR_IEF_NEIGHBOUR_SET_CELL(7537, "dcsSpCtrlNonIurIefNeighbourSetCell"),
	DCS_SP_CTRL_UL_UARFCN(7538,"dcsSpCtrlUlUarfcn"),
	DCS_SP_CTRL_DL_UARFCN(7539,"dcsSpCtrlDlUarfcn"),
	DCS_SP_CTRL_DCS_TRIGGERED(7540,"dcsSpCtrlDcsTriggered"),
	DCS_SP_CTRL_NON_USED_FREQ_REL_THRESH4_2B_ECNO(7541,"dcsSpCtrlNonUsedFreqRelThresh4_2bEcno"),
	DCS_SP_CTRL_NON_USED_FREQ_REL_THRESH4_2B_RSCP(7542,"dcsSpCtrlNonUsedFreqRelThresh4_2bRscp"),
	DCS_SP_CTRL_MOCN_DED_CELLS_SUPPORT(7543,"dcsSpCtrlMocnDedCellsSupport"),
	DCS_SP_CTRL_BUFFERING_E3C_REPORTS_ENABLED(7544,"dcsSpCtrlBufferingE3cReportsEnabled"),
	/**
	 * Closes group 7000's ARG run; the count is 7545 - 7500 = 45.
	 */
	DCS_SP_CTRL_HO_EVAL_ARG_END(            7545, "dcsSpCtrlHoEvalArgEND"),
	
	/**
	 * Group 8000 has a single PRIM entry at 8000, closed by 8001.
	 */
	DCS_SP_CTRL_ASSIGN_CH_SW_EVAL    ( 8000, "dcsSpCtrlAssignChSwEval"),
	DCS_SP_CTRL_CH_SW_EVAL_PRIM_END  ( 8001, "dcsSpCtrlChSwEvalPrimEND"),
	
	/**
	 * The ARG run of group 8000 is 8500..8531, 32 entries, closed by 8532. Twenty-one of those
	 * entries are OBSOLETE_, yet each still holds its number, so the first entry without the
	 * prefix is 8502.
	 */
	OBSOLETE_DCS_SP_CTRL_COMMON_TO_DEDICATED_PARAMS  (8500, "OBSOLETEdcsSpCtrlCommonToDedicatedParams"),
	OBSOLETE_DCS_SP_CTRL_DL_RLC_BUF_UPSWITCH_THRESH_S_RAB(8501, "OBSOLETEdcsSpCtrlDlRlcBufUpswitchThresh_sRab"),
	DCS_SP_CTRL_PENDING_TIME_AFTER_TRIGGER           (8502, "dcsSpCtrlPendingTimeAfterTrigger"),
	OBSOLETE_DCS_SP_CTRL_DEDICATED_TO_COMMON_PARAMS  (8503, "OBSOLETEdcsSpCtrlDedicatedToCommonParams"),
	OBSOLETE_DCS_SP_CTRL_DOWNSWITCH_THRESHOLD        (8504, "OBSOLETEdcsSpCtrlDownswitchThreshold"),
	OBSOLETE_DCS_SP_CTRL_DOWNSWITCH_TIMER_THRESHOLD  (8505, "OBSOLETEdcsSpCtrlDownswitchTimerThreshold"),
	OBSOLETE_DCS_SP_CTRL_DOWNSWITCH_TIMER_S_RAB      (8506, "OBSOLETEdcsSpCtrlDownswitchTimer_sRab"),
	OBSOLETE_DCS_SP_CTRL_THP_REPORT_INTERVAL         (8507, "OBSOLETEdcsSpCtrlThpReportInterval"),
	OBSOLETE_DCS_SP_CTRL_COMMON_TO_INACTIVITY_PARAMS (8508, "OBSOLETEdcsSpCtrlCommonToInactivityParams"),
	OBSOLETE_DCS_SP_CTRL_INACTIVITY_TIMER            (8509, "OBSOLETEdcsSpCtrlInactivityTimer"),
	OBSOLETE_DCS_SP_CTRL_DCH_TO_DCH_UP_SWITCH_PARAMS (8510, "OBSOLETEdcsSpCtrlDchToDchUpSwitchParams"),
	OBSOLETE_DCS_SP_CTRL_BW_MARGIN                   (8511, "OBSOLETEdcsSpCtrlBwMargin"),
	OBSOLETE_DCS_SP_CTRL_UPSWITCH_TIMER_DCH_TO_DCH   (8512, "OBSOLETEdcsSpCtrlUpswitchTimer_dchToDch"),
	OBSOLETE_DCS_SP_CTRL_THP_REPORT_INTERVAL_DCH_TO_DCH  (8513, "OBSOLETEdcsSpCtrlThpReportInterval_dchToDch"),
	OBSOLETE_DCS_SP_CTRL_MULTI_RAB_UP_SWITCH_PARAMS      (8514, "OBSOLETEdcsSpCtrlMultiRabUpSwitchParams"),
	OBSOLETE_DCS_SP_CTRL_DL_RLC_BUF_UPSWITCH_THRESH_M_RAB(8515, "OBSOLETEdcsSpCtrlDlRlcBufUpswitchThresh_mRab"),
	OBSOLETE_DCS_SP_CTRL_PENDING_TIME_AFTER_TRIGGER_M_RAB(8516, "OBSOLETEdcsSpCtrlPendingTimeAfterTrigger_mRab"),
	OBSOLETE_DCS_SP_CTRL_MULTI_RAB_DOWN_SWITCH_PARAMS    (8517, "OBSOLETEdcsSpCtrlMultiRabDownSwitchParams"),
	OBSOLETE_DCS_SP_CTRL_DOWN_SWITCH_TIMER_M_RAB         (8518, "OBSOLETEdcsSpCtrlDownSwitchTimer_mRab"),
	OBSOLETE_DCS_SP_CTRL_THP_REPORT_INTERVAL_M_RAB       (8519, "OBSOLETEdcsSpCtrlThpReportInterval_mRab"),
	OBSOLETE_DCS_SP_CTRL_INACTIVITY_TIMER_OFFSET     (8520, "OBSOLETEdcsSpCtrlInactivityTimerOffset"),
	DCS_SP_CTRL_ALG_ID                         (8521, "dcsSpCtrlAlgId"),
	DCS_SP_CTRL_BUFFER_THRESHOLD               (8522, "dcsSpCtrlBufferThreshold"),
	DCS_SP_CTRL_THROUGHPUT_THRESHOLD           (8523, "dcsSpCtrlThroughputThreshold"),
	DCS_SP_CTRL_THRESHOLD_TIMER                (8524, "dcsSpCtrlThresholdTimer"),
	DCS_SP_CTRL_MEAS_INTERVAL                  (8525, "dcsSpCtrlMeasInterval"),
	DCS_SP_CTRL_HYSTERESIS_THRESHOLD           (8526, "dcsSpCtrlHysteresisThreshold"),
	OBSOLETE_DCS_SP_CTRL_START_OFFSET                (8527, "OBSOLETEdcsSpCtrlStartOffset"),
	DCS_SP_CTRL_ALLOW_SWITCH_THRESHOLD         (8528, "dcsSpCtrlAllowSwitchThreshold"),
	DCS_SP_CTRL_INT_MEAS_REFERENCE_ID          (8529, "dcsSpCtrlIntMeasReferenceId"),
	DCS_SP_CTRL_ALG_CONTINUE                   (8530, "dcsSpCtrlAlgContinue"),
	DCS_SP_CTRL_HS_FACH                        (8531, "dcsSpCtrlHsFach"),
	/**
	 * The semicolon after this constant ends the list. It has the highest ordinal but not the
	 * highest value, which is 10552; even that fits in a signed 16-bit field, whose maximum is
	 * 32767.
	 */
	DCS_SP_CTRL_CH_SW_EVAL_ARG_END   ( 8532, "dcsSpCtrlChSwEvalArgEND");
	
	
	
    /**
     * Numeric code supplied per constant. It is final and set only by the constructor, so it
     * cannot change after the class is initialised.
     */
    private final int    value;
    /**
     * Text label set alongside value. For markers it ends in END, and for OBSOLETE_ constants it
     * begins with OBSOLETE.
     */
    private final String result;
    
    /**
     * Runs once per constant during enum initialisation, with the pair written beside that
     * constant. Enum constructors cannot be called from other code, so these are the only pairs
     * that exist. Both arguments are stored as given without checks, so a duplicate or out-of-run
     * number would be accepted silently.
     */
    private DcsIdEnum(int value, String result) {
        this.value  = value;
        this.result = result;
    }

    /**
     * Returns the integer code. For a marker this is one past the last entry of its run, for
     * example 4008 for DCS_SP_CTRL_RRC_PRIM_END after entries 4000..4007.
     */
    public int getValue() {
        return value;
    }

    /**
     * Returns the label exactly as declared, including any OBSOLETE prefix or END suffix. It is
     * independent of name() and toString(), which both give the upper-case constant name.
     */
    public String getResult() {
        return result;
    }
}
