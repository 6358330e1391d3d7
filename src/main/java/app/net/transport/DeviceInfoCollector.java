/*
 * Builds a JSON string describing the device from local files. getDeviceInfoJson reads a key/value
 * file once through readKeyValueMap and picks three entries from it. It also adds the count of
 * directory entries accepted by fileNameFilter and the first lines of two files read by
 * readFirstLine. Every path, map key, separator, pattern and JSON property name comes from awoa.a.
 * Failures inside the steps are caught, so a failing step drops later properties instead of
 * reaching the caller.
 */
package app.net.transport;

import android.text.TextUtils;

import com.bytedance.mobsec.matrix.awoa;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class DeviceInfoCollector {
    /**
     * The three keys select entries from the map built by readKeyValueMap; the six constants after
     * them are the JSON property names that getDeviceInfoJson writes.
     */
    private static final String primaryKey = (String) awoa.a(16777217, 0, 0L, "", new byte[0]);
    private static final String secondaryKey = (String) awoa.a(16777217, 0, 0L, "", new byte[0]);
    private static final String tertiaryKey = (String) awoa.a(16777217, 0, 0L, "", new byte[0]);
    private static final String primaryField = (String) awoa.a(16777217, 0, 0L, "", new byte[0]);
    private static final String secondaryField = (String) awoa.a(16777217, 0, 0L, "", new byte[0]);
    private static final String tertiaryField = (String) awoa.a(16777217, 0, 0L, "", new byte[0]);
    private static final String pathOne = (String) awoa.a(16777217, 0, 0L, "", new byte[0]);
    private static final String pathTwo = (String) awoa.a(16777217, 0, 0L, "", new byte[0]);
    private static final String countField = (String) awoa.a(16777217, 0, 0L, "", new byte[0]);

    /**
     * Pattern.matches needs the whole file name to match, not just part of it: with a pattern such
     * as x[0-9]+, "x12" is accepted but "x12a" is rejected.
     */
    private static final FileFilter fileNameFilter = new FileFilter() {
        public final boolean accept(final File file) {
            return Pattern.matches((String) awoa.a(16777217, 0, 0L, "", new byte[0]), file.getName());
        }
    };

    /**
     * File.listFiles returns null when the directory is missing, unreadable or not a directory, so
     * .length throws and -1 is returned; callers can tell a failed listing apart from zero
     * matches.
     */
    private static int countMatchingFiles() {
        try {
            File dir = new File((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
            return dir.listFiles(fileNameFilter).length;
        } catch (Throwable e) {
            return -1;
        }
    }

    /**
     * Returns the trimmed first line of the file at path; a missing file, or an empty one where
     * readLine gives null, yields the awoa.a fallback instead.
     */
    private static String readFirstLine(final String path) {
        Reader reader = null;
        BufferedReader reader2 = null;
        String result = null;
        // The labelled block lets the finally clause pick the exit: with no FileReader opened it
        // returns there, otherwise it breaks out so the code after the block closes the
        // FileReader.
        done: {
            try {
                File file = new File(path);
                if (!file.exists()) {
                    return (String) awoa.a(16777217, 0, 0L, "", new byte[0]);
                }
                reader = new FileReader(file);
                reader2 = new BufferedReader(reader);
                result = reader2.readLine();
            } catch (Throwable e) {
                if (reader2 != null) {
                    try {
                        reader2.close();
                    } catch (Throwable ignore) {
                    }
                }
                if (reader == null) {
                    return result == null ? (String) awoa.a(16777217, 0, 0L, "", new byte[0]) : result.trim();
                }
            } finally {
                if (reader2 != null) {
                    try {
                        reader2.close();
                    } catch (Throwable ignored) {
                    }
                }
                if (reader == null) {
                    return result == null ? (String) awoa.a(16777217, 0, 0L, "", new byte[0]) : result.trim();
                }
                break done;
            }
        }
        try {
            reader.close();
        } catch (Throwable ignored) {
        }
        return result == null ? (String) awoa.a(16777217, 0, 0L, "", new byte[0]) : result.trim();
    }

    /**
     * Each line is split once on a regular-expression separator, so with a separator of ":" the
     * line "a : b:c" gives key "a" and value "b:c". Lines without the separator are skipped, and
     * keys and values are trimmed.
     */
    private static HashMap<String, String> readKeyValueMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        BufferedReader reader = null;
        Reader fileReader = null;
        String line;
        String[] parts;
        String key;
        String value;
        try {
            fileReader = new FileReader((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
            reader = new BufferedReader(fileReader);
            while ((line = reader.readLine()) != null) {
                parts = line.split((String) awoa.a(16777217, 0, 0L, "", new byte[0]), 2);
                if (parts.length < 2) {
                    continue;
                }
                key = parts[0].trim();
                value = parts[1].trim();
                // The first value seen for a key wins and later duplicates are dropped; stored
                // values are never null, so a non-null get means the key is present.
                if (map.get(key) != null) {
                    continue;
                }
                map.put(key, value);
            }
        } catch (Throwable e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignore) {
                }
            }
            if (fileReader == null) {
                return map;
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return map;
    }

    /**
     * Properties are put in order (count, primary, secondary, the two file lines, then tertiary);
     * a Throwable skips the remaining puts but keeps those already made.
     */
    public static String getDeviceInfoJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            HashMap<String, String> map = null;
            String value2 = null;
            String value3 = null;
            map = readKeyValueMap();
            jsonObject.put(countField, countMatchingFiles());
            String value1 = null;
            try {
                value1 = map.get(primaryKey);
            } catch (Throwable ignore) {
            }
            // An absent key is written as an empty string, so each map-backed property is present
            // whenever the steps before it succeed.
            String v1 = value1 == null ? "" : value1.trim();
            jsonObject.put(primaryField, v1);
            try {
                value2 = map.get(secondaryKey);
            } catch (Throwable ignore2) {
            }
            String v2 = value2 == null ? "" : value2.trim();
            jsonObject.put(secondaryField, v2);
            jsonObject.put(pathOne, readFirstLine((String) awoa.a(16777217, 0, 0L, "", new byte[0])));
            jsonObject.put(pathTwo, readFirstLine((String) awoa.a(16777217, 0, 0L, "", new byte[0])));
            try {
                value3 = map.get(tertiaryKey);
            } catch (Throwable ignore3) {
            }
            String v3 = value3 == null ? "" : value3.trim();
            jsonObject.put(tertiaryField, v3);
        } catch (Throwable e) {
        }
        String output = jsonObject.toString();
        // An object with no properties still serializes as "{}", so the awoa.a fallback applies
        // only when toString gives null or an empty string.
        return (TextUtils.isEmpty(output)) ? (String) awoa.a(16777217, 0, 0L, "", new byte[0]) : output.trim();
    }
}
