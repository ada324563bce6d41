/*
 * Counts pending work with enter and leave and runs the stored runnable whenever the count is zero
 * or below at a leave or notify call.
 */
package com.norbelor.modisoftrewards.module.dispatchgroup

class DispatchGroup {

    private var count:Int = 0
    private var runnable:Runnable? = null

    @Synchronized
    fun enter() {
        count++
    }

    @Synchronized
    fun leave() {
        count--
        notifyGroup()
    }

    @Synchronized
    fun notify(r:Runnable) {
        runnable = r
        notifyGroup()
    }

    /**
     * Called only from synchronized methods, so the runnable runs under the lock; it is never
     * cleared, so it runs again on each later call that finds count at or below zero.
     */
    private fun notifyGroup()
    {
        if (count <= 0) {
            runnable?.run()
        }
    }
}
