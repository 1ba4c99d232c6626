// Stands in for the Flutter engine (host): the Dart side and the messenger that routes its
// channel calls to the handlers set on each channel.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * What the Dart side (tests and the start example) calls, on activity.getFlutterEngine().getDartExecutor():
 * <ul>
 *   <li>{@code Reply invokeMethod(channel, method, arguments)}: calls the channel's handler; the
 *       answer lands in the Reply (answered, result, errorCode, errorMessage, notImplemented;
 *       toString prints it). An answer given later, e.g. from a callback, is there once the main
 *       looper has run. A channel without a handler answers notImplemented.</li>
 *   <li>{@code listen(channel, arguments, listener)}: onListen on the channel's stream handler;
 *       each event sent to the sink goes to listener (an error as "error code: message") until
 *       {@code cancel(channel, arguments)}.</li>
 * </ul>
 */
public class DartExecutor implements BinaryMessenger {
  private final Map<String, Object> handlers = new HashMap<>();
  private final Map<String, Consumer<Object>> listeners = new HashMap<>();

  public BinaryMessenger getBinaryMessenger() {
    return this;
  }

  @Override
  public void setMessageHandler(String channel, Object handler) {
    if (handler == null) handlers.remove(channel);
    else handlers.put(channel, handler);
  }

  /**
   * Runs the handler at once, on the calling thread; Flutter delivers calls from Dart through the
   * platform thread's message loop.
   */
  public Reply invokeMethod(String channel, String method, Object arguments) {
    Reply reply = new Reply();
    MethodChannel.MethodCallHandler handler = (MethodChannel.MethodCallHandler) handlers.get(channel);
    if (handler == null) reply.notImplemented();
    else handler.onMethodCall(new MethodCall(method, arguments), reply);
    return reply;
  }

  public void listen(String channel, Object arguments, Consumer<Object> listener) {
    listeners.put(channel, listener);
    ((EventChannel.StreamHandler) handlers.get(channel)).onListen(arguments, new EventChannel.EventSink() {
      @Override
      public void success(Object event) {
        if (listeners.get(channel) == listener) listener.accept(event);
      }

      @Override
      public void error(String errorCode, String errorMessage, Object errorDetails) {
        // Sent as a plain event here; Flutter raises it as an error on the Dart stream.
        success("error " + errorCode + ": " + errorMessage);
      }

      @Override
      public void endOfStream() {
        listeners.remove(channel, listener);
      }
    });
  }

  public void cancel(String channel, Object arguments) {
    listeners.remove(channel);
    ((EventChannel.StreamHandler) handlers.get(channel)).onCancel(arguments);
  }

  /** The host's answer to one method call. */
  public static final class Reply implements MethodChannel.Result {
    public boolean answered;
    public boolean notImplemented;
    public Object result;
    public String errorCode;
    public String errorMessage;

    @Override
    public void success(Object result) {
      this.result = result;
      answered = true;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
      answered = true;
    }

    @Override
    public void notImplemented() {
      notImplemented = true;
      answered = true;
    }

    @Override
    public String toString() {
      if (!answered) return "(no answer yet)";
      if (notImplemented) return "notImplemented";
      return errorCode != null ? "error " + errorCode + ": " + errorMessage : "success " + result;
    }
  }
}
