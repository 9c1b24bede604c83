// Stand-in for the translation-storage library's file descriptor (not available). The project uses it
// only as a parameter type of the translation listener callbacks; no member of it is called.
package com.ericsson.translation.shared;

/**
 * A file of the translation storage.
 */
public class TranslationFile {
}
