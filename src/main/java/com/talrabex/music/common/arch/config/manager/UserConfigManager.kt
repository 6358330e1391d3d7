package com.talrabex.music.common.arch.config.manager
