/*
 * Empty interface declared as an SPI service contract, with no methods.
 */
package services.spi;

import com.ss.android.ugc.aweme.framework.services.annotation.SPI;

@SPI
public interface ServiceContractA {
}
