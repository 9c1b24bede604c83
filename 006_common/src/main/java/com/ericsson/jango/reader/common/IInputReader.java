package com.ericsson.jango.reader.common;

import java.io.IOException;

/**
 * Input interface to get line, position and set size and position. <br>
 * This interface is used when file size and position can be manipulated.
 * 
 */
public interface IInputReader {

    /**
     * Read a line at the current position and returns its value as String.
     * 
     * @throws IOException
     */
    String readLine() throws IOException;

    /**
     * Returns the current position of reader on the input
     * 
     */
    long getPosition();

    /**
     * Change the current position to input new position of reader on the input
     * 
     */
    void gotoPosition(long newPosition) throws IOException;

    /**
     * Returns the total length of the file
     * 
     */
    long getSize();

    /**
     * Setting the total input size
     * 
     */
    void setSize(long size);

    /**
     * Close the file
     * 
     */
    void close(boolean initialize);
}
