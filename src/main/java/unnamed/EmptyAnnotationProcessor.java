/*
 * Annotation processor that claims nothing: process returns false each round, leaving every
 * annotation open to other processors.
 */
package unnamed;

import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;

public class EmptyAnnotationProcessor extends AbstractProcessor {

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundContext) {
        return false;
    }
}
