package com.talrabex.player.api.mediaplayer

/**
 * 我们无法强制要求所有实现类都必须实现每个回调方法，因此提供一个Empty实现类，该类确保在添加新回调方法时具有向前兼容性。
 */
class EmptyMediaPlayerInterceptor : IMediaPlayerInterceptor
