/*
 * Single listener type covering membership change, order outcome and membership claim callbacks,
 * all optional.
 */
package com.talrabex.biz.membership

interface IMembershipStateListener : IMembershipChangeListener, IMemberShipOrderStateListener,
    IApplyVipListener
