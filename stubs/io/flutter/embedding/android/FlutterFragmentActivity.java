// Stands in for the Flutter engine (host): the embedding's FlutterFragmentActivity.
package io.flutter.embedding.android;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Creates the engine, lets the subclass configure it and attaches itself to the engine's plugins.
 * The engine is kept over a recreation for a configuration change, so its plugins are detached
 * for the change and reattached to the new activity, as the real embedding does.
 */
public class FlutterFragmentActivity extends FragmentActivity {
  private FlutterEngine flutterEngine;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    flutterEngine = (FlutterEngine) getLastCustomNonConfigurationInstance();
    if (flutterEngine == null) {
      flutterEngine = new FlutterEngine(this);
      configureFlutterEngine(flutterEngine);
    }
    flutterEngine.getPlugins().attachToActivity(this);
  }

  public void configureFlutterEngine(FlutterEngine flutterEngine) {}

  public FlutterEngine getFlutterEngine() {
    return flutterEngine;
  }

  @Override
  public Object onRetainCustomNonConfigurationInstance() {
    return flutterEngine;
  }

  @Override
  protected void onDestroy() {
    if (isChangingConfigurations()) {
      flutterEngine.getPlugins().detachFromActivityForConfigChanges();
    } else {
      flutterEngine.getPlugins().detachFromActivity();
    }
    super.onDestroy();
  }
}
