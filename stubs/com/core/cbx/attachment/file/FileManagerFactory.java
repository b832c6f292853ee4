// Stand-in for the host platform's file manager factory; every protocol reads the local file root.
package com.core.cbx.attachment.file;

public final class FileManagerFactory {

    private static final FileManagerFactory INSTANCE = new FileManagerFactory();

    private FileManagerFactory() {
    }

    public static FileManagerFactory getInstance() {
        return INSTANCE;
    }

    public FileManager getFileManager(String protocol) {
        return new FileManager();
    }
}
