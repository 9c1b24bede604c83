package com.ericsson.jango.core.read;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton implementation for loading and getting access to readers.
 */
public final class ReaderManager {

    /**
     * This is a singleton instance of the ReaderManager.
     */
    private static ReaderManager instance;

	/** Logger. */
    private final static Logger LOG = LoggerFactory.getLogger(ReaderManager.class);

    /** Static message used in error handling. */
	private final static String FAILED_TO_CREATE_READER = "Failed to create reader";

    /** Static message used in error handling. */
	private final static String FAILED_TO_RESET_STREAM = "Failed to reset stream";

	private final Map<String, IFileReader> fileReaders;

	private final Map<String, IRandomAccessFileReader> randomAccessFileReaders;

	private ReaderManager() {
		// Readers are tried in registration order, so a catch-all reader can be listed last.
		fileReaders = new LinkedHashMap<>();
		randomAccessFileReaders = new LinkedHashMap<>();
	}

	/**
	 * Get access to the ReaderManager instance.
	 *
	 * @return The readermanager.
	 */
    public static synchronized ReaderManager getInstance() {
        // The instance is loaded before it is published, and the method is synchronized, so no
        // caller sees empty maps.
        if (instance == null) {
        	instance = new ReaderManager();
        	instance.load();
        }
        return instance;
    }

	/**
	 * Load all readers.
	 * This is using the Java's ServiceLoader mechanism.
	 */
	public void load() {
		loadFile();
		loadRandomAccess();
	}

	/**
	 * Provide a list if file reader names.
	 *
	 * @return A list of reader names.
	 */
	public Collection<String> getFileReaderNames() {
		return fileReaders.keySet();
	}

	/**
	 * Provide a file reader matching the input name.
	 *
	 * @param name Filereader name.
	 * @return A filereader or null if not available.
	 */
	public IFileReader getFileReaderByName(final String name) {
		return fileReaders.get(name);
	}

	/**
	 * Check if a filereader supports a file or not.
	 *
	 * @param filename The name of the file.
	 * @return A reader supporting the format or null.
	 */
	public IFileReader getFileReader(final String filename) throws IOException {
        // The registered readers are prototypes shared across calls; setFilename changes their
        // state. A match returns a fresh instance from the no-arg constructor, so each caller gets
        // its own reader. That reader does not get the filename. Failures are logged and the next
        // reader is tried; null means none matched.
        for (final IFileReader fr : fileReaders.values()) {
			fr.setFilename(filename);
            // A new stream per candidate, so each format check starts at byte 0.
            try (InputStream is = new FileInputStream(filename)) {
            	if (fr.isFileSupported(is)) {
            		@SuppressWarnings("unchecked")
            		final    IFileReader copyFr = fr.getClass().getDeclaredConstructor().newInstance();
            		return copyFr;
            	}
            } catch (final IOException | ReflectiveOperationException | IllegalArgumentException | SecurityException e) {
            	LOG.error(FAILED_TO_CREATE_READER, e);
			}
        }
		return null;
	}

	public IFileReader getFileReaderFromStream(final InputStream stream) {
        for (final IFileReader fr : fileReaders.values()) {
        	// One stream is shared by all candidates, so it is marked and reset after each check.
        	// The stream must support mark. A check that reads more than 1,000,000 bytes
        	// invalidates the mark, and reset then fails; that failure is only logged.
        	stream.mark(1_000_000);
            try {
            	if (fr.isFileSupported(stream)) {
            		@SuppressWarnings("unchecked")
            		final IFileReader copyFr = fr.getClass().getDeclaredConstructor().newInstance();
            		return copyFr;
            	}
            } catch (final ReflectiveOperationException | IllegalArgumentException | SecurityException e) {
               LOG.error(FAILED_TO_CREATE_READER, e);
			} finally {
			    try {
                    stream.reset();
                } catch (final IOException e) {
                    LOG.error(FAILED_TO_RESET_STREAM, e);
                }
            }
        }
        return null;
	}

	public IFileReader getFileReaderFromStreamAndFileName(final InputStream stream, final String fileName) {
		for (final IFileReader fr : fileReaders.values()) {
			fr.setFilename(fileName);
			// Same mark/reset scheme as getFileReaderFromStream, with the file name also set on
			// the prototype before the check.
			stream.mark(1_000_000);
			try {
				if (fr.isFileSupported(stream)) {
					@SuppressWarnings("unchecked")
					final IFileReader copyFr = fr.getClass().getDeclaredConstructor().newInstance();
					return copyFr;
				}
			} catch (final ReflectiveOperationException | IllegalArgumentException | SecurityException e) {
			   LOG.error(FAILED_TO_CREATE_READER, e);
			} finally {
				try {
					stream.reset();
				} catch (final IOException e) {
					LOG.error(FAILED_TO_RESET_STREAM, e);
				}
			}

		}
		return null;
	}

	public IRandomAccessFileReader getRandomAccessFileReader(final String filename) throws IOException {
		for (final IRandomAccessFileReader fr : randomAccessFileReaders.values()) {
			fr.setFilename(filename);
            // The stream is closed on both branches before moving on, but an exception from
            // isFileSupported would leave it open.
            final InputStream is = new FileInputStream(filename);
            if (fr.isFileSupported(is)) {
            	is.close();
            	try {
            		@SuppressWarnings("unchecked")
            		final IRandomAccessFileReader copyFr = fr.getClass().getDeclaredConstructor().newInstance();
					return copyFr;
            	} catch (final ReflectiveOperationException | IllegalArgumentException | SecurityException e) {
               LOG.error(FAILED_TO_CREATE_READER, e);
				}
            } else {
            	is.close();
            }
        }

		return null;
	}

	private void loadFile() {
		// Readers are keyed by getName; a duplicate name keeps the last one loaded.
		final ServiceLoader<IFileReader> loaderFileReaders = ServiceLoader.load(IFileReader.class);
		for (final IFileReader fileReader : loaderFileReaders) {
			fileReaders.put(fileReader.getName(), fileReader);
		}
	}

	private void loadRandomAccess() {
        final ServiceLoader<IRandomAccessFileReader> loaderRandomAccess = ServiceLoader.load(IRandomAccessFileReader.class);
		for (final IRandomAccessFileReader fileReader : loaderRandomAccess) {
			randomAccessFileReaders.put(fileReader.getName(), fileReader);
		}
	}
}
