package e.l.a.j;

import lib.ads.core.util.StringUtil;

/** The empty-string test that the ad slot config's placeholders rest on. */
public class x {
  public static boolean f(String s) {
    return StringUtil.isEmpty(s);
  }
}
