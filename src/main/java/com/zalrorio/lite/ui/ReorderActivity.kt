/*
 * Lets the user drag images into a new order in a two-column grid and sends the list back to the
 * caller. onCreate reads the "IMAGES", "count" and "mFilter" extras. It wraps the list in a
 * ReorderAdapter and attaches a ReorderTouchCallback to the RecyclerView through an
 * ItemTouchHelper. Done returns the list with RESULT_OK, and back finishes without setting a
 * result.
 */
package com.zalrorio.lite.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.zalrorio.lite.R
import com.zalrorio.lite.ui.base.BaseActivity

import app.filelist.ReorderAdapter

import java.util.ArrayList

import model.ImageItem

import app.ui.FilterFactory

import app.ui.actions.EmptyAppBase

import ui.reorder.ReorderTouchCallback

class ReorderActivity : BaseActivity(), View.OnClickListener {
    lateinit var rvSortImage: RecyclerView
    lateinit var ivBack: AppCompatImageView
    lateinit var tvDone: AppCompatTextView

    lateinit var adapter: ReorderAdapter
    var images: ArrayList<ImageItem>? = null
    /**
     * Taken from the "count" extra and 0 when that extra is absent.
     */
    var defaultFilterValue = 0
    var filterType: FilterFactory.FilterType = FilterFactory.FilterType.NONE

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.rvSortImage = findViewById(R.id.rv_reorder_images)
        this.ivBack = findViewById(R.id.iv_back)
        this.tvDone = findViewById(R.id.tv_done)
        val shimmer: ShimmerFrameLayout = findViewById(R.id.shimmer)
        val adContainer: FrameLayout = findViewById(R.id.ad_view_container_admob)
        tvDone.setOnClickListener(this)
        ivBack.setOnClickListener(this)
        val intent = intent
        if (intent != null) {
            val imagesList = intent.getParcelableArrayListExtra<ImageItem>("IMAGES")
            defaultFilterValue = intent.getIntExtra("count",0)
            filterType = intent.getSerializableExtra("mFilter") as FilterFactory.FilterType
            // If "IMAGES" is missing, images stays null and the adapter is given null.
            if (imagesList != null) {
                images = imagesList
            }

            // The adapter gets the same list reference that Done later puts into the result.
            adapter = ReorderAdapter(this, images, EmptyAppBase())

            // Two columns, so six images take three rows.
            val gridlayoutManager = GridLayoutManager(this, 2)
            rvSortImage.layoutManager = gridlayoutManager
            rvSortImage.adapter = adapter

            val simpleItemTouchCallback = ReorderTouchCallback(adapter ,this)
            val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
            itemTouchHelper.attachToRecyclerView(rvSortImage)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reorder
    }

    override fun configureWindow() {
        // requestWindowFeature only takes effect before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onClick(view: View?) {
        if (view == null) return

        when (view.id) {
            R.id.tv_done -> {
                val resultIntent = Intent()
                // Sent under the key "result" with RESULT_OK, so the caller reads it in its
                // activity-result callback.
                resultIntent.putParcelableArrayListExtra("result", images)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
            R.id.iv_back -> {
                // No result is set, so the caller receives RESULT_CANCELED with no data.
                finish()
            }
            else -> {}
        }

    }
}
