// Stand-in for the host platform's file manager: files under the folder of the system property
// "cbx.file.root" (default "files").
package com.core.cbx.attachment.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileManager {

    /**
     * Null when the file is missing.
     */
    public InputStream resolveFile(String path) throws IOException {
        File file = new File(System.getProperty("cbx.file.root", "files"), path);
        return file.isFile() ? new FileInputStream(file) : null;
    }
}
