// Stands in for the Flutter engine (host): loading of the engine's native library and Dart code.
package io.flutter.view;

import android.content.Context;

public final class FlutterMain {
  /** There is no native engine to load here; the host side runs in-process. */
  public static void startInitialization(Context applicationContext) {}

  public static void ensureInitializationComplete(Context applicationContext, String[] args) {}
}
