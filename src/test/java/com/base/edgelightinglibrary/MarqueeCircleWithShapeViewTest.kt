/*
 * Tests the marquee border view in two ways: its setters and an applied Config must show up in
 * view.config, and a drawn 400×800 frame with a notch must paint the edges and the notch outline
 * while leaving the cut-out and the centre clear. Native graphics mode makes the bitmap's pixels
 * real drawing results.
 */
package com.base.edgelightinglibrary

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import widget.HoleView.HoleType

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MarqueeCircleWithShapeViewTest {
    /**
     * JUnit makes a new test instance for each test, so each test starts with a fresh view.
     */
    private val view = MarqueeCircleWithShapeView(RuntimeEnvironment.getApplication(), null)

    @Test
    fun configFollowsTheSettersAndAnAppliedConfiguration() {
        view.setMarqueeCircleViewConfiguration(MarqueeCircleWithShapeView.Config().apply { colors = intArrayOf(Color.RED, Color.BLUE) })
        view.setBorderSpeed(-6f)
        // The width is set as an Int and read back from config as a float, here 10f.
        view.setBorderWidth(10)
        view.setScreenShape(HoleType.Notch)
        view.setWidthWaterDropAndNotch(300)
        view.setHeightWaterDropAndNotch(60)
        // 1.5 is outside the hole-centre fraction's range; the assertion expects it held at 1.
        view.setHoleCenterX(1.5f)

        assertEquals(-6f, view.config.animationSpeed)
        assertEquals(10f, view.config.borderWidth)
        assertEquals(HoleType.Notch, view.config.style)
        assertEquals(300f, view.config.notchTopWidth)
        assertEquals(1f, view.getHoleCenterX())
        assertEquals(2, view.config.colors.size)
    }

    @Test
    fun borderIsDrawnAlongTheEdgeAndAroundTheNotch() {
        view.setMarqueeCircleViewConfiguration(MarqueeCircleWithShapeView.Config().apply {
            colors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)
            borderWidth = 10f
            style = HoleType.Notch
            notchTopWidth = 200f
            notchBottomWidth = 120f
            notchHeight = 60f
        })
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 800)
        val bitmap = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        assertNotEquals(0, Color.alpha(bitmap.getPixel(5, 400)))     // left edge
        // y 65 lies just below the notch's 60 px depth, within the 10 px border, at the screen's
        // horizontal middle.
        assertNotEquals(0, Color.alpha(bitmap.getPixel(200, 65)))    // the notch's bottom
        assertEquals(0, Color.alpha(bitmap.getPixel(200, 5)))        // the cut-out is left out
        assertEquals(0, Color.alpha(bitmap.getPixel(200, 400)))      // the screen's middle
    }
}
