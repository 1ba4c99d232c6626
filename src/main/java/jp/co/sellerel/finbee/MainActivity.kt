/*
 * Sets up the engine by registering the generated plugins first and then the app's own channel
 * plugin.
 */
package jp.co.sellerel.finbee

import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterFragmentActivity() {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)

        // Registers the app's own method/event channel plugin
        flutterEngine.plugins.add(FinbeePlugin.registerWith(flutterEngine.dartExecutor.binaryMessenger))
    }
}
