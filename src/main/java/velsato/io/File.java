package velsato.io;

import java.io.IOException;

/**
 * Generic representation of files and directories.
 */
public class File {

	// Constants
	/**
	 * URI separator character
	 */
	public static final String SEPARATOR_URI = ":";

	/**
	 * Specifies the filesystem in which the file resides. It is taken from the
	 * part of the path before the URI separator; without it, the usb
	 * filesystem is used.
	 */
	private String m_filesystem = "usb";

	/**
	 * Full path name of the file or directory.
	 */
	private String m_filepath;

	/**
	 * Unix separator character of file path names
	 */
	public static final char SEPARATOR_CHAR = '/';

	/**
	 * Windows separator character of file path names
	 */
	private static final char SEPARATOR_CHAR_WINDOWS = '\\';

	/**
	 * Unix separator string of file path names
	 */
	public static final String SEPARATOR = Character.toString(SEPARATOR_CHAR);

	/**
	 * Besides returning the path, this sets m_filesystem when the path has a prefix before the
	 * first ':', so calling it changes object state.
	 */
	private String normalize(final String path) {
		char[] file = path.toCharArray();
		String normalizedUri;
		int index;

		// First, translate all separator characters to the Unix equivalent
		for (int i = 0; i < file.length; i++) {
			if (file[i] == SEPARATOR_CHAR_WINDOWS) {
				file[i] = SEPARATOR_CHAR;
			}
		}

		// Construct URI
		normalizedUri = new String(file, 0, file.length);

		// Extract filesystem identifier, if it exists
		index = normalizedUri.indexOf(SEPARATOR_URI, 0);

    // Store filesystem identifier if available and remove from URI
		if (index != -1) {
		// Everything before the first ':' becomes the filesystem and the ':' is dropped. Example:
		// "sd:a\b" gives filesystem "sd" and path "a/b".
		m_filesystem = normalizedUri.substring(0, index);
		normalizedUri = normalizedUri.substring(index + SEPARATOR_URI.length());
		}

		// If file is located in usb-filesystem, convert the name to upper case
		// and replace unsupported characters
		if (m_filesystem.indexOf("usb", 0) >= 0) {

			// The test is case-sensitive and matches any filesystem name containing "usb". Other
			// filesystems keep the path as it is, apart from the separators.
			file = normalizedUri.toCharArray();
			// Adding this value (-32) turns ASCII a-z into A-Z.
			int difference = 'A' - 'a';

			for (int i = 0; i < file.length; i++) {

				// Lower case letters become upper case; upper case letters, digits
				// and the listed characters are kept; all others become '_'
				if (((file[i] >= 'a') && (file[i] <= 'z'))) {
					file[i] = (char) (file[i] + difference);

				}
				else if (((file[i] >= 'A') && (file[i] <= 'Z')) || ((file[i] >= '0') && (file[i] <= '9')) ||
								 (file[i] == '_') || (file[i] == '~') || (file[i] == '.') || (file[i] == '@') ||
								 (file[i] == '#') || (file[i] == '!') || (file[i] == '$') || (file[i] == '%') ||
								 (file[i] == '^') || (file[i] == '&') || (file[i] == '(') || (file[i] == ')') ||
								 (file[i] == '-') || (file[i] == '{') || (file[i] == '}') || (file[i] == '`') || (file[i] == SEPARATOR_CHAR)) {
					;
				}
				else {
					file[i] = '_';
				}
			}

			normalizedUri = new String(file, 0, file.length);

		} // End if

		return normalizedUri;
	}

	// Constructor
	/**
	 * NullPointerException will be thrown if pathname is null.
	 */
	public File(final String pathname) {

		if (pathname == null) {
			throw new NullPointerException();
		}

		m_filepath = normalize(pathname);

		// Native setup runs only after m_filepath and m_filesystem hold their final values.
		initFile();

	}

	/**
	 * Initialize the java file representation.
	 */
	private native void initFile();

	/**
	 * If the parent argument is null then the child argument is used without
	 * the parent. NullPointerException will be thrown if the child argument is
	 * null.
	 */
	public File(final File parent, String child) {

		if (child == null) {
			throw new NullPointerException();
		}

		// Copy file system of parent
		if (parent != null) {
			// The parent's filesystem is copied before normalize runs. A child without its own
			// prefix inherits it, while a ':' prefix in the joined path still overrides it.
			m_filesystem = parent.m_filesystem;
			if ((parent.m_filepath != null) && (parent.m_filepath.length() > 0)) {

				// A separator is inserted only when the parent path does not already end in '/'.
				// Example: "dir" + "f" and "dir/" + "f" both give "dir/f".
				if (parent.m_filepath.charAt(parent.m_filepath.length() - 1) != SEPARATOR_CHAR) {
					// Add the separator character
					child = SEPARATOR.concat(child);
				}

				// Concatenate the parent's and child's file path names
				m_filepath = parent.m_filepath.concat(child);
				// The parent path is normalized again as part of the joined string. For usb paths,
				// upper-casing leaves already normalized text unchanged.
				m_filepath = normalize(m_filepath);

			}
			else {
				// An empty parent path contributes no separator, only its filesystem.
				m_filepath = normalize(child);
			}
		}
		else {
			m_filepath = normalize(child);
		}

		initFile();

	}

	// Methods
	/**
	 * Returns the file name without its absolute path.
	 */
	public String getName() {

		String name;
		// Search index of last path separator
		int index = m_filepath.lastIndexOf(SEPARATOR);

		if (index != -1) {
			// Extract substring of filepath starting at last separator value
			name = m_filepath.substring(index + 1);
		}
		else {
			// There is no separator, so the file name is the file path
			name = m_filepath;
		}

		return name;
	}

	/**
	 * Returns the absolute file path
	 */
	public String getPath() {
		return m_filepath;
	}

	/**
	 * Returns the canonical absolute path
	 */
	public String getCanonicalPath() {

		// Rebuilds the filesystem:path form. Example: filesystem "sd" and path "a/b" give
		// "sd:a/b".
		String uri = m_filesystem.concat(SEPARATOR_URI);

		if (m_filepath != null) {
			uri = uri.concat(m_filepath);
		}

		return uri;
	}

	/**
	 * Indicates whether this file can be read.
	 */
	public native boolean canRead();

	/**
	 * Indicates whether this file can be written.
	 */
	public native boolean canWrite();

	/**
	 * Indicates whether this file exists.
	 */
	public native boolean exists();

	/**
	 * Indicates whether this file is a directory.
	 */
	public native boolean isDirectory();

	/**
	 * Determines whether this file represents a file with content that can be
	 * read.
	 */
	public native boolean isFile();

	/**
	 * Returns the number of bytes making up the file.
	 */
	public native int length();

	/**
	 * Creates this file, if such a file does not yet exist.
	 */
	public native boolean createNewFile() throws IOException;

	/**
	 * Removes this file from the file system.
	 */
	public native boolean delete();

	/**
	 * If this file is a directory, a string array containing the contents of this
	 * directory is returned. Otherwise null is returned.
	 */
	public native String[] list();

	/**
	 * If this file is a directory, a file array containing the contents of this
	 * directory is returned. Otherwise null is returned.
	 */
	public File[] listFiles() {

		// Determine the directory entries
		String[] filenames = list();

		// Initialize return value to NULL
		File[] contents = null;

		// Path is a directory
		if (filenames != null) {
			// Allocate the array of Files to be returned
			int size = filenames.length;
			// An empty directory yields an empty array, not null. Null is returned only when
			// list() returned null.
			contents = new File[size];

			// Allocate each File instance
			for (int i = 0; i < size; i++) {
				// Children are built through the parent constructor, so they inherit this file's
				// filesystem.
				contents[i] = new File(this, filenames[i]);
			}

		}

		return contents;
	}

	/**
	 * Lists all available file system trees so that one can choose either a file
	 * or directory from one of those.
	 */
	public static native File[] listRoots();

	public String toString() {
		return getPath();
	}

	protected native void finalize();

}
