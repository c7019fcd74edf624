/*
 * Shows the user's saved PDF files in a list, with a camera button, a settings popup, billing
 * state and an exit dialog that can carry a native ad. onCreate binds the views and builds the
 * adapter over the shared files list. It starts the file load from the view model only when
 * storage permission is already granted; otherwise the permission result under code 5 starts the
 * same load. Loaded files, product info and purchase state arrive through LiveData observers tied
 * to this activity's lifecycle. PDFs returned from the camera screen under request code 4 are
 * inserted at the top of the list.
 */
package com.zalrorio.lite.ui.myfiles

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import c6.g3_2
import c6.m4_2

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalrorio.lite.R
import com.zalrorio.lite.database.AppDatabase
import com.zalrorio.lite.ui.base.BaseActivity
import com.zalrorio.lite.ui.camerascreen.MainActivity

import app.filelist.FileListAdapter
import app.ui.AppPreferences
import app.ui.AppSettingsClickListener
import app.ui.DialogUtils
import app.ui.PdfFileHelper
import app.ui.RatingSubmitClickListener
import app.ui.RatingTextListener
import app.ui.SharePdfOrDismissListener
import app.billing.BillingViewModel
import app.billing.ProductInfo
import app.tasks.TaggedCallback
import app.filter.ForwardingObserver
import app.myfiles.ActionClickListener
import app.myfiles.FileActionsListener
import app.myfiles.FileListUpdater
import app.myfiles.FilesLoadedCallback
import myfiles.LoadFilesTask
import app.myfiles.MyFilesViewModel
import app.myfiles.PopupClickListener
import app.myfiles.ShareOrCloseListener
import ads.client.r1_2
import model.FileModel

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyFilesActivity : BaseActivity() {
    var isReady = true
    lateinit var rvFiles: RecyclerView
    lateinit var myFilesViewModel: MyFilesViewModel
    lateinit var billingViewModel: BillingViewModel
    /**
     * Backing list for the adapter; the adapter is built with this same list and is handed it
     * again after each insert in onActivityResult.
     */
    lateinit var files: ArrayList<FileModel>
    lateinit var fileUtils: PdfFileHelper
    lateinit var dialogUtils: DialogUtils
    @JvmField var fileAdapter: FileListAdapter? = null
    lateinit var preferenceAdapter: AppPreferences
    @JvmField var popupDialog: Dialog? = null
    lateinit var clNoItems: ConstraintLayout
    lateinit var ivBack: AppCompatImageView
    lateinit var ivSetting: AppCompatImageView
    lateinit var ivCamera: AppCompatImageView
    /**
     * Kept as a field so the same observer instance stays registered on purchaseState for the
     * activity's lifetime.
     */
    lateinit var onPurchased: TaggedCallback
    /**
     * Guards onWindowFocusChanged so the storage permission check runs on the first focus gain
     * only, not on every return to the window.
     */
    var storageChecked = false
    lateinit var products: List<ProductInfo>
    @JvmField var firebaseAnalytics: FirebaseAnalytics? = null
    lateinit var frameLayoutAdmob: MaterialCardView
    /**
     * Read by onBackPressed; while null, the exit dialog shows the rating result title instead of
     * an ad.
     */
    var nativeAd: l5.b_2? = null
    lateinit var shimmerFrameLayout: ShimmerFrameLayout
    var isLoaded = false
    // Whether the user bought the app: the more popup shows the premium header then.
    @JvmField var isPurchased = false
    // Set by the first click on the list's native ad, which alone is counted.
    @JvmField var adClicked = false
    @JvmField var waitingForBilling = true

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_files
    }

    /**
     * Views are bound in onCreate instead, so this hook has nothing to do.
     */
    override fun onInitViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The billing view model must exist before the observers at the end of onCreate attach to
        // its LiveData.
        billingViewModel = ViewModelProvider(this)[BillingViewModel::class.java]
        AppDatabase.getInstance(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        frameLayoutAdmob = findViewById(R.id.ad_view_container_admob)
        shimmerFrameLayout = findViewById(R.id.shimmer)
        ivSetting = findViewById(R.id.iv_setting)
        ivCamera = findViewById(R.id.iv_camera)
        rvFiles = findViewById(R.id.rv_files)
        clNoItems = findViewById(R.id.cl_no_item)
        ivBack = findViewById(R.id.iv_back)
        val cl_top: ConstraintLayout = findViewById(R.id.cl_toolbar)

        // Must be created before the adapter below, which takes this list by reference.
        files = arrayListOf()
        dialogUtils = DialogUtils(this)
        fileUtils = PdfFileHelper(this)
        myFilesViewModel =
            ViewModelProvider(this).get(MyFilesViewModel::class.java)
        // populate

        if (androidx.core.content.ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Launched in the view model's scope, so the load is cancelled with the view model and
            // not with this activity, and it runs on the main dispatcher.
            myFilesViewModel.viewModelScope.launch(
                Dispatchers.Main,
                block = LoadFilesTask(myFilesViewModel, fileUtils, null) as suspend CoroutineScope.() -> Unit
            )
        }

        preferenceAdapter = AppPreferences.getAdapterInstance(this)
        // Read once at creation from the preference adapter, so a purchase made later is not
        // reflected in isPurchased by this line alone.
        isPurchased = androidx.activity.l_2.u(preferenceAdapter, this)
        ivBack.setOnClickListener(
            ShareOrCloseListener(this, 0)
        )
        ivSetting.setOnClickListener(PopupClickListener(this, 0))
        ivCamera.setOnClickListener(ActionClickListener(this, 0))
        val llm = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter's action callbacks go through FileActionsListener, which holds this
        // activity.
        fileAdapter = FileListAdapter(
            this,
            files,
            FileActionsListener(this)
        )
        // A vertical, non-reversed layout, so index TOP_INDEX is shown first.
        rvFiles.layoutManager = llm
        rvFiles.adapter = fileAdapter


        billingViewModel.productInfoList.observe(
            this, q0.b_2(
                FileListUpdater(
                    this
                )
            )
        )

        // Loaded file lists from the view model reach FilesLoadedCallback through the forwarding
        // observer; because it is bound to this lifecycle owner, updates are delivered only while
        // the activity is at least started.
        myFilesViewModel.filesLiveData.observe(this, ForwardingObserver(2, FilesLoadedCallback(this)))


        onPurchased = TaggedCallback(9, this)

        billingViewModel.purchaseState.observe(this, onPurchased)
    }


    /**
     * Handles only request code 4, the code under which the camera screen is started in the code 6
     * permission branch. Other codes and cancelled results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4 && resultCode == RESULT_OK && data != null) {
            // The rate dialog is offered on every successful return until IS_GAVE_RATING is true,
            // before the new files are added.
            if (!preferenceAdapter.prefs.getBoolean("IS_GAVE_RATING", false)) {
                dialogUtils.showRateDialog(this, preferenceAdapter)
            }
            val pdfPath = data.getStringExtra("pdf_path")
            val pdfPathList = data.getStringArrayListExtra("pdf_path_list")
            // A path list takes priority over a single path; if both extras are present, pdf_path
            // is ignored.
            if (pdfPathList != null) {
                // Each path is inserted at index 0, so the list ends up reversed at the top:
                // returning [a, b, c] makes the files list start c, b, a.
                for (item in pdfPathList) {
                    files.add(
                        TOP_INDEX, FileModel(
                            File(item)
                        )
                    )
                }
                // The whole list is rebound and redrawn rather than notifying single inserts.
                fileAdapter?.let {
                    it.files = files
                    it.notifyDataSetChanged()
                }
                // After a non-empty insert this always hides the placeholder; an empty path list
                // adds nothing, so the placeholder then follows whatever files already held.
                if (files.size == 0) {
                    clNoItems.visibility = View.VISIBLE
                } else {
                    clNoItems.visibility = View.GONE
                }
            } else if (pdfPath != null) {
                files.add(
                    TOP_INDEX, FileModel(
                        File(pdfPath)
                    )
                )
                fileAdapter?.let {
                    it.files = files
                    it.notifyDataSetChanged()
                }
                if (files.size == 0) {
                    clNoItems.visibility = View.VISIBLE
                } else {
                    clNoItems.visibility = View.GONE
                }
            }
        }
    }

    /**
     * super is not called, so a back press never closes the activity directly; it only shows the
     * exit dialog, and leaving is left to the dialog's listeners.
     */
    override fun onBackPressed() {
        val utils = dialogUtils
        val prefs = preferenceAdapter
        object : DialogUtils.Callbacks() {}
        val analytics = firebaseAnalytics
        val ad = nativeAd
        try {
            // The exit layout is inflated fresh on each back press, so each dialog gets its own
            // views and listeners.
            val view = layoutInflater.inflate(R.layout.dialog_exit, null)
            val builder = AlertDialog.Builder(this)
            builder.setView(view)
            val exitDialog = builder.create()
            val tvCancel = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
            val ratingBar = view.findViewById<RatingBar>(R.id.bt_ratingBar)
            val rateResultTitle = view.findViewById<TextView>(R.id.rate_result_title)
            val adFrame = view.findViewById<FrameLayout>(R.id.frameLayout_admob)
            val btnExit = view.findViewById<TextView>(R.id.btn_exit)
            // Users who already rated see the result title instead of the rating bar.
            if (prefs.prefs.getBoolean("IS_GAVE_RATING", false)) {
                rateResultTitle.visibility = View.VISIBLE
                ratingBar.visibility = View.GONE
            }
            // Rating changes are reported to RatingTextListener together with the exit button.
            ratingBar?.setOnRatingBarChangeListener(RatingTextListener(btnExit, this))
            // With an ad, a new ad layout is filled and placed in the dialog's frame; without one,
            // the result title is shown, which for users who have not rated yet appears alongside
            // the rating bar.
            if (ad != null) {
                val adView = layoutInflater.inflate(R.layout.ad_unified_exit, null) as NativeAdView
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView)
                }
                populateNativeAd(ad, adView)
                // Clearing the frame first keeps at most one ad view in it.
                adFrame.removeAllViews()
                adFrame.addView(adView)
                adFrame.visibility = View.VISIBLE
            } else {
                rateResultTitle.visibility = View.VISIBLE
            }
            // The submit listener gets the dialog, the rating bar, analytics and preferences so
            // that it can act on the chosen rating and close the dialog.
            btnExit?.setOnClickListener(
                RatingSubmitClickListener(btnExit, this, ratingBar, exitDialog, analytics, utils, prefs)
            )
            tvCancel?.setOnClickListener(SharePdfOrDismissListener(2, exitDialog))
            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            exitDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            exitDialog.show()
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (!storageChecked) {
                storageChecked = true
                // Runtime permissions exist only from API 23, so older devices skip the request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    requestPermission(this)
                }
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            5 -> {
                // An empty grantResults array, which happens when the request is interrupted, is
                // treated like a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    myFilesViewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = LoadFilesTask(myFilesViewModel, fileUtils, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // When Android still allows a rationale, a plain snackbar is enough; otherwise
                    // the user cannot be asked again, so the snackbar offers a settings action
                    // through AppSettingsClickListener.
                    if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        Snackbar.make(
                            findViewById(android.R.id.content),
                            R.string.need_storage_permission
                        , Snackbar.LENGTH_LONG).show()
                    } else {
                        val snackbar = Snackbar.make(
                            findViewById(android.R.id.content),
                            R.string.need_storage_permission
                        , Snackbar.LENGTH_LONG)
                        snackbar.setAction(snackbar.context.getText(R.string.settings), AppSettingsClickListener(this))
                        snackbar.show()
                    }
                }
            }

            6 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // With camera access granted, the camera screen opens flagged with
                    // isFromFiles, and its result comes back to onActivityResult under code 4.
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("isFromFiles", true)
                    startActivityForResult(intent, 4)
                } else {
                    // Same split as the storage branch: a plain message while a rationale can be
                    // shown, otherwise a settings action.
                    if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        Snackbar.make(
                            findViewById(android.R.id.content),
                            R.string.need_camera_permission
                        , Snackbar.LENGTH_LONG).show()
                    } else {
                        val snackbar = Snackbar.make(
                            findViewById(android.R.id.content),
                            R.string.need_camera_permission
                        , Snackbar.LENGTH_LONG)
                        snackbar.setAction(snackbar.context.getText(R.string.settings), AppSettingsClickListener(this))
                        snackbar.show()
                    }
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

    }

    companion object {
        /**
         * The insert position for new files, which the vertical list shows first.
         */
        const val TOP_INDEX = 0
        const val DEFAULT_CODE = 0

        /**
         * Static so that it can be called without an activity instance. It maps the ad view's
         * child views, fills them, and calls setNativeAd last, after every asset view is
         * registered and filled.
         */
        @JvmStatic
        fun populateNativeAd(nativeAd: l5.b_2, adView: NativeAdView) {
            // The ad layout must contain these IDs; the unchecked casts below to TextView and
            // MaterialButton would throw if the body or action view were missing or of another
            // type.
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.iv_icon)
            adView.mediaView = adView.findViewById(R.id.ad_media)

            val headlineView = adView.headlineView as TextView
            // Headline and media content are read from the ad's delegate; remote failures are logged.
            val nativeAdImpl = nativeAd as g3_2
            val headline = try {
                nativeAdImpl.a.r()
            } catch (e: RemoteException) {
                m4_2.d("", e)
                null
            }
            // The headline is set even when it is null, because a failed read leaves the headline
            // empty rather than keeping earlier text.
            headlineView.text = headline

            // Media is looked up only when the layout has a media view, and j() is read twice,
            // once for the null check and once to wrap.
            if (adView.mediaView !=
                null
            ) {
                val mediaContent = try {
                    if (nativeAdImpl.a.j() != null) {
                        r1_2(nativeAdImpl.a.j())
                    } else {
                        null
                    }
                } catch (e: RemoteException) {
                    m4_2.d("", e)
                    null
                }
                if (mediaContent != null) {
                    adView.mediaView?.setMediaContent(mediaContent)
                }
            }


            // The body text comes from b() when it is non-null, else from a(); if both are null,
            // the body is made INVISIBLE, which keeps its layout space.
            if (nativeAd.b() == null) {
                if (nativeAd.a() == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd.a()
                }
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.b()
            }

            // A null action text hides the button but keeps its space, so the layout does not
            // shift.
            if (nativeAd.c() == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as MaterialButton).text = nativeAd.c()
            }

            // Unlike body and action, a missing icon uses GONE, so the icon gives up its space.
            if (nativeAdImpl.c == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as AppCompatImageView?)?.setImageDrawable(
                    nativeAdImpl.c?.b
                )
                adView.iconView?.visibility = View.VISIBLE
            }

            adView.setNativeAd(nativeAd)
        }


    }

}
