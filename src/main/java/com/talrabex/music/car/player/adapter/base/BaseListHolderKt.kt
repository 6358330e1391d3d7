package com.talrabex.music.car.player.adapter.base
