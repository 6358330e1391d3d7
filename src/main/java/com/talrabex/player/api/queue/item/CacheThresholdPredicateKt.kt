package com.talrabex.player.api.queue.item
