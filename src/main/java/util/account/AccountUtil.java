/*
 * Finds the app's own AccountManager account and turns string payloads into bytes. getAccount
 * stores its first match in a shared static field, so later calls skip AccountManager.
 * compressAndEncrypt checks EncryptionToggle to choose between plain UTF-8 bytes and gzipped bytes
 * passed through EncryptorUtil.a.
 */
package util.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.apm.common.utility.b_2;
import com.bytedance.applog.encryptor.EncryptorUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import app.config.EncryptionToggle;
import app.log.ExceptionLogger;

@SuppressLint("MissingPermission")
public class AccountUtil {

    private static final String TAG = "NewUserModeUtil";

    /**
     * Public and static, and set only when a match is found. A failed lookup leaves it null, so
     * the next call searches again.
     */
    public static Account cachedAccount;

    // Looks up the account whose type is the package name and whose name is the app label; caches a match.
    public static Account getAccount(Context context) {
        if (cachedAccount != null) {
            return cachedAccount;
        }
        Account result = null;
        AccountManager accountManager = AccountManager.get(context);
        String pname = null;
        String name = null;
        // A failure reading the package name or the label is logged and leaves a null value, which
        // makes the method return null below.
        try {
            pname = context.getPackageName();
            name = context.getString(context.getApplicationInfo().labelRes);
        } catch (Throwable t) {
            b_2.a(TAG, "getAccount:" + t);
        }
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pname)) {
            Account[] accounts = accountManager.getAccountsByType(pname);
            // Example: package x.y with label Demo matches only an account of type x.y named Demo,
            // and the first such account wins.
            for (Account account : accounts) {
                if (account != null && name.equals(account.name)) {
                    result = account;
                    cachedAccount = account;
                    break;
                }
            }
        }
        return result;
    }

    // Gzips the UTF-8 bytes and encrypts them when enabled; otherwise returns the plain bytes.
    public static byte[] compressAndEncrypt(String data) {
        ByteArrayOutputStream bos = null;
        OutputStream output = null;
        byte[] originBytes;
        try {
            // 8 KiB is only the starting capacity; the stream grows to fit larger input.
            bos = new ByteArrayOutputStream(1024 * 8);
            if (EncryptionToggle.isEnabled()) {
                output = new GZIPOutputStream(bos);
                output.write(data.getBytes("UTF-8"));
            } else {
                bos.write(data.getBytes("UTF-8"));
            }
        } catch (Throwable e) {
            ExceptionLogger.log(e);
        } finally {
            // Closing the gzip stream here, before toByteArray below, writes the compressed tail
            // and trailer. Reading the bytes earlier would give a truncated archive.
            if(null != output) {
                try {
                    output.close();
                } catch (IOException e) {
                    ExceptionLogger.log(e);
                }
            }
        }
        // If encoding failed, for example on null data, this holds only what was written before
        // the failure, which may be nothing.
        originBytes = bos.toByteArray();
        if (EncryptionToggle.isEnabled()) {
            // Passes the gzipped bytes and their full length to EncryptorUtil.a and returns its
            // result.
            originBytes = EncryptorUtil.a(originBytes, originBytes.length);
        }
        return originBytes;
    }
}
