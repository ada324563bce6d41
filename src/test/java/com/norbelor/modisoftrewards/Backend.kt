package com.norbelor.modisoftrewards

import backend.StubBackend

/**
 * Starts the stub backend once for the whole test run and points the app's setting at it.
 * App.onCreate reads the setting, so call [start] before the app starts.
 */
object Backend {
    fun start(): String {
        synchronized(System.getProperties()) {
            return System.getProperty("norbelor.baseUrl")
                ?: StubBackend.start(0).also { System.setProperty("norbelor.baseUrl", it) }
        }
    }
}
