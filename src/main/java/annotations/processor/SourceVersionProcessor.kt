/*
 * A BaseProcessor subclass that only declares Java 8 as its supported source version.
 */
package annotations.processor

import javax.annotation.processing.SupportedSourceVersion
import javax.lang.model.SourceVersion

import app.processing.BaseProcessor

@SupportedSourceVersion(SourceVersion.RELEASE_8)
class SourceVersionProcessor : BaseProcessor() {

  companion object {
  }
}
