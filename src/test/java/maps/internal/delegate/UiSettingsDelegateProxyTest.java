package maps.internal.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.maps.internal.UiSettingsDelegateStandIn;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import binder.RemoteProxy;

@RunWith(RobolectricTestRunner.class)
public class UiSettingsDelegateProxyTest {

  /**
   * The setter and getter helpers build "set" + name + "Enabled" and "is" + name + "Enabled" from
   * these names. A new setting is covered once its name is added here.
   */
  private static final String[] SETTINGS = {"Compass", "MapToolbar", "MyLocationButton",
      "RotateGestures", "ScrollGestures", "TiltGestures", "ZoomGestures", "ZoomControls"};

  @Test
  public void eachSetterChangesOnlyItsOwnSetting() throws Exception {
    for (String changed : SETTINGS) {
      UiSettingsDelegate settings = new UiSettingsDelegateProxy(new UiSettingsDelegateStandIn());
      setter(changed).invoke(settings, false);
      for (String setting : SETTINGS) {
        // The message names the pair that failed. The expected value is false only for the setting
        // just turned off and true for the other seven.
        assertEquals(changed + " -> " + setting, !setting.equals(changed),
            getter(setting).invoke(settings));
      }
      // Turning the setting back on and reading true proves that the setter sends its argument
      // rather than a fixed false.
      setter(changed).invoke(settings, true);
      assertEquals(changed, true, getter(changed).invoke(settings));
    }
  }

  @Test
  public void locationChangeListenerProxyCarriesItsDescriptorAndBinder() throws Exception {
    Binder binder = new Binder();
    LocationChangeListenerProxy proxy = new LocationChangeListenerProxy(binder);
    assertSame(binder, proxy.asBinder());
    // obtainParcel is private to RemoteProxy and is reached through setAccessible.
    // enforceInterface throws SecurityException if the parcel does not begin with this descriptor.
    Method obtain = RemoteProxy.class.getDeclaredMethod("obtainParcel");
    obtain.setAccessible(true);
    Parcel parcel = (Parcel) obtain.invoke(proxy);
    parcel.setDataPosition(0);
    parcel.enforceInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
  }

  @Test
  public void anExceptionInTheReplyFailsTheCall() {
    // This binder ignores the request and writes an exception into the reply. The proxy has to
    // read it back and rethrow it, keeping its message.
    Binder failing = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        reply.writeException(new IllegalStateException("renderer gone"));
        return true;
      }
    };
    UiSettingsDelegateProxy settings = new UiSettingsDelegateProxy(failing);
    assertEquals("renderer gone",
        assertThrows(IllegalStateException.class, settings::isCompassEnabled).getMessage());
  }

  private static Method setter(String setting) throws NoSuchMethodException {
    return UiSettingsDelegate.class.getMethod("set" + setting + "Enabled", boolean.class);
  }

  private static Method getter(String setting) throws NoSuchMethodException {
    return UiSettingsDelegate.class.getMethod("is" + setting + "Enabled");
  }
}
