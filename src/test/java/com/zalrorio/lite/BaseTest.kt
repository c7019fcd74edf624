/*
 * Checks the app base under Robolectric: MyApplication's image loader and BaseActivity's
 * permission requests. The image loader must be initialised with an LRU disk cache in a folder
 * named uil-images that names files by MD5. For permissions, two requests in a row, with nothing
 * granted in between, ask first for storage under code 5 and then for the camera under code 6.
 */
package com.zalrorio.lite

import android.Manifest
import android.graphics.Bitmap
import app.ui.AppPreferences
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.core.ImageLoader
import com.zalrorio.lite.ui.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app base: MyApplication's image loader, BaseActivity's permission requests. */
@RunWith(RobolectricTestRunner::class)
class BaseTest {
    /**
     * The smallest BaseActivity subclass, giving only a layout id, so the base class's own
     * behaviour is what runs.
     */
    class Screen : BaseActivity() {
        override fun getLayoutId() = R.layout.activity_splash
    }

    /**
     * setup() takes the activity through create, start and resume before the test uses it.
     */
    private fun screen() = Robolectric.buildActivity(Screen::class.java).setup().get()

    @Test fun applicationInitialisesImageLoader() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        val loader = ImageLoader.getInstance()
        assertTrue(loader.isInited)
        // A 50 MiB size selects the LRU disk cache, in <cache>/uil-images, naming files by MD5.
        val diskCache = loader.diskCache
        assertTrue(diskCache is LruDiskCache)
        assertEquals("uil-images", diskCache.directory.name)
        val uri = "file:///sdcard/page1.jpg"
        // Saving one bitmap creates a cache file whose name can be checked against the generator's
        // hash of the same URI.
        diskCache.save(uri, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        assertTrue(diskCache.get(uri).name.startsWith(Md5FileNameGenerator().generate(uri)))
    }

    @Test fun requestPermissionAsksForWhatWasFoundMissing() {
        val screen = screen()
        assertFalse(screen.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        // Nothing is granted yet, so this first call asks for storage alone under request code 5.
        screen.requestPermission(screen)
        var request = shadowOf(screen).lastRequestedPermission
        assertEquals(5, request.requestCode)
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions.single())

        assertFalse(screen.hasPermission(Manifest.permission.CAMERA))
        // Storage is still not granted, yet this second call asks for the camera alone, under code
        // 6.
        screen.requestPermission(screen)
        request = shadowOf(screen).lastRequestedPermission
        assertEquals(6, request.requestCode)
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())

        // Granting through the application's shadow is what hasPermission reads afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(screen.hasPermission(Manifest.permission.CAMERA))
    }
}
