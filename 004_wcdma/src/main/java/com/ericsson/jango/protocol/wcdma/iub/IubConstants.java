/*
 * Static lookup tables for decoding Iub frames. Plain maps turn numeric code strings into names:
 * control frame types per direction, RB user types, TCTF values, UE id types and MAC logical
 * channels. Lists indexed by RAB type hold maps from a rate index to a rate label, and from a
 * label to block counts or sizes. IubDissector indexes the two maxBitRateLevel lists with the
 * parsed "w_rabType" context value and then looks up the rate index. Every key is decimal text, a
 * missing key yields null, and each collection is filled once by an instance initializer and
 * shared mutably by all callers.
 */
package com.ericsson.jango.protocol.wcdma.iub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IubConstants {

	/**
	 * Each value holds two names, read by position, so callers pick element 0 or 1 by direction;
	 * for example "8" gives "RX TIMING DEVIATION" at 0 and "DYNAMIC PUSCH ASSIGNMENT" at 1.
	 */
	public static Map<String,String[]> CFTypes = new HashMap<String,String[]>() {
		private static final long serialVersionUID = 1L;

		{
			//column0-ULmessages, column1-DLmessages
            put("1", new String[] {"OUTER LOOP POWER CONTROL",
					  				"OUTER LOOP POWER CONTROL"});
            put("2", new String[] {"TIMING ADJUSTMENT",
						  			"TIMING ADJUSTMENT"});
            put("3",new String[] {"DL SYNCHRONISATION",
	  									"DL SYNCHRONISATION"});
            put("4",new String[] {"UL SYNCHRONISATION",
											"UL SYNCHRONISATION"});
            put("5",new String[] {"reserved value",
				     						"reserved value"});
            put("6",new String[] {"DL NODE SYNCHRONISATION",
										"DL NODE SYNCHRONISATION"});
            put("7",new String[] {"UL NODE SYNCHRONISATION",
						  													"UL NODE SYNCHRONISATION"});

            put("8",new String[] {"RX TIMING DEVIATION",
						  													"DYNAMIC PUSCH ASSIGNMENT"});

            put("9",new String[] {"RADIO INTERFACE PARAMETER UPDATE",
						  													"TIMING ADVANCE"});

            put("10",new String[] {"TIMING ADVANCE",
													"HS-DSCH Capacity Request"});

            // Codes 11 and 12 have only a downlink name; the uplink slot holds an empty string, so
            // a lookup there returns "" rather than null.
            put("11",new String[] {"",
				     						"HS-DSCH Capacity Allocation type-1"});
            put("12",new String[] {"",
	  						"HS-DSCH Capacity Allocation type-2"});
        }
	};
	/**
	 * Maps codes "0" to "8" to radio bearer user type names; any other key returns null.
	 */
	public static Map<String,String> rbUserType = new HashMap<String,String>() {
		private static final long serialVersionUID = 1L;

		 {
	            put("0", "SRB");
	            put("1","Conversational CS Speech");
	            put("2", "Conversational CS");
	            put("3", "Conversational PS Speech");
	            put("4", "Conversational PS");
	            put("5", "Streaming CS");
	            put("6", "Streaming PS");
	            put("7", "Interactive PS");
	            put("8", "Conversational CS Speech MultiMode");
	        }
		};

	/**
	 * Position in the list is the RAB type index, 0 to 8, and each map turns a downlink rate index
	 * into a label. The label is either number text or a channel token such as FACH, HS or EUL,
	 * and IubDissector branches on those tokens. Positions 3 and 4 stay empty, so every lookup
	 * there returns null.
	 */
	public static final List<Map<String,String>> maxBitRateLevelDl = new ArrayList<Map<String,String>>() {
		private static final long serialVersionUID = 1L;

		 {

			// Nine iterations make get(rabIndex) valid for 0 to 8. A larger index throws
			// IndexOutOfBoundsException before any key lookup.
			for (int i = 0; i<9; i++)
			{
				Map<String,String> map_i = new HashMap<String, String>();
				if (i == 0 )
				{
					map_i.put("1","FACH");
					map_i.put("2", "3.4");
					map_i.put("3", "13.6");
					map_i.put("4", "EUL");
					map_i.put("5", "0.15");
					map_i.put("6", "HS");
					map_i.put("7", "0");
				}
				else if (i == 1)
				{
					map_i.put("1","4.75");
					map_i.put("2", "5.15");
					map_i.put("3", "5.9");
					map_i.put("4", "6.7");
					map_i.put("5", "7.4");
					map_i.put("6", "7.95");
					map_i.put("7", "10.2");
					map_i.put("8", "12.2");
				}
				else if (i == 2)
				{
					map_i.put("1","28.8");
					map_i.put("2", "32");
					map_i.put("3", "64");
				}
				else if (i == 5)
				{
					map_i.put("1","0");
					map_i.put("2", "14");
					map_i.put("3", "28");
					map_i.put("4", "57.6");
				}
				else if (i == 6)
				{
					map_i.put("1","16");
					map_i.put("2", "32");
					map_i.put("3", "64");
					map_i.put("4", "128");
					map_i.put("5", "256");
					// Key "14" is set while "6" to "13" are absent, so those indexes return null
					// at this position.
					map_i.put("14", "HS");
				}
				else if (i == 7 || i == 8)
				{
					// Positions 7 and 8 share one branch and are split here; 8 holds only the
					// sparse keys "1", "4" and "8".
					if (i == 8)
					{
						map_i.put("1","12.65");
						map_i.put("4", "6.7");
						map_i.put("8", "12.2");
					}
					else
					{
						map_i.put("1","Ura");
						map_i.put("2", "FACH");
						map_i.put("3", "0");
						map_i.put("4", "8");
						map_i.put("5", "16");
						map_i.put("6", "32");
						map_i.put("7", "64");
						map_i.put("8", "128");
						map_i.put("9", "144");
						map_i.put("10", "256");
						map_i.put("11", "384");
						map_i.put("12", "768");
						map_i.put("13", "2048");
						map_i.put("14", "HS");
						map_i.put("15", "EUL");

					}
				}
				// The map is added on every pass, empty ones included, so that list position
				// always equals the RAB type index.
				add(map_i);
			}
		}
	};

	/**
	 * Uplink counterpart with the same nine-position layout. Its channel tokens are RACH, EUL,
	 * EUL2ms and NoUL instead of FACH and HS; for example position 7 key "12" gives "EUL2ms".
	 */
	public static List<Map<String,String>> maxBitRateLevelUl = new ArrayList<Map<String,String>>() {
		private static final long serialVersionUID = 1L;

		 {

			for (int i = 0; i<9; i++)
			{
				Map<String,String> map_i = new HashMap<String, String>();
				if (i == 0 )
				{
					map_i.put("1","RACH");
					map_i.put("2", "3.4");
					map_i.put("3", "13.6");
					map_i.put("4", "0");
					map_i.put("5", "EUL");
					map_i.put("6", "NoUL");
					map_i.put("7", "EUL2ms");
				}
				else if (i == 1)
				{
					map_i.put("1","4.75");
					map_i.put("2", "5.15");
					map_i.put("3", "5.9");
					map_i.put("4", "6.7");
					map_i.put("5", "7.4");
					map_i.put("6", "7.95");
					map_i.put("7", "10.2");
					map_i.put("8", "12.2");
				}
				else if (i == 2)
				{
					map_i.put("1","28.8");
					map_i.put("2", "32");
					map_i.put("3", "64");
				}
				else if (i == 5)
				{
					map_i.put("1","0");
					map_i.put("2", "14");
					map_i.put("3", "28");
					map_i.put("4", "57.6");
				}
				else if (i == 6)
				{
					map_i.put("1","8");
					map_i.put("2", "16");
					map_i.put("3", "32");
					map_i.put("4", "64");
					map_i.put("5", "128");
				}
				else if (i == 7 || i == 8)
				{
					if (i == 8)
					{
						map_i.put("1","12.65");
						map_i.put("4", "6.7");
						map_i.put("8", "12.2");
					}
					else
					{
						map_i.put("1","Ura");
						map_i.put("2", "RACH");
						map_i.put("3", "0");
						map_i.put("4", "8");
						map_i.put("5", "16");
						map_i.put("6", "32");
						map_i.put("7", "64");
						map_i.put("8", "128");
						map_i.put("9", "144");
						map_i.put("10", "384");
						map_i.put("11", "EUL");
						map_i.put("12", "EUL2ms");

					}
				}
				add(map_i);
			}
		}
	};

	/**
	 * Keyed by rate label, not rate index: the keys are the labels produced by the maxBitRateLevel
	 * tables at the same position. Only positions 0, 2, 5, 6 and 7 are filled, and array lengths
	 * vary; for example position 7 "384" holds {0,1,2,4,8,12}.
	 */
	public static List<Map<String,int[]>> numberOfBlocks = new ArrayList<Map<String,int[]>>() {
		private static final long serialVersionUID = 1L;

		 {

			for (int i = 0; i<9; i++)
			{
				Map<String,int[]> map_i = new HashMap<String, int[]>();
				if (i == 0 )
				{
					map_i.put("13.6",new int[]{0,1});
					map_i.put("3.4", new int[]{0,1});
					map_i.put("RACH", new int[]{1,1});
					map_i.put("FACH", new int[]{0,1,2});
				}
				else if (i == 2)
				{
					map_i.put("64", new int[]{0,2});
				}
				else if (i == 5)
				{
					map_i.put("57.6", new int[]{0,1,2,3,4});
				}
				else if (i == 6)
				{
					map_i.put("16", new int[]{0,1});
					map_i.put("64", new int[]{0,1,2,4});
					map_i.put("128", new int[]{0,1,2,3,4});
				}
				else if (i == 7)
				{
					map_i.put("0", new int[]{0});
					map_i.put("8", new int[]{0,1});
					map_i.put("16", new int[]{0,1});
					map_i.put("64", new int[]{0,1,2,3,4});
					map_i.put("128", new int[]{0,1,2,4,8});
					map_i.put("384", new int[]{0,1,2,4,8,12});
					map_i.put("FACH", new int[]{0,1});
					map_i.put("RACH", new int[]{1,1});

				}
				add(map_i);
			}
		}
	};

	/**
	 * Same position-then-label layout as numberOfBlocks, with one size string per label. For
	 * example position 6 "64" gives "656". Position 7 has no "RACH" key, so that lookup returns
	 * null even though numberOfBlocks has one.
	 */
	public static List<Map<String,String>> blockSize = new ArrayList<Map<String,String>>() {
		private static final long serialVersionUID = 1L;

		 {

			for (int i = 0; i<9; i++)
			{
				Map<String,String> map_i = new HashMap<String, String>();
				if (i == 0 )
				{
					map_i.put("13.6","152");
					map_i.put("3.4", "152");
					map_i.put("FACH", "168");
				}
				else if (i == 2)
				{
					map_i.put("64", "640");
				}
				else if (i == 5)
				{
					map_i.put("57.6", "576");
				}
				else if (i == 6)
				{
					map_i.put("16", "336");
					map_i.put("64", "656");
					map_i.put("128", "656");
				}
				else if (i == 7)
				{
					map_i.put("0", "336");
					map_i.put("8", "336");
					map_i.put("16", "336");
					map_i.put("64", "336");
					map_i.put("128", "336");
					map_i.put("384", "336");
					map_i.put("FACH", "360");
				}
				add(map_i);
			}
		}
	};
	/**
	 * Only three positions, 0 to 2, all keyed by the four rate labels found at maxBitRateLevel
	 * position 1. Position 0 arrays have three values, the others two.
	 */
	public static List<Map<String,int[]>> TBSize = new ArrayList<Map<String,int[]>>() {
		private static final long serialVersionUID = 1L;

		 {

			for (int i = 0; i<3; i++)
			{
				Map<String,int[]> map_i = new HashMap<String, int[]>();
				if (i == 0 )
				{
					map_i.put("12.2",new int[]{81,39,81});
					map_i.put("4.75", new int[]{42,39,42});
					map_i.put("5.9", new int[]{55,39,55});
					map_i.put("7.95", new int[]{75,39,75});

				}
				else if (i == 1)
				{

					map_i.put("12.2", new int[]{103,103});
					map_i.put("4.75", new int[]{53,53});
					map_i.put("5.9", new int[]{63,63});
					map_i.put("7.95", new int[]{84,84});
				}
				else if (i == 2)
				{
					map_i.put("12.2", new int[]{60,60});
					map_i.put("4.75", new int[]{60,0});
					map_i.put("5.9", new int[]{60,0});
					map_i.put("7.95", new int[]{60,0});
				}
				add(map_i);
			}
		}
	};

	/**
	 * Same three-position, four-label layout as TBSize, each array holding three values.
	 */
	public static List<Map<String,int[]>> numberOfTB = new ArrayList<Map<String,int[]>>() {
		private static final long serialVersionUID = 1L;

		 {

			for (int i = 0; i<3; i++)
			{
				Map<String,int[]> map_i = new HashMap<String, int[]>();
				if (i == 0 )
				{
					map_i.put("12.2",new int[]{0,1,1});
					map_i.put("4.75", new int[]{0,1,1});
					map_i.put("5.9", new int[]{0,1,1});
					map_i.put("7.95", new int[]{0,1,1});

				}
				else if (i == 1)
				{

					map_i.put("12.2", new int[]{0,1,0});
					map_i.put("4.75", new int[]{0,1,0});
					map_i.put("5.9", new int[]{0,1,0});
					map_i.put("7.95", new int[]{0,1,0});
				}
				else if (i == 2)
				{
					map_i.put("12.2", new int[]{0,1,0});
					map_i.put("4.75", new int[]{0,0,0});
					map_i.put("5.9", new int[]{0,0,0});
					map_i.put("7.95", new int[]{0,0,0});
				}
				add(map_i);
			}
		}
	};




	public static Map<String,int[]> transportFormatSet_AMRWB = new HashMap<String,int[]>() {
		/**
		 * Transport format sets for AMR-WB speech, keyed by channel.
		 */
		private static final long serialVersionUID = 1L;

		 {
			// Each set starts with 0, and DCH10 holds only that value.
			put("DCH8",new int[]{0,40,54,64,72});
			put("DCH9",new int[]{0,78,113,181});
			put("DCH10",new int[]{0});
			put("SRB5",new int[]{0,3});
		}
	};

	public static Map<String,int[]> transportFormatSet_AMRNB = new HashMap<String,int[]>() {
		/**
		 * Transport format sets for AMR-NB speech, keyed by channel.
		 */

		private static final long serialVersionUID = 1L;

		 {

			// These values are the TBSize entries regrouped: DCH8 collects position 0 (42, 55, 75,
			// 81 plus the shared 39), DCH9 position 1 (53, 63, 84, 103) and DCH10 position 2 (60).
			put("DCH8",new int[]{0,39,42,55,75,81});
			put("DCH9",new int[]{0,53,63,84,103});
			put("DCH10",new int[]{0,60});
			put("SRB5",new int[]{0,3});
		}
	};

	public static Map<String,String> txTCTF = new HashMap<String,String>() {
		/**
		 *  Used to populate TCTF term for transmit on a common transport block.
		 */
		private static final long serialVersionUID = 1L;

		 {

			// Keys "0" to "3" are all present, so any value in that range resolves to a name.
			put("0","BCCH");
			put("1", "CCCH");
			put("2", "Reserved");
			put("3", "DCCH/DTCH");
		}
	};

	public static Map<String,String> rxTCTF = new HashMap<String,String>() {
		/**
		 *  Used to populate TCTF term for received block.
		 */

		private static final long serialVersionUID = 1L;

		 {

			// As with txTCTF, all keys "0" to "3" are present; only "0" and "1" carry channel
			// names.
			put("0","CCCH");
			put("1", "DCCH/DTCH");
			put("2", "Reserved");
			put("3", "Reserved");
		}
	};
	public static Map<String,String> UEidTYPE = new HashMap<String,String>() {
		/**
		 *  Used to populate UEid term for the transmit on a common transport channel.
		 */

		private static final long serialVersionUID = 1L;

		 {

			// Keys "0" to "3" are all present; only "0" and "1" name an identity type.
			put("0","U-RNTI");
			put("1", "C-RNTI");
			put("2", "Reserved");
			put("3", "Reserved");
		}
	};

	public static Map<String,String> MAClogID = new HashMap<String,String>() {
		/**
		 * Logical channel names by MAC logical channel id.
		 */


		private static final long serialVersionUID = 1L;

		 {
			// Keys run from "0" to "14", with 4 to 10 and 12 mapped to "Undefined"; a key above 14
			// returns null. Keys 13 and 14 share one name.
			put("0","RRC-DCCH-UM");
			put("1", "RRC-DCCH-AM");
			put("2", "NAS-DCCH-AM-High");
			put("3", "NAS-DCCH-AM-Low");
			put("4", "Undefined");
			put("5", "Undefined");
			put("6", "Undefined");
			put("7", "Undefined");
			put("8", "Undefined");
			put("9", "Undefined");
			put("10", "Undefined");
			put("11", "RRC-CCCH-TM");
			put("12", "Undefined");
			put("13", "RAB-DTCH-AM");
			put("14","RAB-DTCH-AM");
		}
	};
}
