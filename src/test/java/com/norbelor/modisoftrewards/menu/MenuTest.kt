/*
 * Drives the store menu flow under Robolectric against a backend started once for the class. The
 * tests cover the nearby store list and its filters and paging, store search, a store's menu,
 * categories, item detail and item search, and the store map with its route. Each test mostly
 * begins from MenuScreens.guestDashboard, which gives a guest with an address and a fresh device
 * id. It then builds each launched activity itself from the intent Screens.started returns. The
 * tests check results either on screen or by asking CartService for the cart through the cart and
 * currentCart helpers, which block until the reply arrives.
 */
package com.norbelor.modisoftrewards.menu

import com.norbelor.modisoftrewards.Backend
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.CartDetailActivity
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardActivity
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.item_list_item_view.ItemListItemView
import com.norbelor.modisoftrewards.activities.menu_flow.store_detail.StoreDetailActivity
import com.norbelor.modisoftrewards.activities.menu_flow.store_detail.StoreDetailViewModel
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.menu.MenuScreens.root
import com.norbelor.modisoftrewards.menu.MenuScreens.tap
import com.norbelor.modisoftrewards.menu.MenuScreens.texts
import com.norbelor.modisoftrewards.menu.MenuScreens.waitShown
import com.norbelor.modisoftrewards.start.StartScreens.tapPopupButton
import com.norbelor.modisoftrewards.model.RewardCartModel
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.module.webservices.CartService
import android.location.LocationManager
import androidx.appcompat.app.AppCompatActivity
import com.appolica.interactiveinfowindow.fragment.MapInfoWindowFragment
import com.google.android.gms.maps.GoogleMap
import com.norbelor.modisoftrewards.controls.custom_map_view.CustomMapViewActivity
import com.norbelor.modisoftrewards.module.webservices.StoreService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.KeyEvent
import android.widget.EditText
import com.norbelor.modisoftrewards.activities.menu_flow.search_items.SearchItemsActivity
import com.norbelor.modisoftrewards.activities.menu_flow.store_products.StoreProductsActivity
import com.norbelor.modisoftrewards.activities.menu_flow.store_search.StoreSearchActivity
import com.norbelor.modisoftrewards.activities.menu_flow.stores.StoresAdapter
import com.norbelor.modisoftrewards.activities.menu_flow.stores.StoresFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.module.msresources.MSResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    private val downtown = "Norbelor Market Downtown"
    private val southLamar = "Norbelor Market South Lamar"
    private val cornerFuel = "Corner Fuel & Go"

    @Test
    fun nearbyStoresOfTheDefaultAddressFilterByOrderTypeAndGroupCategory() {
        // Unlike guestDashboard, this signs in and hands no address back through My Addresses.
        Screens.signIn()
        Screens.allowPermissions()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val screen = root(dashboard)
        // The first order type (Drive Thru) is chosen: only the stores that offer it
        waitShown(screen, cornerFuel)
        waitShown(screen, downtown)
        // South Lamar is missing under Drive Thru while two other stores are listed, which shows
        // the list is filtered by order type.
        assertFalse(texts(screen).contains(southLamar))
        assertTrue(texts(screen).containsAll(listOf("Grocery", "Beer & Wine", "Fuel")))
        tap(screen, "Delivery")
        waitShown(screen, southLamar)
        // After Delivery is chosen, Corner Fuel drops out and South Lamar appears.
        assertFalse(texts(screen).contains(cornerFuel))
        // Delivery stores in Beer & Wine
        tap(screen, "Beer & Wine")
        waitShown(screen, downtown)
        // The group category narrows the Delivery list further: Downtown stays and South Lamar
        // goes.
        assertFalse(texts(screen).contains(southLamar))
        tap(screen, downtown)
        val menu = Screens.started(dashboard, StoreDetailActivity::class.java)
        val viewModel = menu.getStringExtra("KeyViewModel")!!.jsonStringToObject(StoreDetailViewModel::class.java)
        assertEquals(downtown, viewModel.store.storeName)
        // The Delivery choice reaches the menu screen as order type 3.
        assertEquals(3L, viewModel.orderTypeId)
    }

    @Test
    fun nearbyStoresLoadTheirNextPageWhenTheListIsScrolledToItsEnd() {
        val dashboard = MenuScreens.guestDashboard() as DashboardActivity
        val screen = root(dashboard)
        val list = dashboard.supportFragmentManager.fragments.filterIsInstance<StoresFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.stores_recycler_view)
        // The list's adapter is a ConcatAdapter, and exactly one of its parts, the StoresAdapter,
        // holds the stores.
        val stores = (list.adapter as ConcatAdapter).adapters.filterIsInstance<StoresAdapter>().single()
        // (the stores of the first order type come first: a reply that came after the tap would be added to the new list)
        Screens.waitUntil { stores.nearByStoresResponse != null }
        // Dine In triggers a new request whose pages replace the list.
        tap(screen, "Dine In")
        // 12 stores offer Dine In; the app asks for 10 a page, nearest first (read from the adapter: looking
        // through the list on screen would scroll it to its end)
        fun names() = stores.nearByStoresResponse?.stores.orEmpty().map { it.storeName }
        Screens.waitUntil { names().contains("Norbelor Kitchen Waco") }
        // Only the first page of ten is loaded, so itemCount is 10 even though twelve stores
        // qualify.
        assertEquals(10, stores.itemCount)
        assertFalse(names().contains("Norbelor Kitchen Houston"))
        // The last position of the whole ConcatAdapter is scrolled to, which is what makes the
        // screen ask for the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitShown(screen, "Norbelor Kitchen Houston")
        // drop(10) leaves the second page: exactly two more stores, twelve in all.
        assertEquals(listOf("Norbelor Kitchen Victoria", "Norbelor Kitchen Houston"), stores.nearByStoresResponse!!.stores.drop(10).map { it.storeName })
    }

    @Test
    fun aClosedStoreChosenFromTheNearbyListShowsItsAlertAndOpensNoMenu() {
        val dashboard = MenuScreens.guestDashboard()
        val screen = root(dashboard)
        // The closed store is listed under Dine In.
        tap(screen, "Dine In")
        // The seed marks this store closed all day
        tap(screen, "Norbelor Kitchen Zilker")
        // The alert text is awaited among the showing dialogs before its button is tapped.
        MenuScreens.sheetWith("The store is closed today.")
        tapPopupButton()
        // No activity was started, so the closed store opened no menu.
        assertNull(shadowOf(dashboard).nextStartedActivity)
    }

    @Test
    fun storeSearchFindsStoresByTextForTheChosenOrderType() {
        val dashboard = MenuScreens.guestDashboard() as DashboardActivity
        // The store list must be loaded before the search button is tapped.
        waitShown(root(dashboard), downtown)
        Screens.tap(dashboard.supportFragmentManager.fragments.filterIsInstance<StoresFragment>().single().requireView()
            .findViewById<android.view.View>(R.id.search_button))
        val search = Robolectric.buildActivity(StoreSearchActivity::class.java, Screens.started(dashboard, StoreSearchActivity::class.java)).setup().get()
        val screen = root(search)
        waitShown(screen, "Drive Thru")
        // The typed text goes into the EditText inside the custom field, not into the custom view
        // itself.
        val field = search.findViewById<CustomEditTextView>(R.id.search_custom_edit_text_view).findViewById<EditText>(R.id.value_edit_text_view)
        Screens.type(field, "Round Rock")
        // A single Enter key-down event submits the search.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // Round Rock has no drive-thru: nothing found until Curbside Pickup is chosen
        waitShown(screen, MSResources.string(R.string.no_stores_available_message))
        tap(screen, "Curbside Pickup")
        tap(screen, "Norbelor Market Round Rock")
        // Only the text match is listed, so Downtown is absent.
        assertFalse(texts(screen).contains(downtown))
        val menu = Screens.started(search, StoreDetailActivity::class.java)
        val viewModel = menu.getStringExtra("KeyViewModel")!!.jsonStringToObject(StoreDetailViewModel::class.java)
        // Comparing pairs checks store and order type in one assertion; Curbside Pickup arrives as
        // order type 2.
        assertEquals("Norbelor Market Round Rock" to 2L, viewModel.store.storeName to viewModel.orderTypeId)
    }

    @Test
    fun storeMenuAddsAnItemChangesTheOrderTypeAndChecksOut() {
        val dashboard = MenuScreens.guestDashboard()
        tap(root(dashboard), downtown)
        val menu = Robolectric.buildActivity(StoreDetailActivity::class.java, Screens.started(dashboard, StoreDetailActivity::class.java)).setup().get()
        val screen = root(menu)
        // The category list shows that the menu has loaded.
        waitShown(screen, "Beverages")
        // rowOf walks up from the item's text to its ItemListItemView, and the add button is taken
        // from that row.
        Screens.tap(MenuScreens.rowOf<ItemListItemView>(screen, "Thin and crispy, lightly salted").findViewById<android.view.View>(R.id.add_item_view))
        val store = TokenModel(101, 1)
        // cart() waits for each reply itself; waitUntil repeats it until item 1001 shows quantity
        // 1.
        Screens.waitUntil { cart(menu, store).getCartItemWithItemKey(1001)?.quantity == 1L }
        tap(screen, "Curbside Pickup")
        // Changing the order type on the menu must reach the backend's cart as order type 2.
        Screens.waitUntil { currentCart(menu)?.orderTypeId == 2L }
        Screens.tap(menu.findViewById<android.view.View>(R.id.checkout_button))
        Screens.started(dashboard, CartDetailActivity::class.java)
    }

    @Test
    fun aCategoryShowsItsSubCategoriesAndOneSubCategoryNarrowsBySubSubCategoryAndFilter() {
        val dashboard = MenuScreens.guestDashboard()
        tap(root(dashboard), downtown)
        val menu = Robolectric.buildActivity(StoreDetailActivity::class.java, Screens.started(dashboard, StoreDetailActivity::class.java)).setup().get()
        // Tapping a category opens StoreProductsActivity, which shows items from several
        // sub-categories at once.
        tap(root(menu), "Snacks")
        val products = Robolectric.buildActivity(StoreProductsActivity::class.java, Screens.started(menu, StoreProductsActivity::class.java)).setup().get()
        val screen = root(products)
        waitShown(screen, "Creamy milk chocolate")
        // See All next to "Chips" opens that sub-category in sub_category_detail_view.
        Screens.tap(MenuScreens.buttonNear(screen, "Chips", R.id.see_all_button))
        val chips = products.findViewById<android.view.View>(R.id.sub_category_detail_view)
        waitShown(chips, "Kettle cooked with sea salt")
        waitShown(chips, "A hint of lime")
        // The chocolate item belongs to another sub-category and must not appear in the Chips
        // view.
        assertFalse(texts(chips).contains("Creamy milk chocolate"))
        tap(chips, "Tortilla Chips")
        // Choosing Tortilla Chips removes the kettle chips before the tortilla item is shown.
        Screens.waitUntil { !texts(chips).contains("Kettle cooked with sea salt") }
        waitShown(chips, "Stone-ground white corn")
        // Filtered by size
        Screens.tap(chips.findViewById<android.view.View>(R.id.filters_button))
        val filters = MenuScreens.sheetWith("Size")
        // Tapping "Size" opens that filter's options, and 11 oz is then chosen.
        tap(filters, "Size")
        tap(filters, "11 oz")
        // the chosen size's box looks unlike the other's
        fun box(size: String) = (MenuScreens.buttonNear(filters, size, R.id.check_image_view) as android.widget.ImageView).drawable as android.graphics.drawable.GradientDrawable
        assertNotEquals(box("13 oz").color!!.defaultColor, box("11 oz").color!!.defaultColor)
        Screens.tap(filters.findViewById<android.view.View>(R.id.apply_button))
        // Applying the 11 oz filter removes the tortilla item while the lime chips remain.
        Screens.waitUntil { !texts(chips).contains("Stone-ground white corn") }
        waitShown(chips, "A hint of lime")
    }

    @Test
    fun itemDetailAddsTheItemWithAModifierShowsItsLoyaltyAndKeepsItAsLastVisited() {
        val dashboard = MenuScreens.guestDashboard()
        tap(root(dashboard), downtown)
        // The intent is kept so the same store menu can be opened again at the end.
        val intent = Screens.started(dashboard, StoreDetailActivity::class.java)
        val menu = Robolectric.buildActivity(StoreDetailActivity::class.java, intent).setup().get()
        tap(root(menu), "Fresh brewed house blend")
        // Tapping the item opens its detail sheet, found by one of its modifier names.
        val sheet = MenuScreens.sheetWith("Swap in oat milk")
        assertTrue(texts(sheet).containsAll(listOf("One more shot", "A pump of vanilla")))
        Screens.tap(MenuScreens.buttonNear(sheet, "Swap in oat milk", R.id.add_item_view))
        Screens.waitUntil {
            val cart = cart(menu, TokenModel(101, 1))
            // The item with key 1010 must be in the cart with modifier 2002 counted once;
            // getAddedModifiersCountInfo is looked up by the cart line's id.
            cart.getCartItemWithItemKey(1010)?.let { cart.getAddedModifiersCountInfo(it.id)[2002L] } == 1L
        }
        // Its loyalty program
        Screens.tap(MenuScreens.withId(sheet, R.id.loyalties_view)!!)
        MenuScreens.sheetWith("Buy 9 coffees, get the 10th free.")
        // The store menu opened again lists the item under Recently Viewed
        val again = Robolectric.buildActivity(StoreDetailActivity::class.java, intent).setup().get()
        waitShown(root(again), "Recently Viewed")
    }

    @Test
    fun itemSearchFiltersByBrandAndAddsAFoundItemToTheCart() {
        val dashboard = MenuScreens.guestDashboard()
        tap(root(dashboard), downtown)
        val menu = Robolectric.buildActivity(StoreDetailActivity::class.java, Screens.started(dashboard, StoreDetailActivity::class.java)).setup().get()
        waitShown(root(menu), "Beverages")
        // Tapping the search field opens SearchItemsActivity rather than typing in place.
        Screens.tap(menu.findViewById<android.view.View>(R.id.search_field_view))
        val search = Robolectric.buildActivity(SearchItemsActivity::class.java, Screens.started(menu, SearchItemsActivity::class.java)).setup().get()
        val screen = root(search)
        val field = search.findViewById<CustomEditTextView>(R.id.search_custom_edit_text_view).findViewById<EditText>(R.id.value_edit_text_view)
        Screens.type(field, "chips")
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitShown(screen, "Thin and crispy, lightly salted")
        waitShown(screen, "A hint of lime")
        Screens.tap(search.findViewById<android.view.View>(R.id.filters_button))
        // The filter sheet is found by the brand name it lists.
        val filters = MenuScreens.sheetWith("Casa Verde")
        tap(filters, "Casa Verde")
        Screens.tap(filters.findViewById<android.view.View>(R.id.apply_button))
        // Both conditions must hold in the same round, so a half-refreshed list does not pass.
        Screens.waitUntil { !texts(screen).contains("Thin and crispy, lightly salted") && texts(screen).contains("A hint of lime") }
        assertTrue(texts(screen).contains("Stone-ground white corn"))
        Screens.tap(MenuScreens.buttonNear(screen, "A hint of lime", R.id.add_item_view))
        // The found item, key 1004, must land in the cart with quantity 1.
        Screens.waitUntil { cart(search, TokenModel(101, 1)).getCartItemWithItemKey(1004)?.quantity == 1L }
    }

    @Test
    fun storeMapGeocodesAStoreWithoutCoordinatesAndDrawsTheRouteToIt() {
        Screens.allowPermissions()
        val here = android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.2672; longitude = -97.7431; time = System.currentTimeMillis() }
        // simulateLocation gives LocationManager a current position, which becomes the route's
        // start.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(here)
        // A plain themed activity launches the map screen, so no app screen needs to be set up.
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.LightThemeParent_LightTheme) }.setup().get()
        var store: Store? = null
        // A failed store request throws into the test instead of leaving the wait to time out.
        StoreService().getStoreDetail(from, TokenModel(101, 2), null, null, { store = it }, { throw AssertionError(it) })
        Screens.waitUntil { store != null }
        // Zeroed coordinates make the map find the store's position itself; the marker asserts
        // below check where it ended up.
        store!!.latitude = 0.0
        store!!.longitude = 0.0
        CustomMapViewActivity.showStoresMapScreen(from, store!!)
        // The map screen is built from the intent showStoresMapScreen started.
        val screen = Robolectric.buildActivity(CustomMapViewActivity::class.java, Screens.started(from, CustomMapViewActivity::class.java)).setup().get()
        val mapFragment = screen.supportFragmentManager.findFragmentById(R.id.fragment_custom_map_view)!!
            .childFragmentManager.findFragmentById(R.id.infoWindowMap) as MapInfoWindowFragment
        var map: GoogleMap? = null
        mapFragment.getMapAsync { map = it }
        // The wait ends once a route polyline has been drawn.
        Screens.waitUntil { map?.polylines?.isNotEmpty() == true }
        val marker = map!!.markers.single()
        // The fetched store is South Lamar, and its marker sits at the position found for it.
        assertEquals(southLamar, marker.title)
        assertEquals(30.256, marker.position.latitude, 1e-4)
        assertEquals(-97.764, marker.position.longitude, 1e-4)
        val route = map!!.polylines.single().points
        // A route has more than two points, which rules out a straight line from start to end.
        assertTrue(route.size > 2)
        assertEquals(30.2672, route.first().latitude, 1e-3)
        // The route runs from the simulated location to the store, to within 1e-3 degrees.
        assertEquals(30.256, route.last().latitude, 1e-3)
    }

    /**
     * This blocks until the backend replies with the cart, and an error reply fails the test.
     */
    private fun cart(screen: android.app.Activity, token: TokenModel): RewardCartModel {
        var cart: RewardCartModel? = null
        CartService().getCartItems(screen, token, false, { cart = it }, { throw AssertionError(it) })
        Screens.waitUntil { cart != null }
        return cart!!
    }

    private fun currentCart(screen: android.app.Activity): Store? {
        // A separate done flag is needed because a successful reply may carry a null store, which
        // still has to end the wait.
        var done = false
        var store: Store? = null
        CartService().getCart(screen, false, { store = it; done = true }, { throw AssertionError(it) })
        Screens.waitUntil { done }
        return store
    }
}
