/*
 * Builds the display text of one RLC super-field from its type code and an extra string prepared
 * by MacDissector, fixing that text once in the constructor through setValue.
 */
package com.ericsson.jango.protocol.wcdma.mac;

import com.ericsson.jango.protocol.wcdma.iuc.ValueCalculateDecoder;

public class RLCSuFiDecoder extends ValueCalculateDecoder
{
  /**
   * Window and ack wrap the extra text in parentheses, so ack with 57 gives ack(57). List, bitmap
   * and mrw append it directly because MacDissector already brackets each number. Relative list
   * puts a space first, no_more and mrw_ack ignore it, and type 8 shows it alone.
   */
  public RLCSuFiDecoder(int value, String addtional) 
  {
      switch(value)
      {
          case 0:
          {
              setValue("no_more");	//no more
              break;
          }
          case 1:
          {
              setValue("window("+addtional+")");	//window
              break;
          }
          case 2:
          {
              setValue("ack("+addtional+")");	//ack
              break;
          }
          case 3:
          {
              setValue("list"+addtional);	//list
              break;
          }
          case 4:
          {
              setValue("bitmap"+addtional);	//bitmap
              break;
          }
          case 5:
          {
              setValue("rlist "+addtional);	//Relative List
              break;
          }
          case 6:
          {
              setValue("mrw"+addtional);	//mrw
              break;
          }        
          case 7:
          {
              setValue("mrw_ack");	//MRW Acknowledgement
              break;
          }                
          case 8:
          {
              setValue(addtional);	//Pollsn
              break;
          }
          // Codes above 8 or below 0 give an error text carrying the code; for example, 9 gives
          // RLC SuFi error SuFi(9).
          default:
          {
              setValue("RLC SuFi error SuFi("+Integer.toString(value)+")");
              break;
          }            
      }
  }
  
}
