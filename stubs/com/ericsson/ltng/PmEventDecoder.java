/*
 * Stand-in for the NR PM event decoder (outside code that cannot be had). The NR PM event file
 * reader only checks whether one is returned for the first record of a file.
 */
package com.ericsson.ltng;

public class PmEventDecoder {
}
