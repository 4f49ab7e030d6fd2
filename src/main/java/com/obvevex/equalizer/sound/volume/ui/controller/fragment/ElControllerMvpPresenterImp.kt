/*
 * Forwards color-group requests to ColorRepository and wraps each callback so that null groups are
 * dropped. applyColorsAndLoad chains a ColorGroupLoader, which sets the colors, saves the group on
 * the single scheduler and reports back on the main thread.
 */
package com.obvevex.equalizer.sound.volume.ui.controller.fragment

import com.base.edgelightinglibrary.view.MarqueeCircleWithShapeView
import com.obvevex.equalizer.sound.volume.ui.controller.fragment.base.BaseMainFragmentController
import app.jalnetor.ColorRepository
import app.dordavo.model.DordaVoColorGroup

class ElControllerMvpPresenterImp(mView: ElControllerMvpView) :
    BaseMainFragmentController.MvpPresenterImp<ElControllerMvpView>(mView), ElControllerMvpPresenter {

    override fun loadColorGroups(callBack: (DordaVoColorGroup) -> Unit) {
        ColorRepository.loadCustomizeColor(ColorGroupCallbackWrapper(callBack));
    }

    override fun applyColorsAndLoad(colorList: IntArray, callBack: (DordaVoColorGroup) -> Unit) {
        ColorRepository.loadCustomizeColor(
            ColorGroupCallbackWrapper(
                ColorGroupLoader(colorList, callBack)));
    }

    /**
     * Read from mainController on each access rather than stored.
     */
    override val marqueeView: MarqueeCircleWithShapeView
        get() = mainController.getMarqueeView()
}
