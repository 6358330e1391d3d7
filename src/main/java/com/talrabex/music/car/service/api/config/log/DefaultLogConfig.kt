/*
 * Log configuration that keeps every ILogConfig default; it is open so subclasses can override
 * individual settings.
 */
package com.talrabex.music.car.service.api.config.log

open class DefaultLogConfig(): ILogConfig {
}
