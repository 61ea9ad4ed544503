/*
 * Accepts only directories, as a FileFilter for listing a folder's entries.
 */
package fr.pcsoft.wdjava.framework.charset;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilterA implements FileFilter {
	@Override
	public boolean accept(File file) {
		return file.isDirectory();
	}
}
