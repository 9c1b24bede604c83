package com.ericsson.jango.core.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;

/**
 * This class handles the adding of JARs, etc. for the application
 */
public class ClasspathManager {

    /**
     * Holds only static methods that change the current thread's context class loader.
     */
    private ClasspathManager(){
    	//No instances of this class should be made
    }

    /**
     * Add classpath entries, including all its subdirectories and jars
     * This method adds the URLs of all JAR-files listed in <code>classPath</code> or found in the directories listed in <code>classPath</code> to a new URLClassLoader.
     * All subdirectories found under <code>classPath</code>s entries are scanned.
     * On Windows, the classPath separator is ;.
     * Directories inside jar files do not count.
     * @param classPath Path that can refer to one or more JAR-files or one or more directories separated by File.pathSeparator
     * @return List with the URLs successfully added to the URLClassLoader
     */
    public static Collection<URL> add(String classPath) {
    	return add(classPath, true);
    }

    /**
     * Add classpath entries, including its subdirectories and jars if subDirectories is true
     * This method adds the URLs of all JAR-files listed in <code>classPath</code> or found in the directories listed in <code>classPath</code> to a new URLClassLoader.
     * The <code>subDirectories</code> parameter allows to disable the scanning of all subdirectories found under <code>classPath</code>s entries.
     * On Windows, the classPath separator is ;.
     * Directories inside jar files do not count.
     * @param classPath Path that can refer to one or more JAR-files or one or more directories separated by File.pathSeparator
     * @param subDirectories Activate or deactivate the scanning of all subdirectories found under <code>classPath</code>s entries
     * @return List with the URLs successfully added to the URLClassLoader
     */
    public static Collection<URL> add(String classPath, boolean subDirectories) {
        Collection<URL> urls = new ArrayList<URL>();

        // The separator is passed to split as a regex; ":" and ";" have no special meaning there.
        // An empty classPath gives one empty entry, which is neither a directory nor a .jar, so
        // nothing is collected. A null classPath throws NullPointerException.
        String[] pathElements = classPath.split(File.pathSeparator);
        for (String pathEntry : pathElements) {
        	File entry = new File(pathEntry);
			// The directory test comes first, so a directory whose name ends in ".jar" is scanned,
			// not added as a jar.
			if (entry.isDirectory()) {
				addDir(entry, urls, subDirectories);
			} else if (entry.getPath().endsWith(".jar")) {
				addJar(entry, urls);
			}
		}

        // A new loader is installed even when no URL was collected.
        addUrls(urls.toArray(new URL[0]));
        return urls;
    }

    /**
     * Return the context class loader of the current thread
     * @return the current context class loader
     */
    public static ClassLoader getClassLoader() {
		return Thread.currentThread().getContextClassLoader();
	}

    /**
     * Add only one URL
     * @param url URL to add
     */
    public static void addUrl(URL url) {
    	addUrls(new URL[] {url});
    }

    /**
     * Add the URLs from the array
     * @param urls URLs to add
     */
    public static void addUrls(URL[] urls) {
    	// Each call wraps the current context loader in a new URLClassLoader, so repeated calls
    	// stack loaders. Earlier URLs stay visible through parent delegation. Only the calling
    	// thread's context loader changes.
    	ClassLoader currClassLoader = Thread.currentThread().getContextClassLoader();
        ClassLoader newClassLoader = new URLClassLoader(urls, currClassLoader);
        Thread.currentThread().setContextClassLoader(newClassLoader);
    }

    public static ClassLoader createClassLoader(URL url) {
    	// The returned loader is not installed on the thread; it only delegates to the current
    	// context loader.
    	return new URLClassLoader(new URL[]{url}, Thread.currentThread().getContextClassLoader());
    }

    /**
     * Adds directory (recursive) containing jars to urls
     * @param dir directory to add, recursively
     * @param urls collection url where jar files are added.
     * @param subDirectories if true descends into sub directories.
     */
    private static void addDir(File dir, Collection<URL> urls, boolean subDirectories) {
    	File[] files = dir.listFiles();
    	// listFiles returns null when the path is not a readable directory; such entries add
    	// nothing.
    	if (files == null) {
    		return;
    	}
    	for (File file : files) {
    		// With subDirectories false, a nested directory falls through to the suffix test and
    		// is added only if its name ends in ".jar".
    		if (file.isDirectory() && subDirectories) {
				addDir(file, urls, subDirectories);
			} else if (file.getPath().endsWith(".jar")) {
				addJar(file, urls);
			}
		}
    }

    /**
     * Add Jar as URL to urls list
     * @param jarFile A jar file
     * @param urls a collection of URLs to which, the jar file will be added
     */
    private static void addJar(File jarFile, Collection<URL> urls) {
        try {
			urls.add(jarFile.toURI().toURL());
		} catch (MalformedURLException e) {
			// The entry is dropped after printing, so the returned collection holds only the URLs
			// that converted.
			e.printStackTrace();
		}
    }

}
