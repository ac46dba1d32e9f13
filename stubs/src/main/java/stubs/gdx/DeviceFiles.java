/*
 * Unlike libGDX's Android files, local paths resolve under the "lms.storage" directory, which is a
 * temporary one unless set, and local handles report their type as Absolute rather than Local.
 */
package stubs.gdx;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;

/**
 * Stand-in for the device's storage: the app's local storage is the directory named by the
 * system property "lms.storage" (a temporary one by default); the other file types are the
 * headless backend's.
 */
public class DeviceFiles implements Files {
    private final HeadlessFiles files = new HeadlessFiles();

    public static File storageDir() {
        String dir = System.getProperty("lms.storage");
        if (dir == null) {
            try {
                dir = java.nio.file.Files.createTempDirectory("lms-storage").toString();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("lms.storage", dir);
        }
        return new File(dir);
    }

    @Override
    public FileHandle getFileHandle(String path, FileType type) {
        return type == FileType.Local ? local(path) : files.getFileHandle(path, type);
    }

    @Override
    public FileHandle classpath(String path) {
        return files.classpath(path);
    }

    @Override
    public FileHandle internal(String path) {
        return files.internal(path);
    }

    @Override
    public FileHandle external(String path) {
        return files.external(path);
    }

    @Override
    public FileHandle absolute(String path) {
        return files.absolute(path);
    }

    @Override
    public FileHandle local(String path) {
        return new HeadlessFileHandle(new File(storageDir(), path), FileType.Absolute);
    }

    @Override
    public String getExternalStoragePath() {
        return files.getExternalStoragePath();
    }

    @Override
    public boolean isExternalStorageAvailable() {
        return files.isExternalStorageAvailable();
    }

    @Override
    public String getLocalStoragePath() {
        return storageDir().getAbsolutePath() + File.separator;
    }

    @Override
    public boolean isLocalStorageAvailable() {
        return true;
    }
}
