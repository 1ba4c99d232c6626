// Stands in for the Flutter engine (host): the tool-generated registrant of Dart packages' plugins.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
  /** This project holds no generated plugins, so there is nothing to add. */
  public static void registerWith(FlutterEngine flutterEngine) {}
}
