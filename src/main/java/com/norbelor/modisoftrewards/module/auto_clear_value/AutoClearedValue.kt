/*
 * Property delegate that holds a value for a fragment and drops it when the fragment's view
 * lifecycle is destroyed. On each fragment ON_START it adds an observer to the current
 * viewLifecycleOwner, at most once per view lifecycle. That observer's ON_DESTROY nulls the value
 * and resets the flag, so a recreated view gets a fresh registration. Reading the value before it
 * is set, or after it is cleared, throws IllegalStateException.
 */
package com.norbelor.modisoftrewards.module.auto_clear_value

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Auto Cleared Value is a custom implementation of the ReadWriteProperty delegate
 * that clears the value of the delegate during the onDestroyView method of the fragment lifecycle.
 */
class AutoClearedValue<T : Any> constructor(val fragment: Fragment) :
    ReadWriteProperty<Fragment, T> {
    private var _value: T? = null

    init {

        // Shared by both observers; it stops the view observer from being added twice within one
        // view lifecycle.
        var observerRegistered = false
        val viewObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyView() {
                observerRegistered = false
                _value = null
            }
        }

        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                if (!observerRegistered) {
                    // Registered at ON_START rather than in init, so it attaches to the view
                    // lifecycle that currently exists.
                    fragment.viewLifecycleOwner.lifecycle.addObserver(viewObserver)
                    observerRegistered = true
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return _value ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}
