/*
 * Singleton that times one profile authorization flow in shared mutable fields and reports the
 * result as a ProfilePerformanceEvent. onAuthorizeStart must come first: it clears every stage
 * mark and records the wall-clock start. Each later on* call stores the milliseconds elapsed since
 * that start. onAuthorizeFinish turns the marks into durations and logs the event. All callers
 * share one set of fields, so calling onAuthorizeStart again before finishing restarts the
 * measurement.
 */
package com.talrabex.biz.profile.performance

import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.idl.tea.EventContext

object ProfilePerformanceMonitor {
    /**
     * Absolute epoch milliseconds of the current run; every other field holds an offset from it.
     */
    private var mProfileAuthorizeStartTime = 0L
    private var mQrCodeShowTime = 0L
    private var mGetQrCodeStartTime = 0L
    private var mGetAuthCodeStartTime = 0L
    private var mGetAuthCodeTime = 0L
    private var mGetAccessCodeStartTime = 0L
    private var mGetAccessCodeTime = 0L
    private var mGetAccessTicketStartTime = 0L
    private var mGetAccessTicketTime = 0L
    private var mGetUserInfoStartTime = 0L
    private var mGetUserInfoTime = 0L

    fun onAuthorizeStart(){
        mQrCodeShowTime = 0L
        mGetAuthCodeStartTime = 0L
        mGetAuthCodeTime = 0L
        mGetAccessCodeStartTime = 0L
        mGetAccessCodeTime = 0L
        mGetAccessTicketStartTime = 0L
        mGetAccessTicketTime = 0L
        mGetUserInfoStartTime = 0L
        mGetUserInfoTime = 0L
        mProfileAuthorizeStartTime = System.currentTimeMillis()
        // This is read just after the start stamp, so it is usually 0 or a few milliseconds, and
        // qrCodeDuration is close to the QR show offset.
        mGetQrCodeStartTime = System.currentTimeMillis() - mProfileAuthorizeStartTime
    }

    fun onQrCodeShowTime(){
        // If this is never called, the value stays at the 0 set by onAuthorizeStart.
        mQrCodeShowTime = System.currentTimeMillis() - mProfileAuthorizeStartTime
    }

    fun onGetAuthCodeStart(){
        mGetAuthCodeStartTime = System.currentTimeMillis() - mProfileAuthorizeStartTime
    }

    fun onGetAuthCodeSuccess() {
        mGetAuthCodeTime = System.currentTimeMillis() - mProfileAuthorizeStartTime
    }

    fun onGetAccessCodeStart(){
        mGetAccessCodeStartTime = System.currentTimeMillis() - mProfileAuthorizeStartTime
    }

    fun onGetAccessCodeSuccess() {
        mGetAccessCodeTime = System.currentTimeMillis() - mProfileAuthorizeStartTime
    }

    fun onGetAccessTicketStart() {
        mGetAccessTicketStartTime = System.currentTimeMillis() - mProfileAuthorizeStartTime
    }

    fun onGetAccessTicketSuccess(){
        mGetAccessTicketTime = System.currentTimeMillis() - mProfileAuthorizeStartTime
    }

    fun onGetUserInfoStart(){
        mGetUserInfoStartTime = System.currentTimeMillis() - mProfileAuthorizeStartTime
    }

    fun onGetUserInfoSuccess(){
        mGetUserInfoTime = System.currentTimeMillis() - mProfileAuthorizeStartTime
    }

    fun onAuthorizeFinish(eventContext: EventContext, success: Boolean, errorCode: Int?, msg: String?){
        // Stage fields are reset in onAuthorizeStart, so a step not reached this run reports 0.
        val event = ProfilePerformanceEvent().also {
            it.profileAuthorizeStartTime = mProfileAuthorizeStartTime
            it.profileAuthorizeEndTime = System.currentTimeMillis()
            it.profileAuthorizeDuration = it.profileAuthorizeEndTime - it.profileAuthorizeStartTime
            // For example, start 1000, end 5000 and an auth code at offset 1500 give 4000 - 1500 =
            // 2500.
            it.profileAuthorizeFellingWaitingTime = it.profileAuthorizeEndTime - it.profileAuthorizeStartTime - mGetAuthCodeTime

            it.success = success
            it.errorCode = errorCode
            it.msg = msg

            it.qrCodeShowTime = mQrCodeShowTime
            it.qrCodeDuration = mQrCodeShowTime - mGetQrCodeStartTime

            it.getAuthCodeTime = mGetAuthCodeTime
            // A step that started but never succeeded yields a negative value, for example a start
            // offset of 800 and a success of 0 give -800.
            it.getAuthCodeDuration = mGetAuthCodeTime - mGetAuthCodeStartTime

            it.getAccessCodeTime = mGetAccessCodeTime
            it.getAccessCodeDuration = mGetAccessCodeTime - mGetAccessCodeStartTime

            it.getAccessTicketTime = mGetAccessTicketTime
            it.getAccessTicketDuration = mGetAccessTicketTime - mGetAccessTicketStartTime

            it.getUserInfoTime = mGetUserInfoTime
            it.getUserInfoDuration = mGetUserInfoTime - mGetUserInfoStartTime
        }
        // The event goes to the logger of the passed context. The fields are not cleared here and
        // persist until the next onAuthorizeStart.
        eventContext.getLogger().logEvent(event)
    }
}
