/*
 * Declares a javax.inject scope annotation, documented and kept at runtime, for Dagger to key
 * scoped bindings on.
 */
package com.seldera.bluetoothspeaker.app.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {

}
