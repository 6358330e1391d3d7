/*
 * Annotation processor that declares the "debug" and "verify" options. Its process method does no
 * work and claims every annotation it is given.
 */
package processor.options;

import com.google.common.collect.p_2;
import com.google.common.collect.w_2;

import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedOptions;
import javax.lang.model.element.TypeElement;

@SupportedOptions({"debug", "verify"})
public class OptionProcessor extends AbstractProcessor {
    private w_2<String,String> optionMap = p_2.D();

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // Returning true claims the annotations, so later processors are not asked to handle them.
        return true;
    }
}
