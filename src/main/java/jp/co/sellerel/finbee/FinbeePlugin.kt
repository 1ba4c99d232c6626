/*
 * Connects a Flutter plugin to one method channel and one event channel, and keeps the current
 * Android activity in the method handler. registerWith builds the plugin, stores it in the
 * companion and creates both channels. The activity callbacks can run only after that, because
 * they use the lateinit handler. Dart calls go to FinbeeMethodHandler. eventSink stays null until
 * Dart starts listening, and every detach clears the handler's activity.
 */
package jp.co.sellerel.finbee

import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import handler.FinbeeMethodHandler

class FinbeePlugin : FlutterPlugin, ActivityAware {
    /**
     * This is set only in setupChannels, so reading it first (for example from
     * onAttachedToActivity on a plugin not built by registerWith) throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var handlerFinbeeMethod: FinbeeMethodHandler
    private lateinit var channel: MethodChannel

    /**
     * This is null until Dart subscribes, so senders must check it before use.
     */
    internal var eventSink: EventChannel.EventSink? = null
    private var eventChannel : EventChannel? = null

    companion object {
        // The plugin registered last; GeofencingService pushes geofence events through its sink.
        internal var instance: FinbeePlugin? = null
        @JvmStatic
        fun registerWith(messenger : BinaryMessenger) : FlutterPlugin {
            Log.d("devlog", "registerWith")
            val plugin = FinbeePlugin()
            instance = plugin
            attachToMessenger(plugin, messenger)
            return plugin
        }

        private fun attachToMessenger(plugin: FinbeePlugin, messenger: BinaryMessenger) {
            plugin.setupChannels(messenger)
        }
    }

    private fun setEventSink(sink : EventChannel.EventSink) {
        eventSink = sink
    }

    // Dart method calls go to the handler; the event sink is kept for pushing events to Dart.
    private fun setupChannels(messenger: BinaryMessenger) {
        channel = MethodChannel(messenger, "jp.co.sellerel.finbee/methodchannel")
        handlerFinbeeMethod = FinbeeMethodHandler()
        channel.setMethodCallHandler(handlerFinbeeMethod)

        eventChannel = EventChannel(messenger, "jp.co.sellerel.finbee/eventchannel")
        eventChannel!!.setStreamHandler(
            object : EventChannel.StreamHandler {
                override fun onCancel(arguments: Any?) {
                    Log.w("Android", "EventChannel onCancel called");
                }

                // Each new listen replaces the stored sink, so events go to the latest subscriber.
                override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
                    setEventSink(events)
                    Log.d("Android", "EventChannel onListen called")
                }

            }
        )
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        Log.d("devlog", "onAttachedToActivity activity = ${binding.getActivity()}")
        handlerFinbeeMethod.setActivity(binding.getActivity())
    }

    /**
     * The binding's messenger is not used here, since registerWith already created the channels.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        Log.d("devlog", "onAttachedToEngine")
    }

    override fun onDetachedFromActivity() {
        Log.d("devlog", "onDetachedFromActivity")
        handlerFinbeeMethod.setActivity(null)
    }

    /**
     * The activity is cleared here and restored on reattach, so the handler does not keep the old
     * activity across a configuration change.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        Log.d("devlog", "onDetachedFromActivityForConfigChanges")
        handlerFinbeeMethod.setActivity(null)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Log.d("devlog", "onDetachedFromEngine")
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        Log.d("devlog", "onReattachedToActivityForConfigChanges activity = ${binding.getActivity()}")
        handlerFinbeeMethod.setActivity(binding.getActivity())
    }
}
