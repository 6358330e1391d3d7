/*
 * Exposes the command system through one service object that hands every call to one of two shared
 * singletons: registration and lookup go to the command center, while execution, interceptors,
 * listeners and teardown go to the command manager. Constructing the service only initialises the
 * manager, and the predefined commands reach the center only when init(hostDepend) is called, so
 * keys looked up before that call are found only if other code has already registered them.
 * release tears down the manager but leaves the center's registrations in place.
 */
package com.talrabex.biz.command.impl

import com.talrabex.biz.command.ICommand
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.ILunaCommandInterceptor
import com.talrabex.biz.command.ILunaCommandListener
import com.talrabex.biz.command.ILunaCommandService
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.impl.command.collect.ManageFavoriteCommand
import com.talrabex.biz.command.impl.command.composite.SearchAndPlayCommand
import com.talrabex.biz.command.impl.command.player.control.NextCommand
import com.talrabex.biz.command.impl.command.player.control.PauseCommand
import com.talrabex.biz.command.impl.command.player.control.PlayCommand
import com.talrabex.biz.command.impl.command.player.control.PreviousCommand
import com.talrabex.biz.command.impl.command.player.control.SeekCommand
import com.talrabex.biz.command.impl.command.player.control.StopCommand
import com.talrabex.biz.command.impl.command.player.mode.SwitchPlayModeCommand
import com.talrabex.biz.command.impl.command.playlist.PlayFavoritesCommand
import com.talrabex.biz.command.impl.command.playlist.PlayRecentCommand
import com.talrabex.biz.command.impl.command.playlist.PlayUGCPlaylistCommand
import com.talrabex.biz.command.impl.command.query.QueryCurrentSongCommand
import com.talrabex.biz.command.impl.command.query.QueryPlayModeCommand
import com.talrabex.biz.command.impl.command.query.QueryPlayProgressCommand
import com.talrabex.biz.command.impl.command.query.QueryPlayStateCommand
import com.talrabex.biz.command.impl.command.query.QueryPlaylistCommand
import com.talrabex.biz.command.impl.util.CommandLogger
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import io.reactivex.Observable

/**
 * 命令服务实现
 * <p>
 * 作为命令系统的统一入口，提供以下功能：
 * <ol>
 *     <li>命令注册：初始化时注册所有预定义命令</li>
 *     <li>命令执行：同步/异步/队列执行命令</li>
 *     <li>拦截器管理：注册/注销命令拦截器</li>
 *     <li>监听器管理：注册/注销命令生命周期监听器</li>
 * </ol>
 *
 * @see ILunaCommandService
 * @see LunaCommandManager
 * @see LunaCommandCenter
 */
class LunaCommandServiceImpl : ILunaCommandService {

    /**
     * Holds only the log tag shared by every log line this class writes.
     */
    companion object {
        private const val TAG = "LunaCommandServiceImpl"
    }

    // ==================== Dependencies ====================

    /** 命令注册中心 */
    private val commandCenter = LunaCommandCenter.getInstance()

    /** 命令管理器 */
    private val commandManager = LunaCommandManager.getInstance()

    // ==================== Initialization ====================

    init {
        // 初始化命令管理器
        commandManager.init()

        // 所有命令在 init(hostDepend) 方法中注册
        CommandLogger.i(TAG, "🚀 LunaCommandServiceImpl initialized")
    }

    /**
     * 注册所有预定义的命令实现
     * <p>
     * 每个命令注册后，使用方可通过 {@link #executeAsync} 调用。
     */
    private fun registerAllCommands() {
        // Runs once for each init call, so calling init again builds a fresh set of command
        // objects and registers them a second time; how repeated keys are treated is decided by
        // the command center.
        CommandLogger.i(TAG, "📋 Registering all predefined commands...")

        // Each entry is a new instance; the list holds 17 commands in six groups, and its order is
        // the order in which they are handed to the center.
        val commands = listOf(
            // ========== 播放器控制命令 ==========
            PlayCommand(),
            PauseCommand(),
            StopCommand(),
            PreviousCommand(),
            NextCommand(),
            SeekCommand(),

            // ========== 播放模式命令 ==========
            SwitchPlayModeCommand(),

            // ========== 收藏管理命令 ==========
            ManageFavoriteCommand(),

            // ========== 搜索播放命令 ==========
            SearchAndPlayCommand(),

            // ========== 播放列表命令 ==========
            PlayFavoritesCommand(),
            PlayRecentCommand(),
            PlayUGCPlaylistCommand(),

            // ========== 查询命令 ==========
            QueryPlayStateCommand(),
            QueryCurrentSongCommand(),
            QueryPlaylistCommand(),
            QueryPlayModeCommand(),
            QueryPlayProgressCommand()
        )

        // The whole list is registered in one call, so any later registration under the same key
        // is resolved against these entries by the center's own rules.
        commandCenter.registerCommands(commands)
        // The logged count is the list size, which stays at 17 even if the center ignores or
        // replaces some entries.
        CommandLogger.i(TAG, "✅ Successfully registered ${commands.size} predefined commands")
    }

    // ==================== ILunaCommandService 实现 ====================

    /**
     * {@inheritDoc}
     */
    override fun executeAsync(key: LunaCommandKey, params: ICommandParams): Observable<ICommandResult> {
        // Returns the manager's Observable unchanged; whether and when the command runs depends on
        // the manager and on subscription.
        return commandManager.executeAsync(key, params)
    }

    /**
     * {@inheritDoc}
     */
    override fun enqueue(key: LunaCommandKey, params: ICommandParams): Observable<ICommandResult> {
        // Unlike executeAsync, this goes through the manager's enqueue path, so ordering against
        // other queued commands is handled there.
        return commandManager.enqueue(key, params)
    }

    /**
     * {@inheritDoc}
     */
    override fun execute(key: LunaCommandKey, params: ICommandParams): ICommandResult {
        // Returns a result directly rather than an Observable, so the caller receives it on the
        // calling thread.
        return commandManager.execute(key, params)
    }

    /**
     * {@inheritDoc}
     */
    override fun registerCommand(command: ICommand) {
        // Adds to the same shared center that init fills, so commands registered here sit
        // alongside the predefined ones.
        commandCenter.registerCommand(command)
    }

    /**
     * {@inheritDoc}
     */
    override fun registerCommands(commands: List<ICommand>) {
        commandCenter.registerCommands(commands)
    }

    /**
     * {@inheritDoc}
     */
    override fun unregisterCommand(key: LunaCommandKey) {
        // Only the center's entry is removed; interceptors and listeners held by the manager are
        // untouched.
        commandCenter.unregisterCommand(key)
    }

    /**
     * {@inheritDoc}
     */
    override fun hasCommand(key: LunaCommandKey): Boolean {
        // Reports the center's current state, which before init includes none of the predefined
        // commands unless others registered them.
        return commandCenter.hasCommand(key)
    }

    /**
     * {@inheritDoc}
     */
    override fun registerInterceptor(interceptor: ILunaCommandInterceptor) {
        // Interceptors live in the manager, so they apply to commands run through execute,
        // executeAsync and enqueue alike.
        commandManager.registerInterceptor(interceptor)
    }

    /**
     * {@inheritDoc}
     */
    override fun unregisterInterceptor(interceptor: ILunaCommandInterceptor) {
        commandManager.unregisterInterceptor(interceptor)
    }

    /**
     * {@inheritDoc}
     */
    override fun registerListener(listener: ILunaCommandListener) {
        commandManager.registerListener(listener)
    }

    /**
     * {@inheritDoc}
     */
    override fun unregisterListener(listener: ILunaCommandListener) {
        commandManager.unregisterListener(listener)
    }

    /**
     * {@inheritDoc}
     */
    override fun getAllCommandKeys(): List<LunaCommandKey> {
        return commandCenter.getAllCommandKeys()
    }

    /**
     * {@inheritDoc}
     */
    override fun init(hostDepend: ILunaDepend) {
        // The hostDepend argument is not read here; the only effect of this call is registering
        // the predefined commands.
        CommandLogger.i(TAG, "🔧 LunaCommandService init called")
        // 在此注册所有预定义命令
        registerAllCommands()
    }

    /**
     * {@inheritDoc}
     */
    override fun release() {
        // Only the manager is destroyed here; the center keeps every registered command after
        // release.
        CommandLogger.w(TAG, "🔌 Releasing LunaCommandServiceImpl")
        // 委托给 LunaCommandManager 的销毁逻辑
        commandManager.destroy()
        CommandLogger.i(TAG, "✅ LunaCommandServiceImpl released")
    }
}
