/*
 * SPI callback that reports a result code and progress for an id.
 */
package services.spi;

import com.ss.android.ugc.aweme.framework.services.annotation.SPI;

@SPI
public interface ProcessResultListener {
    void onProcessResult(long id, int code, float progress);
}
