/*
 * Base class for dashboard tab fragments that adds an overridable, no-op fragmentWillShow hook.
 */
package com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow

import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment

open class DashboardBaseFragment : BaseFragment() {
    open fun fragmentWillShow() {}
}
