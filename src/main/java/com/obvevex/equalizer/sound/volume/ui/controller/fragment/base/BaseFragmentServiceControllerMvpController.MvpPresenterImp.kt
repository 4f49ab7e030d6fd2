package com.obvevex.equalizer.sound.volume.ui.controller.fragment.base
