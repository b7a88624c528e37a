// Stand-in for the quick-app framework's keep marker (absent from this repo): marks classes that are instantiated by reflection.
package org.hapjs.bridge.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface a {
}
