package com.talrabex.music.car.common.ui.popup.common
