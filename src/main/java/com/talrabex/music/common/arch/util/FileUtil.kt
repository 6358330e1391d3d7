/*
 * Groups file-system helpers that work with the app context from HostContext: deleting and sizing
 * files, reading and writing text, copying streams, raw resources and drawable images to disk, and
 * querying free and total space. Most helpers catch their own exceptions, log them through Logger
 * and return false, 0, null or an empty string. copy, both move overloads, deleteFileOrDir and
 * readAssetFile2String let exceptions propagate. The methods are independent, except that
 * copyFilesFromRaw hands its stream to readInputStream and getApkSize relies on the recursive
 * getFileSize.
 */
package com.talrabex.music.common.arch.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.StatFs
import com.bytedance.common.utility.Logger
import com.talrabex.music.common.arch.context.HostContext
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import java.nio.charset.StandardCharsets
import java.util.Scanner
import org.json.JSONObject

object FileUtil {
    val TAG = "FileUtil"

    /**
     * Read on each access rather than cached, so it follows whatever HostContext.appInfo holds at
     * call time.
     */
    private val mContext: Context get() = HostContext.appInfo.mContext

    fun delete(filePath: String) = delete(File(filePath))
    /**
     * Returns false both for a missing file and for any thrown error; otherwise the result is
     * File.delete's outcome, which for a directory succeeds only when it is empty.
     */
    fun delete(file: File) = try {
        if (file.exists()) {
            val ret = file.delete()
            Logger.info(TAG, "removeFileFromPath, path:${file}, result:${ret}")
            ret
        } else {
            false
        }
    } catch (t: Throwable) {
        Logger.error(TAG, "removeFileFromPath, path:${file}", t)
        false
    }

    /**
     * A null path, a missing path or a directory all give 0; unlike the File overload below,
     * directory contents are not summed.
     */
    fun getFileSize(filePath: String?): Long =
        if (filePath == null) {
            0
        } else {
            val file = File(filePath)
            if (file.isFile) {
                file.length()
            } else {
                0
            }
        }

    fun writeToFile(content: String, filePath: String): Boolean {
        try {
            val file = File(filePath)
            // Parent directories are created first because createNewFile cannot create a file
            // whose parent is missing.
            if (!file.exists()) {
                if (file.parentFile != null && !file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                if (!file.createNewFile()) {
                    return false
                }
            }
            // FileOutputStream truncates, so existing content is replaced rather than appended,
            // and closing the PrintWriter flushes its buffered text to the file.
            val fileOutputStream = FileOutputStream(file)
            fileOutputStream.use { out ->
                PrintWriter(BufferedOutputStream(out)).use { it.print(content) }
            }
            return true
        } catch (e: Exception) {
            Logger.log(e.localizedMessage)
            return false
        }
    }

    /**
     * Returns null for a missing file, the joined lines otherwise, and an empty string when
     * reading throws. Without needWrapLine the line breaks are dropped, so "a\nb" gives "ab"; with
     * it every line, the last one included, ends in "\n", giving "a\nb\n".
     */
    fun readFromFile(filePath: String, needWrapLine: Boolean = false): String? {
        val file = File(filePath)
        if (!file.exists()) {
            return null
        }
        val json = JSONObject()
        var scanner: Scanner? = null
        try {
            scanner = Scanner(file)
            val contents = StringBuilder()
            while (scanner.hasNextLine()) {
                contents.append(scanner.nextLine())
                if (needWrapLine) {
                    contents.append("\n")
                }
            }
            return contents.toString()
        } catch (e: Exception) {
            json.put("read_file_exception", e.toString())
        } finally {
            try {
                scanner?.close()
            } catch (e: Exception) {
                Logger.error(TAG, "close scanner failed", e)
            }
        }
        return ""
    }

    fun checkDirectory(path: String) {
        try {
            val file = File(path) ?: return
            // A path with no parent, such as a bare name, ends here without creating anything.
            // Otherwise only a missing parent chain is created, so for "/a/b/c" the directories
            // /a/b are made but c itself is not.
            val parent = file.parentFile ?: return
            if (file.isDirectory && !file.exists()) {
                file.mkdirs()
            } else if (!parent.exists()) {
                parent.mkdirs()
            }
        } catch (e: Exception) {
            Logger.log(e.localizedMessage)
        }

    }

    /**
     * An existing file returns true without re-encoding, so a changed resId has no effect once the
     * name exists. A failed decode or write removes the target, so the next call tries again.
     */
    fun copyFileIfNeed(dir: String, resId: Int, imgName: String):Boolean {
        var uploadFileStream: FileOutputStream? = null
        try {
            //创建目录
            val fileDir = File(dir)
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }

            //目标文件
            val file = File(dir + File.separator + imgName)
            if (file.exists()) {
                return true
            }

            //创建文件
            file.createNewFile()

            //输出流
            var uploadFileBitmap = BitmapFactory.decodeResource(mContext.resources, resId)
            uploadFileStream = FileOutputStream(file)
            // WEBP at quality 100; a false result from compress is turned into an IOException so
            // that it takes the same cleanup path.
            if (!uploadFileBitmap.compress(Bitmap.CompressFormat.WEBP, 100, uploadFileStream)) {
                throw IOException("compress failed: $imgName")
            }
            uploadFileStream.flush()
            uploadFileStream.close()
            return true
        } catch (e: Exception) {
            uploadFileStream?.close()
            File(dir + File.separator + imgName).delete()
            return false
        }
    }

    /**
     * Returns without copying when dest has no parent, and an existing dest is overwritten. The
     * loop stops on the first read of 0 or less, and use closes both streams even if a read or
     * write throws.
     */
    fun copy(source: File, dest: File) {
        dest?.parentFile?.let {
            if (!it.exists()) {
                it.mkdirs()
            }
        } ?: return
        FileInputStream(source).use { input ->
            FileOutputStream(dest).use { output ->
                val bytes = ByteArray(1024)
                var len = input.read(bytes)
                while (len > 0) {
                    output.write(bytes, 0, len)
                    len = input.read(bytes)
                }
            }
        }
    }

    /**
     * Copies through file channels in one transferFrom call and judges success by comparing the
     * destination length with the source length taken beforehand, so a short transfer returns
     * false. The source file is left in place.
     */
    fun move(source: File, dest: File): Boolean {
        val originSize = source.length()
        FileInputStream(source)?.channel?.use { input ->
            FileOutputStream(dest)?.channel?.use {
                it.transferFrom(input, 0, input.size())
            }
        }
        return dest.exists() && originSize == dest.length()
    }

    /**
     * Copies the input channel's full size to position 0 of the output channel. Neither stream is
     * closed here, so the caller keeps ownership of both.
     */
    fun move(inputStream: FileInputStream, outputStream: FileOutputStream) {
        inputStream.channel.let { input ->
            outputStream.channel.let {
                it.transferFrom(input, 0, input.size())
            }
        }
    }

    /**
     * The raw resource stream is passed on to readInputStream, which closes it and leaves an
     * already existing destination untouched.
     */
    fun copyFilesFromRaw(context: Context, id: Int, toFilePath: String) {
        val inputStream = context.resources.openRawResource(id)
        val destFile = File(toFilePath)
        destFile?.parentFile?.let {
            if (!it.exists()) {
                it.mkdirs()
            }
        } ?: return
        readInputStream(toFilePath, inputStream)
    }

    /**
     * Behaves like delete(File) but takes a path and returns nothing, so callers cannot tell
     * whether the deletion happened.
     */
    fun removeFileFromPath(path: String) {
        try {
            var file = File(path)
            if (file.exists()) {
                val deleted = file.delete()
                Logger.info(TAG, "removeFileFromPath, path:$path, result:$deleted")
            }
        } catch (t: Throwable) {
            Logger.error(TAG, "removeFileFromPath, path:$path", t)
        }
    }

    /**
     * Writes only when the target does not exist yet; a failed write removes the partial target.
     * The input stream is always closed here, so the caller must not reuse it.
     */
    fun readInputStream(toFilePath: String, inputStream: InputStream) {
        val file = File(toFilePath)
        var fos: FileOutputStream? = null
        try {
            if (!file.exists()) {
                fos = FileOutputStream(file)
                val buffer = ByteArray(1024)
                var len: Int
                len = inputStream.read(buffer)
                while (len != -1) {
                    fos?.write(buffer, 0, len)
                    len = inputStream.read(buffer)
                }
                fos?.flush()
            }
        } catch (e: IOException) {
            Logger.log(e.localizedMessage)
            file.delete()
        } finally {
            try {
                fos?.close()
            } catch (e: Exception) {
                Logger.log(e.localizedMessage)
            }

            try {
                inputStream.close()
            } catch (e: Exception) {
                Logger.log(e.localizedMessage)
            }
        }
    }

    /**
     * Free space is availableBlocks times blockSize of the file system holding root; for example,
     * 1000 free blocks of 4096 bytes give 4,096,000. A null, empty or missing root gives 0.
     */
    fun getAvailableBytes(root: String?): Long {
        try {
            if (!root.isNullOrEmpty() && File(root).exists()) {
                val statF = StatFs(root)
                return statF.availableBlocksLong * statF.blockSizeLong
            }
        } catch (e: Exception) {
            Logger.error(TAG, "getAvailableBytes failed: $root", e)
        }
        return 0
    }

    /**
     * Same as getAvailableBytes but counts every block, so the result is the total capacity rather
     * than the free part.
     */
    fun getAllBytes(root: String?): Long {
        if (root.isNullOrEmpty()) return 0
        try {
            if (!root.isNullOrEmpty() && File(root).exists()) {
                val statF = StatFs(root)
                return statF.blockCountLong * statF.blockSizeLong
            }
        } catch (e: Exception) {
            Logger.error(TAG, "getAllBytes failed: $root", e)
        }
        return 0
    }

    /**
     * Deletes children before their directory because File.delete removes only empty directories;
     * a path that does not exist is ignored.
     */
    fun deleteFileOrDir(file: File) {
        if (file.isDirectory) {
            for (f: File in file.listFiles()) {
                deleteFileOrDir(f);
            }
            file.delete();//如要保留文件夹，只删除文件，请注释这行
        } else if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Measures the installed APK at sourceDir; any failure, such as the package lookup throwing,
     * yields 0.
     */
    fun getApkSize(): Long {
        try {
            return getFileSize(File(mContext.packageManager.getApplicationInfo(mContext.packageName, 0).sourceDir))
        } catch (e: Throwable) {
            return 0
        }
    }

    /**
     * Sums directories recursively; for example, a folder holding a 10-byte file and a subfolder
     * with a 5-byte file gives 15. An exception stops the walk and returns the sum gathered up to
     * that point.
     */
    fun getFileSize(file: File): Long {
        var allSize = 0L
        try {
            if (!file.exists()) {
                return 0L
            }
            if (file.isFile()) {
                return file.length()
            }
            file.listFiles()?.forEach {
                allSize += getFileSize(it)
            }
        } catch (e: Throwable) {
            Logger.error(TAG, "get file size exception", e)
        }
        return allSize
    }

    /**
     * Reads to the end of the file, empty lines included, and line breaks are dropped, so "a\n\nb"
     * becomes "ab". A missing asset throws out of this function.
     */
    fun readAssetFile2String(fileName: String): String {
        val builder = StringBuilder()

        // The return inside use exits the whole function with the text once the reader and asset
        // stream have been closed.
        mContext.assets.open(fileName).use { stream ->
            return InputStreamReader(stream, StandardCharsets.UTF_8).use { inputStreamReader ->
                BufferedReader(inputStreamReader).use { bufferReader ->
                    var line:String? = bufferReader.readLine()
                    while (line != null) {
                        builder.append(line)
                        line = bufferReader.readLine()
                    }
                    return@use builder.toString()
                }
            }
        }
    }
}
