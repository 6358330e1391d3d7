/*
 * Turns analytics events into JSON and reports them to the app-log client found in the singleton
 * registry. Typed events go through logEvent, which hands the work to TeaExecutor; handleLogEvent
 * then fills null public mutable properties of the event from same-named public properties of the
 * EventContext (or of its from context for names starting with "from"), serializes the event, lets
 * the context write its extras, passes the result to GlobalEventProcessor and reports it. Raw JSON
 * events are handled on the caller's thread, and context keys are added only where the param lacks
 * them. Reflection failures are logged per field and that field is skipped.
 */
package com.talrabex.music.common.arch.tea.logger

import android.os.SystemClock

import androidx.annotation.CallSuper

import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.arch.ext.getterSafe
import com.talrabex.music.common.arch.ext.invokeSafe
import com.talrabex.music.common.arch.ext.reflectionSafe
import com.talrabex.music.common.arch.ext.setterSafe
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.tea.executor.TeaExecutor
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.common.arch.util.json.toJson
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Locale

import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility

import org.json.JSONException
import org.json.JSONObject

/**
 * mEventContext supplies the defaults for every event this logger sends; subclasses can change
 * field discovery, context lookup, filling and reporting through the open members.
 */
abstract class BaseTeaLogger(protected val mEventContext: EventContext) : ITeaLogger {
    private val mHostLogger = HostLogger("BaseTeaLogger", "BaseTeaLogger")

    companion object {
        // Prefix marking event fields that may fall back to eventContext.from; getFromFieldName
        // strips exactly its four characters.
        private const val FROM = "from"
    }

    /**
     * event_name 不拼进json
     */
    private fun convertEventToJsonObject(event: BaseEvent): JSONObject {
        val eventName = event.eventName
        try {
            // convert event to jSONObject
            val json = synchronized(event) {
                JSONUtil.toJson(event)
            }
            val jsonObject = JSONObject(json)
            // extras is flattened into top-level keys below, so an extras key equal to a
            // serialized field name overwrites that field; event_name is dropped because the name
            // is passed to reportEvent separately.
            jsonObject.remove("extras")
            jsonObject.remove("event_name")
            for ((key, value) in event.extras) {
                jsonObject.put(key, value)
            }
            return jsonObject
        } catch (e: JSONException) {
            e.ensureNotReachHere("BaseEvent_$eventName")
        } catch (e: ClassCastException) {
            e.ensureNotReachHere("BaseEvent_$eventName")
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.ensureNotReachHere("BaseEvent_$eventName")
        } catch (e: IllegalArgumentException) {
            e.ensureNotReachHere("BaseEvent_$eventName")
        } catch (e: IllegalStateException) {
            e.ensureNotReachHere("BaseEvent_$eventName")
        }

        // Reached only after one of the caught exceptions, so the event still goes out with just
        // the context extras.
        return JSONObject()
    }

    /**
     * 把 EventContext 的字段补到 jsonObject 中尚未设置的键上
     */
    private fun fillCommonParam(jsonObject: JSONObject) {
        // The context is round-tripped through JSON to get its fields as keys; keys already in the
        // param win, e.g. param page="a" with context page="b" stays "a".
        val eventContext = mEventContext.toJson()
        val eventContextParams = JSONUtil.fromJson(eventContext)
        val iterator = eventContextParams.keys()
        while (iterator.hasNext()) {
            val keyStr = iterator.next()
            if (!jsonObject.has(keyStr)) {
                jsonObject.put(keyStr, eventContextParams[keyStr])
            }
        }
    }

    /**
     * 把BaseEvent中为空的字段 填上 EventContext 的对应字段的值
     * 涉及到反射相关，包括：1.获取eventFields 2.BaseEvent的getter 3.BaseEvent的setter 4.EventContext的getter 5.EventContext.from的getter
     * 统一用reflectionSafe等方式包裹起来
     */
    private fun fillNullFields(event: BaseEvent, eventContext: EventContext) {
        // If the field list cannot be resolved, nothing is filled and the event is serialized as
        // is.
        val eventFields = reflectionSafe({
            logSkipFillNullField(event, "*", "eventFieldsResolve", it)
        }) {
            getEventFields(event)
        } ?: return

        for (eventField in eventFields) {
            val eventGetter = eventField.getterSafe({
                logSkipFillNullField(event, eventField.name, "eventGetterResolve", it)
            }) ?: continue
            // The flag keeps a failed getter call from being treated as an empty value and then
            // overwritten with the context value.
            var getterInvokeFailed = false
            val eventValue = eventGetter.invokeSafe(event) {
                getterInvokeFailed = true
                logSkipFillNullField(event, eventField.name, "eventGetterInvoke", it)
            }
            // 只有 getter 调用成功且值为空时才填充
            if (getterInvokeFailed || eventValue != null) {
                continue
            }
            // The value may itself be null; the setter is still called with it.
            val contextValue = getEventContextValue(event, eventContext, eventField.name)
            // Read-only properties are not KMutableProperty and are skipped here.
            val eventSetter = (eventField as? KMutableProperty<*>)?.setterSafe({
                logSkipFillNullField(event, eventField.name, "eventSetterResolve", it)
            }) ?: continue
            eventSetter.invokeSafe(event, contextValue) {
                logSkipFillNullField(event, eventField.name, "eventSetterInvoke", it)
            }
        }
    }

    private fun getEventContextFieldValue(
        event: BaseEvent,
        eventContext: EventContext,
        fieldName: String,
        stage: String
    ): Any? {
        // Yields null when no matching public getter exists or resolving or invoking it fails; the
        // stage prefix tells the direct and from-context lookups apart in logs.
        return reflectionSafe({
            logSkipFillNullField(event, fieldName, "${stage}Resolve", it)
        }) {
            getEventContextFieldGetter(eventContext, fieldName)
        }?.let { getter ->
            getter.invokeSafe(eventContext) {
                logSkipFillNullField(event, fieldName, "${stage}Invoke", it)
            }
        }
    }

    /**
     * Example: event field "fromPage" is first looked up as "fromPage" on the context; if that
     * yields null, "page" is looked up on eventContext.from, and a missing from gives null.
     */
    private fun getEventContextValue(event: BaseEvent, eventContext: EventContext, fieldName: String): Any? {
        return getEventContextFieldValue(event, eventContext, fieldName, "contextGetter")
            ?: if (!fieldName.startsWith(FROM)) {
                null
            } else {
                val fromFieldName = getFromFieldName(fieldName)
                val fromContext = eventContext.from ?: return null
                getEventContextFieldValue(event, fromContext, fromFieldName, "fromContextGetter")
            }
    }

    private fun getFromFieldName(fieldName: String): String {
        if (!fieldName.startsWith(FROM)) {
            IllegalArgumentException("fieldName: $fieldName doesn't start with $FROM").ensureNotReachHere()
        }
        // "fromPageName" becomes "PageName" after dropping four characters, then "pageName" after
        // decapitalizing.
        return fieldName.subSequence(4, fieldName.length).toString().decapitalize(Locale.getDefault())
    }

    protected open fun getEventFields(event: BaseEvent): List<KProperty<*>> {
        val eventClass = event.javaClass.kotlin
        // A property qualifies only if it is public and both its getter and setter are public
        // instance methods; a reflection failure on one property makes the block yield null, which
        // == true turns into exclusion of just that property.
        return eventClass.members.filterIsInstance<KProperty<*>>().filter { field ->
            reflectionSafe({
                logSkipFillNullField(event, field.name, "eventFieldFilter", it)
            }) {
                (field.visibility == KVisibility.PUBLIC)
                        && field.getterSafe({
                            logSkipFillNullField(event, field.name, "eventGetterResolve", it)
                        })?.isPublicInstanceMethod() ?: false
                        && (field as? KMutableProperty<*>)?.setterSafe({
                            logSkipFillNullField(event, field.name, "eventSetterResolve", it)
                        })?.isPublicInstanceMethod() ?: false
            } == true
        }
    }

    open protected fun getEventContextFieldGetter(eventContext: EventContext, fieldName: String): Method? {
        // Only the first public property with an exact name match is used; no match returns null
        // and the event field keeps its null.
        val eventContextField = eventContext.javaClass.kotlin.members
            .filterIsInstance<KProperty1<*, *>>()
            .firstOrNull { it.name == fieldName && it.visibility == KVisibility.PUBLIC } ?: return null
        val method = eventContextField.getterSafe({
            it.ensureNotReachHere(true)
            mHostLogger.e(it) { "skip fillNullField, fieldName=$fieldName, stage=contextGetterResolve" }
        }) ?: return null
        return method.takeIf { it.isPublicInstanceMethod() }
    }

    private fun Method.isPublicInstanceMethod(): Boolean {
        return Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)
    }

    private fun logSkipFillNullField(event: BaseEvent, fieldName: String, stage: String, e: Throwable) {
        e.ensureNotReachHere(true)
        mHostLogger.e(e) {
            "skip fillNullField, event=${event.eventName}, eventClass=${event.javaClass.simpleName}, " +
                    "fieldName=${fieldName}, stage=${stage}"
        }
    }

    @CallSuper
    protected open fun fillCommonData(event: BaseEvent, eventContext: EventContext): JSONObject {
        // Every throwable from filling is caught so serialization and reporting still happen with
        // whatever fields were filled before the failure.
        try {
            val start = SystemClock.elapsedRealtime()
            fillNullFields(event, eventContext)
            val duration = SystemClock.elapsedRealtime() - start
            mHostLogger.d { "fillNullFields duration: $duration ms" }
        } catch (e: IllegalArgumentException) {
            e.ensureNotReachHere(true)
            mHostLogger.e(e) { "fillCommonData(), failed" }
        } catch (e: IllegalAccessException) {
            e.ensureNotReachHere(true)
            mHostLogger.e(e) { "fillCommonData(), failed" }
        } catch (e: SecurityException) {
            e.ensureNotReachHere(true)
            mHostLogger.e(e) { "fillCommonData(), failed" }
        } catch (e: Throwable) {
            e.ensureNotReachHere(true)
            mHostLogger.e(e) { "fillCommonData(), failed" }
        }

        val jsonObject = convertEventToJsonObject(event)
        // Runs after serialization, so the context writes into the final object that gets
        // reported.
        eventContext.writeExtraTo(jsonObject)
        return jsonObject
    }

    @CallSuper
    open protected fun handleLogEvent(event: BaseEvent) {
        // Reads mEventContext when this task runs, which may be later than the logEvent call if
        // the executor queued it.
        val jsonObject = fillCommonData(event, mEventContext)
        val eventName = event.eventName
        // Global processing sees the JSON before it is reported.
        GlobalEventProcessor.onProcessEvent(eventName, jsonObject, event, mEventContext)
        // If no ICommonApplogClient is registered, the cast yields null and the event is not
        // reported, with no error.
        try {
            (getAllSingleton()[ICommonApplogClient::class.java] as? ICommonApplogClient)
                ?.reportEvent(eventName, jsonObject)
        } catch (e: Exception) {
            e.ensureNotReachHere("event_write_failed")
        }

        mHostLogger.d { "[event: $eventName, data: " + jsonObject.toString() + "]" }
    }

    override fun logEvent(event: BaseEvent) {
        // Typed events are processed through TeaExecutor, unlike the JSON overload below, which
        // runs on the caller's thread.
        TeaExecutor.executeOrEnqueue { handleLogEvent(event) }
    }

    /**
     * Hook that does nothing by default; it runs after global processing and before reporting for
     * raw JSON events only.
     */
    open protected fun onLogEvent(eventName: String, param: JSONObject) {
    }

    override fun logEvent(eventName: String, param: JSONObject) {
        try {
            fillCommonParam(param)
            // No BaseEvent exists here, so the param object is also passed in the event's place.
            GlobalEventProcessor.onProcessEvent(eventName, param, param, mEventContext)
            onLogEvent(eventName, param)
            (getAllSingleton()[ICommonApplogClient::class.java] as? ICommonApplogClient)
                ?.reportEvent(eventName, param)
        } catch (e: Exception) {
            // A failure in any step skips the remaining steps, including reporting, but the debug
            // log below still runs.
            e.ensureNotReachHere("event_write_failed")
        }

        mHostLogger.d { "[event: $eventName, data: ${param}]" }
    }
}
