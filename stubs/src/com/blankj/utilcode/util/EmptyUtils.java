// Stand-in for blankj utilcode (com.blankj.utilcode.util): emptiness checks for the strings,
// Bundles and entities the app passes.
package com.blankj.utilcode.util;

import android.os.Bundle;

public final class EmptyUtils {

    private EmptyUtils() {
    }

    /** True for null, an empty string or an empty Bundle; any other object is not empty. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Bundle) {
            return ((Bundle) obj).isEmpty();
        }
        // Empty arrays, collections and maps give false here; utilcode calls them empty.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
