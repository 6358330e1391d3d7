/*
 * Keeps one shared registry from LunaCommandKey to ICommand, reached through a lazily created
 * singleton. Commands are registered singly or in batches, found by key, and removed or cleared,
 * with each change logged through CommandLogger. All state sits in one ConcurrentHashMap.
 */
package com.talrabex.biz.command.impl

import com.talrabex.biz.command.ICommand
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.impl.util.CommandLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * @Description 指令中心
 */
class LunaCommandCenter private constructor() {

    companion object {
        private const val TAG = "LunaCommandCenter"

        @Volatile
        private var instance: LunaCommandCenter? = null

        /**
         * Double-checked locking: the volatile field lets the unlocked read see a fully built
         * instance, and the second check inside synchronized stops two racing threads from both
         * creating one.
         */
        fun getInstance(): LunaCommandCenter {
            return instance ?: synchronized(this) {
                instance ?: LunaCommandCenter().also { instance = it }
            }
        }
    }

    private val commands: ConcurrentHashMap<LunaCommandKey, ICommand> = ConcurrentHashMap()

    fun clear() {
        val count = commands.size
        CommandLogger.w(TAG, "🗑️ Clearing all commands, count: $count")
        commands.clear()
        CommandLogger.i(TAG, "✅ All commands cleared")
    }

    fun findCommand(key: LunaCommandKey): ICommand? {
        return commands[key]
    }

    /**
     * Returns a copy, so later registrations or removals do not change the caller's list.
     */
    fun getAllCommandKeys(): List<LunaCommandKey> {
        return commands.keys.toList()
    }

    fun getCommandCount(): Int {
        return commands.size
    }

    /**
     * 根据CommandKey判断是否有该命令
     */
    fun hasCommand(key: LunaCommandKey): Boolean {
        return commands.containsKey(key)
    }

    /**
     * 注册命令
     */
    fun registerCommand(command: ICommand) {
        val key = command.getCommandKey()

        // Check if already exists
        val existing = commands[key]
        // A duplicate key is not rejected; it is only logged, and the put below replaces the old
        // command, so the last registration wins.
        if (existing != null) {
            val existingName = existing::class.simpleName ?: "Unknown"
            val newName = command::class.simpleName ?: "Unknown"
            CommandLogger.w(
                TAG,
                "⚠️ Command already registered, replacing: key=${key.key}, old=$existingName, new=$newName"
            )
        }

        commands[key] = command
        CommandLogger.logCommandRegistered(TAG, key, command.getDescription())
    }

    /**
     * 注册命令列表
     */
    fun registerCommands(commandList: List<ICommand>) {
        CommandLogger.d(TAG, "📦 Batch registering ${commandList.size} commands")
        commandList.forEach {
            registerCommand(it)
        }
        // Logs the map size, not the list length: registering 3 commands that share one key into
        // an empty center gives 1.
        CommandLogger.logStatistics(TAG, commands.size, "📊 Total registered commands: ${commands.size}")
    }

    /**
     * 移除命令
     */
    fun unregisterCommand(key: LunaCommandKey) {
        // remove returns null for an absent key, so an unknown key only logs a warning.
        val removed = commands.remove(key)
        if (removed != null) {
            CommandLogger.logCommandUnregistered(TAG, key)
        } else {
            CommandLogger.w(TAG, "❓ Command not found for unregistration: ${key.key}")
        }
    }

}
