/*
 * Runs the caller's block on a new transaction, then commits it allowing state loss, so it also
 * runs after state is saved.
 */
package com.norbelor.modisoftrewards.extensions

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit) {
        beginTransaction().apply {
            func()
            commitAllowingStateLoss()
        }
    }
