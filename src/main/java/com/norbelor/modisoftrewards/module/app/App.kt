package com.norbelor.modisoftrewards.module.app

import android.app.Application
import android.content.Context
import com.norbelor.modisoftrewards.module.preferencehelper.AppPrefrences

class App : Application() {
    init {
        instance = this
    }

    companion object {
        private var instance: App? = null
        fun applicationContext(): Context {
            // Throws NullPointerException if called before the Application object has been
            // constructed.
            return instance!!.applicationContext
        }

        fun appPreferences(): AppPrefrences {
            return AppPrefrences.getInstance(applicationContext())
        }
    }
}
