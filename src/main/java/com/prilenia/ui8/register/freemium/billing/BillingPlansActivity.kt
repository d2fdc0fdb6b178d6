/*
 * Shows the freemium plan list and runs in-app purchases through the Play Billing client. onCreate
 * binds the layout and view model, sets up the plan adapter and its observers, then connects the
 * BillingClient; once setup succeeds it queries SKU details and stores them in skuDetailsList. The
 * view model's continue event launches the billing flow with those stored details, and results
 * come back through onPurchasesUpdated, which opens BillingCompleteActivity for completed
 * purchases. The cancel event reads already-owned in-app purchases, opens the same screen and
 * consumes them. billingClient is a lateinit assigned only in startBillingConnection, so every
 * billing method relies on that having run.
 */
package com.prilenia.ui8.register.freemium.billing

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.prilenia.base.views.AlertMessageDialog
import com.prilenia.common.binding.OldBaseTextBindingMethods
import com.prilenia.databinding.FreemiumBillingBinding
import com.prilenia.baseactivities.InjectableActivity
import com.prilenia.ui8.register.freemium.billing.congratulation.BillingCompleteActivity
import com.prilenia.util.Logger
import com.lordemex.android.R
import javax.inject.Inject

class BillingPlansActivity : InjectableActivity(), PurchasesUpdatedListener {

    /**
     * Read lazily by the viewModels delegate the first time viewModel is accessed, which happens
     * in onCreate when the binding receives it.
     */
    @Inject
    lateinit var viewModelFactory: FreemiumBillingViewModelFactory

    private lateinit var binding: FreemiumBillingBinding
    private lateinit var billingClient: BillingClient
    private lateinit var billingPlansAdapter: FreemiumPlanAdapter

    /**
     * Stays null until a SKU query returns OK, and launchBillingFlow does nothing while it is
     * null.
     */
    private var skuDetailsList: List<SkuDetails>? = null

    private val viewModel: FreemiumBillingViewModel by viewModels {
        viewModelFactory
    }

    val skuDetails: List<SkuDetails>?
        get() {
            return skuDetailsList
        }

    private fun handlePurchaseHistory(isHistoryRequested: Boolean?) {
        // This is a synchronous read of purchases the client already knows about, not a server
        // round trip.
        val purchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList

        if (purchases != null) {
            // A null list does nothing at all, while an empty list shows the no-subscription
            // toast.
            if (purchases.size > 0) {
                // Launch congratulations activity where we can say thank you!
                startActivity(BillingCompleteActivity.createIntent(this))
                // Consuming uses a fresh query of the same purchases, so consumed items can be
                // bought again.
                consumePurchases()
            } else
                Logger.toaster.showMessage("This email address does not have a subscription associated")
        }
    }

    private fun onPurchaseRequested(isPurchaseRequested: Boolean?) {
        // This guard only checks that SKU details have been stored, so tapping continue before the
        // query finishes just shows the debug toast.
        if (skuDetails != null) {
            launchBillingFlow()
        } else
            Logger.toaster.showDebugMessage("Subscription list not available")
    }

    private fun submitPlansToAdapter(plans: List<FreemiumPlanViewModel>?) {
        billingPlansAdapter.submitList(plans)
    }

    private fun launchBillingFlow() {
        var skuDetails: SkuDetails? = null
        if (skuDetailsList != null) {
            // Index 1 selects the second SKU of the three requested ids, as returned by the query.
            skuDetails = skuDetailsList?.get(1)
            if (skuDetails != null) {
                val flowParams = BillingFlowParams
                    .newBuilder()
                    .setSkuDetails(skuDetails)
                    .build()
                billingClient.launchBillingFlow(this, flowParams)
            }
        }
    }

    private fun onConsumeResponse(responseCode: BillingResult, purchaseToken: String) {
        if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.toaster.showDebugMessage("History cleared " + responseCode.debugMessage)
        } else {
            Logger.toaster.showDebugMessage("Error encountered while cleaning history " + responseCode.debugMessage)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Only PURCHASED opens the completion screen. PENDING only logs, and any other state is
        // ignored.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Launch congratulations activity where we can say thank you!
            startActivity(BillingCompleteActivity.createIntent(this))
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            Logger.toaster.showDebugMessage("PurchaseObject is Pending")
        }
    }

    private fun setupPlansList() {
        // Plan taps are forwarded to the view model, and list diffing uses the view model's
        // callback.
        billingPlansAdapter = FreemiumPlanAdapter(viewModel.itemDiffCallback, { plan -> viewModel.onPlanSelected(plan) })
        binding.billingPlansRV.adapter = billingPlansAdapter

        // Observers are attached after loadPlans, but LiveData hands a newly attached observer its
        // latest value, so loaded plans still reach the adapter.
        viewModel.loadPlans()
        observeChanges()
    }

    private fun startBillingConnection() {
        // setListener(this) routes every purchase result to onPurchasesUpdated, and
        // enablePendingPurchases lets PENDING purchases be delivered.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any non-OK setup result skips the query, leaving skuDetailsList null.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                }
            }
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun showMessageDialog(message: String) {
        AlertMessageDialog(this).apply {
            show()
            setMessageOnly(message)
        }
    }

    private fun querySkuDetails() {
        // Static test product ids
        val skuList = ArrayList<String>()
        skuList.add("android.test.purchased")
        skuList.add("android.test.purchased")
        skuList.add("android.test.purchased")

        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
            .build()

        // The callback runs later, so skuDetailsList is filled some time after the connection
        // succeeds.
        billingClient.querySkuDetailsAsync(params) { responseCode, skuDetailsList ->
            onSkuDetailsResponse(responseCode, skuDetailsList)
        }
    }

    private fun onSkuDetailsResponse(responseCode: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        // On OK the list is stored even if it is null. On failure the previously stored list is
        // kept.
        if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
            System.out.println("querySkuDetailsAsync, responseCode: $responseCode")

            setSkuDetails(skuDetailsList)
        } else {
            // Handle query error
            Logger.toaster.showDebugMessage("Billing Service unavailable")
        }
    }

    private fun consumePurchases() {
        val result = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        result.purchasesList?.forEach {
            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(it.purchaseToken)
                    .build()

            // Each purchase is consumed independently. With two purchases, two callbacks arrive,
            // each producing its own toast.
            billingClient.consumeAsync(consumeParams) { responseCode, purchaseToken ->
                onConsumeResponse(responseCode, purchaseToken)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Only the first purchase is used, and only for the order id in the debug toast.
        val purchaseObject = if (purchases != null && purchases.size > 0) purchases[0] else null
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases != null && purchases.size > 0) {
                val purchaseObjects = purchases
                // Every purchase is handled separately, so two PURCHASED items start the
                // completion screen twice.
                for (purchaseObj in purchaseObjects) {
                    handlePurchase(purchaseObj)
                }
            }
            Logger.toaster.showDebugMessage("purchase id " + purchaseObject?.orderId)

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A user cancellation gets a visible dialog, while other errors only produce a debug
            // toast.
            showMessageDialog("You canceled the purchase")
        } else {
            Logger.toaster.showDebugMessage(billingResult.debugMessage.toString())
        }
    }

    private fun observeChanges() {
        // The close, cancel, continue and plans events are routed here, all bound to this
        // activity's lifecycle.
        viewModel.closeEvent.observe(this, Observer { closeOnSignal(it) })
        viewModel.cancelEvent.observe(this, Observer { handlePurchaseHistory(it) })
        viewModel.continueEvent.observe(this, Observer { onPurchaseRequested(it) })
        viewModel.plans.observe(this, Observer { submitPlansToAdapter(it) })
    }

    private fun closeOnSignal(it: Boolean?) {
        // The emitted value is ignored, so any close emission, true or false, goes back.
        onBackPressed()
    }

    fun setSkuDetails(skuDetails: List<SkuDetails>?) {
        this.skuDetailsList = skuDetails
    }

    /**
     * The order is layout binding, terms title, plan list with observers, and finally the billing
     * connection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_billing_plans)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // The title text is replaced with what applyLinkSpan builds from the terms string, its
        // highlight substring, a colour and the link string.
        binding.titleView.text = OldBaseTextBindingMethods.applyLinkSpan(
            this,
            this.getString(R.string.ui8_by_continuing_agree_to_terms),
            this.getString(R.string.ui8_by_continuing_agree_to_terms_highlight),
            this.resources.getColor(R.color.mios_orange),
            this.getString(R.string.ui8_privacy_contact_link),
            null,
            true
        )

        setupPlansList()

        startBillingConnection()
    }

    companion object {
    }
}
