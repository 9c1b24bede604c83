package com.ericsson.jango.reader.common.pcapng;

import com.ericsson.jango.core.data.DataInfo;
import com.ericsson.jango.core.data.IDataInfo;
import com.ericsson.jango.core.message.MessageContext;
import com.ericsson.jango.core.read.IFileReader;
import com.ericsson.jango.reader.common.AbstractGzipStream;
import com.ericsson.jango.reader.common.IInputStream;
import com.ericsson.jango.reader.common.ReadUtil;
import com.ericsson.jango.reader.common.pcap.PcapLinkType;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the pcapng format
 */
public class PcapNgReader extends AbstractGzipStream implements IFileReader
{
	private static final Logger LOG = LoggerFactory.getLogger(PcapNgReader.class);
	private static final String LINK_TYPE = "protocol";

	private ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
	private long currentPosition;
	private long filePosition;

	private long currentSectionHeaderPosition;
	private long currentInterfaceDescriptionPosition;

	private int linkTypeId;
	private int optionIfTsresol;

	@Override
	public String getName()
	{
		return "PcapNgReader";
	}

	@Override
	public IDataInfo read(MessageContext context)
	{
		try
		{
			return readEvent(context, true);
		}
		catch (EOFException e)// NOSONAR
		{
			// End of file reached
		}
		catch (IOException ioe)
		{
			LOG.error("Failed to read", ioe);
		}

		// End of file and read errors both return null, so callers cannot tell them apart. Only
		// errors are logged.
		return null;
	}

	/**
	 * Reads the next packet data block, but also any other non packet data blocks (e.g. interface description) until the next
	 * packet data block.
	 *
	 * @param context - Context for the current message
	 * @param readUntilNextPacketData If <b>true</b> reads all blocks (except packet data blocks) until the next packet data block is reached.
	 *     								If <b>false</b> only reads the next block,
	 *                                  even if the block it read does not contain any packet data.
	 * @return The read packet data. Will be <b>null</b> if the read block does not contain any packet data.
	 * @throws IOException.
	 */
	protected IDataInfo readEvent(MessageContext context, boolean readUntilNextPacketData) throws IOException
	{
		IBlockDefinition blockDefinition = null;
		boolean packetHasData = false;
		while(!packetHasData)
		{
			currentPosition = filePosition;
			// Peeks at the type and rewinds, so the chosen definition reads the whole block from
			// its start.
			getIInputStream().mark(4);
			int blockType;
			// A Section Header Block type reads the same in both byte orders, so it is recognised
			// even before its byte order is known.
			if (byteOrder == ByteOrder.BIG_ENDIAN)
			{
				blockType = getIInputStream().readInt();
			}
			else
			{
				blockType = ReadUtil.readIntLe(getIInputStream());
			}

			getIInputStream().reset();
			blockDefinition = BlockType.getBlockType(blockType).getBlockDefinition();
			blockDefinition.read(getIInputStream(), byteOrder);

			// Section Header Block
			if (blockType == 0x0A0D0D0A)
			{
				SectionHeaderBlock sectionHeaderBlock = (SectionHeaderBlock) blockDefinition;
				// Applies to every following block until the next section header.
				this.byteOrder = sectionHeaderBlock.getByteOrder();
				currentSectionHeaderPosition = filePosition;
			}
			else if (blockType == InterfaceDescriptionBlock.BLOCK_TYPE)
			{
				InterfaceDescriptionBlock interfaceDescriptionBlock = (InterfaceDescriptionBlock) blockDefinition;
				// The last interface description seen applies to all later packets, whatever their
				// interface id.
				linkTypeId = interfaceDescriptionBlock.getLinkType();
				optionIfTsresol = interfaceDescriptionBlock.getIfTsresol();
				currentInterfaceDescriptionPosition = filePosition;
			}

			packetHasData = blockDefinition.hasPacketData();
			// Relies on each definition consuming exactly its total length, so filePosition stays
			// at the next block's start.
			filePosition += blockDefinition.getBlockTotalLength();
			if (!readUntilNextPacketData)
			{
				break;
			}
		}

		if(packetHasData)
		{
			byte[] packetData = blockDefinition.getPacketData();
			context.set(LINK_TYPE, PcapLinkType.getLinkType(linkTypeId, packetData).getName());
			// The timestamp is copied only for enhanced packets with resolution 6, meaning
			// microseconds. Otherwise the context time is left untouched.
			if(blockDefinition.getBlockType() == EnhancedPacketBlock.BLOCK_TYPE && optionIfTsresol == 6)
			{
				context.setMicroseconds(((EnhancedPacketBlock)blockDefinition).getTimestamp());
			}
			return new DataInfo(packetData);
		}
		return null;
	}

	@Override
	public void setIInputStream(IInputStream inputStream) throws IOException
	{
		super.setIInputStream(inputStream);
		// A new stream starts again from big-endian and position zero, until its section header is
		// read.
		this.byteOrder = ByteOrder.BIG_ENDIAN;
		currentPosition = 0;
		filePosition = 0;
		currentSectionHeaderPosition = 0;
		currentInterfaceDescriptionPosition = 0;
		linkTypeId = 0;
	}

	@Override
	public boolean isFileSupported(InputStream input)
	{
		DataInputStream dataInputStream = null;
		int magicNumber = 0;
		try
		{
			dataInputStream = createDataInputStream(input);
			// Read big-endian. This still matches in either byte order, since the section header
			// type is symmetric.
			magicNumber = dataInputStream.readInt();
			// Section Header Block type
			return magicNumber == 0x0A0D0D0A;
		}
		catch (IOException e)
		{
			LOG.warn("The int could not be read, the file was considered unsupported");
		}

		return false;
	}

	/**
	 * The current position
	 *
	 * @return The file position of the last read block
	 */
	public long getCurrentPosition()
	{
		return currentPosition;
	}

	public void setSize(long size)
	{
		getIInputStream().setSize(size);
	}

	public long getSize()
	{
		return getIInputStream().getSize();
	}

	public void close(boolean initialize)
	{
		if (getIInputStream() != null)
		{
			getIInputStream().close(initialize);
		}
	}

	@Override
	public void gotoPosition(long position) throws IOException
	{
		getIInputStream().gotoPosition(position);
		// Only the offset is set. Byte order and link type are not restored, so the section header
		// and interface description blocks must be read again to rebuild them.
		filePosition = position;
	}


	@Override
	public void updatePosition(MessageContext context)
	{
		// Order is section header offset, interface description offset, then the start of the last
		// block read.
		List<Long> positions = new ArrayList<>();
		positions.add(currentSectionHeaderPosition);
		positions.add(currentInterfaceDescriptionPosition);
		positions.add(currentPosition);
		context.set("positionList", positions);
	}

	@Override
	public void setFilename(String filename)
	{
		// Not used by this reader
	}

}
