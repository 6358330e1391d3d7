/*
 * Writes one or more files or directory trees into a single zip archive. zip builds the output
 * chain (file stream, CRC32 checksum stream, zip stream) and passes each source to addToZip.
 * addToZip recurses through addDirectory for folders and calls addFile for files, growing the
 * entry path prefix by each folder name plus the platform separator. Any failure, including a
 * missing source, is rethrown wrapped in RuntimeException, and the streams are closed from the zip
 * stream outward.
 */
package com.monitor.cloudmessage.ai;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * Any Throwable from close is swallowed, so cleanup cannot replace an exception already being
     * thrown.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if(closeable!=null){
                closeable.close();
            }
        } catch (Throwable e) {
        }
    }
    /**
     * 递归压缩文件
     */
    private static void addToZip(File sourceFile, ZipOutputStream zos, String baseName) {
        // A directory adds its name to the prefix, e.g. prefix "" and folder "logs" give "logs/"
        // on a '/' system; folders get no entry of their own, so an empty folder leaves nothing in
        // the archive.
        if (sourceFile.isDirectory()) {
            String dir = sourceFile.getName();
            addDirectory(sourceFile, zos, baseName + dir + File.separator);
        } else {
            if (AppLogger.isDebugEnabled()) {
                AppLogger.debug("ApmInsight", "压缩：" + baseName + sourceFile.getName());
            }
            addFile(sourceFile, zos, baseName);
        }
    }

    /**
     * 压缩文件或者目录为zip格式
     */
    public static void zip(String targetZipFile, String... sourcePath) {
        ZipOutputStream zos = null;
        FileOutputStream fos = null;
        CheckedOutputStream csum = null;
        File targetFile = new File(targetZipFile);
        try {
            fos = new FileOutputStream(targetFile);
            csum = new CheckedOutputStream(fos, new CRC32());
            zos = new ZipOutputStream(csum);
            // Top-level sources start with an empty prefix, so each lands at the archive root
            // under its own name.
            String baseFile = "";
            for (String srcFile : sourcePath) {
                File sourceFile = new File(srcFile);
                if (!sourceFile.exists()) {
                    // A missing source stops the whole archive; this exception is wrapped again by
                    // the catch below, and entries already written stay in the partly written
                    // target file.
                    throw new RuntimeException(srcFile + "不存在！");
                }
                addToZip(sourceFile, zos, baseFile);
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            closeQuietly(zos);
            closeQuietly(csum);
            closeQuietly(fos);
        }
    }

    /**
     * 添加目录
     */
    private static void addDirectory(File dir, ZipOutputStream zos, String baseName) {
        if (!dir.exists())
            return;

        File[] files = dir.listFiles();
        // listFiles gives null when the path cannot be listed; such a directory is skipped
        // silently.
        if (files == null)
            return;
        for (int i = 0; i < files.length; i++) {
            addToZip(files[i], zos, baseName);
        }
    }

    /**
     * 添加文件
     */
    private static void addFile(File file, ZipOutputStream zos, String baseName) {
        if (!file.exists())
            return;

        BufferedInputStream bis = null;
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            bis = new BufferedInputStream(is);
            // The entry name is the accumulated prefix plus the file name, e.g. "logs/" + "a.txt".
            ZipEntry entry = new ZipEntry(baseName + file.getName());
            zos.putNextEntry(entry);
            int count;
            byte data[] = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at end of file.
            while ((count = bis.read(data, 0, 8192)) != -1) {
                zos.write(data, 0, count);
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            closeQuietly(bis);
            closeQuietly(is);
        }
    }
}
