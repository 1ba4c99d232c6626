/*
 * Binder interface that a client calls across processes to drive an ad adapter: initialize it,
 * load banner, interstitial, rewarded, app-open and native ads, control its lifecycle, and read
 * back versions, sizes, listeners and info bundles. Views and contexts cross as IObjectWrapper
 * handles, and most load outcomes come back through LoadListener or InitListener callbacks rather
 * than return values. Every method can throw RemoteException when the binder call fails.
 */
package app.bridge;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface BinderServiceApi extends IInterface {
    NativeMapper getNativeAdapter() throws RemoteException;

    boolean isInitialized() throws RemoteException;

    void setImmersiveMode(boolean enabled) throws RemoteException;

    void setViewWrapper(IObjectWrapper wrapper) throws RemoteException;

    VideoControl getVideoController() throws RemoteException;

    VersionInfo getSdkVersion() throws RemoteException;

    VersionInfo getAdapterVersion() throws RemoteException;

    /**
     * Initialization results come back through the InitListener; configs is a raw List, so its
     * element type is not checked at compile time.
     */
    void initialize(IObjectWrapper wrapper, InitListener listener, List configs) throws RemoteException;

    /**
     * Unlike the interstitial, rewarded and app-open loads, this call also takes a SizeSpec.
     */
    void loadAdOnScreen(IObjectWrapper wrapper, client.SizeSpec size, client.LoadRequest request, String adUnit, LoadListener listener) throws RemoteException;

    void loadInterstitialAd(IObjectWrapper wrapper, client.LoadRequest request, String adUnit, String extra, LoadListener listener) throws RemoteException;

    void loadRewardedAd(IObjectWrapper wrapper, client.LoadRequest request, String adUnit, LoadListener listener) throws RemoteException;

    void loadRewardedInterstitial(IObjectWrapper wrapper, client.LoadRequest request, String adUnit, LoadListener listener) throws RemoteException;

    void loadAppOpenAd(IObjectWrapper wrapper, client.LoadRequest request, String adUnit, LoadListener listener) throws RemoteException;

    void stop() throws RemoteException;

    void destroy() throws RemoteException;

    void loadAdWithCallback(IObjectWrapper wrapper, client.LoadRequest request, String adUnit, LoadListener listener) throws RemoteException;

    /**
     * This native load reports through an InitListener rather than a LoadListener.
     */
    void loadNativeAdWithOptions(IObjectWrapper wrapper, client.LoadRequest request, String adUnit, InitListener listener, String extra) throws RemoteException;

    /**
     * Takes NativeOptions and a raw List of items in addition to the usual wrapper, request, ad
     * unit, extra and listener.
     */
    void loadNativeAd(IObjectWrapper wrapper, client.LoadRequest request, String adUnit, String extra, LoadListener listener, NativeOptions options, List items) throws RemoteException;

    void setRequestConfig(IObjectWrapper wrapper, RequestConfigListener listener, List configs) throws RemoteException;

    IObjectWrapper getContextWrapper() throws RemoteException;

    void unregisterView(IObjectWrapper wrapper) throws RemoteException;

    void trackImpression(IObjectWrapper wrapper) throws RemoteException;

    SignalsProvider getSignalsProvider() throws RemoteException;

    void pause() throws RemoteException;

    void loadBannerAd(IObjectWrapper wrapper, client.SizeSpec size, client.LoadRequest request, String adUnit, String extra, LoadListener listener) throws RemoteException;

    void loadBannerWithSize(IObjectWrapper wrapper, client.SizeSpec size, client.LoadRequest request, String adUnit, String extra, LoadListener listener) throws RemoteException;

    /**
     * Takes neither a wrapper nor a listener, unlike the other load calls.
     */
    void loadInterstitial(client.LoadRequest request, String adUnit) throws RemoteException;

    void reload() throws RemoteException;

    Bundle getMediationInfo() throws RemoteException;

    boolean isLoading() throws RemoteException;

    void resume() throws RemoteException;

    /**
     * Also takes no listener; only the request, ad unit and extra string cross the binder.
     */
    void loadSignals(client.LoadRequest request, String adUnit, String extra) throws RemoteException;

    AdapterListener getAdapterListener() throws RemoteException;

    Bundle getAdInfo() throws RemoteException;

    ResponseDetails getResponseInfo() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    client.SizeInfo getAdSize() throws RemoteException;

    void untrackView(IObjectWrapper wrapper) throws RemoteException;
}
