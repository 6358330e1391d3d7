/*
 * Analytics event with no fields, logged as commercial_entry_click.
 */
package com.talrabex.biz.membership.tea

import com.talrabex.music.common.idl.tea.BaseEvent

class CommercialEntryClickEvent : BaseEvent("commercial_entry_click")
