// Stands in for the Flutter engine (host): the engine's plugin registry and activity control.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Flutter's registry, add here neither skips an already added plugin nor attaches an
 * ActivityAware plugin to the current activity; Flutter keeps these activity calls on
 * ActivityControlSurface.
 */
public class PluginRegistry {
  private final FlutterPlugin.FlutterPluginBinding engineBinding;
  private final List<FlutterPlugin> plugins = new ArrayList<>();
  private boolean waitingForReattach;

  public PluginRegistry(FlutterPlugin.FlutterPluginBinding engineBinding) {
    this.engineBinding = engineBinding;
  }

  public void add(FlutterPlugin plugin) {
    plugins.add(plugin);
    plugin.onAttachedToEngine(engineBinding);
  }

  /** Attaches the activity to every ActivityAware plugin; a reattach after a config change. */
  public void attachToActivity(Activity activity) {
    ActivityPluginBinding binding = new ActivityPluginBinding(activity);
    for (FlutterPlugin plugin : plugins) {
      if (!(plugin instanceof ActivityAware)) continue;
      if (waitingForReattach) {
        ((ActivityAware) plugin).onReattachedToActivityForConfigChanges(binding);
      } else {
        ((ActivityAware) plugin).onAttachedToActivity(binding);
      }
    }
    waitingForReattach = false;
  }

  public void detachFromActivityForConfigChanges() {
    waitingForReattach = true;
    for (FlutterPlugin plugin : plugins) {
      if (plugin instanceof ActivityAware) {
        ((ActivityAware) plugin).onDetachedFromActivityForConfigChanges();
      }
    }
  }

  public void detachFromActivity() {
    for (FlutterPlugin plugin : plugins) {
      if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onDetachedFromActivity();
    }
  }
}
