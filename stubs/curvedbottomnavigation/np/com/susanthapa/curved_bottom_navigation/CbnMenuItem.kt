// Stand-in for curved-bottom-navigation's CbnMenuItem (np.com.susanthapa, not served here), in the form
// this app calls it: an icon, the icon shown while active, a title and an id.
package np.com.susanthapa.curved_bottom_navigation

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

data class CbnMenuItem(
    @DrawableRes val icon: Int,
    @DrawableRes val activeIcon: Int,
    val title: String,
    @IdRes val destinationId: Int = -1
)
