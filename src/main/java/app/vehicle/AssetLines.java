/*
 * Reads text assets bundled with the app through the Context's AssetManager. Both methods catch
 * every Throwable and close the stream themselves, so callers get an empty list or null instead of
 * an exception.
 */
package app.vehicle;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AssetLines {
  // Reads lines from an asset until the first empty line or the end of the file.
  public static List<String> readLines(final Context context, final String filename) {
    // Returned even after a failure, so callers get an empty list when the asset cannot be opened,
    // or whatever lines were read before an error.
    final List<String> list = new ArrayList<String>();
    InputStream in = null;
    try {
      final AssetManager as = context.getAssets(); 
      in = as.open(filename);
      final BufferedReader br = new BufferedReader(new InputStreamReader(in));
      while (true) {
        final String line = br.readLine();
        // isEmpty is true both for null at end of stream and for an empty line, so either one
        // stops reading.
        if (TextUtils.isEmpty(line)) {
          break;
        }
        list.add(line);
      }
      br.close();
      in.close();
    } catch (Throwable e) {
      if (in != null) {
        try {
          in.close();
        } catch (Throwable ee) {
          // ignore
        }
      }
    }
    return list;
  } 

  // Returns the first non-empty line of an asset, or null if there is none.
  public static String readFirstLine(@NonNull Context context, final String filename) {
    InputStream in = null;
    String line = null;
    try {
      final AssetManager as = context.getAssets(); 
      in = as.open(filename);
      final BufferedReader br = new BufferedReader(new InputStreamReader(in));
      // Empty lines are skipped, and null at end of stream ends the loop and becomes the result.
      do {
        line = br.readLine();
      } while (line != null && TextUtils.isEmpty(line));
      br.close();
      in.close();
      in = null;
    } catch (Throwable e) {
    }
    // The stream is still set here only when the try block failed, because success clears it.
    if (in != null) {
      try {
        in.close();
      } catch (Throwable ee) {
        // ignore
      }
    }
    return line;
  }
}
