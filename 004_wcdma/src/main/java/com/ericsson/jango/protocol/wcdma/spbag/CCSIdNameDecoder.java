/*
 * Maps 16-bit CCS ids to names for SpbagDissector, which decodes every primitive and argument id
 * with this table and again with DCSIdNameDecoder. Each key is registered once. No name contains a
 * space, and the dissector relies on this: it splits the decoded text on spaces and takes the
 * first token as the name. The ids fall in runs: 1000 to 2001, 1500 to 1501, 6000 to 6025, 6500 to
 * 6543, 8000 to 8012 and 9000 to 9019.
 */
package com.ericsson.jango.protocol.wcdma.spbag;

import com.ericsson.jango.core.decode.ValueMapDecoder;

public class CCSIdNameDecoder extends ValueMapDecoder{

	/**
	 * When the decoded CCS text splits into only one token, the dissector falls back to the DCS
	 * text. If neither text has a second token, the label is left empty.
	 */
	public CCSIdNameDecoder()
    {
    	// The cell-level ids are 1000 for selecting a cell, and 2000 and 2001 for creating and
    	// deleting one.
    	register(1000, "ccsSpSelectCell");
    	register(2000, "ccsSpCreateCell");
    	register(2001, "ccsSpDeleteCell");
    	// 6000 to 6025 form one unbroken run of control ids, covering channels, PM recording and
    	// node synch.
    	register(6000, "ccsSpCtrlAddMacc");
    	register(6001, "ccsSpCtrlChangeMacc");
    	register(6002, "ccsSpCtrlActivatePmRecording");
    	register(6003, "ccsSpCtrlPassivatePmRecording");
    	// A retired id keeps its key, and its name carries an OBSOLETE prefix so a trace holding
    	// it still shows a name marked as retired. The same holds for 6008, 6012, 6014, 6019 and
    	// 6508.
    	register(6004, "OBSOLETEccsSpCtrlDisconnectUeFromMaccMacdLink");
    	register(6005, "ccsSpCtrlAddFach");
    	register(6006, "ccsSpCtrlChangeFach");
    	register(6007, "ccsSpCtrlDeleteFach");
    	register(6008, "OBSOLETEccsSpCtrlDeleteFachElement");
    	register(6009, "ccsSpCtrlAddRach");
    	register(6010, "ccsSpCtrlChangeRach");
    	register(6011, "ccsSpCtrlDeleteRach");
    	register(6012, "OBSOLETEccsSpCtrlDeleteRachElement");
    	register(6013, "ccsSpCtrlAddSyncFach");
    	register(6014, "OBSOLETEccsSpCtrlChangeSyncFach");
    	register(6015, "ccsSpCtrlAddPch");
    	register(6016, "ccsSpCtrlChangePch");
    	register(6017, "ccsSpCtrlDeletePch");
    	register(6018, "ccsSpCtrlAddSyncPch");
    	register(6019, "OBSOLETEccsSpCtrlChangeSyncPch");
    	register(6020, "ccsSpCtrlAddNodeSynch");
    	register(6021, "ccsSpCtrlAssignNodeSynch");
    	register(6022, "ccsSpCtrlDeleteNodeSynch");
    	register(6023, "ccsSpCtrlAddMcchLogCh");
    	register(6024, "ccsSpCtrlAddCtchLogCh");
    	register(6025, "ccsSpCtrlAddTransportFormats");
    	// 8000 to 8012 form another unbroken run, which ends with ccsSpCtrlPrimEND at 8012.
    	register(8000, "ccsSpCtrlCreateRrc");
    	register(8001, "ccsSpCtrlAddPcchLogCh");
    	register(8002, "ccsSpCtrlDeletePcchLogCh");
    	register(8003, "ccsSpCtrlChangePcchLogCh");
    	register(8004, "ccsSpCtrlBmc2ActivationInfo");
    	register(8005, "ccsSpCtrlBmc2DeactivationInfo");
    	register(8006, "ccsSpCtrlAddMaccHsFach");
    	register(8007, "ccsSpCtrlDeleteHsFach");
    	register(8008, "ccsSpCtrlAddEdchFach");
    	register(8009, "ccsSpCtrlAddMacIsCcch");
    	register(8010, "ccsSpCtrlDeleteEdchFach");
    	register(8011, "ccsSpCtrlDeleteMacIsCcch");
    	register(8012, "ccsSpCtrlPrimEND");
    	// 1500 and 1501 come after the 8000 run in registration order, although they are lower
    	// than 6000.
    	register(1500, "ccsSpCellRef");
    	register(1501, "ccsSpMpModuleId");
    	// 6500 to 6543 form an unbroken run of ccsSpCtrl parameter ids, from priority associations
    	// to paging indicator settings.
    	register(6500, "ccsSpCtrlLogChPriorityAssociation");
    	register(6501, "ccsSpCtrlQosQData");
    	register(6502, "ccsSpCtrlTrChPriorityAssociation");
    	register(6503, "ccsSpCtrlCepId");
    	register(6504, "ccsSpCtrlTfiInTfcsTable");
    	register(6505, "ccsSpCtrlTfData");
    	register(6506, "ccsSpCtrlFrameSyncFroId");
    	register(6507, "ccsSpCtrlDoInit");
    	register(6508, "OBSOLETEccsSpCtrlFrameSync");
    	register(6509, "ccsSpCtrlDoStep");
    	register(6510, "ccsSpCtrlToawe");
    	register(6511, "ccsSpCtrlToae");
    	register(6512, "ccsSpCtrlTcell");
    	register(6513, "ccsSpCtrlTauSccpch");
    	register(6514, "ccsSpCtrlNodePhaseDiff");
    	register(6515, "ccsSpCtrlNodePhaseDiffAcc");
    	register(6516, "ccsSpCtrlFachId");
    	register(6517, "ccsSpCtrlTransPowerLevel");
    	register(6518, "ccsSpCtrlRachFroId");
    	register(6519, "ccsSpCtrlRachTransportChBler");
    	register(6520, "ccsSpCtrlScannerRef");
    	register(6521, "ccsSpCtrlMeasK");
    	register(6522, "ccsSpCtrlNsStartState");
    	register(6523, "ccsSpCtrlNsParamsInitialisation");
    	register(6524, "ccsSpCtrlNsParamsSupervision");
    	register(6525, "ccsSpCtrlNsFixedWindowList");
    	register(6526, "ccsSpCtrlNsFixedWindowValues");
    	register(6527, "ccsSpCtrlNsLatestPhaseMeasurement");
    	register(6528, "ccsSpCtrlNsParamsCommon");
    	register(6529, "ccsSpCtrlMbmsModificationPeriodCoeff");
    	register(6530, "ccsSpCtrlMbmsRepetitionPeriodCoeff");
    	register(6531, "ccsSpCtrlCtchOccationPeriod");
    	register(6532, "ccsSpCtrlCtchFrameOffset");
    	register(6533, "ccsSpCtrlCbsSchedulePeriodLength");
    	register(6534, "ccsSpCtrlCbsScheduleWindowSize");
    	register(6535, "ccsSpCtrlNoOfReservedCtchBsForBmcScheduleMessage");
    	register(6536, "ccsSpCtrlFach1SccpchPhyChanOffset");
    	register(6537, "ccsSpCtrlFach1SccpchRepLength");
    	register(6538, "ccsSpCtrlFach1SccpchRepPeriod");
    	register(6539, "ccsSpCtrlPichPagingIndLength");
    	register(6540, "ccsSpCtrlPichPhyChannelOffset");
    	register(6541, "ccsSpCtrlPichRepLength");
    	register(6542, "ccsSpCtrlPichRepPeriod");
    	register(6543, "ccsSpCtrlNpch");
    	// 9000 to 9019 form the last run registered here.
    	register(9000, "ccsSpCtrlPichMode");
    	register(9001, "ccsSpCtrlCnDrxCycleLengthPsC");
    	register(9002, "ccsSpCtrlCnDrxCycleLengthCsC");
    	register(9003, "ccsSpCtrlUtranBcchModDrxCycleLengthC");
    	register(9004, "ccsSpCtrlNoOfPagingRecordTransm");
    	register(9005, "ccsSpCtrlCommonHrnti");
    	register(9006, "ccsSpCtrlBroadcastHrnti");
    	register(9007, "ccsSpCtrlLogicalChCommonFlowIdAssociation");
    	register(9008, "ccsSpCtrlConnectMaccToHs");
    	register(9009, "ccsSpCtrlTransportType");
    	register(9010, "ccsSpCtrlIpv4Address");
    	register(9011, "ccsSpCtrlEgressDSCPvalue");
    	register(9012, "ccsSpCtrlCommonUlMacFlowId");
    	register(9013, "ccsSpCtrlCcchT1ETimer");
    	register(9014, "ccsCtrlCcchNumOfCommonEdchResources");
    	register(9015, "ccsSpCtrlLogChId");
    	register(9016, "ccsSpCtrlPayloadCrcPresenceInd");
    	register(9017, "ccsSpTimeCbsStart");
    	register(9018, "ccsSpCtrlNoOfPagingRecordTransmUtran");
    	// 9019 closes that run with ccsSpCtrlArgEND and is the highest id in the table.
    	register(9019, "ccsSpCtrlArgEND");
    }
}
