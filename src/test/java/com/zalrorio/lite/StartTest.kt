package com.zalrorio.lite

import android.view.View
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: the launcher screen (the splash) opens and shows its layout. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    // enabled when WelcomeScreenActivity compiles
    @Test fun start() {
        AppStart.start()
        assertNotNull(AppStart.screens.first().findViewById<View>(R.id.cl_main))
    }
}
