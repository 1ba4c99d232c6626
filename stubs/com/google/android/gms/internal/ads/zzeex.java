// Stand-in for the Google Mobile Ads SDK's request object com.google.android.gms.internal.ads.zzeex
// (an ad service that is not rebuilt here): it only holds the eleven parts it is built from.
package com.google.android.gms.internal.ads;

import app.bridge.AdapterSource;
import app.bridge.ClientSource;
import app.bridge.ContextSource;
import app.bridge.EventSource;
import app.bridge.RequestSource;
import app.bridge.ResponseSource;
import app.bridge.SdkSource;
import app.bridge.SessionSource;
import app.bridge.SettingsSource;
import app.bridge.StoreSource;
import app.bridge.TimerSource;

public final class zzeex {
    public final SessionSource session;
    public final SdkSource sdk;
    public final AdapterSource adapter;
    public final SettingsSource settings;
    public final ClientSource client;
    public final EventSource event;
    public final RequestSource request;
    public final ResponseSource response;
    public final ContextSource context;
    public final TimerSource timer;
    public final StoreSource store;

    public zzeex(SessionSource session, SdkSource sdk, AdapterSource adapter, SettingsSource settings, ClientSource client, EventSource event, RequestSource request, ResponseSource response, ContextSource context, TimerSource timer, StoreSource store) {
        this.session = session;
        this.sdk = sdk;
        this.adapter = adapter;
        this.settings = settings;
        this.client = client;
        this.event = event;
        this.request = request;
        this.response = response;
        this.context = context;
        this.timer = timer;
        this.store = store;
    }
}
