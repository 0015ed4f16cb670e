/*
 * Holds a null-or-zero-length check; nothing is trimmed, so " " counts as not empty.
 */
package lib.ads.core.util;

public class StringUtil {
  /** True for null or "". */
  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }
}
