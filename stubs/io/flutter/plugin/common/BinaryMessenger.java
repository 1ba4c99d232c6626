// Stands in for the Flutter engine (host): the messenger between the Dart side and the host.
package io.flutter.plugin.common;

public interface BinaryMessenger {
  /** Sets the channel's handler (a MethodCallHandler or a StreamHandler); null removes it. */
  void setMessageHandler(String channel, Object handler);
}
