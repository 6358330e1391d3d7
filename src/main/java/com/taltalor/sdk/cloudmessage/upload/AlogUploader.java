/*
 * Uploads the log files that cover a time range for one aid. uploadLogs queues a task on that
 * aid's CloudMessageManager. The task flushes VLog, lists the matching files from all processes,
 * fills an UploadParam and zips the files into one archive next to the first file. It then uploads
 * the archive, or the original files if zipping failed, and retries once on failure; results are
 * only logged.
 */
package com.taltalor.sdk.cloudmessage.upload;

import android.text.TextUtils;

import com.ralnevan.insight.log.ILog;
import com.ralnevan.insight.log.VLog;
import com.taltalor.sdk.cloudmessage.SDKCloudManager;
import com.bytedance.apm.common.utility.ProcessUtils;
import com.monitor.cloudmessage.settings.CloudSettings;
import com.monitor.cloudmessage.ai.AppLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

import uploader.LogFileUploader;
import uploadparam.UploadParam;

public final class AlogUploader {
    /**
     * Returns the archive's absolute path, or null if writing it threw; an empty list throws from
     * get(0) before anything is written.
     */
    static String zipLogFiles(List<String> alogPaths) {

        String alogPath = alogPaths.get(0);

        // 求出压缩之后文件的名字和所在路径
        File alog = new File(alogPath);
        String zipFileDir = alog.getParent();
        String zipFileName = alog.getName();

        // The archive takes the first file's name with its last extension swapped for .zip, e.g.
        // app.1.log becomes app.1.zip and trace becomes trace.zip.
        if (TextUtils.isEmpty(zipFileName)) {
            zipFileName = "";
        } else {
            int lastLogExt = zipFileName.lastIndexOf(".");
            if (lastLogExt == -1) {
                zipFileName += ".zip";
            } else {
                zipFileName = zipFileName.substring(0, lastLogExt) + ".zip";
            }
        }

        File zipFile = new File(zipFileDir, zipFileName);
        // Removes an archive left at the same path before a new one is written.
        if (zipFile.exists()) {
            zipFile.delete();
        }

        try {
            zipFiles(alogPaths, zipFile.getAbsolutePath());
        } catch (Exception e) {
            return null;
        }

        return zipFile.getAbsolutePath();
    }

    /**
     * The aid must already be registered through SDKCloudManager.init, because the SDKCloud lookup
     * result is used without a null check; all other work happens inside the submitted task.
     */
    public static void uploadLogs(final long startTime, final long endTime, final UploadListener uploadListener,
                                  final String aid) {
        SDKCloudManager.getInstance().getSDKCloud(aid).getCloudMessageManager().submitTask(new Runnable() {
            @Override
            public void run() {
                // The flush and the 500 ms pause both come before the range check, so even an
                // invalid request waits before it ends.
                VLog.flush();
                try {
                    Thread.sleep(500);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // A start after the end ends the task with nothing logged or uploaded.
                if (startTime > endTime) {
                    return;
                }

                List<String> localFileList = null;
                ILog iLog = VLog.getInstance(aid);

                if (iLog != null) {
                    // Both bounds are divided by 1000 with integer division, e.g. 90500 becomes
                    // 90.
                    localFileList = iLog.getFilesOfAllProcesses(startTime / 1000L, endTime / 1000L);
                    if (AppLogger.isDebugEnabled()) {
                        AppLogger.debug("ApmInsight", "iLog get vlog list size:" + localFileList.size());
                    }
                }

                // A null list (no ILog for the aid) and an empty list are both reported as code 4
                // with the requested range, and then the task ends.
                if (localFileList == null || localFileList.size() == 0) {
                    JSONObject errorJson = new JSONObject();
                    try {
                        errorJson.put("info", "alog upload file failed,local file is null");
                        errorJson.put("e_start_time", startTime);
                        errorJson.put("e_end_time", endTime);
                        UploadResultLogger.buildResultJson(false, 4, null, errorJson);
                        UploadResultLogger.logInfo(errorJson.optString("info"));
                    } catch (Exception e) {
                    }
                } else {

                    UploadParam fileParam = new UploadParam();
                    fileParam.aid = aid;
                    fileParam.did = CloudSettings.getInstance(aid).config.getDynamicParams().getDid();
                    String processName = ProcessUtils.getProcessName();
                    // A name without a colon, or a null name, becomes main; a name with a colon is
                    // kept as it is.
                    fileParam.processName = processName != null && processName.contains(":") ? processName : "main";

                    fileParam.files = localFileList;
                    fileParam.params = new JSONObject(CloudSettings.getInstance(aid).getCommonParams());

                    // At this point aid and the file list are non-empty and processName is either
                    // main or contains a colon, so in practice this check catches a missing did.
                    if (TextUtils.isEmpty(fileParam.aid) || TextUtils.isEmpty(fileParam.did)
                            || TextUtils.isEmpty(fileParam.processName) || fileParam.files == null || fileParam.files.size() == 0) {
                        UploadResultLogger.logInfo("upload param missed");
                        return;
                    }

                    UploadResultLogger.logInfo("alog file begin zip");
                    String zipFile = zipLogFiles(fileParam.files);
                    UploadResultLogger.logInfo("alog file end zip");

                    boolean uploadResult = false;
                    // One-slot array that UploadCounter increments on each upload callback, shared
                    // by both attempts.
                    int[] counts = new int[1];

                    UploadCounter uploadCounter = new UploadCounter(counts, uploadListener);

                    // An empty zip path means zipping failed, so the original files are sent
                    // instead, with one retry if the first upload returns false.
                    if (TextUtils.isEmpty(zipFile)) {
                        UploadResultLogger.logInfo("alog file upload origin file begin");
                        uploadResult = LogFileUploader.upload(fileParam.aid, fileParam.did, fileParam.processName, fileParam.files, fileParam.params, uploadCounter);
                        if (!uploadResult) {
                            uploadResult = LogFileUploader.upload(fileParam.aid, fileParam.did, fileParam.processName, fileParam.files, fileParam.params, uploadCounter);
                        }
                        UploadResultLogger.logInfo("alog file upload origin file end. success :" + uploadResult);
                    } else {
                        try {
                            // The archive is sent as a one-item list; a Throwable from either
                            // attempt is dropped and leaves uploadResult at its last value.
                            List<String> pathList = new ArrayList<>();
                            pathList.add(zipFile);
                            UploadResultLogger.logInfo("alog file upload zip file begin");
                            uploadResult = LogFileUploader.upload(fileParam.aid, fileParam.did, fileParam.processName, pathList, fileParam.params, uploadCounter);
                            if (!uploadResult) {
                                uploadResult = LogFileUploader.upload(fileParam.aid, fileParam.did, fileParam.processName, pathList, fileParam.params, uploadCounter);
                            }
                        } catch (Throwable t) {
                        }
                        UploadResultLogger.logInfo("alog file upload zip file end. success:" + uploadResult + " zip file:" + zipFile);
                        // The archive is deleted after the attempts whatever their result, and the
                        // original log files are left in place.
                        new File(zipFile).delete();
                    }
                }
            }
        });
    }

    /**
     * Writes every source into one archive at path z under its file name only, so two sources with
     * the same name make putNextEntry throw a ZipException, which zipLogFiles turns into null.
     */
    private static void zipFiles(List<String> srcFiles, String z) throws IOException {
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(z));
            for (String sf : srcFiles) {
                File sourceFile = new File(sf);
                addFileToZip(zos, sourceFile, sourceFile.getName());
            }
        } finally {
            closeQuietly(zos);
        }
    }

    private static void addFileToZip(ZipOutputStream zos, File file, String prefix) throws IOException {
        if (file.isDirectory()) {
            File[] fileList = file.listFiles();
            zos.putNextEntry(new ZipEntry(prefix + "/"));
            // A non-empty prefix gains a slash, so children are named dir/child and entries nest
            // by path.
            prefix = prefix.length() == 0 ? "" : prefix + "/";
            for (int i = 0; i < fileList.length; ++i) {
                addFileToZip(zos, fileList[i], prefix + fileList[i].getName());
            }
        } else {
            zos.putNextEntry(new ZipEntry(prefix));
            FileInputStream in = new FileInputStream(file);
            try {
                int b;
                while ((b = in.read()) != -1) {
                    zos.write(b);
                }
            } finally {
                closeQuietly(in);
            }
        }
    }

    /**
     * Swallows any Throwable from close, so cleanup in a finally block never replaces the
     * exception already in flight.
     */
    private static void closeQuietly(Closeable io) {
        if (io != null) {
            try {
                io.close();
            } catch (Throwable e) {

            }
        }
    }
}
