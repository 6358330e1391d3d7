/*
 * Abstract base over AbstractProcessor adding no members; subclasses still implement process.
 */
package app.processing

import javax.annotation.processing.AbstractProcessor

abstract class BaseProcessor : AbstractProcessor()
