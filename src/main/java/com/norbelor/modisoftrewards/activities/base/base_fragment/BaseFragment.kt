/*
 * Base fragment for navigating back through the host activity, hiding the keyboard before leaving,
 * and asking AppSession to handle re-login. Host access goes through activity(), which gives null
 * unless the host is a BaseActivity, so goBack and goBackWithObject do nothing in other hosts.
 */
package com.norbelor.modisoftrewards.activities.base.base_fragment

import androidx.fragment.app.Fragment
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.extensions.goBackWithObject
import com.norbelor.modisoftrewards.extensions.hideKeyboard
import com.norbelor.modisoftrewards.module.session.AppSession

open class BaseFragment : Fragment() {
    /**
     * True only while the fragment is added, attached, not being removed and has a view.
     */
    protected open val isSafe: Boolean
        get() {
            return !isRemoving && activity != null && !isDetached && isAdded && view != null
        }

    fun checkForReLogin(): Boolean {
        // Without a context no re-login is attempted and false is returned.
        val context = context ?: return false
        return AppSession.handleReLogin(context)
    }

    open fun goBack() {
        hideKeyboard()
        activity()?.finish()
    }

    open fun goBackWithObject(obj: Any?) {
        hideKeyboard()
        activity()?.let {
            it.goBackWithObject(obj)
        }
    }

    fun hideKeyboard() {
        activity?.hideKeyboard()
        view?.clearFocus()
    }

    fun activity(): BaseActivity? {
        return activity as? BaseActivity
    }

    open fun onFragmentResume() {}
}
