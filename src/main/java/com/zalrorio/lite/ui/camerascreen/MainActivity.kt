/*
 * Runs a camera capture screen: the capture button takes a picture with CameraView, the listener
 * shows the bitmap as a thumbnail, and CameraViewModel saves it in a coroutine. Saved paths come
 * back through the savedImagePath observer, which appends them to selectedMedia and updates the
 * count label. The Next button or the thumbnail then either returns selectedMedia to the caller or
 * opens FilterScreen, depending on the isFromFiles extra, and gallery picks with request code 188
 * take the same two paths. During a capture, showProcessingState disables the buttons, and each
 * listener callback restores them with showCaptureView and enableCaptureButtons. The camera opens
 * in onStart and closes in onStop.
 */
package com.zalrorio.lite.ui.camerascreen

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.l_2
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.billing.BillingViewModel
import app.billing.ProductInfo
import app.camera.CameraViewModel
import app.camera.ProductsCallback
import app.camera.PurchaseCallback
import app.camera.ResumeTask
import app.camera.SaveImageCoroutine
import app.tasks.EventRouter
import app.tasks.UiActionTask
import app.ui.AppPreferences
import app.ui.AppSettingsClickListener
import app.ui.DialogButtonListener
import app.ui.DialogUtils
import app.ui.actions.PurchaseCameraCropFilterObserver
import app.ui.actions.SettingsCameraFilterObserver
import app.ui.actions.SettingsCameraObserver
import app.ui.DispatchRunnable

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.ui.FeedbackOrCloseListener
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.zalrorio.lite.R
import com.zalrorio.lite.database.AppDatabase
import com.zalrorio.lite.ui.base.BaseActivity
import com.zalrorio.lite.ui.filterscreen.FilterScreen

import java.io.File
import java.util.ArrayList

class MainActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set from the "isFromFiles" extra in onCreate. When true, images go to FilterScreen and the
     * billing observers are registered; when false, images are returned to the caller as a result
     * and the More button is hidden.
     */
    var fromFiles = false

    lateinit var database: AppDatabase
    lateinit var dialogUtils: DialogUtils
    /**
     * Passed unchanged, and possibly null, to showPurchaseDialog.
     */
    var products: List<ProductInfo>? = null
    var toast: Toast? = null
    /**
     * Records what the next flash tap does: 1 switches to torch, 0 switches off. It starts at 1 to
     * match the Flash.OFF that addCameraListener sets.
     */
    var flashMode: Int = 1
    /**
     * When false, the capture button first checks scanCount against the 5000 limit before taking a
     * picture.
     */
    @JvmField var canCapture = true
    var scanCount: Int = 0

    /**
     * Holds the EventRouter that observes billingViewModel.purchaseState; it is only set when
     * fromFiles is true.
     */
    @JvmField var purchaseObserver: EventRouter? = null

    var analytics: FirebaseAnalytics? = null

    lateinit var cameraView: CameraView
    lateinit var captureButton: ImageView
    lateinit var flashButton: ImageView
    lateinit var countText: TextView
    lateinit var galleryText: TextView
    lateinit var galleryButton: ImageView
    lateinit var nextButton: ImageView
    lateinit var capturedImage: ImageView
    lateinit var moreButton: ImageView
    lateinit var progressBar: ProgressBar
    /**
     * Collects one LocalMedia per saved capture. Whether it is empty decides if back-press asks
     * for confirmation, and whether Next or the thumbnail does anything.
     */
    lateinit var selectedMedia: ArrayList<LocalMedia>
    lateinit var cameraViewModel: CameraViewModel
    lateinit var billingViewModel: BillingViewModel

    companion object {
        const val NO_VALUE = 0

        /**
         * Declared as an extension in the companion so the CameraListener callbacks can call it on
         * the activity. It restores the clickability that showProcessingState turns off.
         */
        fun MainActivity.enableCaptureButtons() {
            nextButton.isClickable = true
            galleryButton.isClickable = true
            flashButton.isClickable = true
            captureButton.isClickable = true
        }

        /**
         * Switches from the gallery entry to the capture layout with a count and a Next button.
         * The transparent background replaces the grey placeholder that resetCapturedState
         * applies.
         */
        fun MainActivity.showCaptureView() {
            captureButton.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            countText.visibility = View.VISIBLE
            galleryButton.visibility = View.GONE
            galleryText.visibility = View.GONE
            nextButton.visibility = View.VISIBLE
            capturedImage.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        }
    }

    /**
     * Clears earlier listeners first, so repeated calls do not stack duplicate callbacks. Flash is
     * reset to OFF, matching flashMode's starting value of 1.
     */
    fun addCameraListener() {
        cameraView.clearCameraListeners()
        cameraView.flash = Flash.OFF
        cameraView.useDeviceOrientation = true
        cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraError(exception: CameraException) {
                Log.d("MainActiityss", "onCameraError")
                // launchWhenResumed delays the UI restore until the activity is resumed, so views
                // are not updated while it is paused or stopped.
                lifecycleScope.launchWhenResumed {
                    showCaptureView()
                    enableCaptureButtons()
                }
            }

            override fun onPictureTaken(result: PictureResult) {
                Log.d("MainActiityss", "onPictureTaken")
                // toBitmap decodes asynchronously. A null bitmap only restores the buttons and
                // layout, and nothing is added to selectedMedia.
                result.toBitmap { bitmap ->
                    bitmap?.let {
                        lifecycleScope.launchWhenResumed {
                            showCaptureView()
                            // Glide rejects loads for a destroyed activity, and a recycled bitmap
                            // cannot be drawn, so both the display and the save are skipped in
                            // those cases.
                            if (!it.isRecycled && !isDestroyed && !isFinishing) {
                                Glide.with(this@MainActivity)
                                    .load(it)
                                    .into(capturedImage)

                                // start saving the captured bitmap in the view model's scope
                                cameraViewModel.job = Job()
                                // The save runs in viewModelScope under a fresh Job rather than in
                                // the activity's scope. The saved path reaches the savedImagePath
                                // observer registered in onCreate.
                                cameraViewModel.viewModelScope.launch(Dispatchers.Main, block = SaveImageCoroutine(cameraViewModel, it, null) as suspend CoroutineScope.() -> Unit)
                            }
                            // Runs whether or not the bitmap was shown, so the buttons that
                            // showProcessingState disabled never stay locked after a capture.
                            enableCaptureButtons()
                        }
                    } ?: run {
                        lifecycleScope.launchWhenResumed {
                            showCaptureView()
                            enableCaptureButtons()
                        }
                    }
                }
            }

            override fun onPictureShutter() {
                Log.d("MainActiityss", "onPictureShutter")
            }
        })
    }

    /**
     * With unsaved captures, shows the crop_exit confirmation dialog; otherwise it closes at once.
     */
    override fun onBackPressed() {
        if (selectedMedia.isNotEmpty()) {
            val callbacks = object : DialogUtils.Callbacks() {
                // Confirming discards every capture and returns the screen to its empty state.
                override fun onSelect() {
                    selectedMedia.clear()
                    resetCapturedState()
                }
            }
            val view = LayoutInflater.from(this).inflate(R.layout.crop_exit, null, false)
            val okButton = view.findViewById<AppCompatTextView>(R.id.btn_ok)
            val cancelButton = view.findViewById<AppCompatTextView>(R.id.btn_cancel)
            val dialog = AlertDialog.Builder(this).setView(view).create()
            okButton.setOnClickListener(DialogButtonListener(dialog, callbacks, 0))
            cancelButton.setOnClickListener(FeedbackOrCloseListener(5, dialog))
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.show()
        } else finish()
    }

    override fun onClick(view: View?) {
        view?.let {
            // Branches only fill this in when a purchase dialog is needed. It is shown once, after
            // the when block.
            var dialogCallbacks: DialogUtils.Callbacks? = null
            when (view.id) {
                R.id.iv_captured,
                R.id.iv_next -> {
                    // With an empty list nothing happens. With items, the list either goes back to
                    // the caller under "IMAGES", or FilterScreen is started with request code 1,
                    // whose result onActivityResult handles.
                    if (selectedMedia.size > 0) {
                        if (!fromFiles) {
                            Intent().apply {
                                putParcelableArrayListExtra("IMAGES", selectedMedia)
                                setResult(RESULT_OK, this)
                                finish()
                            }
                        } else Intent(this, FilterScreen::class.java).apply {
                            putParcelableArrayListExtra("IMAGES", selectedMedia)
                            startActivityForResult(this, 1)
                        }
                    }
                }
                // Both branches take a picture only if the camera permission is granted, and
                // otherwise request it. The extra check applies only when canCapture is false:
                // with scanCount 5000 or higher it shows a toast, logs SCAN_LIMIT_REACHED and
                // opens the purchase dialog; at 4999 it captures as usual.
                R.id.iv_capture -> {
                    if (!canCapture) {


                        if (scanCount >= 5000) {
                            Toast.makeText(
                                this, getString(R.string.scan_limit_msg),
                                Toast.LENGTH_SHORT
                            ).show()
                            analytics?.logEvent("SCAN_LIMIT_REACHED", null)
                            // The dialog's onShow callback buys "1_month" and its onClose callback
                            // buys "1_year", both through billingViewModel.
                            dialogCallbacks = object : DialogUtils.Callbacks() {
                                override fun onShow() {
                                    billingViewModel.purchase(this@MainActivity, "1_month")
                                }

                                override fun onClose() {
                                    billingViewModel.purchase(this@MainActivity, "1_year")
                                }
                            }
                        } else {
                            if (ContextCompat.checkSelfPermission(
                                    this@MainActivity,
                                    Manifest.permission.CAMERA
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                // Disables the buttons before takePicture; the listener callbacks
                                // enable them again.
                                showProcessingState()
                                System.gc()
                                cameraView.takePicture()
                            } else this@MainActivity.requestCameraPermission(this@MainActivity)
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(
                                this@MainActivity,
                                Manifest.permission.CAMERA
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            showProcessingState()

                            cameraView.takePicture()
                        } else requestCameraPermission(this@MainActivity)
                    }
                }
                R.id.iv_flash -> {
                    // Cancelling the previous toast keeps rapid taps from queueing several
                    // messages.
                    toast?.cancel()
                    // Trace: with flashMode 1 a tap turns on the torch and sets 0; the next tap
                    // turns the flash off and increments back to 1. Any other value leaves the
                    // flash unchanged.
                    when (flashMode) {
                        0 -> {
                            toast = Toast.makeText(
                                this@MainActivity, getString(R.string.flash_off),
                                Toast.LENGTH_SHORT
                            )
                            flashButton.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@MainActivity,
                                    R.drawable.ic_flash_off
                                )
                            )
                            cameraView.flash = Flash.OFF
                            flashMode++
                        }
                        1 -> {
                            toast = Toast.makeText(
                                this@MainActivity, getString(R.string.flash_torch),
                                Toast.LENGTH_SHORT
                            )
                            flashButton.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@MainActivity,
                                    R.drawable.ic_torch_on
                                )
                            )
                            cameraView.flash = Flash.TORCH
                            flashMode = 0
                        }
                    }
                    toast?.setGravity(Gravity.TOP, 0, 50)
                    toast?.show()
                }
                R.id.iv_gallery -> {
                    // Without storage permission it asks for it. The granted branch for request
                    // code 5 in onRequestPermissionsResult then makes the same l_2.y call as the
                    // else branch here.
                    if (ContextCompat.checkSelfPermission(
                            this@MainActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) requestStoragePermission(this@MainActivity)
                    else l_2.y(this@MainActivity, 500, 2)
                }
                R.id.iv_more -> finish()

                // Builds the same pair of purchase callbacks as the scan-limit branch.
                R.id.iv_purchase ->
                    dialogCallbacks = object : DialogUtils.Callbacks() {
                        override fun onShow() {
                            billingViewModel.purchase(this@MainActivity, "1_month")
                        }

                        override fun onClose() {
                            billingViewModel.purchase(this@MainActivity, "1_year")
                        }
                    }
            }
            // Shows the purchase dialog only when a branch above set dialogCallbacks.
            dialogCallbacks?.let { dialogUtils.showPurchaseDialog(products, it) }
        }
    }

    override fun onInitViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // View models and database are set up before any views are looked up or observers
        // registered, because the observers below rely on them.
        cameraViewModel = ViewModelProvider(this)[CameraViewModel::class.java]
        billingViewModel = ViewModelProvider(this)[BillingViewModel::class.java]
        database = AppDatabase.getInstance(this)
        dialogUtils = DialogUtils(this)

        analytics = FirebaseAnalytics.getInstance(this)

        selectedMedia = ArrayList()

        progressBar = findViewById(R.id.progressbar)
        galleryText = findViewById(R.id.tv_gallery)
        countText = findViewById(R.id.tv_count)
        flashButton = findViewById(R.id.iv_flash)
        captureButton = findViewById(R.id.iv_capture)
        cameraView = findViewById(R.id.camera_view)
        galleryButton = findViewById(R.id.iv_gallery)
        nextButton = findViewById(R.id.iv_next)
        capturedImage = findViewById(R.id.iv_captured)
        moreButton = findViewById(R.id.iv_more)

        // The returned instance is not kept.
        AppPreferences.getAdapterInstance(this)

        captureButton.setOnClickListener(this)
        flashButton.setOnClickListener(this)
        nextButton.setOnClickListener(this)
        galleryButton.setOnClickListener(this)
        moreButton.setOnClickListener(this)
        capturedImage.setOnClickListener(this)

        val intent = intent

        intent?.let {
            fromFiles = it.getBooleanExtra("isFromFiles", false)
            if (!fromFiles) moreButton.visibility = View.GONE
            else {
                // Starts UiActionTask(3, this) on a new thread, then wires product info, convert
                // count and purchase state to their observers. All of this happens only in the
                // isFromFiles path.
                Thread(UiActionTask(3, this)).start()
                billingViewModel.productInfoList.observe(this, SettingsCameraFilterObserver(1, PurchaseCallback(this)))
                database.getConvertCountDao().getConvertCount().observe(this, SettingsCameraObserver(1, ProductsCallback(this)))
                val observer = EventRouter(10, this)
                purchaseObserver = observer
                billingViewModel.purchaseState.observe(this, observer)
            }
        }

        // Below Android M, permissions are granted at install time, so the listener is attached
        // directly. Otherwise, without the camera permission, only the request is made and
        // addCameraListener is not called here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            ContextCompat.checkSelfPermission(
                this@MainActivity, Manifest.permission.CAMERA
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission(this@MainActivity)
        } else addCameraListener()


        // Each saved path becomes a LocalMedia appended to selectedMedia, and the label shows the
        // new size; for example, a third saved image sets it to "3". Then DispatchRunnable(7,
        // this) runs on a new thread.
        cameraViewModel.savedImagePath.observe(this, PurchaseCameraCropFilterObserver(1, { path ->
            LocalMedia().apply {
                setRealPath(path as String)
                selectedMedia.add(this)
            }
            countText.text = "${selectedMedia.size}"
            Thread(DispatchRunnable(7, this)).start()
        }))
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    /**
     * Returns the screen to its empty state, undoing showCaptureView. Callers clear selectedMedia
     * first.
     */
    fun resetCapturedState() {
        countText.visibility = View.GONE
        capturedImage.setImageDrawable(null)
        capturedImage.setBackgroundColor(ContextCompat.getColor(this, R.color.picture_color_grey))
        countText.text = ""
        galleryButton.visibility = View.VISIBLE
        galleryText.visibility = View.VISIBLE
        nextButton.visibility = View.GONE
        galleryButton.isClickable = true
        progressBar.visibility = View.GONE
    }

    /**
     * Uses INVISIBLE rather than GONE for the capture button so the layout keeps its space while
     * the spinner shows. Buttons stay unclickable until enableCaptureButtons runs.
     */
    fun showProcessingState() {
        progressBar.visibility = View.VISIBLE
        captureButton.visibility = View.INVISIBLE
        nextButton.isClickable = false
        galleryButton.isClickable = false
        flashButton.isClickable = false
        captureButton.isClickable = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                // The Temp folder in filesDir is deleted whenever FilterScreen returns, whatever
                // the result code.
                File(filesDir, "Temp").deleteRecursively()
                when (resultCode) {
                    RESULT_OK -> {
                        callingActivity
                        // Passes FilterScreen's result data straight through to this activity's
                        // caller.
                        this.setResult(RESULT_OK, data)
                        this.finish()
                    }
                    RESULT_CANCELED -> {
                        // callingActivity is null when this screen was started without a result
                        // request. In that case a cancel keeps the screen open with an empty list;
                        // otherwise the cancel is passed on and the screen finishes.
                        if (callingActivity == null) {
                            selectedMedia.clear()
                            resetCapturedState()
                        } else {
                            this.setResult(RESULT_CANCELED, data)
                            this.finish()
                        }
                    }
                }
            }
            188 -> {
                if (resultCode == RESULT_OK) {
                    // Request 188 carries the picker's selection, which takes the same fromFiles
                    // paths as the Next button but in the opposite if/else order.
                    val images = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    if (fromFiles) Intent(this, FilterScreen::class.java).apply {
                        putParcelableArrayListExtra("IMAGES", images)
                        startActivityForResult(this, 1)
                    } else Intent().apply {
                        putParcelableArrayListExtra("IMAGES", images)
                        this@MainActivity.setResult(RESULT_OK, this)
                        finish()
                    }
                }
            }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Request 5 is the storage permission; every other code goes to the base class.
        if (requestCode == 5) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                l_2.y(this@MainActivity, 500, 2)
            else {
                // The rationale flag is false after a permanent denial, and that case adds a
                // Settings action through AppSettingsClickListener. A plain snackbar covers the
                // case where the rationale flag is true.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this@MainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    Snackbar.make(
                        findViewById(android.R.id.content),
                        R.string.need_storage_permission, Snackbar.LENGTH_LONG
                    ).show()
                else Snackbar.make(findViewById(android.R.id.content), R.string.need_storage_permission, Snackbar.LENGTH_LONG)
                    .setAction(
                        getText(R.string.settings),
                        AppSettingsClickListener(this)
                    )
                    .show()
            }

        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Starts a new ResumeTask thread on every resume.
        Thread(ResumeTask()).start()
    }

    override fun onStart() {
        super.onStart()
        // This open is paired with the close in onStop. The isOpened checks avoid opening or
        // closing twice, and without camera permission it does not open at all.
        if (hasPermission(Manifest.permission.CAMERA))
            if (!cameraView.isOpened)
                cameraView.open()
    }

    override fun onStop() {
        super.onStop()
        if (cameraView.isOpened)
            cameraView.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraView.destroy()
        // Clears the dialog helper's reference to this activity so it does not keep the destroyed
        // activity.
        dialogUtils.activity = null
    }

}
