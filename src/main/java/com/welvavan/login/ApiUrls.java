/*
 * Builds every endpoint URL once, during class initialization, by prefixing a fixed path to
 * baseUrl.
 */
package com.welvavan.login;

import java.util.Locale;

public class ApiUrls {
  public static boolean useTestServer = false;

  /**
   * This is evaluated during class initialization, so changing useTestServer afterwards leaves
   * baseUrl and every URL below unchanged.
   */
  private static String baseUrl = useTestServer ? "https://test-server.example" : "https://server.example";
  public static final String registerUrl = String.format(Locale.getDefault(), "%s/account/register", baseUrl);
  public static final String loginUrl = String.format(Locale.getDefault(), "%s/account/login/ANDROID/2.1",  baseUrl);
  public static final String logoutUrl = String.format(Locale.getDefault(), "%s/user/exit/ANDROID/2.0", baseUrl);
  public static final String bindUrl = String.format(Locale.getDefault(), "%s/account/bind/ANDROID/2.1", baseUrl);
  public static final String resetPasswordUrl = String.format(Locale.getDefault(), "%s/password/reset/ANDROID/2.0", baseUrl);
}
