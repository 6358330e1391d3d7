/*
 * Adds token headers to outgoing requests based on the request's encoded path, and asks for one
 * custom retry when the response error number is 28001008. processRequest copies the request,
 * passes the URL through addQuery unchanged, and lets addHeader pick the token. On a client-token
 * path, the client token is always fetched synchronously and then added. On an access-token path,
 * this happens only when the user is authorized, and the extra headers from getTicketHeader are
 * added as well. The identity manager is looked up again on every call.
 */
package com.talrabex.biz.profile.interceptor

import com.talrabex.biz.profile.IIdentityManager
import com.talrabex.biz.profile.authorization.FetchClientTokenContext
import com.talrabex.biz.profile.authorization.FetchTokenContext
import com.talrabex.biz.profile.authorization.TokenType
import com.talrabex.biz.profile.config.TokenMatchingPathConfig
import com.talrabex.biz.profile.net.NetClientTokenTriggerType
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.BaseNetResponse
import com.talrabex.music.common.arch.net.interceptor.ILunaNetInterceptor
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response

/**
 * token的注入拦截器
 */
internal object AccessTokenNetInterceptor : ILunaNetInterceptor {

  private val mLogger by lazy {
    HostLogger("Luna-Profile", "AccessTokenNetInterceptor")
  }

  /**
   * This one header name carries both the client token and the access token.
   */
  private const val ACCESS_TOKEN_KEY = "access-token"

  /**
   * 为链接添加header
   */
  private fun addHeader(originPath: String, builder: Request.Builder): Request.Builder {
    // The client-token check wins, so a path that matches both configs gets only the client token.
    val clientTokenPath = TokenMatchingPathConfig.isClientTokenPath(originPath)
    val accessTokenPath = TokenMatchingPathConfig.isAccessTokenPath(originPath)
    if (clientTokenPath) {
      mLogger.d {
        "ensure client token Available"
      }
      val tContext = FetchClientTokenContext(NetClientTokenTriggerType.BEFORE_API_CALL)
      val fetchContext = FetchTokenContext(tContext)
      // The fetch returns before the header is read, so getAccessToken sees the result of this
      // fetch. If the manager is missing, the header is still added with an empty value.
      getIdentityManager()?.fetchSync(TokenType.ClientToken, context = fetchContext)
      mLogger.d {
        "now add header"
      }
      builder.addHeader(ACCESS_TOKEN_KEY, getAccessToken(originPath))
    } else if (accessTokenPath) {
      // If the user is not authorized or the manager is missing, no headers are added and the
      // request goes out unchanged.
      if (getIdentityManager()?.isAuthorized() == true) {
        mLogger.d {
          "ensure access token Available"
        }
        getIdentityManager()?.fetchSync(TokenType.AccessToken, context = FetchTokenContext(null))
        mLogger.d {
          "now add header"
        }
        builder.addHeader(ACCESS_TOKEN_KEY, getAccessToken(originPath))
        // Each pair is a header name and value, and addHeader appends rather than replaces.
        getIdentityManager()?.getTicketHeader(originPath)?.forEach {
          builder.addHeader(it.first, it.second)
        }
      }
    }
    return builder
  }

  /**
   * 为链接添加查询参数（当前不添加任何参数）
   */
  private fun addQuery(originPath: String, builder: HttpUrl.Builder): HttpUrl.Builder {
    return builder
  }

  /**
   * 获取access token
   */
  private fun getAccessToken(path: String): String {
    // Returns "" when the manager or the token is null, or when the path matches neither config.
    // The elvis operator returns early with that empty value.
    var res = ""
    res = if (TokenMatchingPathConfig.isClientTokenPath(path)) {
      getIdentityManager()?.clientToken ?: return res
    } else if (TokenMatchingPathConfig.isAccessTokenPath(path)) {
      getIdentityManager()?.accessTicket ?: return res
    } else {
      return res
    }
    return res
  }

  /**
   * The safe cast gives null instead of throwing when the manager is not registered or has another
   * type.
   */
  private fun getIdentityManager(): IIdentityManager? =
    allSingleton[IIdentityManager::class.java] as? IIdentityManager

  override fun processRequest(request: Request): Request {
    val reqBuilder = request.newBuilder()
    var reqUrlBuilder = request.url.newBuilder()
    val originPath = request.url.encodedPath
    reqUrlBuilder = addQuery(originPath, reqUrlBuilder)
    // The URL is rebuilt from its builder even though addQuery leaves it unchanged.
    return addHeader(originPath, reqBuilder).url(reqUrlBuilder.build()).build()
  }

  /**
   * token无效错误（28001008）场景下触发一次自定义重试
   */
  override fun shouldCustomRetry(
    request: Request,
    response: Response?,
    baseResponse: BaseNetResponse?,
    exception: Throwable?
  ): Pair<Boolean, Int> {
    // A null baseResponse, for example after a network exception, skips the retry.
    if (baseResponse?.errorNo == 28001008) {
      mLogger.w {
        "Token expired! Intercepted and will trigger a custom retry."
      }
      // 1 is the single retry.
      return true to 1
    }
    return false to 0
  }

}
