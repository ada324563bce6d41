/*
 * Shows the user's rewards: a balance text, a bar chart of redeemed, earned and balance totals,
 * and a paged list of earned or redeemed transactions chosen by a two-segment control.
 * onCreateView sets up the list, its bottom-of-list paging listener, the chart styling and a
 * sign-out receiver. On later resumes, and on segment changes, refreshView fetches the chart data
 * and the first history page. The list's adapter holds the accumulated RewardsResponse, so paging
 * state is read from and written to it. Each history reset bumps historyRequestId, so callbacks
 * from requests started before the reset are dropped.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.my_rewards

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardBaseFragment
import com.norbelor.modisoftrewards.activities.rewards_flow.select_store_to_redeem.SelectStoreToRedeemActivity
import com.norbelor.modisoftrewards.activities.rewards_flow.transaction_detail.TransactionDetailActivity
import com.norbelor.modisoftrewards.controls.segmentcontrol.EnumSegmentViewTheme
import com.norbelor.modisoftrewards.databinding.FragmentMyRewardsFragmentBinding
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.getChartBarColor
import com.norbelor.modisoftrewards.extensions.themePrimaryTextColor
import com.norbelor.modisoftrewards.extensions.themeSecondaryColor
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.model.BarChartDetail
import com.norbelor.modisoftrewards.model.RewardsResponse
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.RewardsService

class MyRewardsFragment : DashboardBaseFragment() {
    /**
     * The view getters below read binding on every access, so they must only run while the view
     * exists; async callbacks check view == null before touching them.
     */
    private var binding: FragmentMyRewardsFragmentBinding by autoCleared()
    private val customNavBarView get() = binding.customNavBarView
    private val topView get() = binding.topView
    private val yourBalanceTextView get() = binding.yourBalanceTextView
    private val redeemNowButton get() = binding.redeemNowButton
    private val chartView get() = binding.chartView
    private val segmentControlView get() = binding.segmentControlView
    private val rewardsRecyclerView get() = binding.rewardsRecyclerView

    /**
     * Decides whether onResume builds the segment titles (first time) or refreshes the data.
     */
    private var isFirstTime = true
    /**
     * Chooses which history the service returns and how the adapter renders rows; only earned rows
     * open a detail screen.
     */
    private var isEarnedView = true
    /**
     * Last page that loaded successfully, with 0 meaning none; the next request asks for
     * currentPage + 1.
     */
    private var currentPage: Long = 0
    /**
     * Stops overlapping page requests when the scroll callback fires many times at the bottom of
     * the list.
     */
    private var requestIsInProgress = false
    /**
     * Generation counter: each request captures it, and a callback whose captured value no longer
     * matches is ignored.
     */
    private var historyRequestId = 0
    private var mReceiver: BroadcastReceiver? = null

    // INFO: - Life cycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyRewardsFragmentBinding.inflate(inflater, container, false)
        // The adapter is not attached yet, so the reset below changes only the paging counters.
        isFirstTime = true
        isEarnedView = true
        resetRewardsHistoryData()

        customNavBarView.updateTitle(MSResources.string(R.string.rewards_text))
        customNavBarView.configureForMenuTabs()

        redeemNowButton.apply {
            text = MSResources.string(R.string.redeem_now_text, true)
            setOnClickListener { redeemRewardsButtonClicked() }
        }

        context?.let {
            rewardsRecyclerView.apply {
                layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                // Bottom margin between rows: 5 dp on phones, 10 dp otherwise.
                val padding = if (MSResources.isPhone) 5.0 else 10.0
                val margin = Rect(0, 0, 0, MSResources.dpToPx(padding).toInt())
                addItemDecoration(RecyclerMarginItemDecoration(margin, RecyclerView.VERTICAL, false))
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Load the next page once the list is scrolled to the bottom
                        if (!recyclerView.canScrollVertically(1)) {
                            // Paging starts only after a first response exists; page 1 comes from
                            // refreshView, and the loader stops once every counted reward is
                            // loaded.
                            if (rewardsResponse != null) {
                                loadRewardsHistoryFromServer()
                            }
                        }
                    }
                })
                // The adapter starts with no response, and the click handler reads isEarnedView at
                // click time, so it follows segment changes.
                adapter = MyRewardsHistoryAdapter(null, isEarnedView) { transaction ->
                    if (isEarnedView)
                        // The tapped transaction is passed as a JSON string under the
                        // "KeyViewModel" extra.
                        activity?.gotoActivity(TransactionDetailActivity::class, false, mapOf("KeyViewModel" to transaction.objectToJsonString()))
                }
            }
        }

        // registerBroadcast unregisters any earlier receiver first, so a re-created view does not
        // register twice.
        registerBroadcast()
        configureHorizontalBarChartView()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterBroadcast()
    }

    override fun onResume() {
        super.onResume()

        customNavBarView.updateBadge()
        // true hides the top area, the list and the segments while no user is signed in.
        topView.setInvisibleState(!AppSession.isUserLogin)
        rewardsRecyclerView.setInvisibleState(!AppSession.isUserLogin)
        segmentControlView.setInvisibleState(!AppSession.isUserLogin)

        if (isFirstTime) {
            val titles = listOf(
                MSResources.string(R.string.earned_text, true),
                MSResources.string(R.string.redeemed_text, true)
            )
            // Position 0 is Earned, matching the default isEarnedView of true; the callback maps
            // the tapped index back through onSegmentClick.
            segmentControlView.reloadContentWithTitles(titles, selectedPosition = 0, theme = EnumSegmentViewTheme.First) { index, _ ->
                onSegmentClick(index)
            }
        } else {
            refreshView()
        }
        isFirstTime = false
    }

    override fun fragmentWillShow() {
        super.fragmentWillShow()
    }

    private fun onSegmentClick(index: Int) {
        // Index 0 means earned; any other index means redeemed.
        isEarnedView = index == 0
        // Scrolls to the top before the list is emptied and reloaded.
        rewardsRecyclerView.layoutManager?.scrollToPosition(0)
        rewardsRecyclerView.scrollTo(0, 0)
        // The reset sets currentPage to 0, so the refresh below loads page 1 of the newly chosen
        // history.
        resetRewardsHistoryData()
        refreshView()
    }

    private fun resetRewardsHistoryData() {
        currentPage = 0
        requestIsInProgress = false
        // Invalidates any request in flight, and clearing requestIsInProgress lets the new history
        // start at once.
        historyRequestId++
        updateRewardsResponse(null)
    }

    private fun refreshView() {
        // When signed out, the balance, the history and the chart are all cleared; a null detail
        // draws the chart with no bars.
        if (!AppSession.isUserLogin) {
            yourBalanceTextView.text = ""
            resetRewardsHistoryData()
            loadHorizontalBarChartData(null)
        } else {
            updateChartData()
            // Only the first page is fetched here; later pages come from the scroll listener, so a
            // resume with pages already loaded refreshes only the chart.
            if (currentPage == 0L) {
                loadRewardsHistoryFromServer()
            }
        }
    }

    private fun updateChartData() {
        // The view may be gone when a response arrives, so both callbacks check it; a failure
        // still shows its toast through the captured context.
        context?.let { thisContext ->
            RewardsService().getRewardsBarChartData(thisContext, true, success = { barChartDetails ->
                if (view == null) return@getRewardsBarChartData
                yourBalanceTextView.text = barChartDetails.totalBalanceAmountString()
                loadHorizontalBarChartData(barChartDetails)
            }, failure = {
                thisContext.showToast(it)
                if (view == null) return@getRewardsBarChartData
                loadHorizontalBarChartData(null)
            })
        }
    }

    // INFO: - BarChartView
    private fun configureHorizontalBarChartView() {
        context?.let { thisContext ->
            val fontSize = if (MSResources.isPhone) 12.0f else 14.0f
            val typeface = MSResources.appRegularTypeface()

            val xAxis = chartView.xAxis
            xAxis.isEnabled = true
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.textSize = fontSize
            typeface?.let { xAxis.setTypeface(typeface) }
            xAxis.setDrawAxisLine(false)
            xAxis.setDrawGridLines(false)
            // Bars sit at x = 0, 10 and 20, so a granularity of 10 puts one label on each bar.
            xAxis.granularity = 10f
            xAxis.textColor = thisContext.themePrimaryTextColor()

            val leftAxis = chartView.axisLeft
            // Both value axes are hidden, and their minimum of 0 makes bars start from zero.
            leftAxis.isEnabled = false
            leftAxis.textSize = 10.0f
            leftAxis.setDrawAxisLine(false)
            leftAxis.setDrawGridLines(false)
            leftAxis.axisMinimum = 0f

            val rightAxis = chartView.axisRight
            rightAxis.isEnabled = false
            rightAxis.textSize = 10.0f
            rightAxis.setDrawAxisLine(false)
            rightAxis.axisMinimum = 0.0f

            chartView.description?.isEnabled = false
            // Dragging and zooming are off, so the chart stays a fixed summary.
            chartView.isDragEnabled = false
            chartView.setScaleEnabled(false)
            chartView.setPinchZoom(false)

            // Tablets use 14 for the legend; phones reuse the 12 of the axis labels.
            val legendFontSize = if (!MSResources.isPhone) 14.0f else fontSize
            val legendTypeface = MSResources.appRegularTypeface()
            val legend = chartView.legend
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            legend.orientation = Legend.LegendOrientation.HORIZONTAL
            legend.setYEntrySpace(0.0f)
            legend.setYOffset(if (MSResources.isPhone) 4.0f else 6.0f)
            legend.formSize = 13.0f
            legend.textSize = legendFontSize
            legendTypeface?.let { legend.setTypeface(legendTypeface) }
            legend.textColor = thisContext.themePrimaryTextColor()

            chartView.setDrawBarShadow(false)
            chartView.setDrawValueAboveBar(true)
            chartView.extraBottomOffset = 10.0f
            chartView.extraRightOffset = 50.0f
            chartView.setMaxVisibleValueCount(60)
            chartView.setFitBars(true)
            // A 1 ms animation, so the bars appear almost at once.
            chartView.animateY(1)
        }
    }

    /**
     * Called with null when signed out or when the chart request fails; the chart then stays
     * visible but holds no bars.
     */
    fun loadHorizontalBarChartData(barChartDetails: BarChartDetail?) {
        context?.let { thisContext ->
            chartView.setInvisibleState(false)

            // A bar's x is its slot times groupSpace: redeemed slot 0 gives x 0, earned slot 2
            // gives x 10, balance slot 4 gives x 20; displayLabels maps each x to its label for
            // the axis formatter.
            val groupSpace = 5
            val minIndex = 0
            var maxIndex = 0
            val displayLabels = mutableMapOf<Float, String>()

            val dataSetList = mutableListOf<BarDataSet>()
            barChartDetails?.let { thisBarChartDetails ->
                val index = minIndex.toFloat() * groupSpace
                val label3 = MSResources.string(R.string.redeemed_text)
                val yValues3 = floatArrayOf(thisBarChartDetails.totalRedeemedAmount.toFloat())
                val redeemedEntry = BarEntry(index, yValues3, null)
                // Each bar is its own data set, so each gets its own colour and legend entry.
                val dataSet3 = BarDataSet(listOf(redeemedEntry), label3).apply {
                    isHighlightEnabled = false
                    setDrawIcons(false)
                    // Colour slots are 3 for redeemed, 2 for earned and 1 for balance, falling
                    // back to the theme secondary colour when a slot has no colour.
                    color = thisContext.getChartBarColor(3) ?: thisContext.themeSecondaryColor()
                }
                displayLabels[index] = label3
                dataSetList.add(dataSet3)

                maxIndex += 2
                val index2 = maxIndex.toFloat() * groupSpace
                val label2 = MSResources.string(R.string.earned_text)
                val yValues2 = floatArrayOf(thisBarChartDetails.totalEarnedAmount.toFloat())
                val earnedEntry = BarEntry(index2, yValues2, null)
                val dataSet2 = BarDataSet(listOf(earnedEntry), label2).apply {
                    isHighlightEnabled = false
                    setDrawIcons(false)
                    color = thisContext.getChartBarColor(2) ?: thisContext.themeSecondaryColor()
                }
                displayLabels[index2] = label2
                dataSetList.add(dataSet2)

                maxIndex += 2
                val index1 = maxIndex.toFloat() * groupSpace
                val label1 = MSResources.string(R.string.balance_text)
                val balanceAmount = thisBarChartDetails.totalBalanceAmount.toFloat()
                val yValues1 = floatArrayOf(balanceAmount)
                val balanceEntry = BarEntry(index1, yValues1, null)
                val dataSet1 = BarDataSet(listOf(balanceEntry), label1).apply {
                    isHighlightEnabled = false
                    setDrawIcons(false)
                    color = thisContext.getChartBarColor(1) ?: thisContext.themeSecondaryColor()
                }
                displayLabels[index1] = label1
                dataSetList.add(dataSet1)
            }

            val fontSize = if (MSResources.isPhone) 13.0f else 16.0f
            val typeface = MSResources.appSemiBoldTypeface()
            val data = BarData(dataSetList.toList()).apply {
                setValueTextSize(fontSize)
                typeface?.let { setValueTypeface(it) }
                setValueTextColor(thisContext.themePrimaryTextColor())
                setValueFormatter(RewardsHorizontalBarChartValueFormatter())
                // A width of 8 x-units leaves a gap of 2 between bars that are 10 apart.
                barWidth = 8.0f
            }
            // The formatter turns the bar positions 0, 10 and 20 back into their labels.
            chartView.xAxis.valueFormatter = RewardsHorizontalBarChartXAxisFormatter(displayLabels)
            chartView.animateY(1)
            chartView.data = data
        }
    }

    private fun loadRewardsHistoryFromServer() {
        context?.let { thisContext ->
            if (requestIsInProgress) return@let
            val rewardsResponses = rewardsResponse
            // Requests only while nothing is loaded or fewer rewards are held than the server's
            // count; for example, with count 25 and 20 loaded, the next page is fetched.
            if (rewardsResponses == null || (rewardsResponses.rewards.size < rewardsResponses.count)) {
                requestIsInProgress = true
                // currentPage advances only on success, so a failed page is requested again on the
                // next bottom scroll.
                val page = currentPage + 1
                // Captured so the callbacks can tell whether a reset happened while the request
                // ran.
                val requestId = historyRequestId
                RewardsService().getCustomerRewards(thisContext, page, isEarnedView, success = { list ->
                    if (requestId != historyRequestId) return@getCustomerRewards
                    requestIsInProgress = false
                    if (view == null) return@getCustomerRewards
                    currentPage = page
                    rewardsResponse?.let {
                        // Later pages are appended in place to the adapter's response, which is
                        // then pushed back to refresh the rows.
                        it.rewards.addAll(list.rewards)
                        updateRewardsResponse(it)
                    } ?: run {
                        // The first page becomes the adapter's response as it is.
                        updateRewardsResponse(list)
                    }
                }, failure = {
                    if (requestId != historyRequestId) return@getCustomerRewards
                    requestIsInProgress = false
                    thisContext.showToast(it)
                })
            }
        }
    }

    private fun redeemRewardsButtonClicked() {
        activity?.gotoActivity(SelectStoreToRedeemActivity::class, false, null)
    }

    private fun updateRewardsResponse(rewardsResponse: RewardsResponse?) {
        // Passes the current mode so the rows render as earned or redeemed.
        getAdapter()?.updateRewardsResponse(rewardsResponse, isEarnedView)
    }

    /**
     * Null before the first page arrives and after every reset, which the paging checks rely on.
     */
    private val rewardsResponse: RewardsResponse?
        get() = (rewardsRecyclerView.adapter as? MyRewardsHistoryAdapter)?.rewardsResponse

    private fun getAdapter(): MyRewardsHistoryAdapter? {
        return (rewardsRecyclerView.adapter as? MyRewardsHistoryAdapter)
    }

    private fun registerBroadcast() {
        context?.let { thisContext ->
            unregisterBroadcast()
            if (mReceiver == null) {
                mReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // Only the sign-out action is handled; with no user signed in, refreshView
                        // clears the balance, the history and the chart.
                        when (intent.action) {
                            "kUserSignOut" -> if (view != null) refreshView()
                        }
                    }
                }
            }
            // Registered with LocalBroadcastManager, so it receives only broadcasts sent inside
            // this app's process.
            mReceiver?.let { LocalBroadcastManager.getInstance(thisContext).registerReceiver(it, IntentFilter("kUserSignOut")) }
        }
    }

    private fun unregisterBroadcast() {
        context?.let { thisContext ->
            mReceiver?.let { LocalBroadcastManager.getInstance(thisContext).unregisterReceiver(it) }
            // Cleared so the next registerBroadcast builds a fresh receiver.
            mReceiver = null
        }
    }
}
