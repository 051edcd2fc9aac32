/*
 * Declares a Dagger scope annotation that is kept at runtime, for marking scoped bindings.
 */
package com.evratix.zhibosdk.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention( RetentionPolicy.RUNTIME )
public @interface ActivityScope {
}
