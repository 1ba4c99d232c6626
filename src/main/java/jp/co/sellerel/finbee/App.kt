package jp.co.sellerel.finbee

import android.app.Application
import app.channel.ChannelWrapper
import util.PrefStore

class App : Application() {

    companion object {
        // The application context for work that runs without an activity (geofences).
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // PrefStore must be initialised before any Pref is read.
        PrefStore.init(this)
        // Runs after PrefStore, so initialisation here can already read stored values.
        ChannelWrapper.initialize(this)
    }
}
