/*
 * Writes and reads whole text files as UTF-8 bytes. saveAPPFile builds a path under the app's
 * external files folder and writes through saveStringToFile, while readFileToString copies the
 * file in 8 KB chunks into a buffer and decodes it once at the end.
 */
package com.brabevel.everyday.Util;

import com.brabevel.everyday.AD.BaseApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    public static void saveStringToFile(String text, File file) throws IOException {
        // FileOutputStream creates the file or truncates an existing one, so earlier content is
        // replaced, not appended to.
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /**
     * Returns null when the file cannot be read.
     */
    public static String readFileToString(File file) {
        try {
            InputStream in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // read gives -1 at end of stream, and the loop stops on any value that is not
            // positive.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the text to the app's external files folder "file", which the FileProvider
     * (".fileprovider") serves, and returns its absolute path.
     */
    public static String saveAPPFile(String fileName, String content) {
        File dir = new File(BaseApp.getContext().getExternalFilesDir(null), "file");
        // FileOutputStream fails when the folder is missing, so it is made first; the result is
        // ignored because an existing folder also gives false.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try {
            saveStringToFile(content, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned whether or not the write succeeded, so the file at it may be
        // missing or incomplete.
        return file.getAbsolutePath();
    }
}
