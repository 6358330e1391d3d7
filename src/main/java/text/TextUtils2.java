/*
 * Static wrappers that forward combine and normalize unchanged to StringOps.
 */
package text;

import strings.StringOps;

public class TextUtils2 {
    public static String combine(String sealedText,String fallback){
        return StringOps.combine(sealedText,fallback);
    }

    public static String normalize(String plain){
        return StringOps.normalize(plain);
    }
}
