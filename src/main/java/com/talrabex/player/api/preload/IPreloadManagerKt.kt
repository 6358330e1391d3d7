package com.talrabex.player.api.preload
