package com.zalrorio.lite

import android.view.View
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start: the launcher screen (the splash) opens and shows its layout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test fun start() {
        AppStart.start()
        assertNotNull(AppStart.screens.first().findViewById<View>(R.id.cl_main))
    }
}
