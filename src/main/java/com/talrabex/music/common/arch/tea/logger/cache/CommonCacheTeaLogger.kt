/*
 * Concrete cache logger that only binds BaseCacheTeaLogger to an EventContext.
 */
package com.talrabex.music.common.arch.tea.logger.cache

import com.talrabex.music.common.idl.tea.EventContext

class CommonCacheTeaLogger(eventContext : EventContext) : BaseCacheTeaLogger(eventContext)
