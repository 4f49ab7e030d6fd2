package widget

import android.content.Context

/** The border without the shape icons, for a host view that is not a MarqueeCircleWithShapeView. */
class SimpleHoleView(context: Context) : HoleView(context, null)
