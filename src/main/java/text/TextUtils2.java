package text;

import strings.StringOps;

public class TextUtils2 {
    /**
     * Delegates directly with no checks of its own.
     */
    public static String combine(String cs,String subfix){
        return StringOps.combine(cs,subfix);
    }

    public static String normalize(String char0){
        return StringOps.normalize(char0);
    }
}
