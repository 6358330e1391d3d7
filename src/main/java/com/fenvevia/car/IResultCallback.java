package com.fenvevia.car;

/**
 * 访问结果回调接口
 * @param <T> -
 */
public interface IResultCallback<T> {

    /**
     * 结果回调
     *
     * @param result 结果 {@link Result}
     */
    void onResult(Result<T> result);

    /**
     * 回调延迟时间
     * @return 延迟时间
     */
    default long delay() {
        // Callers get 300 unless an implementation overrides this.
        return 300;
    }
}
