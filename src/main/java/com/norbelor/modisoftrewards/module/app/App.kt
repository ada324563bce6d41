/*
 * Keeps the running Application in a static field so the companion can return its context and
 * shared AppPreferences from anywhere; at startup an optional system property replaces both web
 * service base URLs.
 */
package com.norbelor.modisoftrewards.module.app

import android.app.Application
import android.content.Context
import com.norbelor.modisoftrewards.module.preferencehelper.AppPreferences
import com.norbelor.modisoftrewards.module.webservices.NorbelorApiService

class App : Application() {
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        // The backend's address is a setting of the run: -Dnorbelor.baseUrl=http://127.0.0.1:8080
        System.getProperty("norbelor.baseUrl")?.let {
            NorbelorApiService.baseUrl = it
            NorbelorApiService.baseUrlGoogleApi = "$it/maps/api/"
        }
    }

    companion object {
        private var instance: App? = null
        fun applicationContext(): Context {
            // Throws a NullPointerException if called before the Application object has been
            // constructed.
            return instance!!.applicationContext
        }

        fun appPreferences(): AppPreferences {
            return AppPreferences.getInstance(applicationContext())
        }
    }
}
