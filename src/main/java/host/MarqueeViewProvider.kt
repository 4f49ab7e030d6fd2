package host

import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView

/** An activity that shows the in-app border. */
interface MarqueeViewProvider {
    fun getMarqueeView(): MarqueeCircleWithShapeView
}
