/*
 * Defines a runtime-retained Dagger scope annotation for components that live as long as an
 * activity.
 */
package com.evratix.zhibolibrary.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
