package com.talrabex.player.api.queue.load
