/*
 * Adds no members; as a distinct type it can hold its own registry entry.
 */
package com.talrabex.music.common.api.applog

interface ICommonBDApplogClient : ICommonApplogClient
